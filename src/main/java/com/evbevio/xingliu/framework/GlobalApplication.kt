/*
 * Keeps one Application reference, and reading it before init throws
 * UninitializedPropertyAccessException.
 */
package com.evbevio.xingliu.framework

import android.app.Application

object GlobalApplication {

    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
