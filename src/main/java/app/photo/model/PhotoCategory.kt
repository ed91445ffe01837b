/*
 * Lists the photo sub-module categories, each with a Chinese display name. Every @Json name equals
 * its constant name, so the JSON value does not follow a renamed constant unless its annotation
 * changes too.
 */
package app.photo.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*
* 子模块分类
* */
@JsonClass(generateAdapter = false)
enum class PhotoCategory(val chineseName: String) {
	@Json(name = "NORMAL")
	NORMAL("常规证件照"),
	@Json(name = "CUSTOM")
	CUSTOM("自定义尺寸"),
	@Json(name = "CHANGE_BACKGROUND")
	CHANGE_BACKGROUND("换背景"),
	@Json(name = "HUMAN_MATTING")
	HUMAN_MATTING("人像抠图"),
	@Json(name = "CARTOON_AVATAR")
	CARTOON_AVATAR("动漫头像"),
	@Json(name = "CUT_PHOTO")
	CUT_PHOTO("裁剪尺寸"),
	@Json(name = "CHANGE_FILE_SIZE")
	CHANGE_FILE_SIZE("修改文件大小"),
	@Json(name = "AI_PHOTO")
	AI_PHOTO("个人形象照"),
}
