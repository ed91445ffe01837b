/*
 * Keeps a shared, nullable WeChat API handle, resolves the API base URL, and parses a user-token
 * JSON object into openId and accessToken.
 */
package app.idphoto.order

import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseApplication
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.json.JSONObject

class WxApiHolder {
    companion object {
        var api: IWXAPI? = null

        /** WeChat's API host: the Java system property idphoto.weixin, else the weixin_api_base_url setting. */
        val apiBaseUrl: String
            get() = System.getProperty("idphoto.weixin")
                ?: BaseApplication.instance.getString(R.string.weixin_api_base_url)
    }

    class WxUserToken(jsonObject: JSONObject) {
        val openId: String = jsonObject.getString("openid")
        val accessToken: String = jsonObject.getString("access_token")

        /**
         * getString throws JSONException for an absent key, so construction fails without
         * refresh_token or scope; unionid is read only when present.
         */
        init {
            val refreshToken = jsonObject.getString("refresh_token")
            val scope = jsonObject.getString("scope")
            val unionId = if (jsonObject.has("unionid")) {
                jsonObject.getString("unionid")
            } else {
                null
            }
        }
    }
}
