/*
 * Tests getting a photo from the spec preview: preview() opens the home screen and the first
 * spec's preview, takePicture or album drive the camera or album screen, and editor waits for the
 * editor's start and follows it. The editor's intent carries the parsed face as JSON, which face()
 * decodes for the checks. photo draws a synthetic person whose head texture comes from a
 * fixed-seed random, so the same arguments always give the same image. The camera and media
 * provider read files set through their static setters, which each test calls before the screen
 * that uses them starts.
 */
package com.priderix.idphoto.spec

import androidx.fragment.app.DialogFragment
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import app.idphoto.repo.IdSpecificationProvider
import app.json.MoshiHelper
import app.photo.model.FaceCheckResult
import com.blankj.utilcode.util.UtilsTransActivity
import com.priderix.idphoto.R
import com.priderix.idphoto.data.TestKeyStore
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdPhotoFaceJsonAdapter
import com.priderix.idphoto.spec.Screens.click
import com.priderix.idphoto.spec.Screens.follow
import com.priderix.idphoto.spec.Screens.home
import com.priderix.idphoto.data.TestBackend.idleUntil
import com.priderix.idphoto.ui.activity.PhotoEditActivity
import com.priderix.idphoto.ui.activity.PreviewActivity
import com.priderix.idphoto.ui.activity.SelectPhotoActivity
import com.priderix.idphoto.ui.activity.TakePhotoActivity
import com.priderix.idphoto.ui.dialog.ExplainDialog
import java.io.File
import java.util.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.camera.StandInCamera
import stubs.media.FolderMediaProvider

