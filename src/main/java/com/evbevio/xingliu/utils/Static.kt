/*
 * Keeps process-wide mutable state in a companion object: the current user's profile record, login
 * flags, a main activity reference and an insertion-ordered map of detail beans. It also has
 * soft-keyboard show and hide helpers. Every caller shares these values for the life of the
 * process, with no synchronization.
 */
package com.evbevio.xingliu.utils

import android.app.Activity
import android.content.Context.INPUT_METHOD_SERVICE
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.evbevio.xingliu.MainActivity

class Static {
    companion object {
        const val APP_AUTHORITIES = "com.evbevio.xingliu.provider"
        @JvmStatic
        var sUserData: UserData? = UserData()
        @JvmStatic
        var thisModelList = LinkedHashMap<String, HttpUtilsBeans.DataDetailBean>(5)
        @JvmStatic
        var sThisMainAct: MainActivity? = null
        @JvmStatic
        var isLoginYes = false
        @JvmStatic
        var isLoginYesNew = false
        @JvmStatic
        var isBreakLogin = false
        const val WX_APP_ID = "YOUR_WX_APP_ID"

        const val WX_APP_SECRET = "YOUR_WX_APP_SECRET"
        const val SOLAR_ENGINE_KEY = "YOUR_SOLAR_ENGINE_KEY"
        const val QQ_APP_ID = "YOUR_QQ_APP_ID"

        @JvmStatic
        fun hideInput(activity: Activity?, edit: EditText?) {
            // With a null activity the chain yields null, and the nullable cast accepts it, so
            // both helpers then do nothing.
            val imm2 = activity?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            imm2?.hideSoftInputFromWindow(edit?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        @JvmStatic
        fun showInput(activity: Activity?, edit: EditText?) {
            val imm2 = activity?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            imm2?.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Every field is a var with a default, so UserData() builds the empty record that sUserData
     * starts with.
     */
    data class UserData(
        var userId: String? = null,
        var name: String? = null,
        var head: String? = null,
        var phone: String? = null,
        var token: String? = null,
        var DeviceId: String? = null,
        var isVip: Boolean = false,
        var isTopVip: Boolean = false,
        var wxCode: String? = null,
        var leftPower: String? = null,
        var leftPriority: String? = null,
    )

}
