/*
 * Robolectric tests, using native graphics, of the editor screen as the photo input opens it. The
 * companion draws a synthetic cutout and face parse, writes the cutout to filesDir, and packs it
 * with a specification into the intent extras PhotoEditActivity reads. PhotoToolsTest reuses its
 * idleUntil and parse. Each test opens the editor, waits through photo() for the view model's
 * bitmap and the preview drawable to change, then clicks tabs and lists and checks pixels. photo()
 * remembers the last drawable shown, so after each change the test passes the previous bitmap to
 * wait for the new one.
 */
package com.priderix.idphoto.edit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import app.json.MoshiHelper
import app.photo.model.BackgroundStyle
import app.photo.model.FaceCheckResult
import app.photo.model.PhotoCategory
import com.blankj.utilcode.util.Utils
import com.priderix.idphoto.base.livedata.StateData
import com.priderix.idphoto.data.TestKeyStore
import com.priderix.idphoto.entity.api.Head
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdPhotoFaceJsonAdapter
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.activity.OrderPreviewActivity
import com.priderix.idphoto.ui.activity.PhotoEditActivity
import com.priderix.idphoto.ui.dialog.InvalidImageHintDialog
import com.priderix.idphoto.ui.fragment.EditBackgroundFragment
import com.priderix.idphoto.ui.fragment.EditBeautifyFragment
import com.priderix.idphoto.ui.fragment.EditChangeClothesFragment
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration
import java.util.Random
import kotlin.math.abs

