package com.lannoren.appmakerstorenative.data.user_realm;

import java.util.UUID;

/**
 * The api session token sent as api_session_token: made once per session, new after a clear.
 */
public class SessionToken {

    private static String sToken;

    /**
     * synchronized so two threads cannot each create a different token for the same session.
     */
    public static synchronized String getSessionToken() {
        if (sToken == null)
            sToken = UUID.randomUUID().toString();
        return sToken;
    }

    public static synchronized void clearStaticToken() {
        sToken = null;
    }
}
