/*
 * Adapts a lambda to an Observer by passing each changed value to it.
 */
package com.evbevio.xingliu.fragment

import androidx.lifecycle.Observer

/**
 * 以lambda代理Observer
 */
class LambdaObserver(private val function: (t: Any?) -> Unit): Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Wrappers around equal lambdas are equal, so two separately built wrappers of one lambda
     * match.
     */
    override fun equals(other: Any?): Boolean {
        return other is LambdaObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
