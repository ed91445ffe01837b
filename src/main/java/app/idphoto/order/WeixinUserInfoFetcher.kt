/*
 * Fetches the WeChat user profile for a token's access token and openid with a blocking GET, and
 * parses the reply body through IdPhotoUserInfo.fromWeixinJson.
 */
package app.idphoto.order

import app.network.ApiHolder
import com.priderix.idphoto.entity.api.IdPhotoUserInfo
import okhttp3.Request

object WeixinUserInfoFetcher {

    suspend fun getLoginUser(auth: WxApiHolder.WxUserToken): IdPhotoUserInfo {
        val api =
            String.format(
                WxApiHolder.apiBaseUrl + "sns/userinfo?access_token=%s&openid=%s",
                auth.accessToken,
                auth.openId
            )
        val request = Request.Builder().url(api).build()
        val response = ApiHolder.okHttpClient.value.newCall(request).execute()
        if (response.isSuccessful) {
            val responseJson = response.body?.string() ?: ""
            return IdPhotoUserInfo.fromWeixinJson(responseJson)
        }
        // A non-2xx reply is closed before throwing so that its connection is released.
        response.close()
        throw RuntimeException("请求微信接口失败[获取用户信息]")
    }
}
