/*
 * Decodes the image at the URI into a Bitmap through Glide, blocking on submit().get(), so it must
 * run off the main thread.
 */
package app.idphoto.coroutine

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey

class LoadBitmapTask(private val context: Context, private val uri: Uri) {

    operator fun invoke() : Bitmap {
        // The time-based signature and disabled caches make each call decode the source afresh.
        return Glide.with(context).asBitmap().load(uri)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .submit().get()
    }
}
