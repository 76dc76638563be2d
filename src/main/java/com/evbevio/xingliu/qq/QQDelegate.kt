package com.evbevio.xingliu.qq

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.evbevio.xingliu.APP_AUTHORITIES
import com.evbevio.xingliu.IShareDelegate
import com.evbevio.xingliu.QQShareType
import com.evbevio.xingliu.QQ_APP_ID
import com.evbevio.xingliu.ShareResult
import com.evbevio.xingliu.ShareResultEvent
import com.evbevio.xingliu.ShareType
import com.tencent.connect.share.QQShare
import com.tencent.connect.share.QzoneShare
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.greenrobot.eventbus.EventBus

/**
 * QQ and QZone shares through the QQ SDK; each outcome is posted as a ShareResultEvent, as
 * WXEntryActivity does for WeChat.
 */
class QQDelegate : IShareDelegate<QQShareType> {

    private var tencent: Tencent? = null

    override fun init(context: Context) {
        tencent = Tencent.createInstance(QQ_APP_ID, context.applicationContext, APP_AUTHORITIES)
    }

    override fun share(context: Context, content: QQShareType, what: ShareType) {
        // The SDK starts QQ from an Activity, so a share without one is not possible.
        val activity = context as? Activity ?: return
        when (content) {
            is QQShareType.ImageAndText -> {
                if (what == ShareType.QZone) {
                    val params = Bundle().apply {
                        putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT)
                        putString(QzoneShare.SHARE_TO_QQ_TITLE, content.title)
                        putString(QzoneShare.SHARE_TO_QQ_SUMMARY, content.summary)
                        putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, content.targetUrl)
                        content.imageUrl?.let { putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, arrayListOf(it)) }
                    }
                    tencent?.shareToQzone(activity, params, ShareListener(what))
                } else {
                    val params = Bundle().apply {
                        putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                        putString(QQShare.SHARE_TO_QQ_TITLE, content.title)
                        putString(QQShare.SHARE_TO_QQ_SUMMARY, content.summary)
                        putString(QQShare.SHARE_TO_QQ_TARGET_URL, content.targetUrl)
                        content.imageUrl?.let { putString(QQShare.SHARE_TO_QQ_IMAGE_URL, it) }
                    }
                    tencent?.shareToQQ(activity, params, ShareListener(what))
                }
            }
        }
    }

    override fun isPlatformInstall(context: Context): Boolean {
        return tencent?.isQQInstalled(context) == true
    }

    /**
     * True once init has run; it says nothing about whether QQ is installed.
     */
    override fun isPlatformInitialized(): Boolean {
        return tencent != null
    }

    private class ShareListener(private val shareType: ShareType) : IUiListener {
        override fun onComplete(response: Any?) {
            EventBus.getDefault().post(ShareResultEvent(shareType, ShareResult.OK))
        }

        override fun onError(error: UiError?) {
            EventBus.getDefault().post(ShareResultEvent(shareType, ShareResult.ERROR))
        }

        override fun onCancel() {
            EventBus.getDefault().post(ShareResultEvent(shareType, ShareResult.CANCEL))
        }

        override fun onWarning(code: Int) {
        }
    }
}
