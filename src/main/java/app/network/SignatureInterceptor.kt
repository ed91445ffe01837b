package app.network

import android.text.TextUtils
import app.idphoto.repo.ApiErrorHandler
import app.idphoto.repo.DeviceInfo
import app.idphoto.repo.UserModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.StringUtils
import com.briroria.crypto.NativeUtils
import com.priderix.idphoto.entity.api.ApiMessage
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.io.IOException
import java.util.Locale
import java.util.stream.Collectors

class SignatureInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // 禁止代理
        val proxyHost = System.getProperty("http.proxyHost")
        val proxyPort = System.getProperty("http.proxyPort")
        val parseInt = Integer.parseInt(proxyPort ?: "-1")
        if (!TextUtils.isEmpty(proxyHost) && parseInt != -1) {
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .message("")
                .body("".toResponseBody())
                .code(501)
                .build()
        }
        // 添加签名
        val request = chain.request()
        val url = request.url
        val params = HashMap<String, String?>()
        val queryParams = url.queryParameterNames
        for (key in queryParams) {
            params[key] = url.queryParameter(key)
        }
        val appVersion = AppUtils.getAppVersionName()
        val bundleId = AppUtils.getAppPackageName()
        val sign = AppUtils.getAppSignaturesSHA1()[0].replace(":", "").lowercase(Locale.getDefault())
        val channel = DeviceInfo.getChannelName()
        val uuid = DeviceInfo.deviceUuid
        val userAgent = DeviceInfo.romDescription
        val customParams = HashMap<String, String?>()
        customParams["appVersion"] = appVersion
        customParams["bundleId"] = bundleId
        customParams["devicePlatform"] = "android"
        customParams["uuid"] = uuid
        customParams["channel"] = channel
        customParams["timestamp"] = System.currentTimeMillis().toString()

        // 添加自定义参数
        val httpUrl = url.newBuilder()
        for (key in customParams.keys) {
            httpUrl.addQueryParameter(key, customParams[key])
        }

        // 进行签名排序
        params.putAll(customParams)
        val array = params.keys.stream()
            .sorted()
            .collect(Collectors.toList())
        val sb = StringBuilder()
        for (i in array.indices) {
            val key = array[i]
            sb.append(key).append("=").append(params[key])
            if (i < array.size - 1) {
                sb.append("&")
            }
        }
        val str = sb.toString()
        val sign2 = EncryptUtils.encryptHmacSHA1ToString(str, sign)
            .lowercase(Locale.getDefault())

        val encode = sign2.lowercase(Locale.getDefault())
        httpUrl.addQueryParameter("sign", encode)
        val account = UserModel.getUserInfo()
        val accessToken = account?.accessToken
        val build = request.newBuilder()
            .method(request.method, request.body)
            .url(httpUrl.build())
            .removeHeader("User-Agent")
            .addHeader("User-Agent", userAgent!!)
            .addHeader("Accept-Language", Locale.getDefault().language)
            .addHeader("accessToken", if (accessToken == null) "" else accessToken)
            .build()
        val response = chain.proceed(build)

        // 添加请求头 ========== end
        // 统一错误处理
        val request1 = response.body ?: error("request == null")
        val contentType = request1.contentType()
        var data = request1.string()
        if (StringUtils.isEmpty(data)) {
            return response
        }
        try {
            data = NativeUtils.nativeDecryptThreeDESECB(data) // NDK方式
        } catch (e: Exception) {
            // fall back to the raw response text
        }
        try {
            val `object` = JSONObject(data)
            val success = `object`.optBoolean("success", false)
            val state = `object`.optInt("state", 0)
            val message = `object`.optString("message", "")
            if (state != 0 && !StringUtils.isEmpty(message)) {
                // 统一错误处理
                val apiMessage = ApiMessage(state, message)
                ApiErrorHandler.handle(apiMessage)
            }
            if (response.isSuccessful && success) {
                return response.newBuilder()
                    .body(`object`.optString("data").toResponseBody(contentType))
                    .build()
            }
            return response.newBuilder().code(501).build()
        } catch (e: Exception) {
        }
        return response.newBuilder().code(501).build()
    }
}
