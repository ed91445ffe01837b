/*
 * Downloads an image over HTTP into the app's external files directory and returns the local path,
 * blocking the calling thread for the whole request.
 */
package app.idphoto.coroutine

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadCartoonImageTask(private val url: String) {

    operator fun invoke() : String {
        //下载图片在本地
        val cartoonAvatarDir = "${PathUtils.getExternalAppFilesPath()}/cartoon_avatar/"
        FileUtils.createOrExistsDir(cartoonAvatarDir)
        // The file name is the current time in milliseconds, so successive calls write new files
        // rather than overwriting earlier ones.
        val filePath = "$cartoonAvatarDir${System.currentTimeMillis()}.jpg"
        val request = Request.Builder().url(url).build()
        val okHttpClient = OkHttpClient.Builder().build()
        try {
            val response = okHttpClient.newCall(request).execute()
            // A non-2xx response is closed and turned into an IOException carrying the status
            // code; the catch block rethrows it, so no file is written and no path is returned.
            if (!response.isSuccessful) {
                response.close()
                throw IOException("HTTP ${response.code}: $url")
            }
            val bytes = response.body!!.bytes()
            FileIOUtils.writeFileFromBytesByChannel(filePath, bytes, true)
            "downloadSync: 文件下载成功: $url"
        } catch (e: IOException) {
            "downloadSync: 下载文件失败: $url"
            throw e
        }
        return filePath
    }
}
