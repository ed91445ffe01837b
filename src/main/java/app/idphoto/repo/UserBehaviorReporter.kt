/*
 * Sends analytics reports about entry clicks, order creation, saved photos and searches, each in
 * its own coroutine on one shared main-thread scope. An entry set through setPendingEntry is held
 * until the next reportCreateOrder, which consumes it once; with no pending entry no order report
 * is sent. Each report builds a JSON map, a user id body that falls back to 0 and a fixed tag, and
 * the order and save reports attach a preview image read through buildPreviewPart.
 */
package app.idphoto.repo

import android.graphics.BitmapFactory
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.priderix.idphoto.entity.dao.Order
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.idphoto.order.FileHelper
import app.network.ApiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

object UserBehaviorReporter {

    /**
     * Entry kept for the next order report; a later setPendingEntry replaces an earlier one that
     * was never consumed.
     */
    @JvmField
    var pendingEntry: String? = null

    var lastSource: String? = null

    /**
     * SupervisorJob keeps a failing report coroutine from cancelling the others in this scope, and
     * the file reads are moved to the IO dispatcher with withContext.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Returns a multipart part named file holding the file's raw bytes and name, or null when the
     * channel check matches or reading throws, so the caller still sends the report without an
     * image; useSecure selects FileHelper.readSecureFile over a plain stream read.
     */
    suspend fun buildPreviewPart(path: String, useSecure: Boolean): MultipartBody.Part? {
        if (DeviceInfo.getChannelName() == "huawei") return null

        return try {
            val bytes = if (useSecure) {
                FileHelper.readSecureFile(path)
            } else {
                FileIOUtils.readFile2BytesByStream(path)
            }

            val file = bytes.toRequestBody("application/octet-stream".toMediaType())
            MultipartBody.Part.createFormData("file", FileUtils.getFileName(path), file)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reports a click on an entry without keeping it for the create-order report.
     */
    fun report(entry: String) {
        scope.launch { reportUserClick(mainEntry = entry) }
    }

    /**
     * Unlike report, this also stores the entry so the next reportCreateOrder can include it as
     * mainEntry.
     */
    fun setPendingEntry(entry: String) {
        pendingEntry = entry
        scope.launch {
            entry?.let {
                reportUserClick(mainEntry = entry)
            }
        }
    }


    fun reportCreateOrder(order: Order, activityStack: List<String>) {
        pendingEntry?.let { entry ->
            pendingEntry = null

            scope.launch {
                try {

                    val payloadMap = hashMapOf<String, Any>(
                        "mainEntry" to entry,
                        "order" to order,
                        "activityStack" to activityStack,

                        )

                    val payloadJson = Moshi.Builder().build().adapter(Map::class.java)
                        .toJson(payloadMap).toRequestBody("text/plain".toMediaType())

                    val userId = UserModel.getUserInfo()?.id ?: 0
                    val userIdBody = userId.toString().toRequestBody("text/plain".toMediaType())
                    val tagBody = "id_photo_create_order".toRequestBody("text/plain".toMediaType())

                    val imagePath = order.previewImage
                    // An order with an empty preview path ends the coroutine here, so no order
                    // report is sent at all, not even one without a file.
                    if (imagePath.isEmpty()) return@launch
                    val previewBytes = FileHelper.readSecureFile(imagePath)

                    val decodeByteArray =
                        BitmapFactory.decodeByteArray(previewBytes, 0, previewBytes.size)

                    // On the IO dispatcher the file is read again for the upload; if that read
                    // fails the part is null and the report goes out without a file.
                    val previewBody = withContext(Dispatchers.IO) {
                        buildPreviewPart(imagePath, true)
                    }

                    ApiHolder.reportApi.submitReport(
                        userId = userIdBody,
                        tag = tagBody,
                        tag2 = null,
                        information = payloadJson,
                        file = previewBody
                    )
                } catch (e: Exception) {
                    // Report failures are ignored.
                }
            }
        }
    }


    /**
     * Reports the order under id_photo_save_photo, reading the image at imagePath with a plain
     * file read rather than the secure one.
     */
    fun reportSaveIdPhoto(imagePath: String, order: Order) {
        scope.launch {
            val payloadMap = hashMapOf<String, Any>(
                "order" to order,
            )

            val payloadJson = Moshi.Builder().build().adapter(Map::class.java)
                .toJson(payloadMap).toRequestBody("text/plain".toMediaType())

            val userId = UserModel.getUserInfo()?.id ?: 0
            val userIdBody = userId.toString().toRequestBody("text/plain".toMediaType())
            val tagBody = "id_photo_save_photo".toRequestBody("text/plain".toMediaType())

            try {
                val previewBitmap = BitmapFactory.decodeFile(imagePath)
                val previewBody = withContext(Dispatchers.IO) {
                    buildPreviewPart(imagePath, false)
                }

                ApiHolder.reportApi.submitReport(
                    userId = userIdBody,
                    tag = tagBody,
                    tag2 = null,
                    information = payloadJson,
                    file = previewBody
                )
            } catch (e: Exception) {
                // Report failures are ignored.
            }
        }
    }

    /**
     * Puts the keyword first in the search history (pref "history_keywords", a JSON list holding
     * each keyword once), then reports the search.
     */
    fun recordSearch(keyword: String) {
        scope.launch {
            // Example: stored history [a, b, c] with keyword b gives [b, a, c]; list minus drops
            // the first matching element, so a keyword stored once appears once, at the front.
            val history = listOf(keyword) + (IdSpecificationProvider.getHistoryKeywords() - keyword)
            val type = Types.newParameterizedType(List::class.java, String::class.java)
            SpUtils.put("history_keywords", Moshi.Builder().build().adapter<List<String>>(type).toJson(history))
        }
        // The report is launched separately from the history write, so the two coroutines can
        // finish in either order.
        reportSearchIdPhoto(keyword)
    }

    fun reportSearchIdPhoto(keyword: String) {
        scope.launch {
            val userInfo = UserModel.getUserInfo()

            val payloadMap = hashMapOf<String, Any>(
                "searchKeyword" to keyword,
                "isVip" to (userInfo?.isVipNow() ?: false)
            )

            val payloadJson = Moshi.Builder().build().adapter(Map::class.java)
                .toJson(payloadMap).toRequestBody("text/plain".toMediaType())

            val tagBody = "id_photo_search".toRequestBody("text/plain".toMediaType())
            // Same fallback to 0 for a missing user as the other reports.
            val userIdBody = (UserModel.getUserInfo()?.id ?: 0L).toString()
                .toRequestBody("text/plain".toMediaType())

            try {
                ApiHolder.reportApi.submitReport(
                    userId = userIdBody,
                    tag = tagBody,
                    tag2 = null,
                    information = payloadJson,
                    file = null
                )
            } catch (e: Exception) {
                // Report failures are ignored.
            }
        }
    }
}
