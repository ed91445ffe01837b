package delegate

import com.priderix.idphoto.ui.adapter.BackgroundColorAdapter

/** The colour list of the order detail's specification, made on first use. */
object OrderSpecificationDelegates {
    @JvmField
    val colorAdapter: Lazy<BackgroundColorAdapter> = lazy { BackgroundColorAdapter(false, true) }
}
