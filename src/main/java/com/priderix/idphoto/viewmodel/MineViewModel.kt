/*
 * Keeps the user's info in LiveData and refreshes it on demand from UserModel.
 */
package com.priderix.idphoto.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.idphoto.repo.UserModel
import com.priderix.idphoto.entity.api.IdPhotoUserInfo

class MineViewModel: ViewModel() {

    val userInfoLiveData by lazy {
        MutableLiveData<IdPhotoUserInfo>()
    }

    val tempLiveData by lazy {
        MutableLiveData<Any>()
    }

    fun refreshUserInfo(){
        // Assigning value directly means this must run on the main thread; a missing user is
        // stored as null.
        userInfoLiveData.value = UserModel.getUserInfo()
    }
}
