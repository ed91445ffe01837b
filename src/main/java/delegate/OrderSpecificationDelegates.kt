package delegate

import com.priderix.idphoto.ui.adapter.BackgroundColorAdapter

/** The colour list of the order detail's specification: each read makes one, so no screen shares another's. */
object OrderSpecificationDelegates {
    @JvmStatic
    val colorAdapter: Lazy<BackgroundColorAdapter>
        get() = lazy { BackgroundColorAdapter(false, true) }
}
