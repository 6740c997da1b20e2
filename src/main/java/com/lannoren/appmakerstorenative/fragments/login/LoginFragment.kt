/*
 * Signs a user in and then hands control on. A click on the sign-in button, or a successful result
 * from the phone reset screen, calls signIn, which runs the login request through spiceManager. On
 * success, onSignedIn stores the user and its token and hides the keyboard. It then either
 * replaces this fragment in its container with the class named in the arguments, or finishes the
 * activity with RESULT_OK. newInstance is where those arguments come from.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.utils.KeyboardUtil

/**
 * Signs in by email and password (or by the phone and password a reset by SMS returns), keeps the
 * user and its token, then shows the fragment named in the arguments in its place, or finishes its
 * activity with RESULT_OK.
 */
class LoginFragment : BaseAppFragment() {

    /**
     * Bound in onViewCreated and read only by the sign-in click, so they are never touched before
     * the view exists.
     */
    private lateinit var etEmail: EditText
    private lateinit var etPassword: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.login_title)
        etEmail = view.findViewById(R.id.etLoginEmail)
        etPassword = view.findViewById(R.id.etLoginPassword)
        view.findViewById<View>(R.id.btnSignIn).setOnClickListener {
            signIn(etEmail.text.toString(), etPassword.text.toString())
        }
        val btnForgot = view.findViewById<View>(R.id.btnForgotPassword)
        // The reset button shows only when a stored app status exists and has renewing by SMS
        // switched on; a missing status hides it.
        btnForgot.visibility = if (RealmAppStatus.getInstance()?.isRenewPasswordBySms == true) View.VISIBLE else View.GONE
        btnForgot.setOnClickListener {
            // Its result comes back through onActivityResult under the same request code.
            RestorePasswordByPhoneFragment.startInActivityForResult(this, RestorePasswordByPhoneFragment.REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks are needed: without them another request code, a cancel or a missing
        // intent would start a login with null credentials. The phone from the reset screen is
        // sent as the login.
        if (requestCode == RestorePasswordByPhoneFragment.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            signIn(data.getStringExtra(RestorePasswordByPhoneFragment.EXTRA_PHONE),
                    data.getStringExtra(RestorePasswordByPhoneFragment.EXTRA_PASSWORD))
        }
    }

    /** The back end takes an email or a phone as the login. */
    private fun signIn(login: String?, password: String?) {
        spiceManager.execute(object : BaseRetrofitRequest<RealmUser>() {
            override fun loadDataFromNetwork(): RealmUser? = service.endUserLogin(LoginModel(login, password))
        }, object : BaseErrorRequestListener<RealmUser>(activity) {
            override fun onRequestSuccess(user: RealmUser?) {
                super.onRequestSuccess(user)
                // A null body counts as no sign-in, so nothing is stored and the screen stays.
                if (user != null) onSignedIn(user)
            }
        })
    }

    private fun onSignedIn(user: RealmUser) {
        // The user is stored and the token set before any navigation, so the next fragment or the
        // returning caller finds the session in place.
        RealmUser.update(user)
        UserToken.setStaticToken(user.token)
        KeyboardUtil.hide(view)
        val next = arguments?.getString(ARG_NEXT_FRAGMENT)
        // With no next fragment the caller only gets RESULT_OK; this is the path for an activity
        // started for result.
        if (next == null) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
            return
        }
        // The stored class name is built through the fragment factory and given the saved argument
        // bundle. It is swapped into this fragment's own container id with no back stack entry, so
        // back does not return to login.
        val fragment = parentFragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, next)
        fragment.arguments = arguments?.getBundle(ARG_NEXT_ARGS)
        parentFragmentManager.beginTransaction().replace(id, fragment).commit()
    }

    companion object {
        private const val ARG_NEXT_FRAGMENT = "arg_next_fragment"
        private const val ARG_NEXT_ARGS = "arg_next_args"

        /**
         * Both values may be null; a null nextFragment means finishing with RESULT_OK after
         * sign-in.
         */
        fun newInstance(nextFragment: String?, args: Bundle?) = LoginFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_NEXT_FRAGMENT, nextFragment)
                putBundle(ARG_NEXT_ARGS, args)
            }
        }
    }
}
