/*
 * Turns request outcomes into user feedback. A failure or a missing network connection ends the
 * request as unsuccessful and shows an error toast, but only if the activity still exists. Success
 * ends the request as successful. Subclasses hook in by overriding onRequestFinished and
 * onRepeatRequest. The activity is held weakly, so a pending request does not keep it alive; once
 * it is collected, the toast is skipped.
 */
package com.lannoren.appmakerstorenative.data.network;

import android.app.Activity;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.utils.Toaster;

import java.lang.ref.WeakReference;

public abstract class BaseErrorRequestListener<T> implements ErrorRequestListener<T> {

    private WeakReference<Activity> mActivityRef;

    public BaseErrorRequestListener(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onRequestFailure(int code, ErrorResponse error) {
        // A 500 response whose message matches this text, ignoring case, goes to onRepeatRequest.
        // In that case onRequestFinished is not called and no toast is shown.
        if (code == 500 && error.error.message.equalsIgnoreCase("Cannot use stripe token more than once")) {
            onRepeatRequest();
            return;
        }
        onRequestFinished(false);
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        Toaster.showError(activity, error.error.message);
    }

    @Override
    public void onNoNetwork() {
        onRequestFinished(false);
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        Toaster.showError(activity, R.string.error_no_connection);
    }

    public void onRequestFinished(boolean success){
        // can override
    }

    @Override
    public void onRequestSuccess(T response) {
        onRequestFinished(true);
    }

    public void onRepeatRequest(){
        // can override
    }

    public Activity getActivity(){
        return mActivityRef.get();
    }
}
