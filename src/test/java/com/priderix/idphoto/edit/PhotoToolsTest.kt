/*
 * End-to-end Robolectric tests of the Home tab's photo tools, the custom size entry and the image
 * clip, with TestBackend's server answering the parse and the size list. Each test begins from a
 * prepared backend, mounted storage and granted photo permissions. tool() drives a Home tile
 * through the album pick and the next step to a running editor. save() and next() then follow the
 * screens that start afterwards, and the checks read the files named in their extras. Waiting uses
 * PhotoEditTest's idleUntil, so the main looper moves on while the backend answers on other
 * threads.
 */
package com.priderix.idphoto.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.view.View
import app.idphoto.order.DetectResizeQuality
import app.idphoto.repo.IdSpecificationProvider
import app.json.MoshiHelper
import app.photo.model.EditFeature
import app.photo.model.PhotoCategory
import com.priderix.idphoto.data.TestBackend
import com.priderix.idphoto.data.TestKeyStore
import com.priderix.idphoto.edit.PhotoEditTest.Companion.idleUntil
import com.priderix.idphoto.edit.PhotoEditTest.Companion.parse
import com.priderix.idphoto.entity.api.IdPhotoFaceJsonAdapter
import com.priderix.idphoto.entity.api.IdSpecificationJsonAdapter
import com.priderix.idphoto.spec.Screens
import com.priderix.idphoto.ui.activity.CustomizePreviewActivity
import com.priderix.idphoto.ui.activity.SelectPhotoActivity
import com.priderix.idphoto.ui.activity.CustomizeSizeActivity
import com.priderix.idphoto.ui.activity.ImageClipActivity
import com.priderix.idphoto.ui.activity.OrderPreviewActivity
import com.priderix.idphoto.ui.activity.PhotoEditActivity
import com.priderix.idphoto.ui.activity.SelectPhotoMultiStepActivity
import com.priderix.idphoto.ui.fragment.EditBackgroundFragment
import com.priderix.idphoto.R
import com.priderix.idphoto.ui.fragment.EditChangeFileSizeFragment
import com.priderix.idphoto.ui.fragment.EditCustomizeSizeFragment
import com.priderix.idphoto.ui.fragment.EditNormalSizeFragment
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.abs

/**
 * The Home tab's photo tools (change background, human cutout, file size, cut photo), the custom
 * size entry and the image clip, each from its screen to its result; the parse and the size list
 * come from the backend stand-in.
 */
