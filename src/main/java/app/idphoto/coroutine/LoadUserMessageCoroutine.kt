/*
 * Fetches the signed-in user's messages and posts them to the main view model, returning quietly
 * with no user or no messages.
 */
package app.idphoto.coroutine

import app.idphoto.repo.SpUtils
import app.idphoto.repo.UserModel
import app.network.ApiHolder
import com.priderix.idphoto.viewmodel.MainViewModel

class LoadUserMessageCoroutine(private val viewModel: MainViewModel) {

    suspend fun run() {
        val userId = UserModel.getUserInfo()?.id ?: return
        val userMessage = ApiHolder.userApi.getMessages(userId) ?: return
        // The stored count defaults to 3 and drops by one per post, so messages are posted at most
        // three times.
        val camera = SpUtils.getInt("comment_for_present_show_time", 3)
        if (camera > 0) {
            viewModel.dataLiveData.postValue(userMessage)
            SpUtils.put("comment_for_present_show_time", camera - 1)
        }
    }

}
