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
        // A copy is walked, since a listener may remove itself (a dialog that closes on the result).
        resultList.toList().forEach {
            it.onPaySuccess()
        }
    }

    fun addCancel() {
        resultList.toList().forEach {
            it.onPayCancel()
        }
    }

    fun addError() {
        resultList.toList().forEach {
            it.onPayError()
        }
    }

}
