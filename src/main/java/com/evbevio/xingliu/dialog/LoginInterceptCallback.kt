package com.evbevio.xingliu.dialog

import com.evbevio.xingliu.manager.LoginManager

/**
 * Runs the wrapped action only after a successful login; cancelling does nothing.
 */
class LoginInterceptCallback(private val function: () -> Unit) : LoginManager.LoginCallback {

    override fun onSuccess() {
        function()
    }

    override fun onCancel() {

    }
}
