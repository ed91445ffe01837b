/*
 * Downloads a face's segmented image and head image into the id_photo_face folder under the app's
 * external files path. It then points the face's segmentUrl and head url at those local files. The
 * segment download finishes before the head download starts, and each file is named by the current
 * time in milliseconds.
 */
package app.idphoto.coroutine

import app.idphoto.order.downloadFile
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.priderix.idphoto.entity.api.IdPhotoFace

class DownloadImageBlock(private val face: IdPhotoFace) {

    suspend fun execute() {
        val segmentImageSavePath = PathUtils.getExternalAppFilesPath() + "/id_photo_face/"
        FileUtils.createOrExistsDir(segmentImageSavePath)
        val segmentFilePath = "${segmentImageSavePath}${System.currentTimeMillis()}.png"
        downloadFile(this.face.segmentUrl, segmentFilePath)
        face.segmentUrl = segmentFilePath

        val headImageFilePath = "${segmentImageSavePath}${System.currentTimeMillis()}.png"
        downloadFile(face.head.url, headImageFilePath)
        face.head.url = headImageFilePath
    }
}
