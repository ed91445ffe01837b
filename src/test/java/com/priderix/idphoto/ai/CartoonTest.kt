/*
 * Tests the cartoon avatar flow under Robolectric, starting from a cartoon order that
 * paidCartoonOrder creates on the backend, marks paid there and stores locally. detail opens that
 * order's OrderDetailActivity and waits for its LiveData, and cartoonFromDetail clicks the cartoon
 * button and starts the screen it asked for. setUp clears the stored user each time, so a test is
 * signed out unless it calls signIn, which logs in through the WeChat code path and saves the
 * user. Every started controller is torn down newest first after each test.
 */
package com.priderix.idphoto.ai

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import app.ads.InterstitialAdState
import app.idphoto.order.WeixinLoginByCodeCoroutine
import app.idphoto.order.WxApiHolder
import app.idphoto.repo.AppConfigHolder
import app.idphoto.repo.UserModel
import app.network.ApiHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.data.TestBackend
import com.priderix.idphoto.data.TestKeyStore
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.dto.IdPhotoOrderDTO
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity
import com.priderix.idphoto.ui.activity.LauncherActivity
import com.priderix.idphoto.ui.activity.MainActivity
import com.priderix.idphoto.ui.activity.OrderDetailActivity
import com.priderix.idphoto.ui.dialog.CartoonAvatarHintDialog
import com.priderix.idphoto.ui.dialog.LoginDialog
import com.priderix.idphoto.ui.fragment.MyOrderFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import stubs.media.FolderMediaProvider
import java.io.File

