/*
 * Resets a password through an SMS code sent to a phone number, in two stages tracked by
 * mCodeIsSent. First the user enters a number whose dial prefix comes from the device country or
 * from PhoneCodeChooserFragment, and send or continue validates it and asks the server for a code
 * with ForgotPasswordRequest. A successful request reveals the code and password fields and starts
 * a 60-second countdown that keeps send disabled. Continue then checks that both passwords match,
 * validates the code and password, and sends ResetPasswordRequest. On success the activity
 * finishes with RESULT_OK, with the new password and the full phone as extras.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ThemedActivity;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.ForgotPasswordRequest;
import com.lannoren.appmakerstorenative.data.network.request.ResetPasswordRequest;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.METMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.rengwuxian.materialedittext.MaterialEditText;

import io.realm.Case;

public class RestorePasswordByPhoneFragment extends BaseAppFragment implements
        View.OnClickListener{

    public static final int REQUEST_CODE = 51;
    /**
     * Keys for the result extras; EXTRA_PHONE holds the number with its dial prefix, as built by
     * getFullPhone.
     */
    public static final String EXTRA_PASSWORD = "extra_password";
    public static final String EXTRA_PHONE = "extra_phone";
    /**
     * Also read by PhoneConfirmFragment, so changing it changes both code fields.
     */
    public static final int CODE_LENGTH = 4;

    private MaterialEditText etPhone;
    private MaterialEditText etCode;
    private MaterialEditText etPassword, etConfirmPassword;
    private TextView tvPhoneCode;
    private TextView tvCountDown;
    private Button btnSendCode;
    private LinearLayout llSendAgain;

    /**
     * Dial prefix, set by initCountries or by the chooser result; it stays null until one of them
     * supplies a value.
     */
    private String mCurrentPhoneCode;
    /**
     * Set only after a successful code request and never cleared, so from then on continue runs
     * the reset branch.
     */
    private boolean mCodeIsSent;

    private CountDownTimer mTimer;

    public static RestorePasswordByPhoneFragment newInstance() {
        Bundle args = new Bundle();
        RestorePasswordByPhoneFragment fragment = new RestorePasswordByPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void startInActivityForResult(Fragment parent, int requestCode) {
        Intent intent = ThemedActivity.Companion.getStartIntent(parent.getActivity(),
                RestorePasswordByPhoneFragment.class.getName(), Bundle.EMPTY);
        parent.startActivityForResult(intent, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login_forgot_with_phone, container, false);

        tvPhoneCode = v.findViewById(com.fridker.apps.appLevic.R.id.tvPhoneCode);

        tvCountDown = v.findViewById(R.id.tvCountDown);
        etPhone = v.findViewById(com.fridker.apps.appLevic.R.id.etPhone);
        etCode = v.findViewById(R.id.etCode);
        etPassword = v.findViewById(com.fridker.apps.appLevic.R.id.etPassword);
        etConfirmPassword = v.findViewById(R.id.etConfirmPassword);
        btnSendCode = v.findViewById(R.id.btnSendCode);
        llSendAgain = v.findViewById(R.id.llSendAgain);
        btnSendCode.setOnClickListener(this);
        tvPhoneCode.setOnClickListener(this);
        v.findViewById(com.fridker.apps.appLevic.R.id.btnContinue).setOnClickListener(this);

        // One validator instance is shared by the phone and password fields. The confirm field has
        // none, because processContinueButton compares it to the password directly.
        METMassValidator.EmptyValidator emptyValidator = new METMassValidator.EmptyValidator(
                getString(R.string.formvalidations_empty));
        etPhone.addValidator(emptyValidator);
        etPassword.addValidator(emptyValidator);
        etCode.addValidator(new METMassValidator.LengthValidator(getString(R.string.formvalidations_length_min,
                CODE_LENGTH),CODE_LENGTH));
        etCode.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(CODE_LENGTH)
        });

        // Needs tvPhoneCode, so it runs after the views are looked up.
        initCountries();
        return v;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSendCode) {
            validatePhoneAndRequestCode();
        } else if (id == com.fridker.apps.appLevic.R.id.tvPhoneCode) {
            PhoneCodeChooserFragment.Companion.startInActivityForResult(this);
        } else if (id == com.fridker.apps.appLevic.R.id.btnContinue) {
            processContinueButton();
        }
    }

    private void validatePhoneAndRequestCode() {
        if (etPhone.validate()) {
            requestConfirmationCode();
        }
    }

    private void processContinueButton() {
        if (mCodeIsSent) {
            // Compared before validation, so two empty password fields count as matching and then
            // fail etPassword's empty check below.
            if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                Toaster.showError(getActivity(), R.string.passwords_do_not_match);
            } else {
                // The && short-circuits: with an invalid code, etPassword.validate() is not
                // called, so its error appears only on a later tap.
                if (etCode.validate() && etPassword.validate()) {
                    resetPassword();
                }
            }
        } else {
            validatePhoneAndRequestCode();
        }
    }

    private void resetPassword() {
        final String password = etPassword.getText().toString();
        final String code = etCode.getText().toString();
        // Captured once so the phone sent to the server is the same string returned in
        // EXTRA_PHONE.
        final String phone = getFullPhone();
        getSpiceManager().execute(new ResetPasswordRequest(password, code, phone),
                new BaseErrorRequestListener<Void>(getActivity()) {

                    @Override
                    public void onRequestSuccess(Void aVoid) {
                        KeyboardUtil.hide(RestorePasswordByPhoneFragment.this.getView());
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_PASSWORD, password);
                        intent.putExtra(EXTRA_PHONE, phone);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the prefix as it was. An empty result resets the label to the
        // placeholder R.string.code, while mCurrentPhoneCode keeps the empty or null value.
        if (resultCode == Activity.RESULT_OK && requestCode == PhoneCodeChooserFragment.REQUEST_CODE) {
            mCurrentPhoneCode = data.getStringExtra(PhoneCodeChooserFragment.ARG_PHONE_CODE);
            if (!TextUtils.isEmpty(mCurrentPhoneCode)) {
                tvPhoneCode.setText(mCurrentPhoneCode);
            } else {
                tvPhoneCode.setText(R.string.code);
            }
        }
    }

    private void initCountries() {
        // Matches the device ISO code against the stored iso2 column, ignoring case. With no code,
        // no country or an empty phone code, the prefix stays null and the label keeps its layout
        // text.
        String countryCode = PhoneCodeChooserFragment.Companion.getDeviceCountryIso(getActivity());
        if (!TextUtils.isEmpty(countryCode)) {
            Country country = getRealm().where(Country.class)
                    .equalTo("iso2", countryCode, Case.INSENSITIVE)
                    .findFirst();
            if (country != null) {
                mCurrentPhoneCode = country.getPhoneCode();
                if (!TextUtils.isEmpty(mCurrentPhoneCode)) {
                    tvPhoneCode.setText(mCurrentPhoneCode);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.password_reset));
    }

    /**
     * Joins the prefix and the entered number as typed, with no trimming. For example, prefix "+1"
     * and number "5550100" give "+15550100", and a null prefix gives just "5550100".
     */
    private String getFullPhone(){
        String phone = "";
        if (mCurrentPhoneCode != null) {
            phone += mCurrentPhoneCode;
        }
        phone += etPhone.getText().toString();
        return phone;
    }

    private void requestConfirmationCode() {
        getSpiceManager().execute(new ForgotPasswordRequest(1,
                getFullPhone()), new BaseErrorRequestListener<Void>(getActivity()){
            @Override
            public void onRequestSuccess(Void aVoid) {
                processSuccessCodeRetrieval();
            }
        });
    }

    /**
     * The code and password fields become visible only here, and runTimer disables send again
     * until the countdown ends.
     */
    private void processSuccessCodeRetrieval() {
        mCodeIsSent = true;
        llSendAgain.setVisibility(View.VISIBLE);
        etCode.setVisibility(View.VISIBLE);
        etPassword.setVisibility(View.VISIBLE);
        etConfirmPassword.setVisibility(View.VISIBLE);

        runTimer();
    }

    private void runTimer() {
        // Only send is disabled; continue stays usable during the countdown.
        btnSendCode.setEnabled(false);
        tvCountDown.setVisibility(View.VISIBLE);
        setCountDownText(60);
        // Counts 60000 ms in 1000 ms ticks and shows whole seconds left, so 45500 ms shows as 45.
        // A timer still running from an earlier request is replaced.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                setCountDownText((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The timer can outlive the fragment, so the views are left alone after detach.
                if (!isAdded()) return;
                btnSendCode.setEnabled(true);
                tvCountDown.setVisibility(View.GONE);
            }
        };
        mTimer.start();
    }

    private void setCountDownText(final int seconds) {
        // Without an attached fragment getString cannot run, so late ticks are ignored.
        if (!isAdded()) return;
        tvCountDown.setText(getString(R.string.it_takes_some_time_to_deliver_a_message,
                seconds));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks and onFinish from firing after destroy.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
