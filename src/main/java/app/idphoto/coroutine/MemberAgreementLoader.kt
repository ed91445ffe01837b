/*
 * Fetches the member agreement from PolicyProvider and publishes it through the settings view
 * model's tokenLiveData.
 */
package app.idphoto.coroutine

import app.idphoto.repo.PolicyProvider
import com.priderix.idphoto.viewmodel.SettingsViewModel

class MemberAgreementLoader(
  private val viewModel: SettingsViewModel
) {
  suspend operator fun invoke() {
    viewModel.tokenLiveData.value = PolicyProvider.getMemberAgreement()
  }
}
