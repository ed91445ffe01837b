/*
 * Holds the preview's ID specification in a lazily created state LiveData.
 */
package com.priderix.idphoto.viewmodel

import androidx.lifecycle.ViewModel
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.api.IdSpecification

class PreviewViewModel : ViewModel() {

    val specLiveData by lazy { StateLiveData<IdSpecification>() }

}
