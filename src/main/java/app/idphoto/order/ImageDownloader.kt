package app.idphoto.order

import app.network.ApiHolder
import okhttp3.Request
import java.io.IOException

/** The bytes of an order's image: fetched when it is a web address, else read from its saved file. */
object ImageDownloader {
    suspend fun download(url: String): ByteArray =
        if (url.startsWith("http://") || url.startsWith("https://")) {
            ApiHolder.okHttpClient.value.newCall(Request.Builder().url(url).build()).execute().use {
                if (!it.isSuccessful) throw IOException("Image request failed with HTTP ${it.code}")
                it.body!!.bytes()
            }
        } else {
            FileHelper.readSecureFile(url)
        }
}
