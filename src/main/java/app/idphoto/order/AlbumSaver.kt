package app.idphoto.order

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * utilcode's ImageUtils.save2Album gives its media-store entry the wildcard image type, which the
 * media store of Android 11 and later refuses ("Unsupported MIME type"). Here the entry names the
 * format's own type; below Android 10 it hands on to utilcode.
 */
object AlbumSaver {
    fun save2Album(src: Bitmap, dirName: String, format: Bitmap.CompressFormat, quality: Int): File? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return ImageUtils.save2Album(src, dirName, format, quality)
        val type = if (format == Bitmap.CompressFormat.JPEG) "jpeg" else format.name.lowercase()
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}_$quality.${if (type == "jpeg") "JPG" else format.name}")
            put(MediaStore.Images.Media.MIME_TYPE, "image/$type")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + dirName)
        }
        val resolver = Utils.getApp().contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        resolver.openOutputStream(uri)?.use { src.compress(format, quality, it) } ?: return null
        return UriUtils.uri2File(uri)
    }
}
