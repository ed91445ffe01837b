/*
 * Payment methods, each with a JSON name and a byte code: ALIPAY is 3 and WEIXIN is 4.
 */
package app.photo.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PayMethod(val type: Byte) {
	@Json(name = "ALIPAY") ALIPAY(3.toByte()),
	@Json(name = "WEIXIN") WEIXIN(4.toByte()),
	;
}
