/*
 * Callback that closes the photo edit page by finishing its activity when invoked.
 */
package app.idphoto.listener

import com.priderix.idphoto.ui.activity.PhotoEditActivity

/**
 * 关闭照片编辑页面
 */
 class PhotoEditFinishAction(
    private val activity: PhotoEditActivity
):()->Unit{
    override fun invoke() {
        activity.finish()
    }
}
