/*
 * Lists the photo background choices. Each one has a fill type of "solid" or "gradient", a start
 * colour and an end colour as hex strings. The end colour is non-empty only for the gradient
 * entries SKY_BLUE and GREY. Each @Json name equals its constant name, so renaming a constant
 * leaves the JSON value unchanged.
 */
package app.photo.model

import androidx.annotation.DrawableRes
import com.priderix.idphoto.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BackgroundStyle(val type: String, val startColor: String, val endColor: String) {
	@Json(name = "TRANSPARENT") TRANSPARENT("solid", "#00000000", ""),
	@Json(name = "BLUE") BLUE("solid", "#007DFF", ""),
	@Json(name = "RED") RED("solid", "#f70d0d", ""),
	@Json(name = "WHITE") WHITE("solid", "#FFFFFF", ""),
	@Json(name = "DARK_BLUE") DARK_BLUE("solid", "#00447E", ""),
	@Json(name = "SKY_BLUE") SKY_BLUE("gradient", "#6FB9F3", "#C3E4FB"),
	@Json(name = "GREY") GREY("gradient", "#6C7184", "#9EA3B6"),
	@Json(name = "FASHION_COLOR_1") FASHION_COLOR_1("solid", "#DD8464", ""),
	@Json(name = "FASHION_COLOR_2") FASHION_COLOR_2("solid", "#A3D1D8", ""),
	@Json(name = "FASHION_COLOR_3") FASHION_COLOR_3("solid", "#F2D0CB", ""),
	@Json(name = "FASHION_COLOR_4") FASHION_COLOR_4("solid", "#EBD95D", ""),
	@Json(name = "FASHION_COLOR_5") FASHION_COLOR_5("solid", "#B0CCB3", ""),
	@Json(name = "FASHION_COLOR_6") FASHION_COLOR_6("solid", "#8BBBC7", ""),
	@Json(name = "FASHION_COLOR_7") FASHION_COLOR_7("solid", "#B8C3DE", ""),
	@Json(name = "FASHION_COLOR_8") FASHION_COLOR_8("solid", "#EAB363", ""),
	@Json(name = "FASHION_COLOR_9") FASHION_COLOR_9("solid", "#F6A9BD", ""),
	@Json(name = "FASHION_COLOR_10") FASHION_COLOR_10("solid", "#FEE4A7", ""),
	@Json(name = "FASHION_COLOR_11") FASHION_COLOR_11("solid", "#86DBD5", ""),
	@Json(name = "FASHION_COLOR_12") FASHION_COLOR_12("solid", "#95C9E1", ""),
	;


	/**
	 * Gives an icon only for the seven non-fashion entries. Every FASHION_COLOR entry falls to
	 * else and returns null, so callers must handle a missing icon.
	 */
	@DrawableRes
	fun getIconResource() = when (this) {
		TRANSPARENT -> R.drawable.ic_transparent
		WHITE -> R.drawable.ic_white
		BLUE -> R.drawable.ic_blue
		RED -> R.drawable.ic_red
		DARK_BLUE -> R.drawable.ic_dark_blue
		SKY_BLUE -> R.drawable.ic_sky_blue
		GREY -> R.drawable.ic_grey
		else -> null
	}
}
