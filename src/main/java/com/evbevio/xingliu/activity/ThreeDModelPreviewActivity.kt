package com.evbevio.xingliu.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.evbevio.android.R
import com.evbevio.android.databinding.ActivityThreeDModelPreviewBinding
import com.evbevio.xingliu.base.LibBaseActivity
import com.evbevio.xingliu.base.PermissionToast
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.manager.DownloadManager
import com.evbevio.xingliu.manager.DownloadStatus
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.tool.ImageSaveUtil
import com.evbevio.xingliu.utils.XLDownloadFileUtil

import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThreeDModelPreviewActivity : LibBaseActivity<ActivityThreeDModelPreviewBinding>() {

    /**
     * Lazy, so the PermissionToast is built only when saveImageToDCIM first needs it.
     */
    private val permissionToast by lazy {
        PermissionToast(this)
    }

    companion object {

        private const val MODEL_URL = "modelUrl"
        private const val MODEL_TITLE = "modelTitle"
        /**
         * modelTitle defaults to empty and is used both as the title text and as the name handed
         * to DownloadManager.
         */
        fun startPreviewActivity(context: Context, modelUrl: String, modelTitle: String = "") {
            val intent = Intent(context, ThreeDModelPreviewActivity::class.java)
            intent.putExtra(MODEL_URL, modelUrl)
            intent.putExtra(MODEL_TITLE, modelTitle)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        initWebSetting()
        val modelUrl = intent.getStringExtra(MODEL_URL)
        val modelTitle = intent.getStringExtra(MODEL_TITLE) ?: ""
        // With no URL only the web settings are applied: the title, back button and download
        // listener stay unset and nothing is loaded.
        if (modelUrl.isNullOrEmpty()) {
            return
        }
        binding?.titleLayout?.titleRoot?.setBackgroundColor(Color.WHITE)
        binding?.titleLayout?.titleTv?.text = modelTitle

        binding?.titleLayout?.titleBack?.setOnClickListener {
            finish()
        }
        val extName = modelUrl.substringAfterLast(".")
        binding?.downloadBtn?.setOnClickListener {
            if (!checkLogin()) return@setOnClickListener
            showToast(getString(R.string.download_start))

            // The button is hidden and the progress reset to 0 so a value from an earlier download
            // does not show.
            binding?.downloadBtn?.visibility = View.INVISIBLE
            binding?.downloadingProgress?.setAgentProgress(0f)
            binding?.downloadingView?.visibility = View.VISIBLE

            DownloadManager.downloadFile(
                this,
                modelTitle,
                this.getString(R.string.download_3d_model_title),
                Environment.DIRECTORY_DOWNLOADS,
                ".${extName}",
                modelUrl
            ) { downloadState ->
                when (downloadState.status) {
                    DownloadStatus.START -> {
                    }

                    DownloadStatus.PROGRESSING -> {
                        binding?.downloadingProgress?.setAgentProgress(downloadState.progress)
                    }

                    else -> {
                        // Reached for every status other than START and PROGRESSING, so the button
                        // comes back on any end state, but the success toast appears only for
                        // COMPLETED.
                        binding?.downloadBtn?.visibility = View.VISIBLE
                        binding?.downloadingView?.visibility = View.GONE
                        if (downloadState.status == DownloadStatus.COMPLETED) {
                            showToast(getString(R.string.download_success))
                        }
                    }
                }
            }
        }
        // A file found here is shown at once; otherwise the model is fetched. Either way the
        // download button is revealed only once a model file is available to show.
        val file = XLDownloadFileUtil.check3DModelFileExist(modelUrl)
        if (file != null) {
            show3DModel(file)
            binding?.downloadBtnContent?.visibility = View.VISIBLE
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                XLDownloadFileUtil.download3DModel(modelUrl, object : XLDownloadFileUtil.DownloadCallback {
                    override fun onStart() {
                        binding?.downloadProgressView?.visibility = View.VISIBLE
                    }

                    override fun onProgress(progress: Float) {
                        binding?.downloadProgressView?.setAgentProgress(progress)
                    }

                    override fun onSuccess(file: File) {
                        binding?.downloadProgressView?.visibility = View.INVISIBLE
                        show3DModel(file)
                        binding?.downloadBtnContent?.visibility = View.VISIBLE
                    }

                    // On failure only the progress view is hidden, leaving the page unloaded and
                    // the download button hidden.
                    override fun onFailure(e: Exception) {
                        binding?.downloadProgressView?.visibility = View.INVISIBLE
                    }
                })
            }
        }
    }

    private fun checkLogin():Boolean {
        // A null from isLogin counts as logged out. After a successful login the pending action is
        // not resumed, so the user has to tap again.
        if (UserManager.isLogin() != true) {
            LoginManager.requestOneClickLoginAutoSwitch(this, object : LoginManager.LoginCallback {
                override fun onSuccess() {
                    showToast(getString(R.string.login_success))
                }

                override fun onCancel() {

                }
            })
            return false
        }
        return true
    }

    private fun initWebSetting() {
        binding?.webview?.settings?.apply {
            javaScriptEnabled = true //启用js
            blockNetworkImage = false
            displayZoomControls = false
            allowFileAccess = true
            domStorageEnabled = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        binding?.webview?.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Every request from the page passes through here; only the localmodel host is
                // served from disk and the rest go to the default handling.
                val url = request?.url.toString()
                if (url.startsWith("http://localmodel/")) {
                    val modelRelativePath = url.removePrefix("http://localmodel/")
                    val modelDir = File(filesDir, "threeDModel")
                    val file = File(modelDir, modelRelativePath)
                    // Paths such as "../x" that resolve outside the model directory, and missing
                    // files, fall through to the default handling. The MIME type is gltf-binary
                    // whatever the file's extension.
                    if (isInsideDir(modelDir, file) && file.exists()) {
                        val response = WebResourceResponse(
                            "model/gltf-binary",
                            "utf-8",
                            FileInputStream(file)
                        )
                        val headers = mutableMapOf<String, String>()
                        headers["Access-Control-Allow-Origin"] = "*"
                        headers["Access-Control-Allow-Methods"] = "GET, POST, OPTIONS"
                        headers["Access-Control-Allow-Headers"] = "*"
                        response.responseHeaders = headers
                        return response
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
        // Exposed to the page as window.Android. Methods marked @JavascriptInterface are called on
        // a WebView background thread, not the main thread.
        binding?.webview?.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun saveImage(base64: String?) {
                if (!checkLogin()) {
                    return
                }
                if (base64.isNullOrEmpty()) return
                saveImageToDCIM(base64)
            }
        }, "Android")
    }


    private fun isInsideDir(baseDir: File, file: File): Boolean {
        return runCatching {
            // Adding the separator stops a sibling such as "threeDModelX/a" from matching the
            // prefix; any error while resolving paths counts as outside.
            file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)
        }.getOrDefault(false)
    }

    private fun saveImageToDCIM(base64: String) {
        // The explanatory toast stays up while the request is pending and is cancelled in both
        // outcomes.
        permissionToast.start(this, Manifest.permission.READ_MEDIA_IMAGES, true)
        XXPermissions.with(this)
            .permission(Manifest.permission.READ_MEDIA_IMAGES)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    permissionToast.cancel()
                    saveImgInternal(base64)
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    permissionToast.cancel()
                    showToast(getString(R.string.toast_permission_image))
                }
            })
    }

    private fun saveImgInternal(base64Str: String){
        lifecycleScope.launch(Dispatchers.IO) {
            // Decode or save failures are swallowed, so a failure shows no toast at all.
            runCatching {
                var base64 = base64Str
                // Strips a data URL prefix: "data:image/png;base64,AAAA" becomes "AAAA".
                if (base64.contains(",")) {
                    base64 = base64.split(",")[1]
                }
                val decodedBytes = Base64.decode(base64, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)

                // The image is always written as JPEG at quality 100, whatever format the page
                // sent.
                ImageSaveUtil.saveAlbum(this@ThreeDModelPreviewActivity, bitmap, Bitmap.CompressFormat.JPEG, 100, true)
                withContext(Dispatchers.Main) {
                    showToast(getString(R.string.save_success))
                }

            }
        }
    }

    fun show3DModel(modelFile: File) {
        val filePath = modelFile.absolutePath
        // Only the file name is kept, so the interceptor serves the model only if a file with that
        // name exists in the threeDModel directory.
        val fileName = filePath.substringAfterLast("/")
        val modelUrl = "http://localmodel/$fileName"
        val encodedModelUrl = Uri.encode(modelUrl)
        val url = "file:///android_asset/preview3d/index.html?url=$encodedModelUrl"

        binding?.webview?.loadUrl(url)
    }
}
