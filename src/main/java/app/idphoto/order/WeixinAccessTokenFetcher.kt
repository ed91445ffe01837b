/*
 * Trades a WeChat OAuth authorization code for a user token with a blocking GET on the shared
 * OkHttp client, and throws RuntimeException on a non-2xx status or on an errcode in the reply.
 */
package app.idphoto.order

import app.network.ApiHolder
import okhttp3.Request
import org.json.JSONObject

object WeixinAccessTokenFetcher {

    suspend fun getLoginAccessToken(code: String): WxApiHolder.WxUserToken {
        val api = String.format(
            WxApiHolder.apiBaseUrl + "sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
            /*appId*/"YOUR_WEIXIN_APP_ID",
            /*appSecret*/"YOUR_WEIXIN_APP_SECRET",
            code
        )
        val request = Request.Builder().url(api).build()
        val response = ApiHolder.okHttpClient.value.newCall(request).execute()
        if (response.isSuccessful) {
            val responseJson = response.body?.string() ?: ""
            val json = JSONObject(responseJson)
            "getLoginAccessToken: responseJson = $json"
            // A 2xx reply can still carry an errcode; such a reply is thrown with its full body.
            if (json.has("errcode")) {
                throw RuntimeException("请求微信接口失败[获取access_token]: $responseJson")
            }
            return WxApiHolder.WxUserToken(json)
        }
        response.close()
        throw RuntimeException("请求微信接口失败[获取access_token]")
    }
}
