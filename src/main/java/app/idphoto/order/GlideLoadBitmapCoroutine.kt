package app.idphoto.order

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

object GlideLoadBitmapSync {

    suspend fun load(context: Context, url: String): Bitmap {
        return Glide.with(context).asBitmap()
            .load(url)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .e(v0.e_2.a_4)
            .skipMemoryCache(true)
            .submit()
            .get()
    }
}
