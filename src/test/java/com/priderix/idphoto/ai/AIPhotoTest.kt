/*
 * Drives the AI portrait flow end to end under Robolectric, going from Home through the categories
 * screen and the preview to My orders. Each test starts real activities with start, which records
 * every controller so that tearDown can pause, stop and destroy them newest first. It moves
 * between screens with follow, which takes the next intent a screen started. setUp prepares
 * TestBackend, ML Kit, the media permissions, the app config and a folder-backed media provider,
 * so that categories can reach the categories screen from Home and submit can pick a generated
 * photo. The tests then poll with idleUntil until the backend's replies land in adapters or
 * LiveData, and they compare the stored AI orders through aiOrders.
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
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.idphoto.repo.AppConfigHolder
import app.idphoto.repo.SpUtils
import app.photo.model.EditFeature
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.priderix.idphoto.R
import com.priderix.idphoto.base.livedata.StateData
import com.priderix.idphoto.data.TestBackend
import com.priderix.idphoto.data.TestKeyStore
import com.priderix.idphoto.entity.api.AIPhotoCategory
import com.priderix.idphoto.entity.api.AIPortrait
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.ui.activity.AIPhotoCategoryActivity
import com.priderix.idphoto.ui.activity.AIPhotoLoadingActivity
import com.priderix.idphoto.ui.activity.AIPhotoOrderActivity
import com.priderix.idphoto.ui.activity.AIPhotoPreviewActivity
import com.priderix.idphoto.ui.activity.MainActivity
import com.priderix.idphoto.ui.dialog.AIPhotoSelectPhotoDialog
import com.priderix.idphoto.ui.dialog.NoticeDialog
import com.priderix.idphoto.ui.fragment.HomePageFragment
import com.priderix.idphoto.ui.fragment.MyOrderFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import stubs.media.FolderMediaProvider
import java.io.File
import java.time.Duration

/** AI portrait from the Home tab: categories and styles, a photo's task and order, My orders, results. */
@Config(instrumentedPackages = ["app.idphoto.repo", "app.network"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class AIPhotoTest {
    /**
     * Runs TestKeyStore.install a single time for the whole class, ahead of every setUp and test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    /**
     * This is a getter rather than a stored value, so each access reads the application of the
     * current test's sandbox.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Prepared first so the config refresh a few lines down already has a backend to answer
        // it.
        TestBackend.prepare()
        // Initializes ML Kit against this test's application; initializeIfNeeded does nothing when
        // a context is already set.
        MlKitContext.initializeIfNeeded(app)
        // Granted up front so the album and camera paths never stop at a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // The launcher fetches the app config (products and prices) before Home shows.
        AppConfigHolder.refresh()
        // The result is not asserted, so setUp goes on after the default 20 s timeout even if no
        // config arrived.
        idleUntil { AppConfigHolder.appConfig != null }
        // The provider registered under the authority "media" serves the album folder, so photos
        // the app saves become files there, which the last test counts.
        FolderMediaProvider.setFolder(album)
        Robolectric.setupContentProvider(FolderMediaProvider::class.java, "media")
    }

    /** The device's albums. */
    private val album by lazy { File(app.cacheDir, "albums").also { it.mkdirs() } }

    /**
     * Every controller that start builds is appended here, newest last, and tearDown walks the
     * list in reverse.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /** The screens stop observing the sandbox-wide LiveData (pay result, ads) when the test ends. */
    @After
    fun tearDown() = started.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * Builds the activity with or without the intent and records its controller before setup runs,
     * so a screen that fails during setup is still torn down. It then returns the live instance.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).also { started.add(it) }.setup().get()

    /**
     * The Boolean result is what the tests assert on; setUp alone ignores it.
     */
    private fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) = TestBackend.idleUntil(timeoutMs, done)

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> follow(from: Activity): T {
        // This consumes the intent from the shadow's queue, so a second follow from the same
        // screen sees the next one. If nothing was started, the intent is null and the line below
        // fails.
        val intent = shadowOf(from).nextStartedActivity
        // Starts whatever class the intent names, using that same intent, so its extras reach the
        // new screen as they would in the app.
        return start(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    private fun click(list: RecyclerView, position: Int) {
        // A RecyclerView has no view holders until it is measured and laid out, so it is laid out
        // by hand in a 1080 by 4000 px box. A position that does not fit in that box, or a -1 from
        // indexOf, leaves no holder, and the !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the click's queued main-looper work, such as a started intent or a new selection,
        // before the caller inspects the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the first attached fragment of type F; it throws NoSuchElementException if none is
     * attached yet.
     */
    private inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F =
        activity.supportFragmentManager.fragments.first { it is F } as F

    /** A photo: a head over shoulders against a light backdrop, or only the backdrop. */
    private fun photo(person: Boolean): Uri {
        // The photo is 600 by 800 px on a pale grey backdrop. With person set it adds a shoulder
        // block from y 560 to the bottom, a neck above it and an oval head from y 180 to 480.
        val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(235, 235, 240))
        if (person) {
            val paint = Paint()
            paint.color = Color.rgb(50, 50, 60)
            canvas.drawRect(120f, 560f, 480f, 800f, paint)
            paint.color = Color.rgb(200, 150, 120)
            canvas.drawRect(250f, 470f, 350f, 560f, paint)
            canvas.drawOval(190f, 180f, 410f, 480f, paint)
        }
        // The file name depends on person, so a plain photo and a person photo never overwrite
        // each other.
        val file = File(app.cacheDir, "photo-$person.jpg")
        // Written as JPEG at quality 95; use closes the stream afterwards.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // A file URI, which submit hands back to the preview under "imageUri".
        return Uri.fromFile(file)
    }

    /** Home's AI tile, then the categories screen once the backend's categories are in. */
    private fun categories(): AIPhotoCategoryActivity {
        val main = start(MainActivity::class.java)
        val home = fragment<HomePageFragment>(main)
        // The tile's row is found by the feature's index in Home's option list; if the feature
        // were absent, indexOf gives -1 and click fails.
        click(home.binding.optionList, home.optionAdapter.data.indexOf(EditFeature.AI_PERSONAL_PHOTO))
        val screen = follow<AIPhotoCategoryActivity>(main)
        // The categories arrive from the backend asynchronously, so the screen is returned only
        // once its adapter has data.
        assertTrue(idleUntil { screen.categoryAdapter.data.isNotEmpty() })
        return screen
    }

    /** The first style of the categories screen, and the given photo picked in its album. */
    private fun submit(person: Boolean): AIPhotoPreviewActivity {
        val screen = categories()
        // Row 0 of the second list is the first style of the selected category.
        click(screen.binding.secondRecyclerView, 0)
        val preview = follow<AIPhotoPreviewActivity>(screen)
        preview.binding.firstTextView.performClick()
        // Idling lets the dialog's fragment transaction commit, so the tag lookup below finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = preview.supportFragmentManager.findFragmentByTag("AIPhotoSelectPhotoDialog") as AIPhotoSelectPhotoDialog
        dialog.requireView().findViewById<View>(R.id.select_photo_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The album is started for result with request code 1000. The same intent also sits in the
        // plain started queue, where the next line checks and consumes it, so later follow or peek
        // calls see only what comes after.
        val album = shadowOf(preview).nextStartedActivityForResult
        assertEquals(1000, album.requestCode)
        assertEquals(album.intent, shadowOf(preview).nextStartedActivity)
        // Returns the album's result as RESULT_OK with the generated photo's URI under "imageUri",
        // which sets the preview's face check and order going.
        shadowOf(preview).receiveResult(album.intent, Activity.RESULT_OK, Intent().putExtra("imageUri", photo(person)))
        return preview
    }

    /**
     * Reads every order of user 0 and keeps the AI ones, meaning those with portrait info. Tests
     * compare counts before and after, so orders left by earlier steps don't matter.
     */
    private fun aiOrders(): List<Order> = runBlocking { AppDatabase.instance.orderDao().findOrdersByUser(0) }
        .filter { it.orderPortraitInfo != null }

    @Test
    fun homeListsTheBackendsCategoriesAndStyles() {
        val screen = categories()
        // The adapters hold untyped data, hence the casts.
        val categories = screen.categoryAdapter.data.map { it as AIPhotoCategory }
        assertEquals(listOf("职场", "生活"), categories.map { it.categoryName })
        assertEquals(listOf("商务蓝", "简约灰"), screen.portraitAdapter.data.map { (it as AIPortrait).portraitName })
        // Another tab shows its own styles.
        click(screen.binding.firstRecyclerView, 1)
        // The click moves the selection to the second tab and reloads the style list from that
        // category.
        assertEquals(1, screen.categoryAdapter.selectedPosition)
        assertEquals(listOf("暖阳", "森系"), screen.portraitAdapter.data.map { (it as AIPortrait).portraitName })
    }

    @Test
    fun theCategoriesOfTheDayComeFromTheCacheOnceFetched() {
        // The first visit fetches the categories and caches them in SpUtils under a key starting
        // with ai_photo_category; single fails if there are zero such keys or more than one.
        categories().finish()
        val key = SpUtils.prefs.all.keys.single { it.startsWith("ai_photo_category") }
        val cached = SpUtils.prefs.all[key] as String
        // Rewrites the cached copy; if the second visit showed the backend's name instead, it
        // would not have read the cache.
        SpUtils.put(key, cached.replace("职场", "缓存"))
        assertEquals("缓存", (categories().categoryAdapter.data[0] as AIPhotoCategory).categoryName)
    }

    @Test
    fun aPhotoWithAPersonMakesATaskAndAnOrderThenTheLoadingScreen() {
        // Counted first so the check below can require exactly one new AI order.
        val before = aiOrders().size
        val preview = submit(person = true)
        // Waits for either outcome, a started screen or an error, so a failure shows up in the
        // next assert rather than as a timeout.
        assertTrue(idleUntil { shadowOf(preview).peekNextStartedActivity() != null || preview.viewModel.orderState.value?.error != null })
        assertNull(preview.viewModel.orderState.value?.error)
        assertEquals(AIPhotoLoadingActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
        // The id comes from orderState's data; single requires exactly one stored AI order with
        // that id.
        val order = aiOrders().single { it.orderId == preview.viewModel.orderState.value!!.data!!.orderId }
        assertEquals(before + 1, aiOrders().size)
        assertEquals(101L, order.orderPortraitInfo!!.aiPortrait!!.portraitId)
    }

    @Test
    fun aPlainPhotoStopsAtTheNoFaceNoticeAndMakesNothing() {
        val before = aiOrders().size
        val preview = submit(person = false)
        // The no-face case ends in an error on orderState instead of a started screen.
        assertTrue(idleUntil { preview.viewModel.orderState.value?.error != null })
        assertEquals("检测不到人像", preview.viewModel.orderState.value!!.error!!.message)
        // Found by tag; the cast fails if the notice was never shown.
        val notice = preview.supportFragmentManager.findFragmentByTag("NoticeDialog") as NoticeDialog
        assertEquals(before, aiOrders().size)
        // "重新上传" asks for another photo.
        assertNull(preview.supportFragmentManager.findFragmentByTag("AIPhotoSelectPhotoDialog"))
        // Clicking and then idling lets the notice close and the select-photo dialog commit.
        notice.binding.logoutConfirmText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(preview.supportFragmentManager.findFragmentByTag("AIPhotoSelectPhotoDialog"))
    }

    @Test
    fun myOrdersShowsTheTaskUntilDoneAndItsResultsSaveOnceTheOrderIsPaid() {
        val preview = submit(person = true)
        // Waits for the order itself rather than for the loading screen.
        assertTrue(idleUntil { preview.viewModel.orderState.value?.data != null })
        val order = preview.viewModel.orderState.value!!.data!!

        val main = start(MainActivity::class.java)
        // Selecting the tab by item id shows MyOrderFragment inside main.
        main.binding.bottomNavigationView.selectedItemId = R.id.my_order_fragment
        val orders = fragment<MyOrderFragment>(main)
        // Lays out the order list again on every call, since its data changes between calls. It
        // then finds the order's row by id and returns that row's view with the given id.
        val row = { text: Int ->
            val list = orders.binding.c
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            val at = orders.orderAdapter.data.indexOfFirst { (it as Order).orderId == order.orderId }
            list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<TextView>(text)
        }
        // The list is filled asynchronously, so the test waits until the new order appears in it.
        assertTrue(idleUntil { orders.orderAdapter.data.any { (it as Order).orderId == order.orderId } })
        assertEquals("制作中...", row(R.id.tv_ai_photo_status).text)

        // The poll (every 5 s) picks up the finished task and the row shows its price.
        TestBackend.server.finishTask(order.orderPortraitInfo!!.taskId.taskId)
        assertTrue(idleUntil {
            // Each check advances the main looper's clock by 5 s so the poll fires, and idleUntil
            // repeats this until the status view is gone or the timeout ends.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            row(R.id.tv_ai_photo_status).visibility == View.GONE
        })
        // Once the task is done, the price view takes the place of the status view.
        assertEquals(View.VISIBLE, row(R.id.tv_order_id_photo_price).visibility)

        // Unpaid, the results show without the save buttons.
        val open = {
            val at = orders.orderAdapter.data.indexOfFirst { (it as Order).orderId == order.orderId }
            orders.orderAdapter.getOnItemChildClickListener()!!.onItemChildClick(orders.orderAdapter, row(R.id.tv_ai_photo_task_status), at)
            follow<AIPhotoOrderActivity>(main)
        }
        // open fires the adapter's child-click listener for the row's task-status view directly,
        // then follows the screen it starts, so each call opens a fresh AIPhotoOrderActivity.
        val unpaid = open()
        // Waits for the two results from the backend.
        assertTrue(idleUntil { unpaid.adapter.data.size == 2 })
        assertEquals(View.GONE, unpaid.binding.layoutFinished.visibility)

        // Marks the order paid on the backend only; the second open reads the state afresh.
        TestBackend.server.markPaid(order.orderId.toString())
        val paid = open()
        assertTrue(idleUntil { paid.binding.layoutProcessing.visibility == View.GONE })
        assertEquals(View.VISIBLE, paid.binding.layoutFinished.visibility)
        paid.binding.saveAllText.performClick()
        // Saving runs asynchronously, and saveState reaches SUCCESS when it ends.
        assertTrue(idleUntil { paid.viewModel.saveState.value?.state == StateData.State.SUCCESS })
        // Both results must end up as non-empty files in the album folder that FolderMediaProvider
        // serves.
        assertEquals(2, album.walk().count { it.isFile && it.length() > 0 })
    }
}
