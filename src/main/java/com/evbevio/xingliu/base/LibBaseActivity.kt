/*
 * Activity base that, inside onCreate, inflates the ViewBinding named by the subclass's generic
 * argument, applies ImmersionBar styling and then calls initView. It also offers helpers for
 * status-bar sizing, lifecycle-bound Flow collection and toasts. Image picking takes three steps:
 * selectImage stores a callback and requests permission; when the permission is granted, it
 * launches the registered picker; the result handler turns the URI into a file path and calls the
 * callback.
 */
package com.evbevio.xingliu.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.evbevio.xingliu.analytics.core.PageTracker
import com.evbevio.xingliu.tool.AppUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class LibBaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Null until onCreate inflates it.
     */
    var binding: VB? = null
        private set

    private var selectImageResultCallback: ((String) -> Unit)? = null
    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity is started.
     */
    private val selectImageResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK || isFinishing || isDestroyed) {
            selectImageResultCallback = null
            return@registerForActivityResult
        }
        val intent = result.data
        if (intent != null) {
            val uri = intent.data
            uri?.let {
                // Reads the MediaStore DATA column to turn the content URI into a file path. A
                // null cursor, an empty result or a missing column means the callback is never
                // called.
                val columns = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = contentResolver.query(it, columns, null, null, null)
                cursor?.let { c ->
                    c.use {
                        if (it.moveToFirst()) {
                            val idx = it.getColumnIndex(columns[0])
                            if (idx != -1) {
                                val path = it.getString(idx)
                                selectImageResultCallback?.invoke(path)
                            }
                        }
                    }
                }
            }
            // Cleared after each result so a later pick cannot call a stale callback.
            selectImageResultCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppUtil.fixOrientation(this)
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE) // 移除标题栏
        // Window features must be requested before content is set. Subclasses that need work done
        // before the binding is inflated override this hook.
        beforeSetContentView()
        setContentView()
        // Runs after setContentView because initImmersionBar looks up the toolbar in the inflated
        // layout.
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
        initView()
    }

    open fun beforeSetContentView() {}

    override fun onResume() {
        super.onResume()
        PageTracker.addPage(this::class.java.simpleName)
    }

    abstract fun initView()

    /**
     * 是否设置沉浸式
     */
    protected open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    open fun initImmersionBar() {
        setTitleBarUnderStatus()
        if (binding != null && binding!!.root != null) {
            val titleBar = findToolbar()
            if (titleBar != null) {
                ImmersionBar.with(this)
                // The toolbar is found by the toolbar_view id. Layouts without that view get
                // status-bar styling but no title-bar adjustment.
                ImmersionBar.setTitleBar(this, titleBar)
            }
        }
    }

    private fun findToolbar(): View? {
        return findViewById(R.id.toolbar_view)
    }

    fun setFakeToolbar(view: View) {
        ImmersionBar.setTitleBar(this, view)
    }

    private fun setContentView() {
        // The direct superclass must have concrete type arguments; otherwise the cast to
        // ParameterizedType fails.
        val genericSuperclass = javaClass.genericSuperclass

        //通过反射得到viewbinding的Class
        val aClass = (genericSuperclass as ParameterizedType).actualTypeArguments
        // With two or more type arguments, the second is taken as the binding class; otherwise the
        // first is taken. For example, LibBaseActivity<ActivityMainBinding> yields
        // ActivityMainBinding, whose generated static inflate(LayoutInflater) is then invoked.
        val realType = (if (aClass.size > 1) aClass[1] else aClass[0]) as Class<VB>
        val inflate: Method = realType.getMethod("inflate", LayoutInflater::class.java)
        binding = inflate.invoke(null, layoutInflater) as VB
        setContentView(binding?.root)
    }

    /**
     * 修改压暗模式开关
     */
    open fun immersionBarDark(): Boolean {
        return true
    }

    /**
     * 键盘函数弹出是否会动内容区
     */
    open fun isKeyboardEnable(): Boolean {
        return false
    }

    /**
     * 设置沉浸式状态栏
     */
    fun setTitleBar(activity: Activity?, toolbar: View?) {
        if (activity == null || toolbar == null) return
        val layoutParams = toolbar.layoutParams
        // WRAP_CONTENT and MATCH_PARENT are negative constants, so the code waits for the measured
        // height before adding the status-bar height. A fixed height is raised directly: 56px
        // becomes 56 plus the status-bar height.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            toolbar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so that the layout pass triggered by the height change does
                    // not add the status-bar height a second time.
                    toolbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    layoutParams.height = toolbar.height + ImmersionBar.getStatusBarHeight(activity)
                    toolbar.layoutParams = layoutParams
                }
            })
        } else {
            layoutParams.height += ImmersionBar.getStatusBarHeight(activity)
            toolbar.layoutParams = layoutParams
        }
    }

    /**
     * 初始化沉浸式
     */
    fun setTitleBarUnderStatus() {
        ImmersionBar.with(this)
            .navigationBarEnable(false)
            .navigationBarWithKitkatEnable(false)
            .barAlpha(0f)
            .statusBarDarkFont(true)
            .keyboardEnable(isKeyboardEnable())
            .init()
    }

    /**
     * 根据界面情况全屏有状态栏
     * @param fitSystemWindow
     */
    fun fullScreen(fitSystemWindow: Boolean) {
        ImmersionBar.with(this)
            .statusBarDarkFont(immersionBarDark())
            .keyboardEnable(isKeyboardEnable())
            .navigationBarDarkIcon(immersionBarDark())
            .transparentBar()
            .init()
        // Decides whether the content is inset below the transparent bars or drawn beneath them.
        binding?.root?.fitsSystemWindows = fitSystemWindow
    }

    fun <T> observeFlow(
        flow: Flow<T>?,
        lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
        action: suspend (T) -> Unit
    ) {
        lifecycleScope.launch {
            // Collection restarts each time the lifecycle reaches lifecycleState and is cancelled
            // when it drops below it. collectLatest cancels an unfinished action when a newer
            // value arrives. A null flow collects nothing.
            repeatOnLifecycle(lifecycleState) {
                flow?.collectLatest(action)
            }
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun getNotchHeight() = ImmersionBar.getNotchHeight(this)
    fun getStatusBarHeight() = ImmersionBar.getStatusBarHeight(this)

    /**
     * 选择图片
     */
    fun selectImage(callback: (String) -> Unit) {
        // Only one pending callback is held, so a second call before the result arrives replaces
        // the first.
        selectImageResultCallback = callback
        // The permission toast is shown while the request is pending and is cancelled in both
        // outcomes.
        permissionToast.start(this, "android.permission.READ_MEDIA_IMAGES", true)
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    permissionToast.cancel()
                    try {
                        // Any exception from launching, such as no app handling ACTION_PICK, is
                        // ignored.
                        selectImageResultLauncher.launch(
                            Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            )
                        )
                    } catch (_: Exception) {
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    selectImageResultCallback = null
                    permissionToast.cancel()
                    // The explanatory toast appears only when the user can still be asked again.
                    if (!doNotAskAgain) {
                        Toast.makeText(
                            this@LibBaseActivity, getString(R.string.base_toast_permission_image),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
    }

    /**
     * Lazy, so the PermissionToast is built on the first selectImage call.
     */
    private val permissionToast: PermissionToast by lazy { PermissionToast(this) }
}
