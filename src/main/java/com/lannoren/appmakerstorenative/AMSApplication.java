/*
 * Process-wide setup and holder of shared components. onCreate stores the instance in the static
 * app field, initializes Realm and builds the ApiComponent. On Android O and later it also
 * registers two low-importance notification channels. The api component lives for the whole
 * process. The status component is created only by initStatusComponent and stays null until then,
 * so callers of getStatusComponent must handle null.
 */
package com.lannoren.appmakerstorenative;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.lannoren.appmakerstorenative.data.network.ApiComponent;
import com.lannoren.appmakerstorenative.gadgets.status.StatusComponent;

import io.realm.Realm;

public class AMSApplication extends Application {

    /**
     * Set in onCreate and null before the Application is created, so getApp() must not be called
     * earlier than that.
     */
    public static AMSApplication app;

    private ApiComponent apiComponent;
    private StatusComponent statusComponent;

    public static AMSApplication getApp() {
        return app;
    }

    public static AMSApplication get(Context context) {
        return (AMSApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Realm.init must run before any Realm.getDefaultInstance call made by the activities and
        // fragments.
        Realm.init(this);
        apiComponent = new ApiComponent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("com.example.apps.sampleAppgadgets_update_channel",
                    getString(R.string.notification_updating_gadgets), NotificationManager.IMPORTANCE_LOW));
            manager.createNotificationChannel(new NotificationChannel(BuildConfig.APPLICATION_ID + "muted_notification_channel",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public ApiComponent getApiComponent() {
        return apiComponent;
    }

    @Nullable
    public StatusComponent getStatusComponent() {
        return statusComponent;
    }

    /** The same gadget's component is kept (its subscribers stay) and loads the current status again. */
    public void initStatusComponent(long gadgetId) {
        // A different id builds a new component: switching from gadget 5 to gadget 7 creates one
        // for 7, and the one for 5 is no longer returned by getStatusComponent.
        if (statusComponent == null || statusComponent.getGadgetId() != gadgetId) {
            statusComponent = new StatusComponent(gadgetId);
        } else {
            statusComponent.load();
        }
    }
}
