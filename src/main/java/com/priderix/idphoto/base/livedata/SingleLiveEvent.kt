/*
 * LiveData that hands each set value to observers at most once. setValue raises a pending flag,
 * and the wrapped observer atomically clears that flag before forwarding the value. A
 * re-subscribing observer therefore does not receive the last value again.
 */
package com.priderix.idphoto.base.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            "Multiple observers registered but only one will be notified of changes. LifecycleOwner = $owner"
        }

        // Deliver each set value only once
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                // With several observers, only the first to find the flag raised receives the
                // value, and the others find it already cleared.
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // postValue also ends up here on the main thread, so posted values raise the flag as well.
        pending.set(true)
        super.setValue(t)
    }
}
