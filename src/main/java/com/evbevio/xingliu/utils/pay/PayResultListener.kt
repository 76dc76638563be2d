/*
 * Callbacks for the three outcomes a payment attempt can end in.
 */
package com.evbevio.xingliu.utils.pay

interface PayResultListener {

    fun onPaySuccess()

    fun onPayCancel()

    fun onPayError()
}
