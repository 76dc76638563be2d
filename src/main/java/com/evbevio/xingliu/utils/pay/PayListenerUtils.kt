package com.evbevio.xingliu.utils.pay

/**
 * Process-wide registry. Listeners stay held until removeListener is called, so every add needs a
 * matching remove.
 */
object PayListenerUtils {

    private val resultList = arrayListOf<PayResultListener>()

    fun addListener(listener: PayResultListener) {
        // Duplicates are ignored, so a listener is notified once per event.
        if (!resultList.contains(listener)) {
            resultList.add(listener)
        }
    }

    fun removeListener(listener: PayResultListener) {
        if (resultList.contains(listener)) {
            resultList.remove(listener)
        }
    }


    fun addSuccess() {
        // Listeners are called in registration order. Nothing happens when none are registered.
        resultList.forEach {
            it.onPaySuccess()
        }
    }

    fun addCancel() {
        resultList.forEach {
            it.onPayCancel()
        }
    }

    fun addError() {
        resultList.forEach {
            it.onPayError()
        }
    }

}
