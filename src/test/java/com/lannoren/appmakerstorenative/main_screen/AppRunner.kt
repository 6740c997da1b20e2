package com.lannoren.appmakerstorenative.main_screen

import android.app.Service
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the app like a device: the main looper's clock moves on and started services run. */
object AppRunner {

    /** A device has an Android id (Robolectric's has none until set). */
    fun setUpDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /**
     * One tick: real time passes first so background threads can post, then queued service starts
     * run, then the main looper's clock moves on by the same ms.
     */
    fun step(ms: Long = 20) {
        Thread.sleep(ms)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            // Drains every queued start, including any that a service started in this loop queues
            // itself.
            val intent = app.nextStartedService ?: break
            // Only explicit intents are expected here; one without a component throws.
            val service = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
            Robolectric.buildService(service, intent).create().startCommand(0, 1)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * The condition is checked before each step, so an already true condition returns at once;
     * after timeoutMs of wall time it fails with "timed out".
     */
    fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            step()
        }
    }

    /** The texts of the shown text views under [view]. */
    fun texts(view: View): List<String> = when {
        // A hidden group hides all its children, so they are not walked.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
