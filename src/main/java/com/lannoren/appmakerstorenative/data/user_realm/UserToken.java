package com.lannoren.appmakerstorenative.data.user_realm;

/**
 * The signed-in user's api token; null while signed out.
 */
public class UserToken {

    /**
     * volatile so a token set on one thread is seen by reads on others, such as request threads.
     */
    private static volatile String sToken;

    public static boolean isAuthorized() {
        return sToken != null;
    }

    public static void setStaticToken(String token) {
        sToken = token;
    }

    public static String getStaticToken() {
        return sToken;
    }
}
