/*
 * One activity with two modes chosen by EXTRA_LOGIN. With the extra, LoginFragment fills the whole
 * content and the result is left to that fragment. Without it, the stored user's email and phone
 * are shown. Callers start it for a result through the companion helpers and read the result code
 * in their own onActivityResult.
 */
package com.lannoren.appmakerstorenative

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment

/**
 * Signs the user in (LoginFragment, RESULT_OK), or shows the signed-in user with a sign-out button
 * that ends with RESULT_SIGN_OUT for REQUEST_PROFILE; the caller then signs out.
 */
class ShowUserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra(EXTRA_LOGIN, false)) {
            // After recreation the restored LoginFragment is reused instead of adding a second
            // one.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                        .replace(android.R.id.content, LoginFragment.newInstance(null, null)).commit()
            }
            return
        }
        setTitle(R.string.profile_title)
        setContentView(R.layout.activity_show_user)
        // With no stored user, both fields stay empty rather than failing.
        val user = RealmUser.getUser()
        findViewById<TextView>(R.id.tvUserEmail).text = user?.email
        findViewById<TextView>(R.id.tvUserPhone).text = user?.phone
        findViewById<View>(R.id.btnSignOut).setOnClickListener {
            setResult(RESULT_SIGN_OUT)
            finish()
        }
    }

    companion object {
        const val REQUEST_LOGIN = 10
        const val REQUEST_PROFILE = 11
        const val RESULT_SIGN_OUT = 11
        private const val EXTRA_LOGIN = "extra_login"

        /**
         * REQUEST_LOGIN and REQUEST_PROFILE let the calling fragment's onActivityResult tell the
         * two modes apart.
         */
        fun startWithLogin(fragment: Fragment) = fragment.startActivityForResult(
                Intent(fragment.requireContext(), ShowUserActivity::class.java).putExtra(EXTRA_LOGIN, true), REQUEST_LOGIN)

        fun startShowProfile(fragment: Fragment) = fragment.startActivityForResult(
                Intent(fragment.requireContext(), ShowUserActivity::class.java), REQUEST_PROFILE)
    }
}
