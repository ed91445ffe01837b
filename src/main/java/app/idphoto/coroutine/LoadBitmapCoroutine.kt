/*
 * Decodes a Uri into a Bitmap with Glide and skips both its memory and disk caches. A timestamp
 * signature makes each call decode the image again, and submit().get() blocks the calling thread
 * until the result is ready.
 */
package app.idphoto.coroutine

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey

class LoadBitmapCoroutine(
    private val context: Context,
    private val uri: Uri
) {
    suspend fun run(): Bitmap? {
        return Glide.with(context).asBitmap().load(uri).signature(ObjectKey(System
            .currentTimeMillis().toString())).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .submit().get()
    }
}
