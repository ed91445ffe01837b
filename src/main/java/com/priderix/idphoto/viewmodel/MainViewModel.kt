/*
 * Keeps LiveData for the main screen and counts the current user's unfinished orders, reading them
 * from the local database on an IO coroutine.
 */
package com.priderix.idphoto.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.idphoto.repo.UserModel
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.repo.dao.AppDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel: ViewModel(){

    val specificationsLiveData: StateLiveData<List<IdSpecification>> by lazy {
        StateLiveData<List<IdSpecification>>()
    }

    val dataLiveData: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }

    /**
     * 未完成订单数量
     */
    val unpaidCountLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    val tempLiveData: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }

    fun queryUnpaidOrder(){
        // The empty handler swallows failures from the user lookup or the DAO, so a failed query
        // leaves the count unchanged.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->  }) {
            withContext(Dispatchers.IO){
                val dao = AppDatabase.instance.orderDao()
                // Without a signed-in user the id falls back to 0L, and orders are looked up under
                // that id.
                val uid = UserModel.getUserInfo()?.id ?: 0L
                val orders = dao.findUnfinishedOrders(uid)
                // postValue is needed because this runs on an IO thread, where setting value
                // directly would throw.
                unpaidCountLiveData.postValue(orders.size)
            }
        }
    }


}
