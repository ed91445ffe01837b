/*
 * Immutable wrapper that pairs a loading, error or success state with optional data and an
 * optional error.
 */
package com.priderix.idphoto.base.livedata

data class StateData<out T>(
    @JvmField val state: State,
    @JvmField val data: T? = null,
    @JvmField val error: Throwable? = null,
) {

    enum class State {
        LOADING,
        ERROR,
        SUCCESS
    }
}
