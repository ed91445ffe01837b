package app.idphoto.repo

import com.blankj.utilcode.util.RomUtils
import com.priderix.idphoto.entity.FamilyProduct

/**
 * Hosts the fixed set of cross-promotion ([FamilyProduct]) entries.
 *
 * The clock app's package id depends on the device's ROM: OPPO devices get
 * `oppo.time.lcdclock`, everything else gets `com.briroria.lcdclock`.
 * The list is built lazily the first time it is accessed.
 */
object ProductCatalog {

    /** Resolved once, the first time any catalog consumer asks. */
    val products: List<FamilyProduct> by lazy {
        // OPPO devices use a different package id for the clock app
        val clockPackage = if (RomUtils.isOppo()) "oppo.time.lcdclock" else "com.briroria.lcdclock"
        // The ROM check runs once, inside the lazy initializer, so the chosen clock package stays
        // fixed for the life of the process. The default lazy is synchronized, so concurrent first
        // reads still build a single list. The first entry passes null where the others pass a
        // fourth id. All six share the trailing 0.91f, and list order is the order consumers
        // receive.
        listOf(
            FamilyProduct(
                "桌面时钟软件",
                "您的全屏电子时钟和整点报时闹钟",
                clockPackage,
                2131165576,
                2131165316,
                null,
                2131165317,
                0.91f
            ),
            FamilyProduct(
                "Logo君",
                "设计专属Logo标志商标",
                "com.priderix.logojun",
                2131165578,
                2131165433,
                2131165435,
                2131165434,
                0.91f
            ),
            FamilyProduct(
                "音乐剪辑精灵",
                "多格式音频编辑音乐铃声制作",
                "com.priderix.audioeditor",
                2131165579,
                2131165456,
                2131165458,
                2131165457,
                0.91f
            ),
            FamilyProduct(
                "宝宝涂色画画板",
                "少儿绘画启蒙与益智早教儿童游戏",
                "com.priderix.kids.painting",
                2131165577,
                2131165366,
                2131165368,
                2131165367,
                0.91f
            ),
            FamilyProduct(
                "什么垃圾",
                "速查垃圾分类，搞定你的垃圾",
                "com.priderix.garbageplus",
                2131165581,
                2131165538,
                2131165540,
                2131165539,
                0.91f
            ),
            FamilyProduct(
                "水印大师",
                "视频照片快速去水印和加水印",
                "com.priderix.watermark",
                2131165582,
                2131165669,
                2131165671,
                2131165670,
                0.91f
            )
        )
    }
}
