/*
 * Removes the stored user info first, then has the view model reload it.
 */
package app.idphoto.coroutine

import app.idphoto.repo.UserModel
import com.priderix.idphoto.viewmodel.SettingsViewModel

suspend fun logoutJob(model: SettingsViewModel) {
    UserModel.removeUserInfo()
    model.loadUserInfo()
}
