/*
 * Reports the outcome of an OSS put-object request by writing true or false into a BooleanRef that
 * the creator of this callback also holds, so it can read the result once the upload has
 * completed.
 */
package app.idphoto.order

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import kotlin.jvm.internal.Ref

class OssUploadCallback(@JvmField val resultRef: Ref.BooleanRef) :
    OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
        resultRef.element = true
    }

    override fun onFailure(
        request: PutObjectRequest,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        var errorCode: String? = null
        var requestId: String? = null
        var rawMessage: String? = null

        "onFailure: errorCode = clientException.message = ${clientException?.message}"
        // Only a service-side failure supplies an error code, request id and raw message; on a
        // client-side failure these stay null.
        if (serviceException != null) {
            errorCode = serviceException.errorCode
            requestId = serviceException.requestId
            rawMessage = serviceException.rawMessage
        }

        resultRef.element = false
    }
}
