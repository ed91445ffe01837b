/*
 * Loads a URL into a Bitmap through Glide with disk and memory caching off and a timestamp
 * signature on each call, so every call fetches and decodes the image afresh.
 */
package app.idphoto.order

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey

object GlideLoadBitmapSync {

    suspend fun load(context: Context, url: String): Bitmap {
        return Glide.with(context).asBitmap()
            .load(url)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .submit()
            .get()
    }
}
