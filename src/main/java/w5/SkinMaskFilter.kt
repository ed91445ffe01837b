package w5

import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * The skin mask of the beautify lookup: white where a pixel has a skin colour, black elsewhere.
 */
class SkinMaskFilter : GPUImageFilter(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER) {

    /** The same work on the CPU, for a host without OpenGL ES. */
    fun applyOnCpu(source: Bitmap): Bitmap {
        val w = source.width
        val h = source.height
        val px = IntArray(w * h)
        source.getPixels(px, 0, w, 0, 0, w, h)
        for (i in px.indices) {
            val c = px[i]
            val r = c shr 16 and 0xFF
            val g = c shr 8 and 0xFF
            val b = c and 0xFF
            val skin = (c ushr 24) > 0 && r > 95 && g > 40 && b > 20 && r > g && r > b && r - minOf(g, b) > 15
            px[i] = if (skin) -0x1 else -0x1000000
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888)
    }

    companion object {
        private const val FRAGMENT_SHADER = """
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);
    mediump vec3 p = c.rgb; p *= 255.0;
    bool skin = c.a > 0.0 && p.r > 95.0 && p.g > 40.0 && p.b > 20.0 && p.r > p.g && p.r > p.b
        && p.r - min(p.g, p.b) > 15.0;
    gl_FragColor = skin ? vec4(1.0) : vec4(0.0, 0.0, 0.0, 1.0);
}"""
    }
}
