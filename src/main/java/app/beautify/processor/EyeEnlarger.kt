package app.beautify.processor

import android.graphics.Bitmap
import com.priderix.beautifier.entity.FaceLandMark
import kotlin.math.abs

/** Enlarges an eye by magnifying the round area around it. */
class EyeEnlarger(val landMark: FaceLandMark) {

    /**
     * A copy of [bitmap] where the circle of radius [width] x [percent] / 100 around ([x], [y])
     * is magnified: by [scale] at the centre (0.2 shows it 1 / 0.8 times as large), fading to
     * none at the rim.
     */
    fun enlarge(bitmap: Bitmap, x: Int, y: Int, width: Int, percent: Int, scale: Float): Bitmap {
        val radius = abs(width) * percent / 100
        if (radius < 2 || scale <= 0f) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val src = IntArray(w * h)
        bitmap.getPixels(src, 0, w, 0, 0, w, h)
        val out = src.copyOf()
        val r2 = radius * radius
        for (py in maxOf(0, y - radius) until minOf(h, y + radius + 1)) {
            for (px in maxOf(0, x - radius) until minOf(w, x + radius + 1)) {
                val dx = px - x
                val dy = py - y
                val d2 = dx * dx + dy * dy
                if (d2 >= r2) continue
                val k = 1 - scale * (1 - d2.toFloat() / r2)
                val sx = (x + dx * k).toInt().coerceIn(0, w - 1)
                val sy = (y + dy * k).toInt().coerceIn(0, h - 1)
                out[py * w + px] = src[sy * w + sx]
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
    }
}
