/*
 * Keeps the hosting activity behind a subscription check. In onCreate it builds a blocking dialog.
 * When both the billing key and the subscription id resources are non-empty, it also creates,
 * connects and initializes a BillingProcessor with this fragment as its handler. Once billing
 * reports it is initialized, owned purchases are loaded, and the dialog is shown if the
 * subscription id is not owned; its Subscribe button starts the purchase and its Exit button
 * finishes the activity. A later purchase of that same id dismisses the dialog, activity results
 * are passed to the processor, and the processor is released in onDestroy.
 */
package com.lannoren.appmakerstorenative.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.billing.BillingProcessor;
import com.lannoren.appmakerstorenative.billing.TransactionDetails;

import java.util.Arrays;
import java.util.List;

public class SubscriptionFragment extends Fragment implements BillingProcessor.IBillingHandler {

    public static final String TAG = "SubscriptionFragment";

    private BillingProcessor mBillingProcessor;

    /**
     * Built in onCreate before the early return, so it exists even when billing is not set up.
     */
    private AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Not cancelable, so back presses and outside taps do not close it. The button listeners
        // are null here and are set in showDialog after show(); replacing the default handler that
        // way keeps the dialog open when a button is tapped.
        alertDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setPositiveButton(R.string.subscription_exit,null)
                .setNegativeButton(R.string.subscription_subscribe,null)
                .setMessage(R.string.subscription_message)
                .create();

        String key = getString(R.string.billing_key);
        String idMonthly = getString(R.string.subscription_id);

        // With either value empty, no processor is made, mBillingProcessor stays null and this
        // fragment is never registered as a billing handler.
        if (TextUtils.isEmpty(key) ||
                TextUtils.isEmpty(idMonthly)) {
            return;
        }

        mBillingProcessor = new BillingProcessor(getActivity(), key, this);
        mBillingProcessor.connect(getActivity());
        mBillingProcessor.initialize();
    }

    private void showDialog() {
        Log.e(TAG,"onProductPurchased showDialog");
        alertDialog.show();

        alertDialog.getButton(Dialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
            String key = getString(R.string.subscription_id);
            List<String> oldProducts = Arrays.asList(getResources().getStringArray(R.array.old_subscription_ids));
            mBillingProcessor.subscribe(getActivity(),key);
        });

        alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(v ->{
            getActivity().finish();
        });
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {

        String idMonthly = getString(R.string.subscription_id);

        Log.e(TAG,"onProductPurchased subscriptionId " + idMonthly);
        Log.e(TAG,"onProductPurchased productId " + productId);
        Log.e(TAG,"onProductPurchased details " + details.toString());

        // A purchase of any other product id is only logged and leaves the dialog up.
        if (productId.equals(idMonthly)) {
            Log.e(TAG,"onProductPurchased equals");
            if (alertDialog != null) {
                Log.e(TAG,"onProductPurchased alertDialog.dismiss");
                alertDialog.dismiss();
            }
        }

    }

    @Override
    public void onPurchaseHistoryRestored() {
        Log.e(TAG,"onPurchaseHistoryRestored");
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {
        Log.e(TAG,"onBillingError " + i);
    }

    @Override
    public void onBillingInitialized() {

        Log.e(TAG,"onBillingInitialized ");

        // getString below needs an attached fragment, so a callback arriving after detach stops
        // here.
        if (!isAdded()) {
            return;
        }

        boolean isLoad = mBillingProcessor.loadOwnedPurchasesFromGoogle();

        Log.e(TAG,"onBillingInitialized isLoad " + isLoad);

        boolean isSubsUpdateSupported = mBillingProcessor.isSubscriptionUpdateSupported();

        Log.e(TAG,"onBillingInitialized isSubsUpdateSupported " + isSubsUpdateSupported);

        String idMonthly = getString(R.string.subscription_id);

        boolean isSubscribed = mBillingProcessor.isSubscribed(idMonthly);

        Log.e(TAG,"onBillingInitialized isSubscribed " + isSubscribed);

        // The isShowing check keeps a repeated initialization callback from showing and rewiring
        // the dialog a second time.
        if (!isSubscribed && !alertDialog.isShowing()) {
            showDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.e(TAG,"onActivityResult requestCode " + requestCode + " resultCode " + resultCode);

        if (mBillingProcessor != null) {
            mBillingProcessor.handleActivityResult(requestCode,resultCode,data);
        }

    }

    @Override
    public void onDestroy() {
        if (mBillingProcessor != null) {
            mBillingProcessor.release();
        }
        super.onDestroy();
    }
}
