package com.priderix.idphoto.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import androidx.lifecycle.viewModelScope
import org.robolectric.RuntimeEnvironment
import app.photo.model.BackgroundStyle
import app.photo.model.FaceCheckResult
import app.photo.model.PhotoCategory
import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.idphoto.base.livedata.StateData
import com.priderix.idphoto.data.TestKeyStore
import com.priderix.idphoto.entity.api.Head
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Random
import kotlin.math.abs

/**
 * The editor's photo as the photo input hands it over (a parse's cutout, face and the chosen
 * specification), through PhotoEditViewModel as the editor's screens drive it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEditTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    private val spec = IdSpecification(
        1, 1, "常用", PhotoCategory.NORMAL, "一寸", 25, 35, 295, 413, 300, 40, 10,
        listOf(BackgroundStyle.BLUE, BackgroundStyle.WHITE, BackgroundStyle.RED), 1
    )

    /** A 600 x 800 cutout: a skin-coloured, lightly textured head over dark shoulders. */
    private fun parse(): IdPhotoFace {
        val cutout = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(cutout)
        val paint = Paint()
        paint.color = Color.rgb(60, 60, 60)
        canvas.drawRect(120f, 560f, 480f, 800f, paint)
        canvas.drawRect(250f, 470f, 350f, 560f, paint)
        val random = Random(7)
        for (y in 180..480) for (x in 190..410) {
            val dx = (x - 300) / 110f
            val dy = (y - 330) / 150f
            if (dx * dx + dy * dy <= 1f) {
                val n = random.nextInt(41) - 20
                cutout.setPixel(x, y, Color.rgb(215 + n / 2, 160 + n, 130 + n))
            }
        }
        val file = File(RuntimeEnvironment.getApplication().filesDir, "cutout.png")
        file.outputStream().use { cutout.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // 105 landmark points on the face, in groups as the parse returns them.
        val landmarks = (0 until 105).flatMap { i ->
            val a = i * 2 * Math.PI / 105
            listOf((300 + 90 * Math.cos(a)).toFloat(), (340 + 120 * Math.sin(a)).toFloat())
        }
        return IdPhotoFace(
            "p1", listOf(200, 190, 200, 280), landmarks, listOf(0f, 0f, 0f),
            listOf(260f, 300f, 5f, 340f, 300f, 5f), file.path, 600, 800, null, null,
            Head(190, 180, 220, 300, "head.png"), FaceCheckResult.OK
        )
    }

    private fun editor(): PhotoEditViewModel = PhotoEditViewModel().apply {
        specification.value = spec
        face = parse()
        setPhotoColor(spec.colors[0])
    }

    /** Makes the photo as the editor's observers do, and waits for it. */
    private fun PhotoEditViewModel.photo(): Bitmap {
        createIdPhotoImage(false)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = bitmapState.value
            if (state?.state == StateData.State.SUCCESS) return state.data!!
            if (state?.state == StateData.State.ERROR) throw AssertionError(state.error)
            Thread.sleep(10)
        }
        throw AssertionError("no photo")
    }

    private fun colorCount(bitmap: Bitmap, color: Int) =
        (0 until bitmap.height step 2).sumOf { y -> (0 until bitmap.width step 2).count { x -> bitmap.getPixel(x, y) == color } }

    @Test
    fun photoHasTheSpecRatioAndTheChosenBackground() {
        val editor = editor()
        val photo = editor.photo()
        assertTrue(abs(photo.width * 413 - photo.height * 295) <= 413)
        assertEquals(Color.parseColor("#007DFF"), photo.getPixel(0, 0))
        assertEquals(Color.parseColor("#007DFF"), photo.getPixel(photo.width - 1, 0))
        // Another colour (the background tab's pick) makes a new photo in that colour.
        editor.setBackground(BackgroundStyle.RED)
        val red = editor.photo()
        assertEquals(Color.parseColor("#f70d0d"), red.getPixel(0, 0))
        assertEquals(Color.parseColor("#f70d0d"), red.getPixel(red.width - 1, 0))
    }

    @Test
    fun aClothIsDrawnOverThePhoto() {
        val editor = editor()
        val suit = Color.rgb(0x22, 0x2B, 0x45)
        assertEquals(0, colorCount(editor.photo(), suit))
        editor.viewModelScope.launch { editor.loadManClothList() }
        repeat(200) { if (editor.clothList.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val cloth = editor.clothList.value!!.first { it.clothPath.endsWith("man_suit.png") }
        editor.cloth.value = cloth
        val dressed = editor.photo()
        assertTrue(colorCount(dressed, suit) > 100)
        // The cloth sits under the face: none of it in the top third.
        assertTrue((0 until dressed.height / 3).none { y -> (0 until dressed.width).any { x -> dressed.getPixel(x, y) == suit } })
    }

    @Test
    fun beautifyChangesTheFaceButNotTheBackground() {
        val editor = editor()
        val plain = editor.photo()
        editor.beautifyLevel.value = BeautifyLevel(true, 0.8f, 0.8f, 0f, 0f)
        val beautified = editor.photo()
        val cx = plain.width / 2
        val cy = plain.height / 2
        var changed = 0
        for (y in cy - 40..cy + 40) for (x in cx - 40..cx + 40) if (plain.getPixel(x, y) != beautified.getPixel(x, y)) changed++
        assertTrue("face pixels changed: $changed", changed > 1000)
        assertEquals(plain.getPixel(0, 0), beautified.getPixel(0, 0))
    }

    @Test
    fun saveHandsOnTheEditedPhotoPath() {
        val editor = editor()
        val photo = editor.photo()
        var saved: Pair<String, String?>? = null
        editor.viewModelScope.launch {
            editor.idPhotoSaveList = editor.getPreviewImages(spec, editor.face!!, null, spec.colors[0], editor.beautifyLevel.value!!, 0)
            editor.handlerPhoto()
        }
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            saved = editor.saveState.value?.data
            if (saved != null) break
            Thread.sleep(10)
        }
        val jpeg = BitmapFactory.decodeFile(saved!!.first)
        assertEquals(photo.width, jpeg.width)
        assertEquals(photo.height, jpeg.height)
        assertEquals(null, saved!!.second)
    }
}
