package com.priderix.idphoto.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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

    val loadingLiveData by lazy { MutableLiveData<Unit>() }
    val errorLiveData by lazy { MutableLiveData<Unit>() }
    val tokenLiveData by lazy { MutableLiveData<Unit>() }
    val userInfoLiveData by lazy { MutableLiveData<IdPhotoUserInfo>() }
}
