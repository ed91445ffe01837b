/*
 * Holds a user account as exchanged with the server and decides whether the user currently counts
 * as VIP. It can also build a non-VIP record from a Weixin profile JSON string. Serialization goes
 * through IdPhotoUserInfoJsonAdapter, which applies the defaults declared here for id,
 * vipStartTime, vipEndTime and accessToken when those keys are absent.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class IdPhotoUserInfo(
    @Json(name = "id") @JvmField val id: Long = 0,
    @Json(name = "thirdType") var thirdType:String,
    @Json(name = "thirdIdPrimary") val thirdIdPrimary:String,
    @Json(name = "thirdIdSecondary") val thirdIdSecondary:String,
    @Json(name = "nickname") @JvmField val nickname:String,
    @Json(name = "sex") val sex:Int,
    @Json(name = "headImage") @JvmField val headImage:String,
    @Json(name = "province") val province:String,
    @Json(name = "city") val city:String,
    @Json(name = "country") val country:String,
    @Json(name = "isVip") @JvmField val isVip:Byte,
    @Json(name = "vipStartTime") val vipStartTime: LocalDateTime? = null,
    @Json(name = "vipEndTime") @JvmField val vipEndTime: LocalDateTime? = null,
    @Json(name = "accessToken") val accessToken:String? = null,
) {
    /**
     * An isVip value of 1 wins outright. Any other value falls back to the time window, which is
     * open at both ends, so a clock reading exactly equal to vipStartTime or vipEndTime gives
     * false.
     */
    fun isVipNow(): Boolean {
        if (isVip.toInt() == 1) {
            return true
        }
        // Without both VIP times there is no active period
        if (vipStartTime == null || vipEndTime == null) {
            return false
        }
        // Reads the system clock in the default time zone.
        val now = LocalDateTime.now()
        return now.isAfter(vipStartTime) && now.isBefore(vipEndTime)
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun fromWeixinJson(json:String): IdPhotoUserInfo {
            // Only malformed JSON throws JSONException. The opt getters return defaults for
            // missing keys, so absent fields never fail here.
            val jsonObject = JSONObject(json)
            val openid = jsonObject.optString("openid")
            val unionid = jsonObject.optString("unionid")
            val nickName = jsonObject.optString("nickname")
            val sex = jsonObject.optInt("sex")
            val province = jsonObject.optString("province")
            val city = jsonObject.optString("city")
            val country = jsonObject.optString("country")
            val headImageUrl = jsonObject.optString("headimgurl")

            // The record is always built with id 0, thirdType weixin, isVip 0, no VIP times and no
            // token, whatever the input holds. openid becomes the primary third-party id and
            // unionid the secondary one.
            return IdPhotoUserInfo(
                    id = 0L,
                    thirdType = "weixin",
                    thirdIdPrimary = openid,
                    thirdIdSecondary = unionid,
                    nickname = nickName,
                    sex = sex,
                    headImage = headImageUrl,
                    province = province,
                    city = city,
                    country = country,
                    isVip = 0,
                    vipStartTime = null,
                    vipEndTime = null,
                    accessToken = null
            )
        }
    }
}
