/*
 * Runs one still image through up to four optional beautify stages in a fixed order. The stages
 * are native skin smoothing, a masked GPU colour lookup, a mesh warp that pulls four warp
 * landmarks toward a face-centre point, and enlargement around each eye. Each stage reads the
 * bitmap the previous stage produced and is skipped when its level in BeautifyLevel is zero (for
 * the last three, when it is not positive). The processors take the landmark set given at
 * construction, so one instance serves one face. A call that finds the processing flag set gets
 * its unedited copy back.
 */
package app.beautify

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import app.beautify.gpu.LookupTableFilter
import app.beautify.processor.EyeEnlarger
import app.beautify.processor.FaceWarper
import app.beautify.processor.LookupFilter
import app.beautify.processor.SkinSmoother
import com.amnix.skinsmoothness.AmniXSkinSmooth
import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.beautifier.entity.FaceLandMark
import jp.co.cyberagent.android.gpuimage.GPUImage
import w5.SkinMaskFilter

class Beautifier(val context: Context, val landMark: FaceLandMark) {

    /**
     * Built on first access. Every enabled call reads skinSmoother and lookupFilter, while the
     * warper and eye enlarger are only built when their stage runs.
     */
    private val skinSmoother by lazy { SkinSmoother() }
    private val lookupFilter by lazy { LookupFilter(context) }
    private val faceWarper by lazy { FaceWarper(landMark) }
    private val eyeEnlarger by lazy { EyeEnlarger(landMark) }

    /**
     * True from after the working copy is made until beautify returns or throws.
     */
    private var processing = false

