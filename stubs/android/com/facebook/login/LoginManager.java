// Stand-in for the Facebook SDK (com.facebook.login.LoginManager): nobody signs in with Facebook
// here, so logging out has nothing to clear.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
