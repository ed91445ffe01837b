/*
 * Queries the external image store once, newest first, and collects each image's content URI both
 * in one flat list, which heads the result, and in a list per folder name.
 */
package album

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.priderix.idphoto.entity.photo.AlbumInfo
import com.priderix.idphoto.base.BaseApplication

/**
 * Reads the media store's images, newest first, into one album per folder, headed by an album of
 * all images.
 */
fun loadAlbums(): List<AlbumInfo> {
    val all = ArrayList<Uri>()
    // Insertion order puts the folders in the order of their newest image.
    val byFolder = LinkedHashMap<String, ArrayList<Uri>>()
    val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
    BaseApplication.instance.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
        MediaStore.Images.Media.DATE_ADDED + " DESC"
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
            all.add(uri)
            // Images without a folder name share the empty-string key.
            byFolder.getOrPut(cursor.getString(1) ?: "") { ArrayList() }.add(uri)
        }
    }
    if (all.isEmpty()) return emptyList()
    return listOf(AlbumInfo("所有图片", all)) + byFolder.map { AlbumInfo(it.key, it.value) }
}
