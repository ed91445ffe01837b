/*
 * Holds four lazily created LiveData holders, three MutableLiveData and one StateLiveData, all
 * typed as Any; the class posts nothing itself, so its users both write and observe them.
 */
package com.priderix.idphoto.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.priderix.idphoto.base.livedata.StateLiveData

class HumanMattingPaymentViewModel: ViewModel() {

    val loadingLiveData by lazy {
        MutableLiveData<Any>()
    }
    val payStateLiveData by lazy {
        MutableLiveData<Any>()
    }

    val resultLiveData by lazy {
        MutableLiveData<Any>()
    }

    val paymentStateLiveData by lazy {
        StateLiveData<Any>()
    }
}
