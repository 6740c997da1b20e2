// Stand-in for Anko (org.jetbrains.anko, not served): the helpers and layout builders the app calls.
package org.jetbrains.anko

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import java.io.Serializable

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/**
 * Reads the left padding here; Anko's getter throws.
 */
var View.padding: Int
    get() = paddingLeft
    set(value) = setPadding(value, value, value, value)

/**
 * Reads the left margin here; Anko's getter throws.
 */
var ViewGroup.MarginLayoutParams.margin: Int
    get() = leftMargin
    set(value) = setMargins(value, value, value, value)

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) f() else Handler(Looper.getMainLooper()).post { f() }
}

inline fun <reified T : Activity> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
        Intent(this, T::class.java).withExtras(params)

inline fun <reified T : Service> Context.startService(vararg params: Pair<String, Any?>): ComponentName? =
        startService(Intent(this, T::class.java).withExtras(params))

inline fun <reified T : Service> Context.stopService(): Boolean = stopService(Intent(this, T::class.java))

@PublishedApi
internal fun Intent.withExtras(params: Array<out Pair<String, Any?>>): Intent = apply {
    // A null value or a CharSequence that is not Serializable throws here; Anko puts a null extra
    // and CharSequence extras.
    for ((key, value) in params) when (value) {
        is Parcelable -> putExtra(key, value)
        is Serializable -> putExtra(key, value)
        else -> throw IllegalArgumentException("Intent extra $key has an unsupported type")
    }
}

fun Context.frameLayout(init: FrameLayout.() -> Unit): FrameLayout = FrameLayout(this).apply(init)

fun ViewGroup.verticalLayout(init: LinearLayout.() -> Unit): LinearLayout =
        add(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }, init)

fun ViewGroup.linearLayout(init: LinearLayout.() -> Unit): LinearLayout = add(LinearLayout(context), init)

fun ViewGroup.scrollView(init: ScrollView.() -> Unit): ScrollView = add(ScrollView(context), init)

fun ViewGroup.textView(init: TextView.() -> Unit): TextView = add(TextView(context), init)

fun ViewGroup.imageView(init: ImageView.() -> Unit): ImageView = add(ImageView(context), init)

private fun <T : View> ViewGroup.add(view: T, init: T.() -> Unit): T {
    view.init()
    addView(view)
    return view
}
