/*
 * Receives WeChat SDK callbacks for this app and turns them into app-level notifications. onCreate
 * and onNewIntent hand each incoming intent to the IWXAPI, which calls back onReq or onResp on
 * this activity. The screen finishes when an intent is not handled and after each callback. Login
 * results are posted as WeChatEvent and share results as ShareResultEvent on the default EventBus,
 * while payment results go to PayListenerUtils. The only state is the API handle, which onCreate
 * creates before any intent is handled.
 */
package com.evbevio.xingliu.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.evbevio.xingliu.ShareResult
import com.evbevio.xingliu.ShareResultEvent
import com.evbevio.xingliu.ShareType
import com.evbevio.xingliu.data.event.WeChatEvent
import com.evbevio.xingliu.utils.pay.PayListenerUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Nullable, so the safe calls below treat a missing API the same as an unhandled intent: null
     * != true is true, so the screen finishes.
     */
    private var wxApi: IWXAPI? = null

    companion object {
        private val TAG = WXEntryActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)

        // Exceptions from handling the launch intent are printed rather than thrown out of
        // onCreate. An intent that cannot be handled closes this screen, which would stay on top.
        try {
            val intent = this.intent
            if (wxApi?.handleIntent(intent, this) != true) finish()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest launch, because here the existing
        // activity receives the intent instead of a new one being created.
        setIntent(intent)
        if (wxApi?.handleIntent(intent, this) != true) finish()
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    override fun onReq(req: BaseReq) {
        when (req.type) {
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
                if (req is ShowMessageFromWX.Req) {
                    val extInfo = req.message.messageExt
                }
            }
        }
        // Every request closes this screen, whatever its type.
        finish()
    }


    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    override fun onResp(baseResp: BaseResp) {
        // The error code is logged for every response, before it is dispatched by type.
        Log.i(TAG, "WX code:------>" + baseResp.errCode)
        when (baseResp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                when (baseResp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        // The cast relies on the command type being COMMAND_SENDAUTH. Only this
                        // success case carries the authorization code in its event.
                        val code = (baseResp as SendAuth.Resp).code
                        EventBus.getDefault().post(WeChatEvent(BaseResp.ErrCode.ERR_OK, code));
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        EventBus.getDefault().post(WeChatEvent(BaseResp.ErrCode.ERR_USER_CANCEL));
                    }
                    // every other result is reported as a generic failure
                    else -> {
                        EventBus.getDefault().post(WeChatEvent(BaseResp.ErrCode.ERR_COMM));
                    }
                }
            }
            // Share results become OK, CANCEL or ERROR for ShareType.Wechat. For example, errCode
            // ERR_USER_CANCEL posts ShareResultEvent(Wechat, CANCEL).
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                when (baseResp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        EventBus.getDefault().post(
                            ShareResultEvent(
                                ShareType.Wechat,
                                ShareResult.OK
                            )
                        )
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        EventBus.getDefault().post(
                            ShareResultEvent(
                                ShareType.Wechat,
                                ShareResult.CANCEL
                            )
                        )
                    }
                    else -> {
                        EventBus.getDefault().post(
                            ShareResultEvent(
                                ShareType.Wechat,
                                ShareResult.ERROR
                            )
                        )
                    }
                }
            }
            // Payment results bypass EventBus and are reported through PayListenerUtils, with one
            // call for each outcome.
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                when (baseResp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        PayListenerUtils.addSuccess()
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> PayListenerUtils.addCancel()
                    else -> PayListenerUtils.addError()
                }
            }
            else -> {
            }
        }
        // Reached for every response type, including types that the empty else branch ignores.
        finish()
    }
}
