/*
 * Drives the order screens under Robolectric by starting real activities through start, which
 * records each controller so tearDown can destroy them in reverse, and by hopping between screens
 * with follow, which waits for the next started intent and launches it. setUp has to run before
 * every test: it prepares the backend, refreshes the app config and waits for it, and clears the
 * shared pay result. Helpers draw a synthetic photo and face and serialise them into the preview
 * intent. Results are read back from the database, the backend's order API, toasts, the clipboard
 * and the media store. A payment only counts after backend.markPaid, with WeChat replies sent
 * through the SDK's own message channel.
 */
package com.priderix.idphoto.orders

import android.app.Activity
import com.priderix.idphoto.data.TestBackend.idleUntil
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.idphoto.coroutine.LoadOrderListBlock
import app.idphoto.order.WxApiHolder
import app.idphoto.repo.ApiErrorHandler
import app.idphoto.repo.AppConfigHolder
import app.json.MoshiHelper
import app.network.ApiHolder
import app.photo.model.BackgroundStyle
import app.photo.model.FaceCheckResult
import app.photo.model.PhotoCategory
import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.beautifier.entity.BeautifyLevelJsonAdapter
import com.priderix.idphoto.R
import com.priderix.idphoto.base.livedata.StateData
import com.priderix.idphoto.data.TestBackend
import com.priderix.idphoto.data.TestKeyStore
import com.priderix.idphoto.entity.api.Head
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdPhotoFaceJsonAdapter
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.IdSpecificationJsonAdapter
import com.priderix.idphoto.entity.api.dto.IdPhotoOrderDTO
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.ui.activity.MainActivity
import com.priderix.idphoto.ui.activity.OrderDetailActivity
import com.priderix.idphoto.ui.activity.OrderPayActivity
import com.priderix.idphoto.ui.activity.OrderPreviewActivity
import com.priderix.idphoto.ui.fragment.MyOrderFragment
import com.priderix.idphoto.viewmodel.MyOrderViewModel
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import java.io.File

/**
 * The order screens from the editor's save on: preview and create, pay (Alipay, WeChat Pay; the
 * backend stand-in takes no money, so an order is paid only when a test marks it), the detail
 * and its album save, My orders and cancelling. Its own sandbox (the second package) gives it its
 * own ApiHolder, so its own backend answers.
 */