/** Getting the photo from the spec preview: camera (stand-in device) or album (stand-in media store), then the parse. */
@Config(instrumentedPackages = ["app.idphoto.repo", "app.network"])
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoInputTest {
    companion object {
        /**
         * Runs once before the class's tests so the key store exists before any screen makes a
         * request.
         */
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    /**
     * Each test gets a fresh folder, removed afterwards, so the album lists only the photos that
     * test drew.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** A person on a plain backdrop: a textured head (the [small] one far from the camera), neck and shoulders. */
    private fun photo(name: String, small: Boolean = false): File {
        // Head radii: 90 by 120 normally, 30 by 40 for the distant face.
        val (rx, ry) = if (small) 30 to 40 else 90 to 120
        val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A light, uniform backdrop fills the whole picture.
        canvas.drawColor(Color.rgb(200, 220, 255))
        val paint = Paint().apply { color = Color.rgb(50, 50, 60) }
        // The shoulders span x 30 to 570 and y 470 to 760.
        canvas.drawRect(30f, 470f, 570f, 760f, paint)
        // A neck 0.88 times the head's x radius wide, centred on x 300; for rx 90 it runs from
        // 260.4 to 339.6.
        canvas.drawRect(300 - rx * 0.44f, 400f, 300 + rx * 0.44f, 470f, paint)
        // A fixed seed, so the head texture is the same on every run.
        val random = Random(3)
        // Scans the head's bounding box with its centre at (300, 420 − ry) and the chin at y 420;
        // the large head covers y 180 to 420 and x 210 to 390.
        for (y in 420 - 2 * ry..420) for (x in 300 - rx..300 + rx) {
            val dx = (x - 300f) / rx
            val dy = (y - 420f + ry) / ry
            // Only pixels inside the ellipse are painted, so everything outside keeps the
            // backdrop.
            if (dx * dx + dy * dy <= 1f) {
                // n lies in −20..20; red varies half as much as green and blue.
                val n = random.nextInt(41) - 20
                bitmap.setPixel(x, y, Color.rgb(215 + n / 2, 160 + n, 130 + n))
            }
        }
        // Each photo sits in its own subfolder named after it; newFolder fails on a name already
        // used, so each name is drawn once per test.
        return File(folder.newFolder(name), "$name.jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
    }

    private fun preview(): PreviewActivity {
        val (main, _) = home()
        // The first spec of the first category; !! requires home() to have loaded the
        // specifications.
        val spec = IdSpecificationProvider.mixSpecification!!.categories[0].idSpecifications[0]
        main.startActivity(Intent(main, PreviewActivity::class.java).putExtra("idSpecificationId", spec.id))
        val preview = follow<PreviewActivity>(main)
        // The preview resolves its specification asynchronously from the id extra.
        assertTrue(idleUntil { preview.specification != null })
        return preview
    }

    /** Waits for the screen to open the editor and opens it. */
    private fun editor(from: android.app.Activity): PhotoEditActivity {
        // peek leaves the intent in place for follow to take; the longer wait covers the parse.
        assertTrue(idleUntil(20_000) { shadowOf(from).peekNextStartedActivity() != null })
        return follow<PhotoEditActivity>(from)
    }

    /**
     * Decodes the face JSON the editor was started with; !! fails the test if it is missing or
     * unparseable.
     */
    private fun PhotoEditActivity.face(): IdPhotoFace = IdPhotoFaceJsonAdapter(MoshiHelper.moshi).fromJson(intent.getStringExtra("idPhotoFace")!!)!!

    /** The camera button with the permission granted, and a picture of [image] taken. */
    private fun takePicture(image: File): TakePhotoActivity {
        // The camera's image is set before the preview starts, so the capture returns this file.
        StandInCamera.setImageFile(image)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val preview = preview()
        preview.binding.takePhotoButton.performClick()
        val camera = follow<TakePhotoActivity>(preview)
        // The camera screen shows the name of the spec it was opened for.
        assertEquals(preview.specification!!.name, camera.binding.tvSpecName.text.toString())
        // The capture use case is set up asynchronously; clicking before it exists would take
        // nothing.
        assertTrue(idleUntil { camera.imageCapture != null })
        camera.binding.tvCapture.performClick()
        return camera
    }

    @Test
    fun cameraTakesThePictureAndTheParsedPhotoOpensTheEditor() {
        val face = editor(takePicture(photo("camera"))).face()
        assertEquals("拍照", face.photoSource)
        // The backend's cutout, downloaded: the person on a transparent backdrop.
        val cutout = BitmapFactory.decodeFile(face.segmentUrl)
        // (5, 5) is backdrop and becomes transparent; (300, 300) is the big head's centre and
        // stays opaque.
        assertEquals(Color.TRANSPARENT, cutout.getPixel(5, 5))
        assertEquals(255, Color.alpha(cutout.getPixel(300, 300)))
        assertEquals(FaceCheckResult.OK, face.imageValidResult)
    }

    @Test
    fun aPictureWithNoPersonShowsTheFailHintAndStaysOnTheCamera() {
        // A plain white image with no person in it.
        val empty = File(folder.root, "empty.jpg")
        empty.outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        val camera = takePicture(empty)
        assertTrue(idleUntil { camera.binding.tvFailHint.visibility == View.VISIBLE })
        // Drains every recorded start and checks that none of them is the editor.
        assertTrue(generateSequence { shadowOf(camera).nextStartedActivity }.none { it.component?.className == PhotoEditActivity::class.java.name })
    }

    @Test
    fun withoutTheCameraPermissionTheExplanationShowsAndNoPictureIsTaken() {
        val preview = preview()
        preview.binding.takePhotoButton.performClick()
        // Without the permission the button starts the utilcode permission screen, built here from
        // the preview's recorded intent.
        val trans = Robolectric.buildActivity(UtilsTransActivity::class.java, shadowOf(preview).nextStartedActivity).setup().get()
        assertTrue(idleUntil { trans.supportFragmentManager.findFragmentByTag("ExplainDialog") != null })
        val explain = trans.supportFragmentManager.findFragmentByTag("ExplainDialog") as ExplainDialog
        assertEquals("相机权限使用说明", explain.binding.secondTextView.text.toString())
        // The system asks; the user refuses.
        val asked = shadowOf(trans).lastRequestedPermission
        // Only the camera permission is asked for.
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Delivers a denial, as the user refusing at the system prompt.
        trans.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "没有拍照权限" })
        // No recorded start is for the camera screen.
        assertTrue(generateSequence { shadowOf(preview).nextStartedActivity }.none { it.component?.className == TakePhotoActivity::class.java.name })
    }

    /** The album button lists the folder's images (named [names]); a tap at [position] is parsed. */
    private fun album(vararg names: String): SelectPhotoActivity {
        // Only a photo named far gets the small head.
        names.forEach { photo(it, small = it == "far") }
        FolderMediaProvider.setFolder(folder.root)
        // Registered under the media authority after its folder is set, so the album's queries
        // list this folder.
        Robolectric.setupContentProvider(FolderMediaProvider::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val preview = preview()
        preview.binding.albumButton.performClick()
        val album = follow<SelectPhotoActivity>(preview)
        // Waits until the album adapter holds one entry per drawn photo.
        assertTrue(idleUntil { album.mPhotosInAlbumAdapter.data.size == names.size })
        return album
    }

    private fun SelectPhotoActivity.pick(position: Int): PhotoEditActivity {
        // Taps the list item at this position in the album's second list.
        click(binding.secondRecyclerView, position)
        return editor(this)
    }

    @Test
    fun albumListsTheFolderAndATapOpensTheEditor() {
        val album = album("near", "far")
        val face = album.pick(0).face()
        assertEquals("相册", face.photoSource)
        // The same photo again is answered from the parse cache: the same parse; another is parsed anew.
        assertEquals(face.parseId, album.pick(0).face().parseId)
        // A different photo gets a parse of its own, so its id differs.
        assertTrue(face.parseId != album.pick(1).face().parseId)
    }

    @Test
    fun aFaceTheBackendFindsTooSmallOpensTheEditorWithTheHint() {
        // The small head from the far photo leads to the editor with the invalid-image hint.
        val edit = album("far").pick(0)
        assertTrue(idleUntil { edit.supportFragmentManager.findFragmentByTag("InvalidImageHintDialog") != null })
        val hint = edit.supportFragmentManager.findFragmentByTag("InvalidImageHintDialog") as DialogFragment
        // The hint text must match the backend's too-small-face message exactly.
        assertEquals("人脸太小，请靠近一些重新拍摄", hint.requireView().findViewById<TextView>(R.id.tv_invalid_image_hint).text.toString())
    }
}
