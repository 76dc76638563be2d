/*
 * Shows a full-screen popup that pages through a list of image entries, starting at a given index,
 * and lets the user share, save, send to chat, brush-mask or canvas-edit the image on screen. The
 * pager's page callback keeps selectImageUrl in step with the visible page, and the share, send,
 * brush, save and edit buttons all read that field. Login-gated buttons call checkLogin first,
 * which starts a login flow and returns false, so that tap is dropped. Appearance, dismissal and
 * each click are sent to the analytics tracker with the page id and VIP and login flags, and an
 * event-bus message from the canvas also closes the popup.
 */
package com.evbevio.xingliu.editor.agent.viewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evbevio.android.R
import com.evbevio.android.databinding.LayoutAgentImageEditorViewerBinding
import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.canvas_editor.CanvasEntry
import com.evbevio.xingliu.data.bean.ImageUrlInfo
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.helper.OptionGridDialogHelper
import com.evbevio.xingliu.editor.ImageEditorHelper
import com.evbevio.xingliu.editor.agent.brush.BrushAction
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.photoview.PhotoView
import com.evbevio.xingliu.tool.ImageSaveUtil
import com.evbevio.xingliu.tool.UrlOperationUtil
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.core.BasePopupView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 智能体画图编辑器 - 图片查看弹窗
 * 提供图片预览、下载、涂抹编辑等功能
 */
