package com.evbevio.xingliu.utils

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData that starts with the given value (null means no value yet).
 */
class XLLiveData<T>(initial: T?) : MutableLiveData<T>() {
    init {
        if (initial != null) {
            value = initial
        }
    }
}