@Config(instrumentedPackages = ["app.idphoto.repo", "app.network"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class OrderPaymentTest {
    companion object {
        /**
         * A getter, so each use reads TestBackend.server as it is at that moment instead of
         * keeping one instance for the class.
         */
        private val backend: BackendServer get() = TestBackend.server

        /**
         * Runs once, before any setUp or test of the class, so the key store is in place before
         * any screen or API call needs it.
         */
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    /**
     * Resolved on every use, so it always refers to the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Comes before the config refresh so that the refresh is answered by the backend prepared
        // for this test.
        TestBackend.prepare()
        // What the start does: the server's prices and the WeChat API.
        AppConfigHolder.refresh()
        // The refresh completes asynchronously; the tests read appConfig with !! and look up
        // products by id, so they would fail without this wait.
        assertTrue(idleUntil { AppConfigHolder.appConfig != null })
        // Created only when the holder is empty, so an API object left by an earlier test in the
        // same sandbox is reused.
        if (WxApiHolder.api == null) WxApiHolder.api = WXAPIFactory.createWXAPI(app, "YOUR_WX_APP_ID", true)
        // The pay result outlives a test in the sandbox.
        ApiErrorHandler.payResult.value = null
    }

    /**
     * Controllers in start order; tearDown walks them reversed, so screens started later are
     * destroyed before the screens that started them.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /** The screens stop observing the process-wide pay result when the test ends. */
    @After
    fun tearDown() = started.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * The controller is recorded before setup() runs, so a screen that fails while being created,
     * started and resumed is still torn down.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { started.add(it) }.setup().get()


    /**
     * 25 by 35 mm at 300 dpi gives the 295 by 413 pixels used for the preview photo's aspect; the
     * blue and white list is what the multi-background option puts on an order.
     */
    private val spec = IdSpecification(
        1, 1, "常用", PhotoCategory.NORMAL, "一寸", 25, 35, 295, 413, 300, 40, 10,
        listOf(BackgroundStyle.BLUE, BackgroundStyle.WHITE), 1
    )

    /** The parse's cutout and face as the editor hands them on: a head over shoulders. */
    private fun face(): IdPhotoFace {
        // A 600 by 800 canvas with a dark body from y 560 to the bottom and a skin-coloured oval
        // head spanning x 190 to 410 and y 180 to 480.
        val cutout = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { color = Color.rgb(60, 60, 60) }
        Canvas(cutout).apply {
            drawRect(120f, 560f, 480f, 800f, paint)
            // Paint is read at each draw call, so the rectangle keeps the grey and only the oval
            // gets the skin colour.
            paint.color = Color.rgb(215, 160, 130)
            drawOval(190f, 180f, 410f, 480f, paint)
        }
        // IdPhotoFace carries a file path rather than a bitmap, so the cutout is written to app
        // storage first.
        val file = File(app.filesDir, "cutout.png")
        file.outputStream().use { cutout.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // 105 points spaced evenly on an ellipse centred at (300, 340) with radii 90 and 120,
        // flattened into x, y pairs, 210 floats in all; i = 0 gives (390, 340).
        val landmarks = (0 until 105).flatMap { i ->
            val a = i * 2 * Math.PI / 105
            listOf((300 + 90 * Math.cos(a)).toFloat(), (340 + 120 * Math.sin(a)).toFloat())
        }
        // Head(190, 180, 220, 300) matches the oval's box: left 190, top 180, width 410 − 190 =
        // 220, height 480 − 180 = 300.
        return IdPhotoFace(
            "p1", listOf(200, 190, 200, 280), landmarks, listOf(0f, 0f, 0f), listOf(260f, 300f, 5f, 340f, 300f, 5f),
            file.path, 600, 800, null, null, Head(190, 180, 220, 300, "head.png"), FaceCheckResult.OK
        )
    }

    /** The intent the editor's save starts the order preview with (a photo twice the spec's size unless [width] says). */
    private fun previewIntent(width: Int = 590): Intent {
        // One file serves as the original image and as both previews.
        val photo = File(app.filesDir, "preview.jpg")
        // Height keeps the spec's aspect with integer division: 590 gives 590 × 413 / 295 = 826
        // and 295 gives 413, the sizes the album test later looks for.
        val bitmap = Bitmap.createBitmap(width, width * 413 / 295, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.parseColor("#007DFF")) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // Every extra is JSON written with the app's own Moshi instance and adapters, so the
        // preview can parse it back.
        val moshi = MoshiHelper.moshi
        return Intent(app, OrderPreviewActivity::class.java)
            .putExtra("idSpecification", IdSpecificationJsonAdapter(moshi).toJson(spec))
            .putExtra("originalImage", photo.path)
            .putExtra("idPhotoFace", IdPhotoFaceJsonAdapter(moshi).toJson(face()))
            .putExtra("beautifyLevel", BeautifyLevelJsonAdapter(moshi).toJson(BeautifyLevel(false, 0f, 0f, 0f, 0f)))
            .putExtra("previewNoClothPath", photo.path)
            .putExtra("previewWithClothPath", photo.path)
            .putExtra("bgColor", moshi.adapter(BackgroundStyle::class.java).toJson(BackgroundStyle.BLUE))
    }

    /** The activity [from] started, which must be a [type], started as Android would. */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // Captured inside the lambda because idleUntil only reports whether its condition became
        // true.
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, and the start may come after
        // asynchronous work, so the looper runs until one shows up.
        assertTrue(idleUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null })
        // Compares class names, so a wrong destination fails here instead of starting the wrong
        // screen.
        assertEquals(type.name, intent!!.component!!.className)
        return start(type, intent!!)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * performClick returns false when the view has no click listener, so a dead button fails the
     * test here.
     */
    private fun click(activity: Activity, id: Int) = assertTrue(activity.findViewById<View>(id).performClick())

    /** The text of the latest toast (utilcode shows it in a view of its own). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast() ?: (t.view as ViewGroup).let { v -> (0 until v.childCount).map { v.getChildAt(it) } }
            .filterIsInstance<TextView>().joinToString { it.text }
    }

    /** What the WeChat app sends back after a payment: the reply reaches <package>.wxapi.WXPayEntryActivity. */
    private fun weixinReply(errCode: Int) {
        // Only errCode is set on the PayResp, so the app sees a success or a cancel and nothing
        // else.
        val bundle = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        // Under Robolectric the SDK's send only records the start on the application, which is why
        // the intent is taken back and built by hand below.
        MMessageActV2.send(app, MMessageActV2.Args().also {
            it.targetPkgName = app.packageName; it.targetClassName = app.packageName + ".wxapi.WXPayEntryActivity"
            it.bundle = bundle; it.content = "weixin://sendresp"
        })
        val intent = shadowOf(app).nextStartedActivity
        // The intent is resolved through the package manager, and the class named by the entry's
        // targetActivity is built with it.
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(info.targetActivity) as Class<Activity>, intent).setup()
    }

    /**
     * Blocks on the suspending DAO call; !! fails the test when no row exists, while a
     * soft-deleted row is still returned.
     */
    private fun stored(orderId: Long) = runBlocking { AppDatabase.instance.orderDao().findOrderById(orderId)!! }

    /** The preview from the editor's save, its create button, and the pay screen it opens. */
    private fun payScreen(photoWidth: Int = 590): OrderPayActivity {
        // The default width of 590 makes the photo twice the spec's width; 295 makes it exactly
        // the spec's size.
        val preview = start(OrderPreviewActivity::class.java, previewIntent(photoWidth))
        click(preview, R.id.btn_create_order)
        return follow(preview, OrderPayActivity::class.java)
    }

    @Test
    fun previewShowsTheConfigPriceAndCreatingMakesTheServerOrderAndTheRowThenOpensPay() {
        val preview = start(OrderPreviewActivity::class.java, previewIntent())
        // first throws if the server config has no single_photo product, so a config change fails
        // loudly here.
        val single = AppConfigHolder.appConfig!!.products.first { it.id == "single_photo" }
        assertEquals(single.name, text(preview, R.id.tv_selected_price_name))
        // The expected text comes from the same string resource the screen formats, so only the
        // price value is compared.
        assertEquals(preview.getString(R.string.order_option_price, single.price), text(preview, R.id.tv_selected_price))

        click(preview, R.id.btn_create_order)
        val pay = follow(preview, OrderPayActivity::class.java)
        // Defaults to 0 when the extra is missing, and stored then fails on the lookup.
        val orderId = pay.intent.getLongExtra("orderId", 0)
        val order = stored(orderId)
        assertEquals(spec, order.idSpecification)
        // Only the intent's blue background, because no option was chosen.
        assertEquals(listOf(BackgroundStyle.BLUE), order.bgColors)
        assertFalse(order.isFinished)
        // Asks the backend directly, so the order is checked on the server as well as in the local
        // row.
        val server = runBlocking { ApiHolder.orderApi.getOrder(orderId) }
        assertEquals(listOf("single_photo"), server.orderProducts!!.map { it.id })
        assertEquals(single.price, order.totalPrice)
        // The pay screen shows the order from Room.
        assertTrue(idleUntil { text(pay, R.id.tv_total_price).contains("%.2f".format(single.price)) })
    }

    @Test
    fun theMultiBackgroundOptionAddsItsPriceAndTheSpecsColoursToTheOrder() {
        val preview = start(OrderPreviewActivity::class.java, previewIntent())
        val multi = AppConfigHolder.appConfig!!.products.first { it.id == "multi_background" }
        assertEquals(multi.name, text(preview, R.id.tv_first_option_name))
        // Selecting the option row is what adds the second product to the order created next.
        click(preview, R.id.layout_first_option)
        click(preview, R.id.btn_create_order)
        val order = stored(follow(preview, OrderPayActivity::class.java).intent.getLongExtra("orderId", 0))
        // The base product comes first and the chosen option after it.
        assertEquals(listOf("single_photo", "multi_background"), order.prices.map { it.id })
        // The two product prices summed, compared with a small tolerance because they are floats.
        assertEquals(9.9f + 3.0f, order.totalPrice, 0.001f)
        assertEquals(spec.colors, order.bgColors)
    }

    @Test
    fun alipayAndWeixinEndUnpaidUntilTheBackendMarksTheOrderPaidThenTheDetailOpens() {
        val pay = payScreen()
        val orderId = pay.intent.getLongExtra("orderId", 0)
        // Watching the view model's LiveData lets the test wait for the failure state without
        // depending on the UI.
        val payState = pay.paymentViewModel.payStateLiveData
        click(pay, R.id.btn_alipay)
        // A longer wait than the default for this payment path; it must end in ERROR because the
        // backend has not marked the order paid.
        assertTrue(idleUntil(60_000) { payState.value?.state == StateData.State.ERROR })
        assertEquals(pay.getString(R.string.pay_failed), toast())
        assertFalse(stored(orderId).isFinished)

        // The WeChat button pays the order with WeChat: the free first order's promotion is over.
        ShadowToast.reset()
        click(pay, R.id.btn_wechat_pay)
        // The condition never holds, so this just runs the looper for up to a second, letting the
        // pay request go out before the reply arrives.
        idleUntil(1000) { false }
        weixinReply(BaseResp.ErrCode.ERR_USER_CANCEL)
        // A user cancel ends in the same ERROR state and failure toast as the Alipay attempt.
        assertTrue(idleUntil { payState.value?.state == StateData.State.ERROR })
        assertEquals(pay.getString(R.string.pay_failed), toast())
        assertFalse(stored(orderId).isFinished)

        // WeChat reports success; the app believes only the backend's query.
        ShadowToast.reset()
        weixinReply(BaseResp.ErrCode.ERR_OK)
        // The reply is followed by a backend query, so the test waits for whatever toast that
        // produces.
        assertTrue(idleUntil { toast() != null })
        assertEquals(pay.getString(R.string.pay_failed), toast())
        // No detail screen was started, because the backend still reports the order unpaid.
        assertTrue(shadowOf(pay).nextStartedActivity == null)
        // Only after this does the same OK reply lead on to the detail.
        backend.markPaid(orderId.toString())
        weixinReply(BaseResp.ErrCode.ERR_OK)
        val detail = follow(pay, OrderDetailActivity::class.java)
        assertEquals(orderId, detail.orderId)
        assertTrue(stored(orderId).isFinished)
        // The order number is filled in asynchronously once the detail has loaded the order.
        assertTrue(idleUntil { text(detail, R.id.tv_order_number) == orderId.toString() })
    }

    /** An order's detail as My orders opens it: the detail asks the backend whether it is paid. */
    private fun detail(orderId: Long): OrderDetailActivity =
        start(OrderDetailActivity::class.java, Intent(app, OrderDetailActivity::class.java).putExtra("orderId", orderId).putExtra("checkOrderState", true))

    /** The detail of an order that the backend has marked paid. */
    private fun paidDetail(orderId: Long = payScreen().intent.getLongExtra("orderId", 0)): OrderDetailActivity {
        // Marked before the detail opens, so the paid-state check the detail runs already sees the
        // order as paid.
        backend.markPaid(orderId.toString())
        return detail(orderId).also { detail ->
            assertTrue(idleUntil { detail.viewModel.orderLiveData.value?.isFinished == true })
            assertTrue(idleUntil { stored(orderId).isFinished })
        }
    }

    /** Width and height of each image in the album. */
    private fun album(): List<Pair<Int, Int>> {
        // Every image in external storage is listed, so earlier saves in the same test are
        // included too.
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return app.contentResolver.query(uri, arrayOf(MediaStore.Images.Media._ID), null, null, null)!!.use { c ->
            // An image still being written has no file or doesn't decode yet.
            generateSequence { if (c.moveToNext()) c.getLong(0) else null }.mapNotNull { id ->
                runCatching { app.contentResolver.openInputStream(ContentUris.withAppendedId(uri, id))!!.use { BitmapFactory.decodeStream(it) } }
                    .getOrNull()?.let { it.width to it.height }
            }.toList()
        }
    }

    @Test
    fun onlyAPaidOrderSavesThePhotoAndThePrintSheetIntoTheAlbumAndTheGiftAllowsTheHdPhoto() {
        // Granted up front so the saves and the album queries that follow have the permission.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        val orderId = payScreen().intent.getLongExtra("orderId", 0)
        val unpaid = detail(orderId)
        assertTrue(idleUntil { unpaid.viewModel.orderLiveData.value != null })
        // An unpaid order offers neither save button.
        assertFalse(unpaid.findViewById<View>(R.id.btn_download).isShown)
        assertFalse(unpaid.findViewById<View>(R.id.btn_download_hd).isShown)
        // The editor's photo is twice the spec's width: the gift's HD save takes the plain save's place.
        val hd = paidDetail(orderId)
        assertTrue(idleUntil { hd.findViewById<View>(R.id.btn_download_hd).isShown })
        assertFalse(hd.findViewById<View>(R.id.btn_download).isShown)
        click(hd, R.id.btn_download_hd)
        // 590 by 826 is the editor photo at full size, which is what the HD save writes.
        assertTrue(idleUntil(60_000) { album().contains(590 to 826) })
        // A photo of the spec's own size has no HD gift: the plain save.
        val detail = paidDetail(payScreen(295).intent.getLongExtra("orderId", 0))
        assertTrue(idleUntil { detail.findViewById<View>(R.id.btn_download).isShown })
        click(detail, R.id.btn_download)
        // Waits for the save state rather than polling the album, since this save writes two
        // images.
        assertTrue(idleUntil(60_000) { detail.viewModel.saveState.value?.state == StateData.State.SUCCESS })
        // The spec-sized photo and the 1800 by 1200 print sheet both have to be in the album.
        assertTrue(album().containsAll(listOf(295 to 413, 1800 to 1200)))
    }

    @Test
    fun theDetailCopiesTheOrderIdAndChangesTheFileSizeAndDpi() {
        val detail = paidDetail()
        click(detail, R.id.tv_copy_order_id)
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        // The clip's first item has to hold exactly the order id.
        assertEquals(detail.orderId.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        click(detail, R.id.tv_change_file_size)
        // Runs the main looper so the dialog fragment's transaction has committed before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (detail.supportFragmentManager.findFragmentByTag("ChangeFileDialog") as DialogFragment).requireView()
        assertTrue(dialog.findViewById<View>(R.id.option_72_dpi).performClick())
        // The slider's value becomes the order's file size, 60 here, as the wait below checks.
        dialog.findViewById<android.widget.SeekBar>(R.id.seek_bar).progress = 60
        assertTrue(dialog.findViewById<View>(R.id.change_button).performClick())
        // 25 x 35 mm at 72 dpi.
        assertTrue(idleUntil { stored(detail.orderId).fileSize == 60 })
        val spec = stored(detail.orderId).idSpecification
        // 25 mm at 72 dpi is 70.9 pixels and 35 mm is 99.2, stored as 70 and 99.
        assertEquals(listOf(72, 70, 99), listOf(spec.dpi, spec.widthPx, spec.heightPx))
    }

    /**
     * single() throws unless exactly one My orders fragment is attached.
     */
    private fun myOrders(main: Activity) = (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<MyOrderFragment>().single()

    @Test
    fun myOrdersListsTheOrderATapOpensItsDetailAndCancellingDeletesIt() {
        val orderId = payScreen().intent.getLongExtra("orderId", 0)
        val main = start(MainActivity::class.java, Intent(app, MainActivity::class.java))
        click(main, R.id.my_order_fragment)
        assertTrue(idleUntil { main.supportFragmentManager.fragments.any { it is MyOrderFragment } })
        val list = main.findViewById<RecyclerView>(R.id.rv_order)
        // Only the children laid out so far are searched, so the order has to be in the visible
        // part of the list; contains allows for text around the number.
        fun row(): View? = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_order_number).text.contains(orderId.toString()) }
        assertTrue(idleUntil { row() != null })

        row()!!.performClick()
        val detail = follow(main, OrderDetailActivity::class.java)
        assertEquals(orderId, detail.orderId)
        // Opened from My orders, the detail is told to check the order's state with the backend.
        assertTrue(detail.intent.getBooleanExtra("checkOrderState", false))
        assertTrue(idleUntil { detail.viewModel.orderLiveData.value != null })

        click(detail, R.id.tv_cancel_order)
        // Commits the dialog's transaction so the fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.findFragmentByTag("CancelOrderDialog") as DialogFragment
        assertTrue(dialog.requireView().findViewById<View>(R.id.yes_cancel_btn).performClick())
        // Deleted (softly); the order preview is still below, so back to My orders, where it is gone.
        assertTrue(idleUntil { stored(orderId).delete })
        // follow requires the detail to start MainActivity explicitly; the fragment checked is the
        // one in that new MainActivity.
        val fragment = myOrders(follow(detail, MainActivity::class.java))
        assertTrue(idleUntil { fragment.orderViewModel.ordersLiveData.value != null })
        // The adapter's data is cast to Order, so any other item type there would throw.
        assertFalse(fragment.orderAdapter.data.any { (it as Order).orderId == orderId })
    }

    /** The list's rules: orders older than a week drop out, the pay-state poll marks paid ones. */
    @Test
    fun myOrdersDropsWeekOldOrdersAndThePollMarksPaidOnes() = runBlocking {
        // Creates the order on the backend first, so the poll below has a real server order, then
        // inserts the local row directly with a chosen submit time.
        suspend fun order(submitTime: Long): Order {
            val server = ApiHolder.orderApi.createIdPhotoOrder(IdPhotoOrderDTO(listOf("single_photo"), 0))
            return Order(
                orderId = server.orderId, isFinished = false, idSpecification = spec, photoFace = "",
                scale = 0f, left = 0f, top = 0f, submitTime = submitTime, paymentTime = null,
                prices = server.orderProducts.orEmpty(), totalPrice = server.payFee, bgColors = listOf(BackgroundStyle.BLUE),
                clothImage = null, previewImage = "", fileSize = 100, delete = false, idPhotoFace = null, beautifyLevel = null,
            ).also { AppDatabase.instance.orderDao().insertOrder(it) }
        }
        // Eight days back is 8 × 24 × 3600 × 1000 = 691,200,000 ms before now, more than a week
        // old.
        val old = order(System.currentTimeMillis() - 8L * 24 * 3600 * 1000)
        val first = order(System.currentTimeMillis())
        val second = order(System.currentTimeMillis())
        val vm = MyOrderViewModel()
        // Runs the list load directly inside runBlocking, without any screen.
        LoadOrderListBlock(vm).execute()
        // Newest first; the week-old order is gone.
        val mine = setOf(old.orderId, first.orderId, second.orderId)
        // Filtered to these three ids so other rows in the database don't affect the check of
        // order and exclusion.
        assertEquals(listOf(second.orderId, first.orderId), vm.ordersLiveData.value!!.map { it.orderId }.filter { it in mine })
        // The week-old order is also missing from the DAO's user query, not only from the list
        // shown.
        assertFalse(old.orderId in AppDatabase.instance.orderDao().findOrdersByUser(0).map { it.orderId })

        // The poll reports false while the backend has the order unpaid, and true once it is
        // marked, and it also marks the stored row finished.
        assertFalse(vm.checkOrderPayStatus(first))
        backend.markPaid(first.orderId.toString())
        assertTrue(vm.checkOrderPayStatus(first))
        assertTrue(stored(first.orderId).isFinished)
    }
}
