package com.priderix.idphoto.spec

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.idphoto.repo.IdSpecificationProvider
import app.network.ApiHolder
import kotlinx.coroutines.runBlocking
import com.priderix.idphoto.R
import com.priderix.idphoto.data.TestBackend
import com.priderix.idphoto.ui.activity.MainActivity
import com.priderix.idphoto.ui.fragment.HomePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app's start and its screens as the user goes through them (TestKeyStore installed first). */
object Screens {
    /** The main screen on Home, with the specifications loaded from the backend as the launcher loads them. */
    fun home(): Pair<MainActivity, HomePageFragment> {
        TestBackend.prepare()
        IdSpecificationProvider.mixSpecification = runBlocking { ApiHolder.userApi.getMixSpecification() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main to main.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomePageFragment
    }

    /** The activity that [from] started last, created and resumed. */
    inline fun <reified T : Activity> follow(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity!!
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Taps the row at [position] of a list, laid out as on a screen. */
    fun click(list: RecyclerView, position: Int) {
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The text of the last toast; utilcode's ToastUtils shows it in its own view. */
    fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

}
