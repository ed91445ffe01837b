/*
 * Turns a user-picked image into a submitted portrait task for an order, all on the IO dispatcher.
 * The image is loaded and passed to the view model's face detector, which must find exactly one
 * face. It is then cropped around that face, shrunk to fit 1024 pixels, JPEG-encoded and
 * MD5-hashed. The hash is used to ask the user API for an upload token. Unless the token reports
 * that the image already exists, the bytes go to OSS and the portrait is registered. The resulting
 * status must be 9 before the task is submitted and CreateOrderJob runs. Each rejected step posts
 * a message to model.orderState and returns early.
 */
package app.idphoto.coroutine

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.idphoto.order.ImageHelper
import app.idphoto.order.OssUploadCallback
import app.idphoto.repo.UserModel
import app.network.ApiHolder
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.signer.SignVersion
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.entity.api.dto.GetTokenDTO
import com.priderix.idphoto.entity.api.dto.PortraitUploadDTO
import com.priderix.idphoto.entity.api.dto.TaskSubmitDTO
import com.priderix.idphoto.viewmodel.AIPhotoPreviewViewModel
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadPhotoSubmitTask(
    private val context: Context,
    private val uri: Uri,
    private val model: AIPhotoPreviewViewModel,
    private val orderId: Long,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // A null bitmap ends the task with an upload-failure error.
            val bitmap: Bitmap = ImageHelper.loadBitmap(context, uri)
                ?: run {
                    model.orderState.postError(Throwable("图片上传失败"))
                    return@withContext
                }

            // fromBitmap logs the input's size and time itself.
            val portraitTracker = InputImage.fromBitmap(bitmap, 0)

            val faces = try {
                // Tasks.await blocks this IO thread until detection completes, and any failure is
                // reported as an upload failure.
                Tasks.await(model.faceDetector.process(portraitTracker))
            } catch (exception: Exception) {
                model.orderState.postError(Throwable("图片上传失败"))
                return@withContext
            }

            // Zero faces and two or more faces are rejected with different messages, so only a
            // single face continues.
            if (faces.isNullOrEmpty()) {
                model.orderState.postError(Throwable("检测不到人像"))
                return@withContext
            }

            if (faces.size >= 2) {
                model.orderState.postError(Throwable("检测到多人"))
                return@withContext
            }

            // Grows the face box by 50 pixels per side, clamped to the bitmap: a box from 30,100
            // to 330,400 on a 400x500 image becomes 0,50 to 380,450, which gives a 380x400 crop.
            val rect = faces.first().boundingBox
            // 扩大范围
            val left = max(0, rect.left - 50)
            val top = max(0, rect.top - 50)
            val right = min(bitmap.width, rect.right + 50)
            val bottom = min(bitmap.height, rect.bottom + 50)
            val bitmap1 = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)

            // If either side of the crop is under 200 pixels, the image is rejected.
            if (bitmap1.width < 200 || bitmap1.height < 200) {
                model.orderState.postError(Throwable("人脸像素太小"))
                return@withContext
            }

            // Only crops over 1024 on a side are passed to fitBitmap; smaller ones are kept as
            // they are.
            val bitmap2 = if (bitmap1.width > 1024 || bitmap1.height > 1024) {
                ImageHelper.fitBitmap(1024, 1024, bitmap1)
            } else {
                bitmap1
            }

            val outputStream = ByteArrayOutputStream()
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val byteArray = outputStream.toByteArray()
            // The limit is 10 × 1024 × 1024 = 10,485,760 bytes of encoded JPEG.
            if (byteArray.size > 10 * 1024 * 1024) {
                model.orderState.postError(Throwable("图片大小不可大于10M"))
                return@withContext
            }

            // If hashing throws, hashCode stays null, and null is sent on in the token and
            // portrait requests.
            var hashCode: String? = null
            try {
                val digest = MessageDigest.getInstance("MD5").digest(byteArray)
                hashCode = digest.joinToString("", transform = ByteToHexFormatter)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            val token = ApiHolder.userApi.getToken(
                GetTokenDTO("image/jpeg", hashCode, "jpg")
            )
            // When the token says the image exists, its faceCheckVO becomes the result and nothing
            // is uploaded.
            val uploadPortraitResult = if (token.exist) {
                token.faceCheckVO
            } else {
                val credentialProvider = OSSStsTokenCredentialProvider(
                    token.accessKeyId,
                    token.accessKeySecret,
                    token.securityToken
                )
                val conf = ClientConfiguration().apply {
                    signVersion = SignVersion.V4
                }

                val application =
                    BaseApplication.instance
                // The endpoint comes from the idphoto.oss system property when it is set, and
                // otherwise from the oss_endpoint string resource.
                val ossClient = OSSClient(
                    application,
                    System.getProperty("idphoto.oss") ?: application.getString(R.string.oss_endpoint),
                    credentialProvider,
                    conf
                )
                ossClient.setRegion("cn-hangzhou")
                val request = PutObjectRequest("aitask", token.objectId, byteArray)
                try {
                    val result = ossClient.putObject(request)
                    result.eTag
                    result.requestId
                } catch (exception: ClientException) {
                    exception.printStackTrace()
                } catch (exception: ServiceException) {
                    exception.requestId
                    exception.errorCode
                    exception.hostId
                    exception.rawMessage
                }

                ossClient.putObject(request)
                val result = Ref.BooleanRef()
                // result is handed to OssUploadCallback and read only after waitUntilFinished
                // returns; false ends the task with an error.
                ossClient.asyncPutObject(
                    request,
                    OssUploadCallback(result)
                ).waitUntilFinished()
                if (!result.element) {
                    model.orderState.postError(Throwable("图片上传失败"))
                    return@withContext
                }

                // Registers the uploaded object under the same hash and objectId.
                val uploadPortrait = PortraitUploadDTO(hashCode, token.objectId)
                val uploadPortraitResult1 = ApiHolder.userApi.uploadPortrait(uploadPortrait)
                uploadPortraitResult1
            }

            // A null result or any objectStatus other than 9 fails, using the server's errorInfo
            // as the message when it has one.
            if (null == uploadPortraitResult || uploadPortraitResult.objectStatus != 9) {
                model.orderState.postError(
                    Throwable(uploadPortraitResult?.errorInfo ?: "图片上传失败")
                )
                return@withContext
            }

            // userId is null when no user info or id is stored.
            val userId = UserModel.getUserInfo()?.id?.toString()
            // The returned taskId is handed to CreateOrderJob together with the same view model.
            val taskId = ApiHolder.userApi.submitPortraitTask(
                TaskSubmitDTO(orderId.toString(), userId, token.objectId)
            )
            withContext(Dispatchers.IO) {
                CreateOrderJob(taskId, model).execute()
            }
        }
    }
}
