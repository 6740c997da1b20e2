/*
 * Asks for an SMS code and confirms it with the server. A parent fragment opens it through
 * startInActivityForResult, which starts it in a ThemedActivity with request code 52 only when
 * CustomAppVerifier.INSTANCE.isWeGou() returns true, and otherwise shows an error toast. The view
 * starts a 60-second countdown at once, keeping the send button disabled; tapping send requests a
 * new code and restarts the countdown. Continue validates the code field and sends
 * ConfirmUserSmsRequest; on success the keyboard is hidden and the activity finishes with
 * RESULT_OK.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ThemedActivity;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.ConfirmUserSmsRequest;
import com.lannoren.appmakerstorenative.data.network.request.GetNewSmsCodeRequest;
import com.lannoren.appmakerstorenative.utils.CustomAppVerifier;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.METMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.ThemedEditText;

public class PhoneConfirmFragment extends BaseAppFragment implements View.OnClickListener {

    public static final int REQUEST_CODE = 52;

    private TextView tvCountDown;
    private Button btnSendCode;
    private ThemedEditText etCode;

    private CountDownTimer mTimer;

    public static PhoneConfirmFragment newInstance() {
        Bundle args = new Bundle();
        PhoneConfirmFragment fragment = new PhoneConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When the check fails no activity starts, so the parent gets no result for REQUEST_CODE at
     * all.
     */
    public static void startInActivityForResult(Fragment parent) {
        if (CustomAppVerifier.INSTANCE.isWeGou()) {
            Intent intent = ThemedActivity.Companion.getStartIntent(parent.getActivity(),
                    PhoneConfirmFragment.class.getName(), Bundle.EMPTY);
            parent.startActivityForResult(intent, REQUEST_CODE);
        } else {
            Toaster.showError(parent.getActivity(), R.string.error_phone_confirmation_is_not_available);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_phone_confirm, container, false);

        tvCountDown = v.findViewById(R.id.tvCountDown);
        btnSendCode = v.findViewById(R.id.btnSendCode);

        v.findViewById(com.fridker.apps.appLevic.R.id.btnContinue).setOnClickListener(this);
        btnSendCode.setOnClickListener(this);

        etCode = v.findViewById(R.id.etCode);
        // The code length comes from RestorePasswordByPhoneFragment.CODE_LENGTH (4). The
        // validator's message is formatted with that number, and the filter stops typing past 4
        // characters.
        etCode.addValidator(new METMassValidator.LengthValidator(getString(R.string.formvalidations_length_min,
                RestorePasswordByPhoneFragment.CODE_LENGTH),RestorePasswordByPhoneFragment.CODE_LENGTH));
        etCode.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(RestorePasswordByPhoneFragment.CODE_LENGTH)
        });

        // The countdown starts as soon as the view is made, so the send button is disabled for the
        // first 60 seconds on screen.
        runTimer();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.confirm_phone_number));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSendCode) {
            sendSmsCode();
        } else if (id == com.fridker.apps.appLevic.R.id.btnContinue) {
            if (etCode.validate()) confirmUser();
        }
    }

    private void sendSmsCode() {
        // The countdown restarts before the request goes out, so the button stays disabled for 60
        // seconds even if the request fails; failures are left to BaseErrorRequestListener.
        runTimer();
        getSpiceManager().execute(new GetNewSmsCodeRequest(),
                new BaseErrorRequestListener<Void>(getActivity()) {

                    @Override
                    public void onRequestSuccess(Void aVoid) {

                    }
                });
    }

    private void confirmUser() {
        final String code = etCode.getText().toString();
        getSpiceManager().execute(new ConfirmUserSmsRequest(code),
                new BaseErrorRequestListener<Void>(getActivity()) {

                    @Override
                    public void onRequestSuccess(Void aVoid) {
                        KeyboardUtil.hide(PhoneConfirmFragment.this.getView());
                        // RESULT_OK carries no data Intent, so the caller only learns that
                        // confirmation succeeded.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                });
    }

    private void runTimer() {
        btnSendCode.setEnabled(false);
        tvCountDown.setVisibility(View.VISIBLE);
        setCountDownText(60);
        // Ticks come every 1000 ms and the remaining time is cut to whole seconds, so 59999 ms
        // left shows as 59.
        mTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                setCountDownText((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Timer callbacks can outlive the view, so nothing is touched once the fragment is
                // detached.
                if (!isAdded()) return;
                btnSendCode.setEnabled(true);
                tvCountDown.setVisibility(View.GONE);
            }
        };
        mTimer.start();
    }

    private void setCountDownText(final int seconds) {
        // getString needs an attached fragment, so ticks arriving after detach are dropped.
        if (!isAdded()) return;
        tvCountDown.setText(getString(R.string.it_takes_some_time_to_deliver_a_message,
                seconds));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the onFinish call once the fragment is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
