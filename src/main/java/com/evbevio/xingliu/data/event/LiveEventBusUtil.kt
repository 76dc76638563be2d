/*
 * Wraps LiveEventBus so events are posted and observed through typed EventKey values, with null
 * payloads filtered out before callers see them. Lifecycle-bound observers go straight to the
 * library, while forever observers are wrapped and remembered so that the same lambda can later be
 * unregistered.
 */
package com.evbevio.xingliu.data.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

object LiveEventBusUtil {

    /**
     * Keyed by the event key string plus the caller's lambda, and touched only inside synchronized
     * blocks.
     */
    private val foreverObservers = HashMap<Pair<String, Any>, Observer<*>>()

    fun init() {
        LiveEventBus.config()
            .closeIpc()
            .lifecycleObserverAlwaysActive(true)
            .autoClear(true)
    }

    fun <T> post(key: EventKey<T>, data: T) {
        LiveEventBus.get<T>(key.key).post(data)
    }

    /**
     * Null posts are dropped here, which is why nullable payloads travel inside EventValue.
     */
    fun <T> observe(key: EventKey<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
        LiveEventBus.get<T>(key.key).observe(owner) {
            it?.let {
                observer(it)
            }
        }
    }

    fun <T> observeSticky(key: EventKey<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
        LiveEventBus.get<T>(key.key).observeSticky(owner) {
            it?.let {
                observer(it)
            }
        }
    }

    fun <T> observeForever(key: EventKey<T>, observer: (T) -> Unit) {
        val wrapper = Observer<T> {
            it?.let {
                observer(it)
            }
        }
        synchronized(foreverObservers) {
            foreverObservers[key.key to observer] = wrapper
        }
        LiveEventBus.get<T>(key.key).observeForever(wrapper)
    }

    fun <T> removeObserve(key: EventKey<T>, observer: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val wrapper = synchronized(foreverObservers) {
            // An unknown key and lambda pair returns without touching the bus.
            foreverObservers.remove(key.key to observer)
        } as? Observer<T> ?: return
        LiveEventBus.get<T>(key.key).removeObserver(wrapper)
    }
}
