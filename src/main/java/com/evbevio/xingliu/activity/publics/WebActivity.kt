/*
 * Shows a web page in a WebView and connects it to the app. The address, title and optional item
 * id come from the Intent extras. initData sets up the WebView, and initListener then loads the
 * page and wires the title-bar buttons. Page script reaches the app through callXLNative, which
 * can close the screen or send back the user's id and token. The file chooser parks the WebView's
 * callback in a field until onActivityResult hands it the picked image.
 */
package com.evbevio.xingliu.activity.publics

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.google.gson.Gson
import com.evbevio.android.R
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.quick.qt.analytics.autotrack.ClickTracker

import org.json.JSONObject

/**
 * Every constructor parameter has a default, so the system can create the activity with no
 * arguments, and R.layout.activity_web is then used.
 */
class WebActivity(private val mContentView: Int = R.layout.activity_web) : BaseActivity() {

    private var isCollect = false//是否收藏/关注
    private var id: String? = null
    private var mWebView: WebView? = null
    private var mURL = ""
    private var mCollect: TextView? = null
    /**
     * Single-URI callback from the openFileChooser entry points. It is cleared once it has been
     * answered.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Multi-URI callback from onShowFileChooser. onActivityResult checks it before uploadMessage.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Set while a collect request is in flight, so that extra taps are ignored until the callback
     * clears it.
     */
    private var isHttpIng = false
    /**
     * Request code that lets onActivityResult pick out the image chooser's result.
     */
    private val FILE_RESULT_CODE = 123

    override fun getMContentView(): Int {
        return mContentView
    }

    @JavascriptInterface
    fun callXLNative(json: String){
        // Methods marked @JavascriptInterface run on a WebView background thread, and WebView
        // calls must be made on the UI thread, so the work is posted there.
        runOnUiThread {
            // The JSON needs only a "type" field. Types other than the two below do nothing.
            val bean = Gson().fromJson(json, Bean::class.java)
            if(bean.type == "goBack"){
                finish()
            }else if(bean.type == "getUserInfo"){
                // Only a page of the site the app opened gets the user's token, not one a link led to.
                val page = Uri.parse(mWebView?.url ?: "")
                val opened = Uri.parse(mURL)
                if (page.scheme != opened.scheme || page.authority != opened.authority) return@runOnUiThread
                initData()
                val obj = JSONObject()
                obj.put("type", "getUserInfo")
                // A missing id or token is sent as an empty string.
                obj.put("LBA-userId", UserManager.uuid ?: "")
                obj.put("LBA-Authorization", UserManager.token ?: "")
                // Calls the page's global XLBridge function with the JSON text as a single-quoted
                // argument. The returned value is ignored.
                mWebView?.evaluateJavascript("javascript:XLBridge('${obj}')") {}
            }
        }
    }

    /**
     * Gson target for bridge messages. type stays "" when the field is absent.
     */
    class Bean{
        var type = ""
    }

    override fun initView() {
        val mTitle = findViewById<TextView>(R.id.title_tv)
        val key = intent?.getStringExtra("Title")?:""
        mTitle?.text = key
        mWebView = findViewById(R.id.web_webview)
        mCollect = findViewById(R.id.web_collect)
    }

