/*
 * Callback that cancels the multi-step select photo view model's current photo parsing when
 * invoked.
 */
package app.idphoto.listener

import com.priderix.idphoto.ui.activity.SelectPhotoMultiStepActivity

/**
 * 多规格选择照片页面的回调，触发 ViewModel 刷新
 */
 class SelectPhotoRefresh(
    private val activity: SelectPhotoMultiStepActivity
):()->Unit{
    override fun invoke() {
        activity.viewModel.cancelParsing()
    }
}
