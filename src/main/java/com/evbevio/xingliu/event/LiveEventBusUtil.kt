/*
 * Typed wrapper over LiveEventBus, keyed by EventKey. Lifecycle-bound observers pass straight
 * through. Forever observers are wrapped and recorded so that removeObserve can find the wrapper
 * again from the same key and lambda.
 */
package com.evbevio.xingliu.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus

object LiveEventBusUtil {

    private val foreverObservers = HashMap<Pair<String, Any>, Observer<*>>()

    /**
     * 发送事件
     */
    fun <T> post(key: EventKey<T>, data: T) {
        LiveEventBus.get<T>(key.key).post(data)
    }

    /**
     * 观察事件
     */
    fun <T> observe(key: EventKey<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
        LiveEventBus.get<T>(key.key).observe(owner) { data ->
            data?.let { observer(it) }
        }
    }

    /**
     * 观察事件
     */
    fun <T> observeSticky(key: EventKey<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
        LiveEventBus.get<T>(key.key).observeSticky(owner) { data ->
            data?.let { observer(it) }
        }
    }

    fun <T> observeForever(key: EventKey<T>, observer: (T) -> Unit) {
        val wrapper = Observer<T> { data ->
            data?.let { observer(it) }
        }
        synchronized(foreverObservers) {
            // The map key is the channel name plus the lambda instance, so removal needs that same
            // lambda object. Registering the same pair again overwrites the stored wrapper, and
            // removeObserve then detaches only the latest one.
            foreverObservers[key.key to observer] = wrapper
        }
        LiveEventBus.get<T>(key.key).observeForever(wrapper)
    }

    fun <T> removeObserve(key: EventKey<T>, observer: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val wrapper = synchronized(foreverObservers) {
            foreverObservers.remove(key.key to observer)
        } as? Observer<T> ?: return
        LiveEventBus.get<T>(key.key).removeObserver(wrapper)
    }
}
