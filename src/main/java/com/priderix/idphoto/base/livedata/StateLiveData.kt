/*
 * MutableLiveData of StateData with helpers that build each state. The set methods must run on the
 * main thread, while the post methods may run on any thread.
 */
package com.priderix.idphoto.base.livedata

import androidx.lifecycle.MutableLiveData

class StateLiveData<T> : MutableLiveData<StateData<T>>() {

    fun setSuccess(data: T) {
        value = StateData(StateData.State.SUCCESS, data)
    }

    fun setError(error: Throwable) {
        value = StateData(StateData.State.ERROR, error = error)
    }

    fun setLoading() {
        value = StateData(StateData.State.LOADING)
    }

    /**
     * Several posts made before the main thread runs are merged, so observers see only the last
     * state.
     */
    fun postLoading() {
        postValue(StateData(StateData.State.LOADING))
    }

    /**
     * When no argument is given, the error posted is a plain Throwable with no message.
     */
    fun postError(error: Throwable = Throwable()) {
        postValue(StateData(StateData.State.ERROR, error = error))
    }

    fun postSuccess(data: T) {
        postValue(StateData(StateData.State.SUCCESS, data))
    }
}
