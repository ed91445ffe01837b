/*
 * Callback for the AI photo order page. It marks saveState as loading, then saves every image in
 * the list through saveAllAiPhotosJob, run in the view model's scope.
 */
package app.idphoto.listener

import androidx.lifecycle.viewModelScope
import com.priderix.idphoto.entity.api.ImageUrlData
import com.priderix.idphoto.ui.activity.AIPhotoOrderActivity
import app.idphoto.coroutine.OrderDetailExceptionHandler
import app.idphoto.coroutine.saveAllAiPhotosJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * AI写真订单页面处理多张图片
 */
 class SubmitImageListAction(
    private val activity: AIPhotoOrderActivity,
    private val list: List<ImageUrlData>):()->Unit{
    override fun invoke() {
        activity.viewModel.let {m->
            m.saveState.postLoading()
            // Exceptions from the save job go to OrderDetailExceptionHandler, built with the
            // CoroutineExceptionHandler key and the view model.
            m.viewModelScope.launch(OrderDetailExceptionHandler(CoroutineExceptionHandler,m)) {
                saveAllAiPhotosJob(m, activity, list)
            }
        }
    }
}