    fun beautify(srcBitmap: Bitmap, beautifyLevel: BeautifyLevel): Bitmap {
        // Drawing at 0,0 into a bitmap one pixel narrower drops the rightmost column, so 1081x720
        // becomes 1080x720; either branch yields a new ARGB_8888 bitmap, leaving srcBitmap
        // untouched.
        val bitmap = if (srcBitmap.width % 2 == 1) { // Trim an odd width to an even one
            val fixBitmap = Bitmap.createBitmap(srcBitmap.width - 1, srcBitmap.height, Bitmap.Config.ARGB_8888)
            Canvas(fixBitmap).drawBitmap(srcBitmap, 0f, 0f, null)
            fixBitmap
        } else {
            srcBitmap.copy(Bitmap.Config.ARGB_8888, true)
        }
        // A call made while another is in progress returns the trimmed or copied bitmap with no
        // effects applied.
        if (processing) {
            return bitmap
        }
        processing = true
        try {
        if (!beautifyLevel.enabled) {
            return bitmap
        }
        var resultBitmap = bitmap
        val smoother = skinSmoother
        // The native steps share the static AmniXSkinSmooth.a and must run in this order: store
        // the pixels, init, smooth, read back, then uninit.
        if (beautifyLevel.skinSmooth != 0f) {
            skinSmoother.amniXSkinSmooth().let {
                // Drop pixel data left from an earlier call
                if (AmniXSkinSmooth.a != null) {
                    it.a()
                }
                AmniXSkinSmooth.a = it.jniStoreBitmapData(resultBitmap)
            }
            smoother.amniXSkinSmooth().let { skinSmooth ->
                AmniXSkinSmooth.a?.let { skinSmooth.jniInitBeauty(it) }
            }
            // The level is scaled for the native call, so 0.4 becomes 400.
            val smoothLevel = beautifyLevel.skinSmooth * 1000
            smoother.amniXSkinSmooth().let {
                if (AmniXSkinSmooth.a != null) {
                    it.jniStartSkinSmooth(smoothLevel)
                }
            }
            val smoothedBitmap = smoother.amniXSkinSmooth().let {
                val storedData = AmniXSkinSmooth.a
                val smoothed = if (storedData == null) null else it.jniGetBitmapFromStoredBitmapData(storedData)
                it.a()
                smoothed
            }
            // This throws if no stored data was produced; the finally block still clears
            // processing.
            resultBitmap = smoothedBitmap!!
            smoother.amniXSkinSmooth().jniUninitBeauty()
        }

        val lookup = lookupFilter
        if (beautifyLevel.lookup > 0f) {
            // Half the configured strength goes to the filter, so 1.0 becomes 0.5.
            val level = beautifyLevel.lookup * 0.5f
            val gpuImage = GPUImage(lookup.context)
            // The first pass renders a mask from the current image, which the lookup pass then
            // uses alongside the texture below.
            gpuImage.setFilter(SkinMaskFilter())
            val maskBitmap = gpuImage.getBitmapWithFilterApplied(resultBitmap)
            val lookupTableFilter = LookupTableFilter()
            // The lookup texture is decoded from assets on each call that runs this stage.
            val lookupBitmap = lookup.context.assets.open("texture/skin_lookup.png").use { BitmapFactory.decodeStream(it) }
            lookupTableFilter.lookupBitmap = lookupBitmap
            lookupTableFilter.maskBitmap = maskBitmap
            lookupTableFilter.intensity = level
            gpuImage.setFilter(lookupTableFilter)
            resultBitmap = gpuImage.getBitmapWithFilterApplied(resultBitmap)
        }

        val warpLevel = beautifyLevel.faceWarp
        if (warpLevel > 0) {
            // A mesh of cols by rows cells needs one more vertex each way, so a 10x10 grid gives
            // 11x11 vertices and 242 floats.
            val ROW = faceWarper.rows + 1
            val COL = faceWarper.cols + 1
            val verts = FloatArray(ROW * COL * 2)
            val WIDTH = resultBitmap.width.toFloat()
            val HEIGHT = resultBitmap.height.toFloat()
            run {
                var i = 0
                for (u in 0 until ROW) {
                    run {
                        var j = 0
                        for (v in 0 until COL) {
                            // This fills an evenly spaced grid from 0 to WIDTH and 0 to HEIGHT,
                            // one x,y pair per vertex, row by row.
                            verts[i * 2] = WIDTH * j / (faceWarper.cols)
                            verts[i * 2 + 1] = HEIGHT * u / faceWarper.rows
                            i++
                            ++j
                        }
                    }
                }
            }
            // Integer truncation applies, so level 0.5 gives 90 and 1.0 gives 135.
            val magnitude = 45 + (90 * warpLevel).toInt()
            val faceCenter = faceWarper.landMark.faceCenterPoints[1]
            val leftPoints = arrayOf(faceWarper.landMark.warpPoints[3], faceWarper.landMark.warpPoints[4])
            val rightPoints = arrayOf(faceWarper.landMark.warpPoints[7], faceWarper.landMark.warpPoints[8])
            run {
                var i = 0
                while (i < 2) {
                    val point = leftPoints[i]
                    faceWarper.warp(verts, point.x, point.y, faceCenter.x, faceCenter.y, magnitude = magnitude)
                    ++i
                }
            }
            var i = 0
            while (i < 2) {
                val point = rightPoints[i]
                // The second pair moves at half strength by integer division, so 135 gives 67.
                faceWarper.warp(verts, point.x, point.y, faceCenter.x, faceCenter.y, magnitude = magnitude / 2)
                ++i
            }
            val newBitmap = Bitmap.createBitmap(resultBitmap.width, resultBitmap.height, Bitmap.Config.ARGB_8888)
            // The bitmap is redrawn through the displaced vertices using the same cols by rows
            // layout that built verts, with no colour array.
            Canvas(newBitmap).drawBitmapMesh(resultBitmap, faceWarper.cols, faceWarper.rows, verts, 0, null, 0, faceWarper.paint.value)
            resultBitmap = newBitmap
        }

        if (beautifyLevel.eyeEnlarge > 0) {
            val faceLandMark = eyeEnlarger.landMark
            val leftEye = faceLandMark.leftEye
            var eye = faceLandMark.eyeContour[0]
            // Each eye's width is the x distance between two eyeContour points: 0 and 8 for the
            // first eye, 16 and 24 for the second.
            val leftWidth = (faceLandMark.eyeContour[8].x - eye.x).toInt()
            // The scale is a fifth of the level, so eyeEnlarge 1.0 passes 0.2.
            resultBitmap = eyeEnlarger.enlarge(resultBitmap, leftEye.x.toInt(), leftEye.y.toInt(), leftWidth, 100, scale = (beautifyLevel.eyeEnlarge * 0.2).toFloat())
            val rightEye = faceLandMark.rightEye
            eye = faceLandMark.eyeContour[16]
            val rightWidth = (faceLandMark.eyeContour[24].x - eye.x).toInt()
            resultBitmap = eyeEnlarger.enlarge(resultBitmap, rightEye.x.toInt(), rightEye.y.toInt(), rightWidth, 100, scale = (beautifyLevel.eyeEnlarge * 0.2).toFloat())
            // The final enlarged image is copied into a fresh ARGB_8888 bitmap of the same size.
            val newBitmap = Bitmap.createBitmap(resultBitmap.width, resultBitmap.height, Bitmap.Config.ARGB_8888)
            Canvas(newBitmap).drawBitmap(resultBitmap, 0f, 0f, null)
            resultBitmap = newBitmap
        }
        return resultBitmap
        } finally {
            // Cleared on every exit, including a thrown step, so the next call runs.
            processing = false
        }
    }
}