/** The cartoon avatar from a paid order's detail: the gate, the reward ad, making and saving; the ad on My orders. */
@Config(instrumentedPackages = ["app.idphoto.repo", "app.network"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class CartoonTest {
    /**
     * Runs TestKeyStore.install a single time for the whole class, ahead of every setUp and test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The folder behind FolderMediaProvider, created on first use under this test's cache dir.
     */
    private val album by lazy { File(app.cacheDir, "albums").also { it.mkdirs() } }

    @Before
    fun setUp() {
        TestBackend.prepare()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // Signs out before each test, so the login gate is what a test meets unless it signs in.
        runBlocking { UserModel.removeUserInfo() }
        // The launcher's SDK start registers the app with WeChat.
        if (WxApiHolder.api == null) WxApiHolder.api = WXAPIFactory.createWXAPI(app, LauncherActivity.WX_APP_ID, true)
        AppConfigHolder.refresh()
        // The result is not asserted, so setUp goes on after the default timeout even without a
        // config.
        idleUntil { AppConfigHolder.appConfig != null }
        FolderMediaProvider.setFolder(album)
        Robolectric.setupContentProvider(FolderMediaProvider::class.java, "media")
    }

    /**
     * Every controller that start builds, newest last; tearDown walks the list in reverse.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /** The screens stop observing the sandbox-wide LiveData (pay result, ads) when the test ends. */
    @After
    fun tearDown() = started.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * Records the controller before setup so tearDown also reaches a screen that failed while
     * starting.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).also { started.add(it) }.setup().get()

    private fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) = TestBackend.idleUntil(timeoutMs, done)

    /** WXEntryActivity's sign-in: WeChat's API, the backend's login, the stored user. */
    private fun signIn(code: String) = runBlocking {
        // The code goes through getLoginUserByCode, whose result goes to the backend's login. The
        // returned user is saved through UserModel and also returned, so callers can read its id.
        ApiHolder.userApi.login(WeixinLoginByCodeCoroutine.getLoginUserByCode(code)).also { UserModel.saveUserInfo(it) }
    }

    /** A cartoon order the backend has been paid for, kept as the pay screen keeps it: paid, not made yet. */
    private fun paidCartoonOrder(): Order = runBlocking {
        // When signed out, userId falls back to 0, which is the user AIPhotoTest reads local
        // orders for.
        val userId = UserModel.getUserInfo()?.id ?: 0
        // The backend prices the order from the single product id "cartoon_avatar".
        val server = ApiHolder.orderApi.createIdPhotoOrder(IdPhotoOrderDTO(listOf("cartoon_avatar"), userId))
        TestBackend.server.markPaid(server.orderId.toString())
        // Stored as finished and paid but with isProducedCartoonAvatar false, the state in which
        // the cartoon screen offers its make step. The photo fields are blank or zero.
        Order(
            orderId = server.orderId, userId = userId, isFinished = true, idSpecification = IdSpecification.cartoonAvatar,
            photoFace = "", scale = 0f, left = 0f, top = 0f, submitTime = System.currentTimeMillis(),
            paymentTime = System.currentTimeMillis(), prices = server.orderProducts.orEmpty(), totalPrice = server.payFee,
            bgColors = emptyList(), clothImage = null, previewImage = "", fileSize = 100, delete = false,
            idPhotoFace = null, beautifyLevel = null, isProducedCartoonAvatar = false,
        ).also { AppDatabase.instance.orderDao().insertOrder(it) }
    }

    private fun detail(order: Order): OrderDetailActivity {
        // checkOrderState is passed as true along with the id. The method returns only once the
        // view model has loaded the order.
        val intent = Intent(app, OrderDetailActivity::class.java).putExtra("orderId", order.orderId).putExtra("checkOrderState", true)
        val detail = start(OrderDetailActivity::class.java, intent)
        assertTrue(idleUntil { detail.viewModel.orderLiveData.value != null })
        return detail
    }

    /** The order's detail, then its cartoon button. */
    private fun cartoonFromDetail(): CartoonAvatarActivity {
        val detail = detail(paidCartoonOrder())
        detail.binding.tvCartoon.performClick()
        // The detail's click only queues an intent, so the test checks that intent's target and
        // starts the screen from it.
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(CartoonAvatarActivity::class.java.name, next.component!!.className)
        return start(CartoonAvatarActivity::class.java, next)
    }

    /**
     * The same head and shoulders as AIPhotoTest's photo but without a neck, written to its own
     * file.
     */
    private fun photo(): Uri {
        val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(235, 235, 240))
        val paint = Paint()
        paint.color = Color.rgb(50, 50, 60)
        canvas.drawRect(120f, 560f, 480f, 800f, paint)
        paint.color = Color.rgb(200, 150, 120)
        canvas.drawOval(190f, 180f, 410f, 480f, paint)
        val file = File(app.cacheDir, "cartoon-photo.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun aPaidOrdersDetailOpensTheCartoonScreenWhoseGateAsksForLoginFirst() {
        val screen = cartoonFromDetail()
        // Paid, not made: the make step.
        assertTrue(idleUntil { screen.binding.makeButton.visibility == View.VISIBLE })
        // Signed out, payButton shows LoginDialog and not the hint, as the two lookups check.
        screen.binding.payButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("LoginDialog") as? LoginDialog)
        assertNull(screen.supportFragmentManager.findFragmentByTag("CartoonAvatarHintDialog"))
        // Each detail lists the specification's colours with its own adapter, not another screen's.
        val (first, second) = List(2) { detail(paidCartoonOrder()).binding.specificationVerticalView.binding.rvBackgroundColors.adapter!! }
        // Two details built one after the other must not share one adapter instance.
        assertNotSame(first, second)
    }

    @Test
    fun aSignedInUserWithoutVipGetsTheHintAndTheRewardAdGoesOnWithNoAd() {
        // Signed in, with no VIP set on the backend for this user.
        signIn("cartoon-plain")
        val screen = cartoonFromDetail()
        screen.binding.payButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val hint = screen.supportFragmentManager.findFragmentByTag("CartoonAvatarHintDialog") as CartoonAvatarHintDialog
        // Asks for the reward video, which the test environment cannot supply.
        hint.requireView().findViewById<View>(R.id.no_vip_see_reward_video_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No ad is to be had: the hint closes and the screen stays at its step.
        assertNull(screen.supportFragmentManager.findFragmentByTag("CartoonAvatarHintDialog"))
        assertFalse(screen.isFinishing)
        // The make step is still offered after the failed ad.
        assertEquals(View.VISIBLE, screen.binding.makeButton.visibility)
    }

    @Test
    fun aVipsPhotoBecomesTheBackendsCartoonAndSavesToTheAlbum() {
        // Signs in once to learn the user's id, marks that user VIP on the backend, then signs in
        // again so the stored user carries the new state.
        val user = signIn("cartoon-vip")
        TestBackend.server.setVip(user.id.toString(), true)
        signIn("cartoon-vip")
        // Started without an intent, not from an order detail.
        val screen = start(CartoonAvatarActivity::class.java)
        screen.binding.payButton.performClick()
        assertTrue(idleUntil { screen.binding.makeButton.visibility == View.VISIBLE })

        screen.binding.makeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Make asks for a photo with request code 2000, and the generated photo is returned under
        // "imageUri".
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(2000, camera.requestCode)
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("imageUri", photo()))
        assertTrue(idleUntil { screen.binding.saveButton.visibility == View.VISIBLE })
        // The made order is in orderState, flagged as produced, with a non-empty local preview
        // file.
        val order = screen.viewModel.orderState.value!!.data!!
        assertTrue(order.isProducedCartoonAvatar!!)
        assertTrue(File(order.previewImage!!).length() > 0)

        screen.binding.saveButton.performClick()
        // Saving is asynchronous; the test waits for at least one non-empty file in album.
        assertTrue(idleUntil { album.walk().any { it.isFile && it.length() > 0 } })
    }

    @Test
    fun myOrdersTriesTheInterstitialAndShowsTheListWithoutAnAd() {
        // The flags are set so that My orders tries an interstitial. With no ad to load, the
        // fragment records the failure and turns shouldShowAd off, which the asserts check once
        // the list shows the order.
        InterstitialAdState.shouldShowAd = true
        InterstitialAdState.noAdFailed = false
        val order = paidCartoonOrder()
        val main = start(MainActivity::class.java)
        main.binding.bottomNavigationView.selectedItemId = R.id.my_order_fragment
        val orders = main.supportFragmentManager.fragments.first { it is MyOrderFragment } as MyOrderFragment
        assertTrue(idleUntil { orders.orderAdapter.data.any { (it as Order).orderId == order.orderId } })
        assertTrue(InterstitialAdState.noAdFailed)
        assertFalse(InterstitialAdState.shouldShowAd)
    }
}
