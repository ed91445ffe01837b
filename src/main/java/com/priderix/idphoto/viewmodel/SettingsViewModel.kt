package com.priderix.idphoto.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.idphoto.coroutine.DeleteUserInfoCoroutine
import app.idphoto.coroutine.MemberAgreementLoader
import app.idphoto.coroutine.PrivacyPolicyLoader
import app.idphoto.coroutine.loadServiceAgreementJob
import app.idphoto.coroutine.logoutJob
import app.idphoto.repo.UserModel
import com.priderix.idphoto.entity.api.IdPhotoUserInfo
import kotlinx.coroutines.launch

class SettingsViewModel : ViewModel() {

    fun loadUserInfo() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly without
            // posting.
            userInfoLiveData.value = UserModel.getUserInfo()
        }
    }

    /** The privacy policy text (PrivacyPolicyLoader). */
    val loadingLiveData by lazy { MutableLiveData<String>() }
    /** The service agreement text (loadServiceAgreementJob). */
    val errorLiveData by lazy { MutableLiveData<String>() }
    /** The member agreement text (MemberAgreementLoader). */
    val tokenLiveData by lazy { MutableLiveData<String>() }
    val userInfoLiveData by lazy { MutableLiveData<IdPhotoUserInfo>() }

    fun getPrivacyPolicy() {
        viewModelScope.launch { PrivacyPolicyLoader(this@SettingsViewModel)() }
    }

    fun getMemberAgreement() {
        viewModelScope.launch { MemberAgreementLoader(this@SettingsViewModel)() }
    }

    fun loadServiceAgreement() {
        viewModelScope.launch { loadServiceAgreementJob(this@SettingsViewModel) }
    }

    /** The logout dialog's action: the stored user is cleared and the screen shows the logged-out state. */
    suspend fun clearCache() = logoutJob(this)

    /** Closes the account at the backend, then clears the stored user. */
    suspend fun deleteUserInfo() = DeleteUserInfoCoroutine(this)()
}
