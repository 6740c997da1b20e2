package com.lannoren.appmakerstorenative

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.lannoren.appmakerstorenative.main_screen.AppRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The host part of stubs/start (run with JUnitCore; not a test, surefire does not pick it up):
 * starts MainActivity against the back end at the system property server.url, runs the app
 * (AppRunner) until the screen has not changed for two seconds (at most a minute), then prints the
 * visible texts of the activity and of any shown dialog, and saves a screenshot to the file
 * named by the system property start.screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class StartApp {

    @Test
    fun run() {
        AppRunner.setUpDevice()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var screen = ""
        // Counts consecutive 100 ms steps with unchanged text, so 20 steps is two seconds.
        var stableFor = 0
        // A wall-clock cap, so a screen that keeps changing still ends after a minute.
        val end = System.currentTimeMillis() + 60_000
        while (stableFor < 20 && System.currentTimeMillis() < end) {
            AppRunner.step(100)
            // Only dialogs still showing are read, after the activity, so the activity's text
            // comes first.
            val roots = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
            val now = roots.joinToString("\n--- dialog ---\n") { root -> AppRunner.texts(root).joinToString("\n") }
            // Any change restarts the count.
            if (now == screen) stableFor++ else stableFor = 0
            screen = now
        }
        println("=== first screen ===\n$screen")
        // Without the property, no screenshot is taken.
        System.getProperty("start.screenshot")?.let { saveScreenshot(activity.window.decorView, File(it)) }
    }

    private fun saveScreenshot(view: View, file: File) {
        try {
            // createBitmap throws when the view has a zero width or height; the catch below
            // reports it.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: $file")
        } catch (e: Throwable) {
            println("no screenshot: $e")
        }
    }
}
