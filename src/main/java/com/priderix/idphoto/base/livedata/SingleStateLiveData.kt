/*
 * Single-delivery LiveData whose values are StateData wrappers of T.
 */
package com.priderix.idphoto.base.livedata

class SingleStateLiveData<T> : SingleLiveEvent<StateData<T>>()
