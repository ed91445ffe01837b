/*
 * Reads the service agreement from PolicyProvider and stores it in the settings view model's
 * errorLiveData.
 */
package app.idphoto.coroutine

import app.idphoto.repo.PolicyProvider
import com.priderix.idphoto.viewmodel.SettingsViewModel

suspend fun loadServiceAgreementJob(model: SettingsViewModel) {
    model.errorLiveData.value = PolicyProvider.getServiceAgreement()
}
