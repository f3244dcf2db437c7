package com.rq.clock.run

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.WindowManager
import android.view.WindowManagerGlobal
import clockapi.ClockApiServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as its user does, with Robolectric as the host: the server stand-in on 127.0.0.1, then the
 * manifest's launcher activity; lets the main looper run and saves the screen, with its dialogs, to target/screen.png.
 * Run: see README.md ("Start the app"). Not a test of its own (JUnitCore runs it from main).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(
            android.app.Activity::class.java), launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SECONDS))
        val top = shadowOf(app).nextStartedActivity?.let {
            Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(
                android.app.Activity::class.java), it).setup().get()
        } ?: activity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SECONDS))
        val view = top.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // the screen's dialogs are windows of their own (same token): dimmed behind, drawn centred on top
        val windows = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }
        for (dialog in windows.filter { it !== view && (it.layoutParams as WindowManager.LayoutParams).token == top.window.attributes.token }) {
            val params = dialog.layoutParams as WindowManager.LayoutParams
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            canvas.save()
            canvas.translate((bitmap.width - dialog.width) / 2f, (bitmap.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen of ${top.javaClass.name} saved to target/screen.png")
    }

    companion object {
        private const val SECONDS = 3L

        @JvmStatic
        fun main(args: Array<String>) {
            val server = ClockApiServer.forTests()
            println("server stand-in at ${server.baseUrl()}")
            val result = JUnitCore().run(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
