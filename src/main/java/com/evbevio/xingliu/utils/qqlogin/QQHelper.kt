/*
 * Starts QQ sign-in through the Tencent SDK and turns its callbacks into posted
 * QQLoginAuthorizeEvent objects. login gets a shared Tencent instance, creating it on first use,
 * then calls loginServerSide with the one shared listener. onComplete posts a success event
 * carrying the access_token. onError and onCancel post a failure event. Callers learn the outcome
 * only from the posted event, never from a return value.
 */
package com.evbevio.xingliu.utils.qqlogin

import android.app.Activity
import android.content.Context
import com.evbevio.xingliu.data.event.QQLoginAuthorizeEvent
import com.evbevio.xingliu.data.event.post
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

object QQHelper {

    @Volatile
    var mTencent: Tencent? = null

    /**
     * The instance is created on the first call and cached in mTencent. The method is
     * synchronized, so concurrent first calls still create only one instance.
     */
    @Synchronized
    private fun getTencentInstance(context: Context): Tencent? {
        if (null == mTencent) {
            synchronized(QQHelper::class.java) {
                mTencent =
                    Tencent.createInstance("YOUR_QQ_APP_ID", context, "com.evbevio.xingliu.provider")
            }
        }
        return mTencent
    }

    fun login(context: Activity) {
        val mTencent = getTencentInstance(context)
        mTencent?.loginServerSide(context, "all", listener)
    }

    val listener = BaseUiListener()

    class BaseUiListener : IUiListener {

        override fun onComplete(jsonObject: Any?) {
            // A result that is not a JSONObject posts no event at all, so listeners get neither
            // success nor failure.
            if (jsonObject is JSONObject) {
                val accessToken: String = jsonObject.getString("access_token")
                QQLoginAuthorizeEvent(true, accessToken).post()
            }
        }

        override fun onError(e: UiError) {
            QQLoginAuthorizeEvent(false).post()
        }

        override fun onCancel() {
            QQLoginAuthorizeEvent(false).post()
        }

        override fun onWarning(p0: Int) {
        }
    }
}
