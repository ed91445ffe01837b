package spec

import app.photo.model.PhotoCategory

/**
 * The save paths of the editor, named by what they make; each stands for the [PhotoCategory]
 * that `IdSpecification.type` holds, so a `when` on the category can use these names.
 */
object SpecificationType {
    @JvmField val ID = PhotoCategory.NORMAL
    @JvmField val VISA = PhotoCategory.CUSTOM
    @JvmField val EXAM = PhotoCategory.CHANGE_BACKGROUND
    @JvmField val ART_PHOTO = PhotoCategory.HUMAN_MATTING
    @JvmField val IMG_CUT = PhotoCategory.CUT_PHOTO
    @JvmField val ID_FAMILY_PHOTO = PhotoCategory.CHANGE_FILE_SIZE
}
