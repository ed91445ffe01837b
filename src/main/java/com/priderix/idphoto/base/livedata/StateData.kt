package com.priderix.idphoto.base.livedata

/**
 * StateLiveData fills data only for SUCCESS and error only for ERROR; the other field stays null.
 */
data class StateData<out T>(
    val state: State,
    val data: T? = null,
    val error: Throwable? = null,
) {

    enum class State {
        LOADING,
        ERROR,
        SUCCESS
    }
}
