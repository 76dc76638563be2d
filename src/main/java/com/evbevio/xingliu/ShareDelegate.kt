/*
 * Single entry point that routes share requests to the WeChat, RedNote and QQ delegates. init must
 * run before any other call, because each delegate field is lateinit. Each public method picks the
 * delegate by platform and passes the matching ShareType, so one delegate serves both of its
 * targets.
 */
package com.evbevio.xingliu

import android.content.Context
import android.content.Intent

import com.evbevio.xingliu.qq.QQDelegate
import com.evbevio.xingliu.rednote.XhsDelegate
import com.evbevio.xingliu.wx.WxDelegate

object ShareDelegate {

    /**
     * Reading this before init throws UninitializedPropertyAccessException. Calling init again
     * replaces all three delegates with fresh instances.
     */
    private lateinit var qqDelegate: QQDelegate

    private lateinit var wxDelegate: WxDelegate

    private lateinit var xhsDelegate: XhsDelegate

    fun init(context: Context) {
        wxDelegate = WxDelegate().apply { init(context) }
        xhsDelegate = XhsDelegate().apply { init(context) }
        qqDelegate = QQDelegate().apply { init(context) }
    }

    /**
     * Both WeChat methods use the same delegate, and only the ShareType tells chat apart from
     * timeline. QQ and QZone are split the same way below.
     */
    fun shareToWx(context: Context, content: WxShareType) {
        wxDelegate.share(context, content, ShareType.Wechat)
    }

    fun shareToWxTimeLine(context: Context, content: WxShareType) {
        wxDelegate.share(context, content, ShareType.WechatTimeLine)
    }

    fun shareToXhs(context: Context, content: XhsShareType) {
        xhsDelegate.share(context, content, ShareType.RedNote)
    }

    fun shareToQQ(context: Context, content: QQShareType) {
        qqDelegate.share(context, content, ShareType.QQ)
    }

    fun shareToQZone(context: Context, content: QQShareType) {
        qqDelegate.share(context, content, ShareType.QZone)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * The when covers the sealed ShareType with no else branch, so adding a subtype stops this and
     * isPlatformInit from compiling until the new subtype is mapped.
     */
    fun isPlatformInstall(context: Context, what: ShareType): Boolean {
        return when (what) {
            ShareType.Wechat, ShareType.WechatTimeLine -> wxDelegate.isPlatformInstall(context)
            ShareType.RedNote -> xhsDelegate.isPlatformInstall(context)
            ShareType.QQ, ShareType.QZone -> qqDelegate.isPlatformInstall(context)
        }
    }

    fun isPlatformInit(context: Context, what: ShareType): Boolean {
        return when (what) {
            ShareType.Wechat, ShareType.WechatTimeLine -> wxDelegate.isPlatformInitialized()
            ShareType.RedNote -> xhsDelegate.isPlatformInitialized()
            ShareType.QQ, ShareType.QZone -> qqDelegate.isPlatformInitialized()
        }
    }

}
