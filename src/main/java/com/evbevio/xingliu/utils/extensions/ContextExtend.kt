/*
 * Blocks an Activity action until the user is logged in, starting one-click login otherwise.
 */
package com.evbevio.xingliu.utils.extensions

import android.app.Activity

import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.manager.LoginManager

/**
 * 是否被登录拦截
 * @return 是否被拦截
 */
fun Activity.isInterceptedByUserLogin(): Boolean {
    // A null login state counts as logged out, because only an exact true passes.
    if (UserManager.isLogin() != true) {
        LoginManager.requestOneClickLoginAutoSwitch(this)
        return true
    }
    return false
}
