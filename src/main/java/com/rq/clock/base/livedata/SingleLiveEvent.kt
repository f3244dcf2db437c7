/*
 * Delivers each set value once: setValue raises one pending flag shared by all observers, and each
 * observer is wrapped so it fires only if it is the one that clears the flag.
 */
package com.rq.clock.base.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 一个生命周期感知能力的liveData，只发送一次新的事件给观察者
 * 比如点击事件，活动或者对话框的打开等
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // deliver a value only once after it has been set
        super.observe(owner, Observer<T> { value ->
            if (pending.compareAndSet(true, false)) {
                // With several observers, only the first one notified receives the value. An
                // observer added again later gets nothing, because the flag is already clear.
                observer.onChanged(value)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is raised before super.setValue because super dispatches to observers at once;
        // values sent with postValue also end up here on the main thread.
        pending.set(true)
        super.setValue(value)
    }
}
