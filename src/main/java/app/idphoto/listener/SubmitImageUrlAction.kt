/*
 * Callback for the AI photo order page. It marks saveState as loading, then saves one image
 * through SaveSingleAiPhotoCoroutine, run in the view model's scope.
 */
package app.idphoto.listener

import androidx.lifecycle.viewModelScope
import com.priderix.idphoto.entity.api.ImageUrlData
import com.priderix.idphoto.ui.activity.AIPhotoOrderActivity
import app.idphoto.coroutine.OrderDetailExceptionHandler2
import app.idphoto.coroutine.SaveSingleAiPhotoCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * AI写真订单页面处理单张图片
 */
 class SubmitImageUrlAction(
    private val activity: AIPhotoOrderActivity,
    private val data: ImageUrlData):()->Unit{
    override fun invoke() {
        activity.viewModel.let {m->
            m.saveState.postLoading()
            // Uncaught failures during the save go to OrderDetailExceptionHandler2, built with the
            // view model.
            m.viewModelScope.launch(OrderDetailExceptionHandler2(m)) {
                SaveSingleAiPhotoCoroutine(m, activity, data).run()
            }
        }
    }
}
