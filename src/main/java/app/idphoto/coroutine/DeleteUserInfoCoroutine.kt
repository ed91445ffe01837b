/*
 * Deletes the current user on the server when user info is loaded, then clears the locally stored
 * user info and reloads the settings view model's user info.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.entity.api.IdPhotoUserInfo
import com.priderix.idphoto.viewmodel.SettingsViewModel
import app.idphoto.repo.UserModel
import app.network.ApiHolder

class DeleteUserInfoCoroutine(private val viewModel: SettingsViewModel) {
  suspend operator fun invoke() {
    (viewModel.userInfoLiveData.value as IdPhotoUserInfo?)?.let {
      ApiHolder.userApi.deleteUser(it.id)
    }
    UserModel.removeUserInfo()
    viewModel.loadUserInfo()
  }
}
