/*
 * Shared base for the app's screens. onCreate sets the content from either a binding view or a
 * layout id, applies a dark-font status bar, then calls initView, initData and initListener in
 * that order. Image picking chains a permission request, a gallery pick intent and a result
 * launcher that turns the chosen URI into a file path for a stored callback. A top-anchored
 * explanation dialog stays up while the system permission prompt shows. The other helpers cover
 * navigation, toasts, compound drawables, the clipboard, opening WeChat and page tracking on
 * resume.
 */
package com.evbevio.xingliu.base

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evbevio.xingliu.analytics.core.PageTracker
import org.json.JSONObject

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Holds only the latest permission dialog; each showPermDialog call replaces it, so
     * dismissPermDialog closes only the most recent one.
     */
    var mStyleOrPermDialog: StyleOrPermDialog? = null
    open val jsonObj = JSONObject()
    open var mHandler = Handler(Looper.getMainLooper())
    /**
     * Set by selectImage and read by the launcher's result handler; only one pick can be pending,
     * because a second call overwrites the first callback.
     */
    private var selectImageResultCallback: ((String) -> Unit)? = null
    /**
     * Registered as a property initializer, because the activity result API requires registration
     * before the activity reaches STARTED.
     */
    private val selectImageResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != RESULT_OK || isFinishing || isDestroyed) {
            selectImageResultCallback = null
            return@registerForActivityResult
        }
        val resultIntent = result.data
        if (resultIntent != null) {
            val selectedImageUri = resultIntent.data
            if (selectedImageUri != null) {
                // Reads the MediaStore DATA column to turn the content URI into a file path
                // string; the callback fires only if the first row holds a non-empty value.
                val columns = arrayOf(MediaStore.Images.Media.DATA)
                contentResolver.query(selectedImageUri, columns, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(columns[0])
                        if (columnIndex != -1) {
                            val imageUrlWithPrefix = cursor.getString(columnIndex)
                            if (!imageUrlWithPrefix.isNullOrEmpty()) {
                                selectImageResultCallback?.invoke(imageUrlWithPrefix)
                            }
                        }
                    }
                }
            }
            // Reached only when the result carried an intent, whether or not a path was found.
            selectImageResultCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView, because window features must be requested before any
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // A non-null binding view takes priority; getMContentView is consulted only when
        // getContentViewByBinding returns null.
        val contentViewByBinding = getContentViewByBinding()
        if (contentViewByBinding != null) {
            setContentView(contentViewByBinding)
        } else {
            setContentView(getMContentView())
        }

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // These hooks run after the content view exists, so initView can look up views; initData
        // always runs before initListener.
        initView()
        initData()
        initListener()
    }

    override fun onNewIntent(intent: Intent) {
        // Replaces the stored intent so later getIntent calls see the new extras rather than the
        // launch intent.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Records the subclass's simple name on every resume, so coming back to a screen logs it
        // again.
        PageTracker.addPage(javaClass.simpleName)
    }

    fun goActivity(act: Class<*>) {
        startActivity(Intent(this, act))
    }

    fun goActivity(act: Class<*>, key: String, value: String) {
        startActivity(Intent(this, act).putExtra(key, value))
    }

    fun goActivity(act: Class<*>, key: String, value: String, key1:String, value1:String){
        startActivity(Intent(this, act).putExtra(key, value).putExtra(key1, value1))
    }

    abstract fun getMContentView(): Int
    abstract fun initData()
    abstract fun initListener()
    abstract fun initView()
    open fun getContentViewByBinding(): View?{
        return null
    }

    /**
     * Posts to the UI thread so callers may invoke it from background work; blank text and the
     * no-data and not-logged-in strings are dropped silently.
     */
    fun showToast(message: String){
        runOnUiThread{
            if (message.trim().isEmpty()) { //空值
                return@runOnUiThread
            }
            if(message == getString(R.string.base_no_data)){//空数据
                return@runOnUiThread
            }
            if(message == getString(R.string.base_login_not)){
                return@runOnUiThread
            }
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun showPermDialog(message: String){
        showPermDialog(message, {})
    }

    fun dismissPermDialog(){
        mStyleOrPermDialog?.dismiss()
    }

    /**
     * Builds a new dialog on each call and moves its window to the top edge after it is shown. Any
     * exception while building or showing it is swallowed, so a failed dialog simply does not
     * appear.
     */
    fun showPermDialog(message: String, ok: () -> Unit){
        runOnUiThread {
            try {
                if (message.trim().isEmpty()) { //空值
                    return@runOnUiThread
                }
                mStyleOrPermDialog = StyleOrPermDialog(
                    this,
                    message,
                    "",
                    object : StyleOrPermDialog.ClickCallBack {
                        override fun onYesClick(dialog: StyleOrPermDialog) {
                            ok.invoke()
                        }
                    })
                mStyleOrPermDialog?.show()

                val window = mStyleOrPermDialog?.window
                window?.let {
                    val wlp = it.attributes
                    wlp.gravity = Gravity.TOP
                    wlp.x = 0 // Adjust x position as needed
                    wlp.y = 0 // Adjust y position as needed
                    it.attributes = wlp
                }
            }catch (_: Exception){
            }
        }
    }

    fun setDrawableTop(textView: TextView?, imgId: Int){
        // Passing -1 as imgId clears all four compound drawables, not just the top one.
        if(imgId == -1){
            textView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }else{
            textView?.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, imgId), null, null)
        }
    }

    fun setDrawableBottom(textView: TextView?, imgId: Int){
        // Same -1 rule as setDrawableTop: it clears every side.
        if(imgId == -1){
            textView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }else{
            textView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(this, imgId))
        }
    }

    fun setDrawableLeft(textView: TextView?, imgId: Int){
        if(imgId == -1){
            textView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }else{
            textView?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, imgId), null, null, null)
        }
    }

    fun setDrawableRight(textView: TextView?, imgId: Int){
        if(imgId == -1){
            textView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }else{
            textView?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, imgId), null)
        }
    }

    fun copy(string: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, string))
    }

    /**
     * Returns null when there is no clip and an empty string when the first item has no text; only
     * the first item is read.
     */
    fun getCopy(): String? {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = clipboard.primaryClip
        if (clipData != null && clipData.itemCount > 0) {
            return if (clipData.itemCount > 0) {
                val clipText = clipData.getItemAt(0).text
                clipText?.toString() ?: ""
            } else {
                null
            }
        }
        return null
    }

    fun openWeChat() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("weixin://")))
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.base_wechat_not_installed))
        }
    }

    /**
     * The explanation dialog opens before the permission request and is dismissed on both grant
     * and denial.
     */
    fun selectImage(callback: (String) -> Unit){
        selectImageResultCallback = callback
        showPermDialog(getString(R.string.base_permission_usage_description))
        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .request(object: OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        dismissPermDialog()
                        try {
                            // An exception from the launch is swallowed, and the callback is not
                            // called.
                            selectImageResultLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
                        } catch (e: Exception) {
                            //ignore
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        selectImageResultCallback = null
                        dismissPermDialog()
                        // No toast appears when the user chose not to be asked again; the denied
                        // path always clears the stored callback.
                        if (!doNotAskAgain) {
                            Toast.makeText(this@BaseActivity, getString(R.string.base_toast_permission_image), Toast.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    companion object{
        const val INTENT_KEY_JUMP_TARGET = "intent_flag_jump_target"
        const val INTENT_VALUE_JUMP_TO_CREATOR_PAGE = "page_creator"
    }
}