class AgentImageEditorViewerDialog(
    context: Context,
    private val projectId: String,
    private val threadId: String,
    private val imageUrls: List<ImageUrlInfo>,
    val selectPosition: Int,
    private val onBrushMaskResult: ((BrushAction.BrushMaskImageData) -> Unit)? = null,
    private val onSendToChat: ((String) -> Unit)? = null,
    private val downloadAction: (() -> Unit)? = null,
    private val onEditImage: (() -> Unit)? = null,
    ) : BasePopupView(context) {

    /**
     * Assigned only in onCreate, so any access before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutAgentImageEditorViewerBinding

    // ViewPager 适配器
    private val mAdapter = ViewAdapter(imageUrls)

    // 当前选中的图片 URL
    private var selectImageUrl: ImageUrlInfo = imageUrls[selectPosition]

    /**
     * Read by the base popup and also by the fallback inflation in onCreate, so both paths use the
     * same layout.
     */
    override fun getInnerLayoutId(): Int = R.layout.layout_agent_image_editor_viewer

    override fun onCreate() {
        super.onCreate()
        // If the base class has already inflated the inner layout as the first child, that child
        // is bound; otherwise the layout is inflated here with no parent attachment and added by
        // hand.
        if (childCount > 0) {
            binding = LayoutAgentImageEditorViewerBinding.bind(getChildAt(0))
        } else {
            val view: View = LayoutInflater.from(getContext())
                .inflate(getInnerLayoutId(), this, false)
            binding = LayoutAgentImageEditorViewerBinding.bind(view)
            view.setAlpha(0f)
            addView(view)
        }
        // Order matters: initView gives the pager its adapter and page callback, and initListener
        // and initEventObserver then rely on binding and selectImageUrl being ready.
        initView()
        initListener()
        initEventObserver()
        // The VIP and login flags become 1 only when the nullable result is exactly true; false
        // and null both give 0.
        QtCustomTracker.trackEvent("page_appear", mutableMapOf<String, Any>().apply {
            put("page_id", AGENT_IMAGE_PAGE)
            put("is_vip_user", if (UserManager.isVip() == true) 1 else 0)
            put("is_login", if (UserManager.isLogin() == true) 1 else 0)
        })
    }

    /**
     * Reported before super.onDismiss so the disappear event is sent while the popup is still
     * tearing down.
     */
    override fun onDismiss() {
        QtCustomTracker.trackEvent("page_disappear", mutableMapOf<String, Any>().apply {
            put("page_id", AGENT_IMAGE_PAGE)
            put("is_vip_user", if (UserManager.isVip() == true) 1 else 0)
            put("is_login", if (UserManager.isLogin() == true) 1 else 0)
        })
        super.onDismiss()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 配置 ViewPager
        with(binding.viewPager) {
            adapter = mAdapter
            // The jump happens without smooth scrolling and before the callback is registered, so
            // the first selectImageUrl comes from the constructor's imageUrls[selectPosition]. An
            // out-of-range selectPosition throws at construction.
            setCurrentItem(selectPosition, false)

            // 监听页面切换
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The adapter was built from this same list, so pager positions and list
                    // indices match one to one.
                    selectImageUrl = imageUrls[position]
                }
            })

            // 禁用过度滚动效果
            val recyclerView = getChildAt(0)
            // ViewPager2's first child is its internal RecyclerView, and that view draws the edge
            // glow. The safe call skips it when there is no child.
            recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initListener() {
        // 关闭按钮
        binding.topBar.btnClose.setOnDebouncedClickListener {
            // The popup is dismissed first; the tracking call below still runs because dismiss
            // does not end this lambda.
            dismiss()
            QtCustomTracker.trackEvent("click", mutableMapOf<String, Any>().apply {
                put("page_id", AGENT_IMAGE_PAGE)
                put("click_type", "close")
                put("is_vip_user", if (UserManager.isVip() == true) 1 else 0)
                put("is_login", if (UserManager.isLogin() == true) 1 else 0)
            })
        }

        // 分享按钮
        binding.topBar.btnShare.setOnDebouncedClickListener {
            // The share dialog gets the URL resolved from markedUrl and url, the same resolution
            // the pager uses to display the page.
            OptionGridDialogHelper.showShareWithDownloadDialog(
                activity,
                UrlOperationUtil.getUrlFromMarkedUrls(selectImageUrl.markedUrl, selectImageUrl.url),
                false
            )
            QtCustomTracker.trackEvent("click", mutableMapOf<String, Any>().apply {
                put("page_id", AGENT_IMAGE_PAGE)
                put("thread_id", threadId)
                put("click_type", "share")
                put("is_vip_user", if (UserManager.isVip() == true) 1 else 0)
                put("is_login", if (UserManager.isLogin() == true) 1 else 0)
            })
        }

        // 添加到对话按钮
        binding.bottomBar.btnSendToChat.setOnDebouncedClickListener {
            // Without a login the tap is dropped, and the user must tap again after logging in.
            if (!checkLogin()) return@setOnDebouncedClickListener
            // 传递当前图片URL
            onSendToChat?.invoke(UrlOperationUtil.getUrlFromMarkedUrls(selectImageUrl.markedUrl, selectImageUrl.url).orEmpty())
            QtCustomTracker.trackEvent("click", mutableMapOf<String, Any>().apply {
                put("page_id", AGENT_IMAGE_PAGE)
                put("thread_id", threadId)
                put("click_type", "add_to_chat")
                put("is_vip_user", if (UserManager.isVip() == true) 1 else 0)
                put("is_login", if (UserManager.isLogin() == true) 1 else 0)
            })
            // Closed only after the callback and tracking, so the caller receives the URL while
            // the popup still exists.
            dismiss()
        }

        // 开始编辑按钮
        binding.bottomBar.btnStartBrush.setOnDebouncedClickListener {
            if (!checkLogin()) return@setOnDebouncedClickListener

            // Opens the editor in brush-only mode. The mask callback fires later, forwards the
            // mask to this popup's caller, logs next_step, and closes the viewer.
            ImageEditorHelper.enterAgentImageEditor(
                context = context,
                imageUrl = selectImageUrl,
                onlyBrush = true,
                onBrushMaskResult = { maskData ->
                    onBrushMaskResult?.invoke(maskData)
                    QtCustomTracker.trackEvent("click", mutableMapOf<String, Any>().apply {
                        put("page_id", AGENT_IMAGE_PAGE)
                        put("thread_id", threadId)
                        put("click_type", "next_step")
                        put("is_vip_user", if (UserManager.isVip() == true) 1 else 0)
                        put("is_login", if (UserManager.isLogin() == true) 1 else 0)
                    })
                    dismiss()
                }
            )

            // Logged as soon as the editor is requested, before any mask result exists.
            QtCustomTracker.trackEvent("click", mutableMapOf<String, Any>().apply {
                put("page_id", AGENT_IMAGE_PAGE)
                put("thread_id", threadId)
                put("click_type", "smear_option")
                put("is_vip_user", if (UserManager.isVip() == true) 1 else 0)
                put("is_login", if (UserManager.isLogin() == true) 1 else 0)
            })
        }

        // 保存图片按钮
        binding.bottomBar.btnSaveImage.setOnDebouncedClickListener {
            // A null resolved URL reaches saveImage as an empty string because of orEmpty.
            if (!checkLogin()) return@setOnDebouncedClickListener
            // 下载当前图片
            saveImage(UrlOperationUtil.getUrlFromMarkedUrls(selectImageUrl.markedUrl, selectImageUrl.url).orEmpty())
            QtCustomTracker.trackEvent("click", mutableMapOf<String, Any>().apply {
                put("page_id", AGENT_IMAGE_PAGE)
                put("thread_id", threadId)
                put("click_type", "save_image")
                put("is_vip_user", if (UserManager.isVip() == true) 1 else 0)
                put("is_login", if (UserManager.isLogin() == true) 1 else 0)
            })
        }

        // 编辑图片按钮
        binding.bottomBar.btnEditImage.setOnDebouncedClickListener {
            // This action loads selectImageUrl.url directly, whereas the other actions pass
            // markedUrl and url through UrlOperationUtil.
            if (!checkLogin()) return@setOnDebouncedClickListener
            // 加载当前图片并进入画布编辑
            Glide.with(context)
                .asBitmap()
                .load(selectImageUrl.url)
                .into(object : CustomTarget<Bitmap>(){
                    // The bitmap is only handed on and not shown in a view, so there is nothing to
                    // release here.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    /**
                     * A callback indicating the resource is ready.
                     *
                     * It is safe to recycle, modify, or otherwise use and modify this resource until
                     * [.onLoadCleared] is called. At some point after this call
                     * [.onLoadCleared] will be called to indicate that Glide is finished with
                     * the resource and it is no longer safe to recycle or modify the resource.
                     *
                     * @param resource The loaded resource.
                     * @param transition The transition that will be used to animate from the loading placeholder
                     * to this resource or `null` if no transition should be applied.
                     */
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The decoded bitmap and this popup's projectId go to the canvas editor;
                        // the popup itself stays open.
                        CanvasEntry.enterCanvasEditor(context, projectId, resource)
                    }
                    /**
                     * Called when the load has failed for the given model.
                     *
                     * @param errorDrawable [Drawable] to be set to the current view. It could be
                     * `null`.
                     */
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // A failed load only defers to the base target, so the user gets no
                        // message and the editor does not open.
                        super.onLoadFailed(errorDrawable)
                    }
                })
        }
    }

    /**
     * 检查登录
     */
    private fun checkLogin(): Boolean {
        // isLogin returns a nullable value, and null counts as not logged in.
        if (UserManager.isLogin() == true) {
            return true
        }
        // On success only a toast appears; cancel does nothing.
        LoginManager.requestOneClickLoginAutoSwitch(context, object : LoginManager.LoginCallback{
            override fun onCancel() {}
            override fun onSuccess() {
                ToastUtils.showToast(context, context.getString(R.string.login_success))
            }
        })
        // Returns false whatever the login outcome, so the action that called this never resumes
        // on its own.
        return false
    }

    /**
     * 初始化事件监听
     */
    private fun initEventObserver() {
        // The popup is the lifecycle owner, so the observer is tied to its lifecycle; the String
        // payload is ignored.
        LiveEventBusUtil.observe<String>(Events.EVENT_CANVAS_SEND_IMAGE_TO_CHAT, this) {
            // 收到发送图片到对话的事件，关闭弹窗
            dismiss()
        }
    }

    /**
     * 保存图片
     */
    private fun saveImage(imageUrl: String) {
        // 使用外部提供的下载处理逻辑
        if (downloadAction != null) {
            // When the caller supplies a download action, the imageUrl argument is not used and
            // the caller decides what to save.
            downloadAction.invoke()
        } else {
            // 使用默认的保存逻辑作为后备方案
            lifecycleScope.launch(Dispatchers.IO) {
                // The save runs on the IO dispatcher and yields true or false, which picks the
                // toast below.
                val imageSave = ImageSaveUtil.saveImagePathToDCIM(context, Uri.parse(imageUrl))
                // Toasts must be shown on the main thread, so the result is posted back there.
                withContext(Dispatchers.Main) {
                    if (imageSave) {
                        context.showShortToast(context.getString(R.string.save_success))
                    } else {
                        context.showShortToast(context.getString(R.string.save_failed))
                    }
                }
            }
        }
    }

    /**
     * ViewPager 适配器
     */
    inner class ViewAdapter(private val imageUrls: List<ImageUrlInfo>) : RecyclerView.Adapter<ViewAdapter.ViewHolder>() {

        /**
         * The PhotoView is the holder's whole item view, so each page is a single zoomable image.
         */
        inner class ViewHolder(val photoView: PhotoView) : RecyclerView.ViewHolder(photoView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            /**
             * Pages fill the pager because ViewPager2 requires match-parent pages. Zoom runs from
             * 1x to 4x, and gestures cannot shrink the image below its fitted size.
             */
            val photoView = PhotoView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                minimumScale = 1f
                maximumScale = 4f
                setGestureMinScale(1f)
            }
            return ViewHolder(photoView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Loading into a recycled PhotoView replaces that view's previous Glide request, so a
            // reused page does not show an older image.
            Glide.with(context)
                .load(UrlOperationUtil.getUrlFromMarkedUrls(imageUrls[position].markedUrl, imageUrls[position].url))
                .into(holder.photoView)
        }

        /**
         * One page per entry; an empty list gives no pages, but construction has already failed at
         * imageUrls[selectPosition].
         */
        override fun getItemCount(): Int = imageUrls.size
    }

    /**
     * AGENT_IMAGE_PAGE is the page id that every tracking call in this popup sends.
     */
    private companion object {
        // 埋点页面标识
        const val AGENT_IMAGE_PAGE = "agent_image_page"
    }
}
