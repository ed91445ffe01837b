/*
 * Runs specification searches on the IO dispatcher and posts the matches as a success state. The
 * recent and keyword lists are only exposed here and are never written.
 */
package com.priderix.idphoto.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.api.IdSpecification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repo.searchSpecifications

class SearchViewModel : ViewModel() {

    val recentLiveData by lazy { MutableLiveData<List<String>>() }
    val keywordsLiveData by lazy { MutableLiveData<List<String>>() }
    val resultLiveData by lazy { StateLiveData<List<IdSpecification>>() }

    fun search(keyword: String) {
        viewModelScope.launch {
            // searchSpecifications is an extension on the keyword string; its result is posted
            // back on viewModelScope's main dispatcher.
            val resultList = withContext(Dispatchers.IO) {
                keyword.searchSpecifications()
            }
            resultLiveData.setSuccess(resultList)
        }
    }
}
