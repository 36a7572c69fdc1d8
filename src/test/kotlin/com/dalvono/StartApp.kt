package com.dalvono

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvono.ui.AppActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * README's start command: `mvn -B test -Dtest=StartApp`. Launches AppActivity as the launcher
 * intent does on a phone-sized screen (360x800 dp), writes what the screen shows to
 * target/start.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class StartApp {

    @Test
    fun start() {
        // setup() runs create, start and resume, so the first screen is attached before the loop
        // below.
        val activity = Robolectric.buildActivity(
            AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        // Room answers on its own threads; give the first screen a moment to arrive.
        repeat(100) {
            // idle runs the tasks already posted to the main looper, and the sleep gives
            // background threads time to post more. The whole loop takes about 1 s (100 × 10 ms).
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val root = activity.window.decorView
        // This is sized from the laid-out decor view. Bitmap.createBitmap throws if the width or
        // height is 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The "start.png" system property overrides the path. The default is relative to the
        // working directory.
        val png = File(System.getProperty("start.png", "target/start.png"))
        // PNG is lossless, so the quality value of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
        printTexts(root)
    }

    private fun printTexts(view: View) {
        // isShown is false when any ancestor is hidden, so a whole hidden subtree is skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
