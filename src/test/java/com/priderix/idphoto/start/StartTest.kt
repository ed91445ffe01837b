package com.priderix.idphoto.start

import com.priderix.idphoto.data.TestBackend
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.idphoto.order.WxApiHolder
import app.idphoto.observer.AppStatusHandler
import app.idphoto.repo.SpUtils
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.R
import com.priderix.idphoto.ui.activity.LauncherActivity
import com.priderix.idphoto.ui.activity.MainActivity
import com.priderix.idphoto.ui.dialog.NoticeDialog
import com.priderix.idphoto.ui.fragment.HomePageFragment
import com.priderix.idphoto.ui.fragment.MineFragment
import com.priderix.idphoto.ui.fragment.MyOrderFragment
import org.json.JSONObject
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.repo.dao.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import com.priderix.idphoto.data.TestKeyStore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(instrumentedPackages = ["app.idphoto.repo"])
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    @Before
    fun setUp() {
        StartSupport.prepare()
    }

    /**
     * Returns null when no fragment is tagged "NoticeDialog", which is how the later-start test
     * shows that the dialog was skipped.
     */
    private fun notice(activity: android.app.Activity) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("NoticeDialog") as NoticeDialog?

    @Test
    fun firstStartAsksForConsentAndRefusingFinishes() {
        val launcher = StartSupport.launch().get()
        assertTrue(launcher is LauncherActivity)
        val dialog = notice(launcher)!!
        dialog.binding.cancelConfirmText.performClick()
        // Refusing closes the launcher without storing consent and without starting another
        // activity.
        assertTrue(launcher.isFinishing)
        assertFalse(SpUtils.getBoolean("agree_privacy_policy", false))
        assertNull(shadowOf(launcher).nextStartedActivity)
    }

    @Test
    fun agreeingOpensHomeWithTheBackendsCommonSizesAndTheTabsSwap() {
        val launcher = StartSupport.launch().get()
        // Agreeing stores the consent and sets up WxApiHolder.api before the launcher moves on.
        notice(launcher)!!.binding.logoutConfirmText.performClick()
        assertTrue(SpUtils.getBoolean("agree_privacy_policy", false))
        assertTrue(WxApiHolder.api != null)
        assertTrue(TestBackend.idleUntil { launcher.isFinishing })
        val main = StartSupport.follow(launcher)!!.get() as MainActivity
        val list = main.findViewById<RecyclerView>(R.id.common_size_list)
        assertTrue(TestBackend.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        // Only rows that fit in the 4000-pixel layout become children, so this comparison assumes
        // the whole list fits.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_spec_name).text.toString() }
        assertEquals(expectedCommonSizes(), shown)

        // The helper taps a bottom tab, idles for two seconds, and returns whatever fragment is
        // now in the container.
        fun tab(id: Int): Any? {
            main.findViewById<View>(id).performClick()
            TestBackend.idleUntil(2_000) { false }
            return main.supportFragmentManager.findFragmentById(R.id.fragment_container)
        }
        assertTrue(tab(R.id.my_order_fragment) is MyOrderFragment)
        // The orders tab sets FLAG_SECURE on the window, and switching to the mine tab clears it
        // again.
        assertTrue(main.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertTrue(tab(R.id.mine_fragment) is MineFragment)
        assertTrue(main.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE == 0)
        assertTrue(tab(R.id.home_page_fragment) is HomePageFragment)
    }

    @Test
    fun withAdsOnAgreeingGoesThroughTheSplashsNoFillToHome() {
        // With is_original set, agreeing still ends at MainActivity as the next activity the
        // launcher starts.
        SpUtils.put("is_original", true)
        val launcher = StartSupport.launch().get()
        notice(launcher)!!.binding.logoutConfirmText.performClick()
        assertTrue(TestBackend.idleUntil { launcher.isFinishing })
        assertTrue(StartSupport.follow(launcher)!!.get() is MainActivity)
    }

    @Test
    fun aLaterStartSkipsTheConsentAndTheOrdersItemCountsTheUnpaidOrders() {
        // Because consent is already stored, the launcher must show no dialog.
        SpUtils.put("agree_privacy_policy", true)
        val dao = AppDatabase.instance.orderDao()
        runBlocking {
            // An unfinished order is inserted directly through the DAO so that the badge has
            // something to count.
            dao.insertOrder(Order(orderId = System.nanoTime(), isFinished = false, idSpecification = IdSpecification.custom,
                photoFace = "", scale = 1f, left = 0f, top = 0f, submitTime = System.currentTimeMillis(), paymentTime = null,
                prices = emptyList(), totalPrice = 9.9f, bgColors = emptyList(), clothImage = null, previewImage = "",
                fileSize = 40, delete = false, idPhotoFace = null, beautifyLevel = null))
        }
        val launcher = StartSupport.launch().get()
        assertNull(notice(launcher))
        assertTrue(TestBackend.idleUntil { launcher.isFinishing })
        val main = StartSupport.follow(launcher)!!.get() as MainActivity
        val badge = main.findViewById<TextView>(R.id.unpaid_order_number_text)
        assertTrue(TestBackend.idleUntil { badge.visibility == View.VISIBLE })
        // The badge must equal the DAO's own count of unfinished orders, so the expected count
        // does not depend on what else the database holds.
        assertEquals(runBlocking { dao.findUnfinishedOrders(0) }.size.toString(), badge.text.toString())
    }

    @Test
    fun aUserBackAfterMoreThanTenSecondsGoesThroughTheLauncherWhichOnlyCloses() {
        SpUtils.put("agree_privacy_policy", true)
        val launcher = StartSupport.launch().get()
        assertTrue(TestBackend.idleUntil { launcher.isFinishing })
        val main = StartSupport.follow(launcher)!!.get()
        // What BaseApplication registers with utilcode, told of the trip to the background.
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val handler = AppStatusHandler(app)
        // An immediate return from the background starts nothing.
        handler.onBackground(main)
        handler.onForeground(main)
        assertNull(shadowOf(app).nextStartedActivity)
        // Moving the stored timestamp 11,000 ms earlier makes the time away longer than the ten
        // seconds in the test's name, so returning now starts LauncherActivity.
        app.timestamp -= 11_000
        handler.onForeground(main)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, intent.component!!.className)
        val again = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        // With consent stored, this second launcher finishes without starting another activity.
        assertTrue(TestBackend.idleUntil { again.isFinishing })
        assertNull(shadowOf(again).nextStartedActivity)
    }

    /** The specs of the stand-in's data whose ids are common, in category order. */
    private fun expectedCommonSizes(): List<String> {
        val text = javaClass.classLoader!!.getResource("backend/specifications.json")!!.readText()
        val data = JSONObject(text)
        val ids = data.getJSONArray("commonSpecificationIds").let { a -> (0 until a.length()).map { a.getLong(it) } }
        val categories = data.getJSONArray("categories")
        // Names come out in category order and then spec order, not in the order of
        // commonSpecificationIds. A common id found in two categories would be listed twice.
        return (0 until categories.length()).flatMap { c ->
            val specs = categories.getJSONObject(c).getJSONArray("specifications")
            (0 until specs.length()).map { specs.getJSONObject(it) }.filter { it.getLong("id") in ids }.map { it.getString("name") }
        }
    }
}
