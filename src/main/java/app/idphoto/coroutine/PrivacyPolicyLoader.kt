/*
 * Fetches the privacy policy from PolicyProvider and publishes it through the settings view
 * model's loadingLiveData.
 */
package app.idphoto.coroutine

import app.idphoto.repo.PolicyProvider
import com.priderix.idphoto.viewmodel.SettingsViewModel

class PrivacyPolicyLoader(
    private val viewModel: SettingsViewModel
) {
  suspend operator fun invoke() {
    viewModel.loadingLiveData.value = PolicyProvider.getPrivacyPolicy()
  }
}
