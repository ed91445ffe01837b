/*
 * Downloads a URL with a blocking OkHttp call on a newly built client and appends the whole body
 * to saveFile; any failure comes out as an IOException that names the URL.
 */
package app.idphoto.order

import com.blankj.utilcode.util.FileIOUtils
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

fun downloadFile(url: String, saveFile: String) {
    val request = Request.Builder().url(url).build()
    try {
        val response = OkHttpClient.Builder().build()
            .newCall(request)
            .execute()
        if (!response.isSuccessful) {
            response.close()
            // This is thrown inside the try, so the catch below wraps it again and keeps it as the
            // cause.
            throw IOException("HTTP ${response.code}: $url")
        }
        val responseBody = response.body!!
        FileIOUtils.writeFileFromBytesByChannel(saveFile, responseBody.bytes(), true)
        "downloadSync: 文件下载成功: $url"
    } catch (e: IOException) {
        throw IOException("downloadSync: 下载文件失败: $url", e)
    }
}
