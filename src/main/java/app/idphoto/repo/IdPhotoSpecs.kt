/*
 * Holds three photo specs as banner items, each an id with a drawable, built lazily.
 */
package app.idphoto.repo

import app.idphoto.banner.BannerItem
import com.priderix.idphoto.R

object IdPhotoSpecs {
    val specs: List<BannerItem> by lazy {
        listOf(
            BannerItem(1002L, R.drawable.id_driver_license),
            BannerItem(1001L, R.drawable.id_passport_small),
            BannerItem(1000L, R.drawable.id_passport_big),
        )
    }
}
