/*
 * Bitmap helpers: scale a bitmap to fit inside a box while keeping its aspect ratio, decode an
 * image from app assets, and load a Uri through Glide on the IO dispatcher with caching off.
 */
package app.idphoto.order

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

object ImageHelper {

    /**
     * One Paint instance with smoothing flags set, shared by every user of this object.
     */
    var paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        isDither = true
    }

    fun fitBitmap(outputWidth: Int, outputHeight: Int, srcBitmap: Bitmap): Bitmap {
        val wRatio = outputWidth.toFloat() / srcBitmap.width
        val hRatio = outputHeight.toFloat() / srcBitmap.height
        // The smaller ratio keeps both sides inside the box. A 1000x500 source into 300x300 gives
        // ratios 0.3 and 0.6, so 0.3 is used and the result is 300x150.
        val scaleRatio = min(wRatio, hRatio)
        val width = (srcBitmap.width * scaleRatio).toInt()
        val height = (srcBitmap.height * scaleRatio).toInt()
        return Bitmap.createScaledBitmap(srcBitmap, width, height, true)
    }

    fun loadAssetImage(assetManager: AssetManager, assetImagePath: String): Bitmap? {
        val imageBytes = try {
            assetManager.open(assetImagePath).use {
                it.readBytes()
            }
        } catch (e: Exception) {
            "loadAssetImage: 加载assets内容失败: $assetImagePath"
            // Any failure to open or read the asset yields null instead of an exception.
            null
        }
        imageBytes ?: return null
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    suspend fun loadBitmap(context: Context, uri: Uri): Bitmap {
        return withContext(Dispatchers.IO) {
            Glide.with(context).asBitmap()
                .load(uri)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .submit()
                .get()
        }
    }
}
