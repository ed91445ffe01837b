/*
 * Enumerates the editing features on offer. Each feature pairs a Chinese display label with a
 * drawable used as its icon.
 */
package app.photo.model

import androidx.annotation.DrawableRes
import com.priderix.idphoto.R
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EditFeature(val optionName: String, @DrawableRes val iconResource: Int) {
	/**
	 * 照片换背景颜色
	 */
	CHANGE_BG(optionName="照片换底色", iconResource = R.drawable.ic_change_bg),

	/**
	 * 自定义尺寸
	 */
	CUSTOM_SIZE(optionName="自定义尺寸", iconResource = R.drawable.ic_custom_size),

	/**
	 * 人像抠图
	 */
	HUMAN_MATTING(optionName="抠图换背景", iconResource = R.drawable.ic_human_matting),

	/**
	 * 修改照片文件大小
	 */
	CHANGE_FILE_SIZE(optionName="改文件大小", iconResource = R.drawable.ic_change_file_size),

	/**
	 * 照片裁剪
	 */
	CUT_PHOTO(optionName="照片裁剪", iconResource = R.drawable.ic_cut_photo),

	/**
	 * AI 证件照
	 */
	AI_PERSONAL_PHOTO(optionName="个人形象照", iconResource = R.drawable.ic_ai_personal_photo);
}
