/*
 * Exposes three untyped live data holders, for hot spec data, loading and error, each created on
 * first access.
 */
package com.priderix.idphoto.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HotIdSpecViewModel : ViewModel() {

    val hotSpecsLiveData by lazy {
        MutableLiveData<Any>()
    }

    val hotSpecsLoading by lazy {
        MutableLiveData<Any>()
    }

    val hotSpecsError by lazy {
        MutableLiveData<Any>()
    }

}
