package app.beautify.processor

import android.graphics.Paint
import com.priderix.beautifier.entity.FaceLandMark
import kotlin.math.sqrt

/**
 * Face thinning on a mesh of [cols] x [rows] cells (drawn with Canvas.drawBitmapMesh): each warp
 * pulls the vertices near a contour point towards the face centre.
 */
class FaceWarper(val landMark: FaceLandMark) {

    val rows = 40
    val cols = 40

    val paint = lazy { Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG) }

    /**
     * Moves every vertex of [verts] (x, y pairs) within [magnitude] pixels of ([x], [y]) towards
     * ([centerX], [centerY]): by a tenth of [magnitude] at the point itself, by less further out,
     * never past the centre.
     */
    fun warp(verts: FloatArray, x: Float, y: Float, centerX: Float, centerY: Float, magnitude: Int) {
        val dx = centerX - x
        val dy = centerY - y
        val length = sqrt(dx * dx + dy * dy)
        if (length == 0f || magnitude <= 0) return
        val step = minOf(magnitude / 10f, length)
        val radius = magnitude.toFloat()
        var i = 0
        while (i < verts.size) {
            val vx = verts[i] - x
            val vy = verts[i + 1] - y
            val distance = sqrt(vx * vx + vy * vy)
            if (distance < radius) {
                val falloff = (1 - distance / radius).let { it * it }
                verts[i] += dx / length * step * falloff
                verts[i + 1] += dy / length * step * falloff
            }
            i += 2
        }
    }
}