/**
 * The editor as the photo input opens it (a parse's cutout and face, the chosen specification),
 * driven through its tabs, lists and save button.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEditTest {
    /**
     * idleUntil and parse are shared with PhotoToolsTest, which imports them.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()

        /**
         * Cloth pixels are counted by this exact colour; the cutout's own shoulders are rgb(60,
         * 60, 60), so they never match it.
         */
        private val suit = Color.rgb(0x22, 0x2B, 0x45)

        /** Runs the main looper until [done] holds (the photo is made on other threads). */
        fun idleUntil(why: () -> Any? = { null }, done: () -> Boolean) {
            // Each round moves the looper clock by 10 ms, so delayed posts run, and also sleeps 10
            // ms of real time for worker threads; 3000 rounds come to at least 30 s of real time
            // before failing.
            repeat(3000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                if (done()) return
                Thread.sleep(10)
            }
            // why is only evaluated on timeout, to show the state that was being waited for.
            throw AssertionError("timed out " + why())
        }

        /** A 600 x 800 cutout: a skin-coloured, lightly textured head over dark shoulders. */
        fun parse(result: FaceCheckResult = FaceCheckResult.OK): IdPhotoFace {
            // ARGB_8888 starts fully transparent, so only the drawn shoulders, neck and head are
            // opaque, as in a cutout.
            val cutout = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(cutout)
            val paint = Paint()
            paint.color = Color.rgb(60, 60, 60)
            // Shoulders from y 560 to the bottom edge; the next rectangle is the neck between y
            // 470 and 560.
            canvas.drawRect(120f, 560f, 480f, 800f, paint)
            canvas.drawRect(250f, 470f, 350f, 560f, paint)
            // A fixed seed gives the same skin texture on every run.
            val random = Random(7)
            // Fills the ellipse centred at (300, 330) with radii 110 and 150, whose bounds are
            // exactly these loop ranges; for example (300, 180) gives dx 0 and dy -1, so it is on
            // the edge and is painted.
            for (y in 180..480) for (x in 190..410) {
                val dx = (x - 300) / 110f
                val dy = (y - 330) / 150f
                if (dx * dx + dy * dy <= 1f) {
                    // n lies in -20..20, so n = -20 gives rgb(205, 140, 110) and n = 20 gives
                    // rgb(225, 180, 150).
                    val n = random.nextInt(41) - 20
                    cutout.setPixel(x, y, Color.rgb(215 + n / 2, 160 + n, 130 + n))
                }
            }
            // This path becomes the parse's segmentUrl and the editor's originalImage.
            val file = File(RuntimeEnvironment.getApplication().filesDir, "cutout.png")
            file.outputStream().use { cutout.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // 105 landmark points on the face, in groups as the parse returns them.
            val landmarks = (0 until 105).flatMap { i ->
                val a = i * 2 * Math.PI / 105
                listOf((300 + 90 * Math.cos(a)).toFloat(), (340 + 120 * Math.sin(a)).toFloat())
            }
            // Head(190, 180, 220, 300, ...) matches the painted ellipse's left, top, width and
            // height; result lets a test ask for a failed face check.
            return IdPhotoFace(
                "p1", listOf(200, 190, 200, 280), landmarks, listOf(0f, 0f, 0f),
                listOf(260f, 300f, 5f, 340f, 300f, 5f), file.path, 600, 800, null, null,
                Head(190, 180, 220, 300, "head.png"), result
            )
        }

        /** The photo input's hand-over to the editor (SelectPhotoObserver's extras). */
        fun editorIntent(spec: IdSpecification, face: IdPhotoFace?): Intent =
            Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity::class.java).apply {
                // With a null face there is no idPhotoFace extra, and originalImage is null too.
                if (face != null) putExtra("idPhotoFace", IdPhotoFaceJsonAdapter(MoshiHelper.moshi).toJson(face))
                // The specification is written by a newly built Moshi rather than the shared
                // MoshiHelper instance.
                putExtra("idSpecification", Moshi.Builder().build().adapter(IdSpecification::class.java).toJson(spec))
                putExtra("originalImage", face?.segmentUrl)
            }
    }

    /**
     * 295 x 413 px with colours BLUE, WHITE, RED in that order: the tests expect blue first and
     * pick index 2 for red.
     */
    private val spec = IdSpecification(
        1, 1, "常用", PhotoCategory.NORMAL, "一寸", 25, 35, 295, 413, 300, 40, 10,
        listOf(BackgroundStyle.BLUE, BackgroundStyle.WHITE, BackgroundStyle.RED), 1
    )

    @Before
    fun setUp() {
        // Robolectric gives each test a new application, so utilcode's init and the mounted
        // storage are set again every time.
        Utils.init(RuntimeEnvironment.getApplication())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and first tab
     * exist on return.
     */
    private fun open(face: IdPhotoFace = parse()): PhotoEditActivity =
        Robolectric.buildActivity(PhotoEditActivity::class.java, editorIntent(spec, face)).setup().get()

    /**
     * JUnit makes a new instance for each test, so this starts at null in every test.
     */
    private var lastShown: android.graphics.drawable.Drawable? = null

    /** Waits for the next photo to be made and put in the preview; returns the photo made. */
    private fun PhotoEditActivity.photo(previous: Bitmap? = null): Bitmap {
        // Waits for three things: a SUCCESS state, a bitmap other than previous, and a preview
        // drawable other than the one last seen; on timeout the message dumps all of them.
        idleUntil({ "${viewModel.bitmapState.value?.state} ${viewModel.bitmapState.value?.data} ${viewModel.bitmapState.value?.error} $previous ${binding.ivPreview.drawable} $lastShown" }) {
            viewModel.bitmapState.value?.state == StateData.State.SUCCESS && viewModel.bitmapState.value?.data !== previous &&
                binding.ivPreview.drawable.let { it != null && it !== lastShown }
        }
        // Remembered so the next call waits for a newer drawable.
        lastShown = binding.ivPreview.drawable
        return viewModel.bitmapState.value!!.data!!
    }

    /**
     * Fails with ClassCastException if the preview holds anything but a BitmapDrawable.
     */
    private val PhotoEditActivity.shown get() = (binding.ivPreview.drawable as BitmapDrawable).bitmap

    /** The list's item click as BRVAH hands it on (a tap while the list re-binds is dropped by the list). */
    private fun pickFirstCloth(clothes: EditChangeClothesFragment) {
        // Waits until at least one row is bound, since the click needs a child view for position
        // 0.
        idleUntil { clothes.binding.clothesRecycler.childCount > 0 }
        // Calls the adapter's listener directly with the first row and position 0, as the list
        // would on a tap.
        clothes.adapter.getOnItemClickListener()!!.onItemClick(clothes.adapter, clothes.binding.clothesRecycler.getChildAt(0), 0)
    }

    /**
     * Takes the first fragment as the tab on screen.
     */
    private fun PhotoEditActivity.tab(): Any = supportFragmentManager.fragments.first()

    /**
     * Samples every second row and column, so the count is about a quarter of the matching pixels.
     */
    private fun colorCount(bitmap: Bitmap, color: Int) =
        (0 until bitmap.height step 2).sumOf { y -> (0 until bitmap.width step 2).count { x -> bitmap.getPixel(x, y) == color } }

    @Test
    fun photoHasTheSpecRatioAndThePickedBackground() {
        val editor = open()
        val photo = editor.photo()
        val shown = editor.shown
        assertTrue(photo.width <= 750)
        // Cross-multiplied ratio check for 295:413 that allows up to one pixel of rounding in the
        // height; 295 x 413 itself gives 0.
        assertTrue(abs(shown.width * 413 - shown.height * 295) <= 413)
        // The preview's top-left corner shows the first colour, blue.
        assertEquals(Color.parseColor("#007DFF"), shown.getPixel(0, 0))
        assertTrue(abs(photo.width * 413 - photo.height * 295) <= 413)
        assertEquals(Color.parseColor("#007DFF"), photo.getPixel(0, 0))
        assertEquals(Color.parseColor("#007DFF"), photo.getPixel(photo.width - 1, 0))
        // The background tab's third colour (red) makes a new photo in that colour.
        (editor.tab() as EditBackgroundFragment).binding.colorList.getChildAt(2).performClick()
        val red = editor.photo(photo)
        assertEquals(Color.parseColor("#f70d0d"), red.getPixel(0, 0))
        assertEquals(Color.parseColor("#f70d0d"), red.getPixel(red.width - 1, 0))
        assertEquals(Color.parseColor("#f70d0d"), editor.shown.getPixel(0, 0))
    }

    @Test
    fun aPickedClothIsDrawnUnderTheFace() {
        val editor = open()
        val plain = editor.photo()
        // Before any cloth is picked, no sampled pixel has the suit colour.
        assertEquals(0, colorCount(plain, suit))
        editor.binding.tvChangeClothes.performClick()
        val clothes = editor.tab() as EditChangeClothesFragment
        pickFirstCloth(clothes)
        val dressed = editor.photo(plain)
        // More than 100 sampled pixels means roughly 400 real pixels of suit.
        assertTrue(colorCount(dressed, suit) > 100)
        // No suit pixel in the top third shows the cloth stays below the face.
        assertTrue((0 until dressed.height / 3).none { y -> (0 until dressed.width).any { x -> dressed.getPixel(x, y) == suit } })
        assertEquals(android.view.View.VISIBLE, editor.binding.clothAdjustView.visibility)
    }

    @Test
    fun aBeautifyLevelChangesTheFaceButNotTheBackground() {
        val editor = open()
        val plain = editor.photo()
        editor.binding.tvBeautify.performClick()
        val beautify = editor.tab() as EditBeautifyFragment
        // Lets the beautify tab finish binding before its switch is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        beautify.binding.toggleSwitch.performClick()
        val switchedOn = editor.photo(plain)
        val seekBar = beautify.binding.intensitySeekBar
        seekBar.progress = 80
        // Setting progress alone is not enough: the level is applied when tracking stops, so the
        // listener is called directly.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        val beautified = editor.photo(switchedOn)
        // Progress 80 gives a skin-smooth level of 0.8.
        assertEquals(0.8f, editor.viewModel.beautifyLevel.value!!.skinSmooth)
        val cx = plain.width / 2
        val cy = plain.height / 2
        var changed = 0
        // Compares the 81 x 81 = 6561 pixels around the centre; more than 1000 must differ.
        for (y in cy - 40..cy + 40) for (x in cx - 40..cx + 40) if (plain.getPixel(x, y) != beautified.getPixel(x, y)) changed++
        assertTrue("face pixels changed: $changed", changed > 1000)
        // A corner pixel is background, which beautify must leave as it was.
        assertEquals(plain.getPixel(0, 0), beautified.getPixel(0, 0))
    }

    @Test
    fun saveOpensTheOrderPreviewWithTheEditedPhoto() {
        val editor = open()
        val photo = editor.photo()
        editor.binding.tvSave.performClick()
        var next: Intent? = null
        // Keeps the started intent once the save has run through the looper.
        idleUntil { shadowOf(editor).nextStartedActivity?.also { next = it } != null }
        assertEquals(OrderPreviewActivity::class.java.name, next!!.component!!.className)
        val saved = BitmapFactory.decodeFile(next!!.getStringExtra("previewNoClothPath"))
        // The saved file has the same size as the photo made in the editor.
        assertTrue(saved.width == photo.width && saved.height == photo.height)
        // No cloth was picked, so there is no with-cloth image.
        assertNull(next!!.getStringExtra("previewWithClothPath"))
        assertTrue(next!!.getStringExtra("idSpecification")!!.contains("\"widthPx\":295"))
        assertNotNull(next!!.getStringExtra("idPhotoFace"))
    }

    @Test
    fun aSideFaceShowsTheHintAndRefusesClothes() {
        // A parse whose face check reports an oversize side face.
        val editor = open(parse(FaceCheckResult.SIDE_FACE_OVERSIZE))
        editor.photo()
        assertTrue(editor.supportFragmentManager.findFragmentByTag("InvalidImageHintDialog") is InvalidImageHintDialog)
        editor.binding.tvChangeClothes.performClick()
        // The hint dialog is also among the fragments, so the clothes tab is found by type.
        val clothes = editor.supportFragmentManager.fragments.first { it is EditChangeClothesFragment } as EditChangeClothesFragment
        pickFirstCloth(clothes)
        shadowOf(Looper.getMainLooper()).idle()
        // The pick is dropped: with this face check no cloth is set.
        assertNull(editor.viewModel.cloth.value)
    }
}
