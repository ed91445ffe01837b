/*
 * Writes a face-parse result to disk under a directory named after the bitmap's dctHash, the
 * layout getParseResultCache searches. The face goes to ipf.json and its imageValidResult to
 * ivr.json, returning true only when both writes succeed.
 */
package app.idphoto.repo

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import app.json.MoshiHelper
import app.idphoto.order.dctHash
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdPhotoFaceJsonAdapter
import app.photo.model.FaceCheckResult

suspend fun saveParseResultCache(bitmap: Bitmap, face: IdPhotoFace): Boolean {
    val imagePerceptualHashDir = PathUtils.getInternalAppFilesPath() + "/parse_cache_v2/"
    val imageHash = dctHash(bitmap, false)
    // The hash is appended in decimal, matching the toLong parse on lookup.
    val cacheImageDir = imagePerceptualHashDir + imageHash
    FileUtils.createOrExistsDir(cacheImageDir)

    val ipfPath = cacheImageDir + "/ipf.json"
    val ipfJsonString = IdPhotoFaceJsonAdapter(MoshiHelper.moshi)
        .toJson(face)

    // ivr.json (the image-valid result) beside it: getParseResultCache counts a hit only when both are there.
    val ivrJsonString = MoshiHelper.moshi.adapter(FaceCheckResult::class.java).toJson(face.imageValidResult)
    // With &&, a failed ipf.json write skips the ivr.json write.
    return FileIOUtils.writeFileFromString(ipfPath, ipfJsonString) &&
        FileIOUtils.writeFileFromString(cacheImageDir + "/ivr.json", ivrJsonString)
}
