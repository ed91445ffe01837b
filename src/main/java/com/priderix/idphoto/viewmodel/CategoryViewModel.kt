/*
 * Holds the ID photo category list as state-tracked live data, created on first access.
 */
package com.priderix.idphoto.viewmodel

import androidx.lifecycle.ViewModel
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.api.IdCategory

class CategoryViewModel : ViewModel() {
    val categories by lazy {
        StateLiveData<List<IdCategory>>()
    }
}
