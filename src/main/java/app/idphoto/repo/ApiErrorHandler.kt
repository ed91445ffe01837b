package app.idphoto.repo

import androidx.lifecycle.MutableLiveData
import app.idphoto.event.Resource
import com.priderix.idphoto.entity.api.ApiMessage

/** Hands server messages and the login and pay outcomes to the screens that observe them. */
object ApiErrorHandler {

    /** Messages that the server sends with a non-zero state (BaseActivity shows them). */
    val errorLiveData = MutableLiveData<Resource<ApiMessage>>()

    val loginResult = MutableLiveData<Resource<Boolean>>()

    val payResult = MutableLiveData<Resource<Boolean>>()

    /** Called from the network thread. */
    fun handle(message: ApiMessage) {
        errorLiveData.postValue(Resource(message))
    }
}
