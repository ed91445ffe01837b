/*
 * Looks up a cached face-parse result for a bitmap by hashing it with dctHash and finding a
 * parse_cache_v2 subdirectory whose numeric name equals that hash. The counterpart
 * saveParseResultCache writes these directories, and this reads back ipf.json as an IdPhotoFace. A
 * miss, a missing file or an unreadable file yields null.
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

suspend fun getParseResultCache(bitmap: Bitmap): IdPhotoFace? {
    val imagePerceptualHashDir = PathUtils.getInternalAppFilesPath() + "/parse_cache_v2/"
    val imageHash = dctHash(bitmap, false)
    "getParseResultCache: imageHash = $imageHash"

    val imageDirList = FileUtils.listFilesInDir(imagePerceptualHashDir)
    val cacheImageDir = imageDirList.find {
        if (it.isFile) {
            return@find false
        } else {
            // Number of differing bits between the cached hash (directory name) and this image's hash
            val hammingDistance = java.lang.Long.bitCount(it.name.toLong() xor imageHash)
            "getParseResultCache: hammingDistance = $hammingDistance"
            // Only an exact match is a hit, so hashes that differ in a single bit (distance 1)
            // still miss.
            return@find hammingDistance == 0
        }
    } ?: return null

    val ipfPath = cacheImageDir.absolutePath + "/ipf.json"
    val ivrPath = cacheImageDir.absolutePath + "/ivr.json"
    // ivr.json must exist too, though only ipf.json is read.
    if (!(FileUtils.isFileExists(ipfPath) && FileUtils.isFileExists(ivrPath))) {
        return null
    }

    val ipfJsonString = FileIOUtils.readFile2String(ipfPath)
        ?: return null
    return IdPhotoFaceJsonAdapter(MoshiHelper.moshi).fromJson(ipfJsonString)
}
