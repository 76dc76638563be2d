/*
 * Starts the traffic login screen for a caller and keeps that caller's callback where the screen
 * can reach it; each request replaces any callback stored before.
 */
package com.evbevio.xingliu.manager

import android.content.Context
import android.content.Intent
import com.evbevio.xingliu.activity.login.LoginTrafficActivity

object LoginManager {
    internal var loginCallback: LoginCallback? = null
        private set

    interface LoginCallback{
        fun onSuccess()
        fun onCancel()
    }

    fun requestOneClickLoginAutoSwitch(context: Context, callback: LoginCallback? = null) {
        loginCallback = callback
        context.startActivity(Intent(context, LoginTrafficActivity::class.java))
    }

}
