package com.evbevio.xingliu.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData that starts with the given value (null means no value yet). A value may be set from any thread:
 * off the main thread it reaches the observers on the main thread, in order, and reads see it at once.
 */
class XLLiveData<T>(initial: T?) : MutableLiveData<T>() {
    @Volatile
    private var latest: T? = initial

    init {
        if (initial != null) {
            value = initial
        }
    }

    override fun setValue(value: T?) {
        latest = value
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value)
        } else {
            mainHandler.post { super.setValue(value) }
        }
    }

    override fun getValue(): T? = latest

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
