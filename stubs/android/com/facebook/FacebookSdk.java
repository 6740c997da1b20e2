// Stand-in for the Facebook SDK (com.facebook.FacebookSdk), sign-in and sharing through Facebook's
// service: keeps the application id and reports itself initialized at once.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static String sApplicationId;

    public interface InitializeCallback {
        void onInitialized();
    }

    public static void setApplicationId(String applicationId) {
        sApplicationId = applicationId;
    }

    public static void sdkInitialize(Context context, InitializeCallback callback) {
        callback.onInitialized();
    }
}
