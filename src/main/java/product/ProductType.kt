package product

import app.photo.model.PhotoCategory

/**
 * The products a photo picked from the albums is for, as the album's tap handler names them; each
 * stands for the [PhotoCategory] that `IdSpecification.type` holds. The cartoon avatar and the AI
 * portrait take the picked image back to their own screens.
 */
object ProductType {
    @JvmField val RAISE_ARM_PHOTO = PhotoCategory.CARTOON_AVATAR
    @JvmField val HG_TWO_INCH_PHOTO = PhotoCategory.AI_PHOTO
    @JvmField val ONE_INCH_PHOTO = PhotoCategory.CARTOON_AVATAR
    @JvmField val TWO_INCH_PHOTO = PhotoCategory.CARTOON_AVATAR
    @JvmField val SMALL_ONE_INCH_PHOTO = PhotoCategory.CARTOON_AVATAR
    @JvmField val SMALL_ONE_INCH_TWO_PHOTO = PhotoCategory.CARTOON_AVATAR
    @JvmField val AI_PORTRAIT_PHOTO = PhotoCategory.AI_PHOTO
    @JvmField val AI_PORTRAIT_POSE_PHOTO = PhotoCategory.AI_PHOTO
}
