/*
 * Describes one ID photo size specification as read by Moshi, whose generated adapter maps each
 * JSON key to the property of the same name. A missing "type" falls back to NORMAL and missing
 * registration months fall back to null, while every other field must be present for parsing to
 * succeed. The companion holds fixed instances for tool modes that put -1 in every millimetre,
 * pixel and file-size field. Each of these has its own negative id, so data-class equality tells
 * them apart. The dimension fields are var, so a caller can change them after parsing.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.photo.model.BackgroundStyle
import app.photo.model.PhotoCategory
import app.idphoto.repo.FashionColorCatalog

// 證件照尺寸
@JsonClass(generateAdapter = true)
data class IdSpecification(
    @JvmField @Json(name = "id") val id: Long,
    @JvmField @Json(name = "categoryId") val categoryId: Long,
    @JvmField @Json(name = "categoryName") val categoryName: String,
    @JvmField @Json(name = "type") val type: PhotoCategory = PhotoCategory.NORMAL,
    @JvmField @Json(name = "name") val name: String,
    @JvmField @Json(name = "widthMm") var widthMm: Int,
    @JvmField @Json(name = "heightMm") var heightMm: Int,
    @JvmField @Json(name = "widthPx") var widthPx: Int,
    @JvmField @Json(name = "heightPx") var heightPx: Int,
    @JvmField @Json(name = "dpi") var dpi: Int,
    @JvmField @Json(name = "sizeMax") var sizeMax: Int,
    @JvmField @Json(name = "sizeMin") var sizeMin: Int,
    @JvmField @Json(name = "colors") val colors: List<BackgroundStyle>,
    @JvmField @Json(name = "displayOrder") val displayOrder: Int,
    @JvmField @Json(name = "registrationStartMonth") val registrationStartMonth: Int? = null,
    @JvmField @Json(name = "registrationEndMonth") val registrationEndMonth: Int? = null,
) {

    companion object {

        // 證件照換底
        val changeBackground by lazy {
            // The colors come from the basic catalog when this preset is first read, not when the
            // class loads. Its dpi stays at -1.
            IdSpecification(
                id = -1,
                categoryId = -1,
                categoryName = "",
                type = PhotoCategory.CHANGE_BACKGROUND,
                name = "照片换背景",
                widthMm = -1,
                heightMm = -1,
                widthPx = -1,
                heightPx = -1,
                dpi = -1,
                sizeMax = -1,
                sizeMin = -1,
                colors = FashionColorCatalog.getBasicColors(),
                displayOrder = 0,
            )
        }

        // 人像抠图
        val humanMatting by lazy {
            // Unlike the other presets, this one uses the extended color list. Its id is -10 and
            // its dpi stays at -1.
            IdSpecification(
                id = -10,
                categoryId = -1,
                categoryName = "",
                type = PhotoCategory.HUMAN_MATTING,
                name = "人像抠图",
                widthMm = -1,
                heightMm = -1,
                widthPx = -1,
                heightPx = -1,
                dpi = -1,
                sizeMax = -1,
                sizeMin = -1,
                colors = FashionColorCatalog.getExtendedColors(),
                displayOrder = 0,
            )
        }

        // 动漫头像
        @JvmStatic
        val cartoonAvatar by lazy {
            // The colors list is empty, and dpi stays at -1 like the two presets above.
            IdSpecification(
                id = -100,
                categoryId = -1,
                categoryName = "",
                type = PhotoCategory.CARTOON_AVATAR,
                name = "动漫头像",
                widthMm = -1,
                heightMm = -1,
                widthPx = -1,
                heightPx = -1,
                dpi = -1,
                sizeMax = -1,
                sizeMin = -1,
                colors = listOf(),
                displayOrder = 0,
            )
        }

        // 裁剪尺寸
        val cutPhoto by lazy {
            // From this preset onward, dpi is set to 300 while the pixel and millimetre sizes stay
            // at -1.
            IdSpecification(
                id = -101,
                categoryId = -1,
                categoryName = "",
                type = PhotoCategory.CUT_PHOTO,
                name = "裁剪尺寸",
                widthMm = -1,
                heightMm = -1,
                widthPx = -1,
                heightPx = -1,
                dpi = 300,
                sizeMax = -1,
                sizeMin = -1,
                colors = listOf(),
                displayOrder = 0,
            )
        }

        // 修改文件大小
        val changeFileSize by lazy {
            // This has the same values as cutPhoto, so only the id, type and name tell the two
            // apart.
            IdSpecification(
                id = -102,
                categoryId = -1,
                categoryName = "",
                type = PhotoCategory.CHANGE_FILE_SIZE,
                name = "修改文件大小",
                widthMm = -1,
                heightMm = -1,
                widthPx = -1,
                heightPx = -1,
                dpi = 300,
                sizeMax = -1,
                sizeMin = -1,
                colors = listOf(),
                displayOrder = 0,
            )
        }

        // 自定义尺寸
        @JvmStatic
        val custom by lazy {
            // This is the only preset with dpi 300 and a non-empty color list, which is taken from
            // the basic catalog on first read.
            IdSpecification(
                id = -103,
                categoryId = -1,
                categoryName = "",
                type = PhotoCategory.CUSTOM,
                name = "自定义尺寸",
                widthMm = -1,
                heightMm = -1,
                widthPx = -1,
                heightPx = -1,
                dpi = 300,
                sizeMax = -1,
                sizeMin = -1,
                colors = FashionColorCatalog.getBasicColors(),
                displayOrder = 0,
            )
        }

        // AI 拍證件照
        @JvmStatic
        val aiPhoto by lazy {
            // This differs from cutPhoto and changeFileSize only in id (-104), type and name.
            IdSpecification(
                id = -104,
                categoryId = -1,
                categoryName = "",
                type = PhotoCategory.AI_PHOTO,
                name = "个人形象照",
                widthMm = -1,
                heightMm = -1,
                widthPx = -1,
                heightPx = -1,
                dpi = 300,
                sizeMax = -1,
                sizeMin = -1,
                colors = listOf(),
                displayOrder = 0,
            )
        }
    }
}