    override fun initData() {
        id = intent.getStringExtra("id")
        val key = intent?.getStringExtra("URL")?:""
        mURL = key
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.setWebChromeClient(object : WebChromeClient() {

            // The openFileChooser overloads all store the single-URI callback and open the same
            // image picker.
            fun openFileChooser(valueCallback: ValueCallback<Uri>) {
                uploadMessage = valueCallback
                openImageChooserActivity()
            }

            fun openFileChooser(
                    valueCallback: ValueCallback<Uri>, acceptType: String) {
                uploadMessage = valueCallback
                openImageChooserActivity()
            }

            override fun openFileChooser(valueCallback: ValueCallback<Uri>,
                                         acceptType: String, capture: String) {
                uploadMessage = valueCallback
                openImageChooserActivity()
            }

            override fun onShowFileChooser(webView: WebView,
                                           filePathCallback: ValueCallback<Array<Uri>>,
                                           fileChooserParams: FileChooserParams): Boolean {
                // Returning true tells the WebView that the app will call filePathCallback, which
                // onActivityResultAboveL does, with null on cancel.
                uploadMessageAboveL = filePathCallback
                openImageChooserActivity()
                return true
            }
        })
        mWebView?.setWebViewClient(object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Any URL that contains "alipays" anywhere is given to the system as a VIEW intent
                // in a new task, and this screen closes.
                if(url?.contains("alipays") == true) {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                    return false
                }

                mWebView?.loadUrl(url ?: "")
                return false
            }
        })

        mWebView?.canGoBack()
        mWebView?.settings?.allowFileAccess = true
        mWebView?.settings?.domStorageEnabled = true
        //禁止文件URL访问其他文件
        mWebView?.settings?.allowFileAccessFromFileURLs = false
        //禁止文件URL跨域访问
        mWebView?.settings?.allowUniversalAccessFromFileURLs = false;
        mWebView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // Exposes this activity to page script as "javaInterface". Only methods marked
        // @JavascriptInterface, here callXLNative, can be called.
        mWebView?.addJavascriptInterface(this, "javaInterface")

        // The collect button is shown only when an item id was passed, because that id is what
        // collectImage sends.
        if (id != null) {
            findViewById<View>(R.id.collect_layout)?.visibility = View.VISIBLE
        }
    }

    private fun openImageChooserActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_RESULT_CODE)
    }

    override fun initListener() {
        // mURL is filled in initData, so this relies on initData having run first. Otherwise an
        // empty URL is loaded.
        mWebView?.loadUrl(mURL)
        findViewById<View>(R.id.title_back)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
                ClickTracker.trackViewOnClick(v)
            }
        })
        mCollect?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A null or empty uuid counts as logged out. The login flow starts and no request
                // is made.
                if (UserManager.uuid == null || (UserManager.uuid?.length ?: 0) == 0) {
                    LoginManager.requestOneClickLoginAutoSwitch(this@WebActivity)
                    ClickTracker.trackViewOnClick(view)
                    return
                }
                if (isHttpIng) {
                    ClickTracker.trackViewOnClick(view)
                    return
                }
                isHttpIng = true
                // A null result means the request failed. true or false is the new collected
                // state, which updates the icon and the toast.
                PublicRequestEventHelper.collectImage(id ?: "", "0") { result: Boolean? ->
                    if (result == null) {
                        showToast(getString(R.string.request_fail))
                        isHttpIng = false
                        return@collectImage
                    }
                    isCollect = result
                    showToast(if (result) getString(R.string.collect_success) else getString(R.string.cancel))
                    initCollect()
                    isHttpIng = false
                }
                ClickTracker.trackViewOnClick(view)
            }
        })
        // Logged-in users simply close the page. Logged-out users get the login flow instead.
        findViewById<View>(R.id.web_run)?.setOnClickListener { view ->
            if (UserManager.uuid == null || (UserManager.uuid?.length ?: 0) == 0) {
                LoginManager.requestOneClickLoginAutoSwitch(this@WebActivity)
                ClickTracker.trackViewOnClick(view)
                return@setOnClickListener
            }
            finish()
            ClickTracker.trackViewOnClick(view)
        }
    }

    /**
     * isCollect starts false and changes only after a request succeeds, so the icon keeps its
     * layout default until then.
     */
    private fun initCollect() {
        if (isCollect) {
            setDrawableLeft(mCollect, R.mipmap.title_collect_yes)
        } else {
            setDrawableLeft(mCollect, R.mipmap.title_collect)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return
            // result is null when the user cancels or the picker returns no Intent, and null is
            // what the callback receives.
            val result = if (data == null || resultCode != RESULT_OK) null else data.data
            // The multi-URI callback wins when both are set. Each callback is answered once and
            // then cleared, so a later chooser can be opened.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        }
    }

    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILE_RESULT_CODE || uploadMessageAboveL == null)
            return
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    // A multi-select result arrives as clipData, one URI per item.
                    results = Array(clipData.itemCount) { i ->
                        val item = clipData.getItemAt(i)
                        item.uri
                    }
                }
                // When the Intent also carries a data URI, the array is replaced by that single
                // URI.
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
        }
        // The callback is called even with null, which tells the WebView the pick is over.
        uploadMessageAboveL!!.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    override fun onResume() {
        super.onResume()
        // With the isPay extra set, the WebView is hidden every time the screen resumes.
        if (intent?.getBooleanExtra("isPay", false) == true) {
            mWebView?.visibility = View.GONE
        }
    }
}
