/*
 * Holds three fixed lists of BackgroundStyle values for background colours: six basic colours, the
 * same six with TRANSPARENT in front, and twelve fashion colours. Each list is built on first
 * access and its getter returns that same list afterwards. The @get:JvmName renames keep the
 * private properties' generated getters from clashing with the public getXxx methods, which have
 * the same JVM signatures.
 */
package app.idphoto.repo

import app.photo.model.BackgroundStyle

/**
 * 背景色配置
 */
object FashionColorCatalog {

    /** 基础色 (蓝白红深蓝天蓝灰) */
    @get:JvmName("basicColorsLazy") private val basicColors by lazy {
        listOf(
            BackgroundStyle.BLUE,
            BackgroundStyle.WHITE,
            BackgroundStyle.RED,
            BackgroundStyle.DARK_BLUE,
            BackgroundStyle.SKY_BLUE,
            BackgroundStyle.GREY
        )
    }

    /** 透明 + 基础色 */
    @get:JvmName("extendedColorsLazy") private val extendedColors by lazy {
        // Keep TRANSPARENT first, followed by the basic colours in the same order as basicColors,
        // when either list is edited.
        listOf(
            BackgroundStyle.TRANSPARENT,
            BackgroundStyle.BLUE,
            BackgroundStyle.WHITE,
            BackgroundStyle.RED,
            BackgroundStyle.DARK_BLUE,
            BackgroundStyle.SKY_BLUE,
            BackgroundStyle.GREY
        )
    }

    /** 时尚色 */
    @get:JvmName("fashionColorsLazy") private val fashionColors by lazy {
        listOf(
            BackgroundStyle.FASHION_COLOR_1,
            BackgroundStyle.FASHION_COLOR_2,
            BackgroundStyle.FASHION_COLOR_3,
            BackgroundStyle.FASHION_COLOR_4,
            BackgroundStyle.FASHION_COLOR_5,
            BackgroundStyle.FASHION_COLOR_6,
            BackgroundStyle.FASHION_COLOR_7,
            BackgroundStyle.FASHION_COLOR_8,
            BackgroundStyle.FASHION_COLOR_9,
            BackgroundStyle.FASHION_COLOR_10,
            BackgroundStyle.FASHION_COLOR_11,
            BackgroundStyle.FASHION_COLOR_12,
        )
    }

    /**
     * Only this getter is static for Java callers; from Java the other two must be called through
     * FashionColorCatalog.INSTANCE.
     */
    @JvmStatic
    fun getBasicColors(): List<BackgroundStyle> = basicColors

    fun getExtendedColors(): List<BackgroundStyle> = extendedColors

    fun getFashionColors(): List<BackgroundStyle> = fashionColors

}
