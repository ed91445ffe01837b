/*
 * Recolours a photo through a colour lookup table, either on the GPU through a two-input GPUImage
 * filter or on the CPU through applyOnCpu. On the GPU, the table is the second input texture, the
 * mask is its own texture bound on each draw, and intensity is a shader uniform. onDrawArraysPre
 * creates the mask texture when it is first needed. The maskBitmap setter discards it through
 * runOnDraw, so the texture is only touched on the draw thread. The CPU path reads the same table,
 * mask and intensity fields.
 */
package app.beautify.gpu

import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils

/**
 * Colour lookup through a 512 x 512 table (8 x 8 tiles of 64 x 64, blue picks the tile, red and
 * green the cell), applied as strongly as [intensity] times the mask's brightness at each pixel.
 */
class LookupTableFilter : GPUImageTwoInputFilter(FRAGMENT_SHADER) {

    var lookupBitmap: Bitmap? = null
        set(value) {
            field = value
            // A null table skips the upload, and applyOnCpu then returns its input unchanged.
            if (value != null) setBitmap(value)
        }

    /** White where the lookup applies (skin), black where it doesn't; without one it applies everywhere. */
    var maskBitmap: Bitmap? = null
        set(value) {
            field = value
            // The next draw loads the new mask.
            runOnDraw {
                // Clearing to NO_TEXTURE makes the next onDrawArraysPre upload the new mask, or a
                // single white pixel when the mask is null.
                if (maskTexture != OpenGlUtils.NO_TEXTURE) GLES20.glDeleteTextures(1, intArrayOf(maskTexture), 0)
                maskTexture = OpenGlUtils.NO_TEXTURE
            }
        }

    var intensity = 1f
        set(value) {
            field = value
            // Before initialization the uniform location is not yet known, so onInitialized pushes
            // the stored value at that point.
            if (isInitialized) setFloat(intensityLocation, value)
        }

    private var intensityLocation = 0
    private var maskUniform = 0
    private var maskTexture = OpenGlUtils.NO_TEXTURE

    override fun onInit() {
        super.onInit()
        intensityLocation = GLES20.glGetUniformLocation(program, "intensity")
        maskUniform = GLES20.glGetUniformLocation(program, "maskTexture")
    }

    override fun onInitialized() {
        super.onInitialized()
        setFloat(intensityLocation, intensity)
    }

    override fun onDrawArraysPre() {
        super.onDrawArraysPre()
        if (maskTexture == OpenGlUtils.NO_TEXTURE) {
            // Without a mask, a white one applies the lookup everywhere, as applyOnCpu does.
            val mask = maskBitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            maskTexture = OpenGlUtils.loadTexture(mask, OpenGlUtils.NO_TEXTURE, false)
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture)
        // The sampler takes the unit number 4, matching the GL_TEXTURE4 chosen above.
        GLES20.glUniform1i(maskUniform, 4)
    }

    /** The same work on the CPU, for a host without OpenGL ES. */
    fun applyOnCpu(source: Bitmap): Bitmap {
        val table = lookupBitmap ?: return source
        val w = source.width
        val h = source.height
        val px = IntArray(w * h)
        source.getPixels(px, 0, w, 0, 0, w, h)
        val lut = IntArray(table.width * table.height)
        table.getPixels(lut, 0, table.width, 0, 0, table.width, table.height)
        // The mask is scaled to the source's size so that index i maps to mask pixel (i % w, i /
        // w).
        val mask = maskBitmap?.let { Bitmap.createScaledBitmap(it, w, h, false) }
        for (i in px.indices) {
            val c = px[i]
            // For example, intensity 0.8 and a mask byte of 128 give a weight of 0.8 × 128 / 255 ≈
            // 0.40.
            val weight = intensity * (if (mask == null) 1f else (mask.getPixel(i % w, i / w) and 0xFF) / 255f)
            if (weight <= 0f) continue
            val looked = lookup(lut, table.width, c)
            // The weight is capped at 1 so that an intensity above 1 cannot push the blend past
            // the looked-up colour.
            px[i] = mix(c, looked, weight.coerceAtMost(1f))
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888)
    }

    /**
     * Each channel from 0..255 is scaled to 0..63, and blue picks one of 64 tiles laid out eight
     * per row. For colour (255, 0, 128): r = 63, g = 0 and tile = 31, so x = 7 × 64 + 63 = 511 and
     * y = 3 × 64 = 192. Only the lower tile is read, whereas the shader blends the two tiles
     * around blue × 63.
     */
    private fun lookup(lut: IntArray, tableWidth: Int, c: Int): Int {
        val r = (c shr 16 and 0xFF) * 63 / 255
        val g = (c shr 8 and 0xFF) * 63 / 255
        val tile = (c and 0xFF) * 63 / 255
        val x = (tile % 8) * 64 + r
        val y = (tile / 8) * 64 + g
        return lut[y * tableWidth + x]
    }

    private fun mix(c: Int, d: Int, t: Float): Int {
        // Keeps the source's alpha byte, so only the three colour bytes are blended.
        var out = c and -0x1000000
        for (shift in intArrayOf(0, 8, 16)) {
            val a = c shr shift and 0xFF
            val b = d shr shift and 0xFF
            // Linear blend truncated toward zero: a = 100, b = 200 and t = 0.4 give 140.
            out = out or ((a + (b - a) * t).toInt() shl shift)
        }
        return out
    }

    companion object {
        private const val FRAGMENT_SHADER = """
varying highp vec2 textureCoordinate;
varying highp vec2 textureCoordinate2;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform sampler2D maskTexture;
uniform lowp float intensity;
void main() {
    highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);
    highp float blueColor = textureColor.b * 63.0;
    highp vec2 quad1;
    quad1.y = floor(floor(blueColor) / 8.0);
    quad1.x = floor(blueColor) - (quad1.y * 8.0);
    highp vec2 quad2;
    quad2.y = floor(ceil(blueColor) / 8.0);
    quad2.x = ceil(blueColor) - (quad2.y * 8.0);
    highp vec2 texPos1;
    texPos1.x = (quad1.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.r);
    texPos1.y = (quad1.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.g);
    highp vec2 texPos2;
    texPos2.x = (quad2.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.r);
    texPos2.y = (quad2.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.g);
    lowp vec4 newColor1 = texture2D(inputImageTexture2, texPos1);
    lowp vec4 newColor2 = texture2D(inputImageTexture2, texPos2);
    lowp vec4 newColor = mix(newColor1, newColor2, fract(blueColor));
    lowp float weight = intensity * texture2D(maskTexture, textureCoordinate).r;
    gl_FragColor = mix(textureColor, vec4(newColor.rgb, textureColor.w), weight);
}"""
    }
}
