/*
 * Hosts a web page in a WebView and lets the page call native image saving and image upload
 * through the bridge object. Callers start it with startNormalWebActivity, which packs the url,
 * the title flag and an optional title into the intent. initView reads those same keys back,
 * configures the toolbar and the WebView, and loads the url. downloadImg asks for the media image
 * permission, then saves on the IO dispatcher and shows the result toast on Main. Upload results
 * go back to the page as a script built with jsEscape.
 */
package com.evbevio.xingliu.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.evbevio.android.R
import com.evbevio.android.databinding.ActivityCommWebPageBinding
import com.evbevio.xingliu.base.LibBaseActivity
import com.evbevio.xingliu.base.PermissionToast
import com.evbevio.xingliu.constants.ScriptInterfaceConstants
import com.evbevio.xingliu.tool.ImageSaveUtil
import com.evbevio.xingliu.utils.jswithnative.GeneralApiJSB
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * H5 page with the general JS bridge ([GeneralApiJSB] under [ScriptInterfaceConstants.NATIVE_GENERAL_API]).
 * The bridge calls arrive on a WebView thread; it hands them to the main thread before calling in here.
 */
class CommWebPageActivity : LibBaseActivity<ActivityCommWebPageBinding>() {

    /**
     * startNormalWebActivity writes these keys and initView reads them. If only one side is
     * renamed, initView finds no url and loads an empty string.
     */
    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_SHOW_TITLE = "showTitle"
        private const val EXTRA_TITLE = "title"

        /**
         * A null title is stored as a null extra, which initView takes to mean that the page's own
         * title is shown.
         */
        fun startNormalWebActivity(context: Context, url: String, showTitle: Boolean = false, title: String? = null) {
            val intent = Intent(context, CommWebPageActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_SHOW_TITLE, showTitle)
                putExtra(EXTRA_TITLE, title)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the toast helper is built with this activity only when a download first asks for
     * permission.
     */
    private val permissionToast by lazy { PermissionToast(this) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // Without a binding the method returns before anything is configured, so no page is
        // loaded.
        val binding = binding ?: return
        val title = intent.getStringExtra(EXTRA_TITLE)
        binding.titleToolbar.root.visibility =
            if (intent.getBooleanExtra(EXTRA_SHOW_TITLE, false)) View.VISIBLE else View.GONE
        // The title stays empty until onReceivedTitle fills it, which happens only when no title
        // was passed in.
        binding.titleToolbar.titleTv.text = title ?: ""
        binding.titleToolbar.titleBack.setOnClickListener { finish() }

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webview.webViewClient = WebViewClient()
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                // A title passed by the caller wins over the page's own.
                if (title == null) binding.titleToolbar.titleTv.text = pageTitle ?: ""
            }
        }
        // The bridge is added before loadUrl, so the page's scripts can find it under this name
        // from their first run.
        binding.webview.addJavascriptInterface(GeneralApiJSB(this), ScriptInterfaceConstants.NATIVE_GENERAL_API)
        binding.webview.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    /**
     * 下载图片到相册
     */
    fun downloadImg(imageUrl: String?) {
        // A null or empty url returns at once, before any permission prompt appears.
        if (imageUrl.isNullOrEmpty()) return
        // The explanation toast is shown before the system prompt, and both callbacks cancel it.
        permissionToast.start(this, "android.permission.READ_MEDIA_IMAGES", true)
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    permissionToast.cancel()
                    // The save runs off the main thread; showing the toast needs the main thread,
                    // hence the withContext(Main).
                    lifecycleScope.launch(Dispatchers.IO) {
                        val saved = ImageSaveUtil.saveImagePathToDCIM(this@CommWebPageActivity, Uri.parse(imageUrl))
                        withContext(Dispatchers.Main) {
                            showToast(getString(if (saved) R.string.image_save_success else R.string.image_save_failed))
                        }
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    permissionToast.cancel()
                    showToast(getString(R.string.toast_permission_image))
                }
            })
    }

    /**
     * 选择图片并上传，结果经 [evaluateWebUploadImgCallback] 回给页面
     */
    fun openImageChooserActivity() {
        // selectImage hands over a file path. The upload runs in lifecycleScope, so it is
        // cancelled if the activity is destroyed.
        selectImage { path ->
            lifecycleScope.launch { uploadTargetFile(File(path), this@CommWebPageActivity) }
        }
    }

    /**
     * Calls the page's uploadImgCallback(imgPath, imgName, status); status is "success" or "failed".
     */
    fun evaluateWebUploadImgCallback(imgPath: String, imgName: String, status: String) {
        // Each value is escaped and quoted, so a name such as it's.png reaches the page as
        // 'it\'s.png'. When there is no binding, the call is skipped silently.
        binding?.webview?.evaluateJavascript(
            "javascript:uploadImgCallback('${jsEscape(imgPath)}','${jsEscape(imgName)}','${jsEscape(status)}')",
            null
        )
    }

    /** Escapes a value for a single-quoted JS string literal. */
    private fun jsEscape(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
}
