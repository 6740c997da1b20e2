/*
 * A generic host. getStartIntent packs a fragment class name and its arguments into the intent. On
 * first creation only, onCreate builds that fragment through the FragmentFactory and places it
 * over the whole content.
 */
package com.lannoren.appmakerstorenative

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the fragment named in its intent, with the given arguments; the fragment sets the result.
 */
class ThemedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // A missing class name throws here, and the name must be a Fragment class the
            // activity's class loader can find.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGS)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        private const val EXTRA_FRAGMENT = "extra_fragment"
        private const val EXTRA_ARGS = "extra_args"

        fun getStartIntent(context: Context, fragmentClassName: String, args: Bundle): Intent =
                Intent(context, ThemedActivity::class.java)
                        .putExtra(EXTRA_FRAGMENT, fragmentClassName)
                        .putExtra(EXTRA_ARGS, args)
    }
}