@Config(instrumentedPackages = ["app.idphoto.repo", "app.network"])
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoToolsTest {
    /**
     * Installs the in-memory key store before any test in the class, as PhotoEditTest does.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    @Before
    fun setUp() {
        TestBackend.prepare()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Grants both the newer and the older permission for reading images, so the album pick
        // runs on either path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /** A person on a light grey backdrop, as the gallery holds it. */
    private fun galleryPhoto(): Uri {
        // The same shapes as parse's cutout, but on an opaque grey backdrop and saved as JPEG, so
        // the backend has a whole photo to parse.
        val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(230, 230, 230))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.rgb(60, 60, 80)
        canvas.drawRect(120f, 560f, 480f, 800f, paint)
        canvas.drawRect(250f, 470f, 350f, 560f, paint)
        paint.color = Color.rgb(215, 160, 130)
        canvas.drawOval(190f, 180f, 410f, 480f, paint)
        // Handed back as a file Uri, as an album pick returns it.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "pick.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return Uri.fromFile(file)
    }

    /**
     * Waits for the next started activity and takes it off Robolectric's queue, so each call sees
     * a new one.
     */
    private fun Activity.next(): Intent {
        var next: Intent? = null
        idleUntil { shadowOf(this).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** A Home tile's tool screen: pick a photo from the albums, then the next step; the editor opens. */
    private fun tool(feature: EditFeature): PhotoEditActivity {
        val (main, home) = Screens.home()
        // The tile's position is the feature's index in EditFeature.values(), which holds only
        // while the list follows that order.
        Screens.click(home.binding.optionList, EditFeature.values().indexOf(feature))
        val screen = Screens.follow<SelectPhotoMultiStepActivity>(main)
        screen.binding.selectButton.performClick()
        // The album pick is started for a result; the following call removes the same start from
        // the plain queue, so next() later returns the editor.
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).nextStartedActivity
        // Hands the album's OK result back with the file Uri.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(galleryPhoto()))
        screen.binding.nextStepButton.performClick()
        val editor = screen.next()
        assertEquals(PhotoEditActivity::class.java.name, editor.component!!.className)
        // Builds the editor from the intent the app started, since Robolectric does not launch it.
        return Robolectric.buildActivity(PhotoEditActivity::class.java, editor).setup().get()
    }

    /** The editor's save; the order preview opens. */
    private fun PhotoEditActivity.save(): Intent {
        binding.tvSave.performClick()
        // Fails unless the save opened the order preview.
        return next().also { assertEquals(OrderPreviewActivity::class.java.name, it.component!!.className) }
    }

    /**
     * Samples every fourth row and column, so each counted pixel stands for about 16.
     */
    private fun opaque(bitmap: Bitmap) =
        (0 until bitmap.height step 4).sumOf { y -> (0 until bitmap.width step 4).count { x -> Color.alpha(bitmap.getPixel(x, y)) > 0 } }

    @Test
    fun changeBackgroundGivesTheParsedPersonANewColour() {
        val editor = tool(EditFeature.CHANGE_BG)
        idleUntil { editor.viewModel.bitmapState.value?.data != null }
        val blue = editor.viewModel.bitmapState.value!!.data!!
        assertEquals(Color.parseColor("#007DFF"), blue.getPixel(0, 0))
        // The whole photo stays: its size is the parse's cutout.
        assertEquals(600, blue.width)
        assertEquals(800, blue.height)
        val colors = (editor.supportFragmentManager.fragments.first() as EditBackgroundFragment).binding.colorList
        // Child 2 of this tool's colour list is red.
        colors.getChildAt(2).performClick()
        idleUntil { editor.viewModel.bitmapState.value?.data.let { it != null && it !== blue } }
        assertEquals(Color.parseColor("#f70d0d"), editor.viewModel.bitmapState.value!!.data!!.getPixel(0, 0))
    }

    @Test
    fun humanCutoutSavesThePersonOnATransparentBackdrop() {
        val editor = tool(EditFeature.HUMAN_MATTING)
        // The person is placed as a sticker once the parse arrives.
        idleUntil { editor.binding.stickerView.currentSticker != null }
        val preview = editor.save()
        val cutout = BitmapFactory.decodeFile(preview.getStringExtra("humanMattingNoBgPath"))
        // Both opposite corners are transparent.
        assertEquals(0, Color.alpha(cutout.getPixel(0, 0)))
        assertEquals(0, Color.alpha(cutout.getPixel(cutout.width - 1, cutout.height - 1)))
        // More than 500 samples is roughly 8000 opaque pixels of person.
        assertTrue(opaque(cutout) > 500)
        // The composed preview has the chosen backdrop (the tool's first colour: transparent).
        assertEquals("\"TRANSPARENT\"", preview.getStringExtra("bgColor"))
    }

    @Test
    fun fileSizeKeepsThePhotoUnderTheChosenKilobytes() {
        val editor = tool(EditFeature.CHANGE_FILE_SIZE)
        val sizes = editor.supportFragmentManager.fragments.first() as EditChangeFileSizeFragment
        // sizeMax is 0 until the range has been worked out from the photo.
        idleUntil { editor.viewModel.bitmapState.value?.data != null && editor.viewModel.specification.value!!.sizeMax > 0 }
        val spec = editor.viewModel.specification.value!!
        // The range is the photo's JPEG size at quality 5 and at quality 100.
        assertEquals("${spec.sizeMax}KB", sizes.binding.maxText.text.toString())
        assertEquals(sizes.getString(R.string.image_require_size_, spec.sizeMin), sizes.binding.minText.text.toString())
        // Setting progress is enough: the size is read on the next line with no waiting.
        sizes.binding.seekBar.progress = 30
        val chosen = editor.viewModel.selectedPhotoSize!!
        // The upper bound is open, so the pick stays below the maximum.
        assertTrue(chosen in spec.sizeMin until spec.sizeMax)
        val preview = editor.save()
        val ordered = IdSpecificationJsonAdapter(MoshiHelper.moshi).fromJson(preview.getStringExtra("idSpecification")!!)!!
        // The chosen size becomes the ordered specification's maximum.
        assertEquals(chosen, ordered.sizeMax)
        // The order's save writes the photo at the quality found for that size.
        val photo = BitmapFactory.decodeFile(preview.getStringExtra("previewImagePath"))
        // Compresses again at the quality DetectResizeQuality finds for that size; the bytes must
        // fit in the chosen kilobytes times 1024.
        val jpeg = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, DetectResizeQuality(photo, ordered.sizeMax).detect(), it) }
        assertTrue(jpeg.size() <= chosen * 1024)
    }

    @Test
    fun cutPhotoCutsToThePickedSpecification() {
        val editor = tool(EditFeature.CUT_PHOTO)
        val sizes = editor.supportFragmentManager.fragments.first() as EditNormalSizeFragment
        // Waits for more than one laid-out size row and a loaded bitmap in the cut view.
        idleUntil { sizes.binding.sizeList.run { childCount > 1 && !isLayoutRequested } && editor.binding.cutPhotoView.bitmap != null }
        // The backend's common sizes (category 1000): 一寸, 二寸, 小一寸.
        sizes.binding.sizeList.getChildAt(1).performClick()
        assertEquals("二寸", editor.viewModel.resultState.value!!.name)
        val frame = editor.binding.cutPhotoView.binding.cropFrame
        // 二寸 is 413 x 579 px, so the start scale must reach 413 / 579, about 0.713, and the crop
        // frame's width must fit that ratio within 5 px.
        idleUntil { abs(editor.binding.cutPhotoView.initialScale - 413f / 579) < 0.001f && frame.height > 0 && abs(frame.width * 579f / frame.height - 413) < 5 }
        // A further 500 ms of looper time so the cut view settles before saving.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        val preview = editor.save()
        val cut = BitmapFactory.decodeFile(preview.getStringExtra("previewImagePath"))
        // The cut file keeps 413:579 within one pixel of height.
        assertTrue(abs(cut.width * 579 - cut.height * 413) <= 579)
        val ordered = IdSpecificationJsonAdapter(MoshiHelper.moshi).fromJson(preview.getStringExtra("idSpecification")!!)!!
        // 二寸 as the backend gives it: 413 x 579 px and 35 x 49 mm.
        assertEquals(listOf(413, 579, 35, 49), listOf(ordered.widthPx, ordered.heightPx, ordered.widthMm, ordered.heightMm))
    }

    @Test
    fun cutPhotosOwnSizeIsCheckedAsItIsTyped() {
        val editor = tool(EditFeature.CUT_PHOTO)
        idleUntil { editor.binding.cutPhotoView.bitmap != null }
        editor.binding.tvCustomizeSize.performClick()
        idleUntil { editor.supportFragmentManager.fragments.firstOrNull() is EditCustomizeSizeFragment }
        val own = editor.supportFragmentManager.fragments.first() as EditCustomizeSizeFragment
        own.binding.widthEdit.setText("60")
        own.binding.heightEdit.setText("400")
        // Width 60 shows the invalid-width error and leaves the result under its custom name.
        assertEquals(editor.getString(R.string.error_invalid_width), own.binding.unitText.text.toString())
        assertEquals("自定义尺寸", editor.viewModel.resultState.value!!.name)
        // 300 x 400 is accepted: the hint hides and the result takes the typed size.
        own.binding.widthEdit.setText("300")
        assertEquals(View.GONE, own.binding.unitText.visibility)
        assertEquals(listOf(300, 400), editor.viewModel.resultState.value!!.let { listOf(it.widthPx, it.heightPx) })
        // 300 / 400 gives a start scale of 0.75.
        idleUntil { abs(editor.binding.cutPhotoView.initialScale - 0.75f) < 0.001f }
    }

    @Test
    fun customSizeReachesTheEditorOnlyWithAValidWidth() {
        // The Home tile opens the custom preview, whose album button picks the photo to parse.
        val (main, home) = Screens.home()
        Screens.click(home.binding.optionList, EditFeature.values().indexOf(EditFeature.CUSTOM_SIZE))
        val preview = Screens.follow<CustomizePreviewActivity>(main)
        // The album button must open the photo selection screen.
        preview.binding.secondView.performClick()
        assertEquals(SelectPhotoActivity::class.java.name, preview.next().component!!.className)
        val face = parse()
        // The entry screen is built directly with parse()'s face and the extras the selection
        // screen would pass on.
        val entry = Robolectric.buildActivity(
            CustomizeSizeActivity::class.java,
            Intent().putExtra("idPhotoFace", IdPhotoFaceJsonAdapter(MoshiHelper.moshi).toJson(face))
                .putExtra("imageFrom", "select_photo").putExtra("originalImage", face.segmentUrl)
        ).setup().get()
        // With an empty width the confirm shows the width hint and starts nothing.
        entry.binding.etSizeWidth.setText("")
        entry.binding.etSizeHeight.setText("400")
        entry.binding.tvConfirm.performClick()
        assertEquals(View.VISIBLE, entry.binding.tvWidthHint.visibility)
        assertNull(shadowOf(entry).nextStartedActivity)
        entry.binding.etSizeWidth.setText("300")
        entry.binding.tvConfirm.performClick()
        // Once the width is valid, the confirm starts the editor, which is then built from that
        // intent.
        val editor = Robolectric.buildActivity(PhotoEditActivity::class.java, entry.next()).setup().get()
        idleUntil { editor.viewModel.bitmapState.value?.data != null }
        val photo = editor.viewModel.bitmapState.value!!.data!!
        assertEquals(PhotoCategory.CUSTOM, editor.viewModel.specification.value!!.type)
        // 300 x 400 is 3:4, checked within 4 after cross-multiplying.
        assertTrue(abs(photo.width * 4 - photo.height * 3) <= 4)
    }

    @Test
    fun imageClipReturnsACroppedFileToItsCaller() {
        // Ratio 1.0 asks for a square clip window.
        val clip = Robolectric.buildActivity(
            ImageClipActivity::class.java, Intent().putExtra("imageUri", galleryPhoto()).putExtra("ratio", 1.0)
        ).setup().get()
        // The clip needs both the decoded bitmap and a laid-out image view before confirming.
        idleUntil { clip.bitmap != null && clip.binding.imageView.width > 0 }
        // A further 500 ms of looper time so the clip view settles before confirming.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        // secondTextView confirms the clip.
        clip.binding.secondTextView.performClick()
        idleUntil { shadowOf(clip).resultCode == Activity.RESULT_OK }
        // The caller gets the clipped file's path in the result intent.
        val clipped = BitmapFactory.decodeFile(shadowOf(clip).resultIntent.getStringExtra("clipImagePath"))
        // The window (square, the full width) takes part of the 600 x 800 photo's height; the sides are padded.
        assertTrue(clipped.height < 800)
        // Square to within one pixel.
        assertTrue(abs(clipped.width - clipped.height) <= 1)
        // The clip screen finishes itself after setting its result.
        assertTrue(clip.isFinishing)
    }
}
