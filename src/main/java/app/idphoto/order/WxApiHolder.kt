package app.idphoto.order

import com.tencent.mm.opensdk.openapi.IWXAPI
import org.json.JSONObject

class WxApiHolder {
    companion object {
        var api: IWXAPI? = null
    }

    class WxUserToken(jsonObject: JSONObject) {
        val openId: String = jsonObject.getString("openid")
        val accessToken: String = jsonObject.getString("access_token")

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
