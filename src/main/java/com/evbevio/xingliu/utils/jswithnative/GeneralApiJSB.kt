/*
 * Bridges JavaScript calls from pages shown in CommWebPageActivity to native actions of that
 * activity and of shared helpers such as login, purchase and WeChat sharing. Each exposed method
 * posts its work to the activity's UI thread with runOnUiThread. Sharing reads a JSON payload
 * whose type field selects image or text. An image is first downloaded through Glide on an IO
 * coroutine and then shared back on the main thread.
 */
package com.evbevio.xingliu.utils.jswithnative

import android.webkit.JavascriptInterface

import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.xingliu.ShareDelegate
import com.evbevio.xingliu.ShareType
import com.evbevio.xingliu.WxShareType
import com.evbevio.xingliu.activity.CommWebPageActivity
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.tool.UrlOperationUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * H5页面js对接的通用api
 * The WebView calls these on its own thread, so each one hands its work to the main thread.
 */
class GeneralApiJSB(
    private val commWebPageActivity: CommWebPageActivity,
) {
    /**
     * 关闭页面
     */
    @JavascriptInterface
    fun closePage() {
        commWebPageActivity.runOnUiThread { commWebPageActivity.finish() }
    }

    /**
     * 分享到微信
     */
    @JavascriptInterface
    fun sharePage(shareInfoJson: String) = commWebPageActivity.runOnUiThread {
        // Any exception from parsing a malformed payload or from the share calls is swallowed, so
        // a bad request does nothing.
        runCatching {
            // The install check runs before any parsing, so a missing WeChat shows the toast even
            // if the payload is invalid.
            if (!ShareDelegate.isPlatformInstall(commWebPageActivity, ShareType.Wechat)) {
                val s = GlobalApplication.application.getString(R.string.wechat_not_detected)
                commWebPageActivity.showToast(s)
                // runCatching is inline, so this returns from the main-thread block itself.
                return@runOnUiThread
            }
            val json = JSONObject(shareInfoJson)
            // optString returns an empty string for a missing type, which matches neither
            // constant, so nothing is shared.
            when (json.optString("type")) {
                SHARE_TYPE_IMAGE -> {
                    val wmUrl = json.optString("image_url_wm")
                    val url = json.optString("image_url")
                    // UrlOperationUtil picks the URL to download from the watermarked and plain
                    // candidates.
                    val finalUrl = UrlOperationUtil.getUrlFromMarkedUrls(wmUrl, url)
                    // The download runs on a separate IO coroutine because Glide's get() blocks
                    // until the file is on disk.
                    CoroutineScope(Dispatchers.IO).launch {
                        // Download failures are caught here and dropped, so no share happens and
                        // nothing is reported.
                        runCatching {
                            val file = Glide.with(commWebPageActivity)
                                .downloadOnly()
                                .load(finalUrl)
                                .submit()
                                .get() // 在这里使用 get() 时，会在后台线程中等待直到下载完成
                            // Sharing goes back to the main thread, because the outer block has
                            // already returned.
                            withContext(Dispatchers.Main) {
                                ShareDelegate.shareToWx(commWebPageActivity, WxShareType.ImageLocal(file))
                            }
                        }
                    }
                }
                SHARE_TYPE_TEXT -> {
                    val text = json.optString("text")
                    ShareDelegate.shareToWx(commWebPageActivity, WxShareType.Text(text))
                }
            }
        }
    }

    /**
     * 登录
     */
    @JavascriptInterface
    fun login() {
        commWebPageActivity.runOnUiThread { LoginManager.requestOneClickLoginAutoSwitch(commWebPageActivity) }
    }

    /**
     * 充值
     */
    @JavascriptInterface
    fun recharge() {
        commWebPageActivity.runOnUiThread {
            PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(commWebPageActivity, "h5_link")
        }
    }

    /**
     * 下载图片
     */
    @JavascriptInterface
    fun downloadImg(imageUrl: String?) {
        commWebPageActivity.runOnUiThread { commWebPageActivity.downloadImg(imageUrl) }
    }

    /**
     * 展示Toast
     */
    @JavascriptInterface
    fun showToast(message: String?) {
        // A null message from the page is shown as an empty toast.
        commWebPageActivity.runOnUiThread { commWebPageActivity.showToast(message ?: "") }
    }

    /**
     * 上传图片
     */
    @JavascriptInterface
    fun uploadImg() {
        commWebPageActivity.runOnUiThread { commWebPageActivity.openImageChooserActivity() }
    }

    /**
     * These are the values of the JSON type field that sharePage handles.
     */
    companion object {
        const val SHARE_TYPE_IMAGE = "image"
        const val SHARE_TYPE_TEXT = "text"
    }
}
