package com.priderix.idphoto.start

import com.priderix.idphoto.data.TestBackend
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.priderix.idphoto.R
import org.junit.BeforeClass
import org.junit.Test
import com.priderix.idphoto.data.TestKeyStore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not one of the tests: its name keeps it out of the normal run):
 * starts the backend stand-in and the app from its launcher, answers the consent, opens a tab,
 * then saves the screen as a PNG and prints the texts it shows.
 * -Dstart="<agree|refuse|ask> <home|orders|mine>", -Dstart.png=<file>.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", instrumentedPackages = ["app.idphoto.repo"])
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    @Test
    fun start() {
        // Blank pieces are dropped, so extra spaces do no harm: "refuse  mine" gives ["refuse",
        // "mine"]. A missing property gives an empty list, and the defaults are agree and home.
        val args = (System.getProperty("start") ?: "").split(" ").filter { it.isNotBlank() }
        val answer = args.getOrElse(0) { "agree" }
        // An unknown tab name gives null from the map, so the run fails before anything starts.
        val tab = mapOf("home" to R.id.home_page_fragment, "orders" to R.id.my_order_fragment, "mine" to R.id.mine_fragment)[args.getOrElse(1) { "home" }]
            ?: error("tab: home, orders or mine")
        val backend = StartSupport.prepare()
        println("backend stand-in at ${backend.url()}")
        var screen: Activity = StartSupport.launch().get()
        // The launcher is given a second to show its consent dialog.
        TestBackend.idleUntil(1_000) { false }
        // This is null when no consent dialog is showing; no button is pressed in that case.
        val notice = (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("NoticeDialog")
        if (notice != null && answer != "ask") {
            // Any answer other than "refuse" presses the agree button.
            val button = if (answer == "refuse") R.id.cancel_confirm_text else R.id.logout_confirm_text
            notice.requireView().findViewById<View>(button).performClick()
        }
        // With "ask", the dialog stays open and is captured as it is.
        if (answer != "ask") {
            TestBackend.idleUntil { screen.isFinishing }
            // If the launcher started nothing, screen stays the launcher.
            StartSupport.follow(screen)?.let { screen = it.get() }
            TestBackend.idleUntil(3_000) { false }
            if (!screen.isFinishing) {
                // If the screen has no view with that id, nothing is tapped.
                screen.findViewById<View>(tab)?.performClick()
                TestBackend.idleUntil(3_000) { false }
            }
        }
        val file = File(System.getProperty("start.png") ?: "target/start-screen.png").absoluteFile
        file.parentFile.mkdirs()
        // The activity's decor view must come first, because render sizes the picture from it.
        val roots = listOf(screen.window.decorView) + visibleDialogs(screen)
        file.outputStream().use { render(roots).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen of ${screen.javaClass.simpleName}${if (screen.isFinishing) " (finished)" else ""} saved to $file")
        println("texts on the screen:")
        roots.forEach { texts(it) }
    }

    /**
     * Any dialog fragment whose dialog exists is included, including the consent dialog left open
     * by "ask".
     */
    private fun visibleDialogs(activity: Activity): List<View> =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }

    /** Draws the activity, then each dialog centred over a dimmed copy, as the window manager would. */
    private fun render(roots: List<View>): Bitmap {
        val main = roots.first()
        // At the configured w360dp-h740dp-xhdpi, the picture is 720 by 1480 pixels if the decor
        // view fills the screen.
        val bitmap = Bitmap.createBitmap(main.width, main.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        main.draw(canvas)
        roots.drop(1).forEach { dialog ->
            canvas.drawColor(0x99000000.toInt())
            // The AT_MOST specs keep a dialog no larger than the screen.
            dialog.measure(View.MeasureSpec.makeMeasureSpec(main.width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(main.height, View.MeasureSpec.AT_MOST))
            dialog.layout(0, 0, dialog.measuredWidth, dialog.measuredHeight)
            canvas.save()
            // Centring example: a 600-pixel-wide dialog on a 720-pixel screen is drawn starting at
            // x 60.
            canvas.translate((main.width - dialog.width) / 2f, (main.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    private fun texts(view: View) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped entirely.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { texts(view.getChildAt(it)) }
    }
}
