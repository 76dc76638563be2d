/*
 * Shows the images of one generation task in a pager with a page indicator. From there the user
 * can get a share link, save an image to the gallery or reuse one as a reference image. The data
 * arrives once, as a sticky EventBus event delivered when initData registers. The handler removes
 * that event, stores the list, the task id and the star-model flag, and fills the pager. Every
 * action reads the image on the pager's current page through currentImageUrl, so sharing, saving
 * and referencing always follow the page the user is on. Sharing uses an overlay with two panels:
 * the title button shows the options panel, and a link request that succeeds swaps it for the
 * content panel.
 */
package com.evbevio.xingliu.activity.detail

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.evbevio.android.R
import com.evbevio.android.databinding.ActivityCreationImageDetailBinding
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.event.JoinCreationImageDetailActivityEvent
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.ImageSaveUtil
import com.evbevio.xingliu.tool.UrlOperationUtil
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 创作列表图片详情：翻页查看一次生图任务的图片，分享链接、保存到相册、作为参考图再次生成。
 * 数据来自 CreationItemImageAdapter 发出的粘性事件 JoinCreationImageDetailActivityEvent。
 */
class CreationImageDetailActivity(private val mContentView: Int = R.layout.activity_creation_image_detail) : BaseActivity() {

    /**
     * Set in getContentViewByBinding. All later view access goes through it with safe calls, and
     * initListener does nothing while it is null.
     */
    private var mBinding: ActivityCreationImageDetailBinding? = null

    /**
     * Empty until the event arrives, so until then currentImageUrl returns "" for any page.
     */
    private var mImageList: List<String> = emptyList()
    /**
     * The task id, sent with share requests and with every tracked event.
     */
    private var mGenerateId: String = ""
    /**
     * Images not made by the star model can be neither shared nor saved here.
     */
    private var mIsNotGenByStarModel = false

    override fun getMContentView() = mContentView

    /**
     * Inflating here stores mBinding, which initView, the event handler and initListener all read
     * afterwards.
     */
    override fun getContentViewByBinding(): View? {
        mBinding = ActivityCreationImageDetailBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun initView() {
        mBinding?.imageNewVp?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the indicator in step with swipes. The starting position is set separately in
            // the event handler.
            override fun onPageSelected(position: Int) {
                mBinding?.icView?.setCurrentIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initData() {
        // Registering delivers the sticky event at once, so the pager is filled before the first
        // frame.
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onJoinCreationImageDetailEvent(event: JoinCreationImageDetailActivityEvent) {
        // With the sticky event removed, a later registration, such as another instance of this
        // screen, is not handed the same images again.
        EventBus.getDefault().removeStickyEvent(event)
        mImageList = event.imageList
        mGenerateId = event.uuid
        mIsNotGenByStarModel = event.isNotGenByStarModel

        mBinding?.imageNewVp?.setUrls(mImageList)
        mBinding?.icView?.setIndicatorCount(mImageList.size)
        // A single image shows no indicator, for example a list of size 1. Two or more images make
        // it visible.
        mBinding?.icView?.visibility = if (mImageList.size > 1) View.VISIBLE else View.GONE
        // A clickNum outside the list, for example 3 with three images, is ignored. Passing false
        // to setCurrentItem jumps to the page without a scroll animation.
        if (event.clickNum in mImageList.indices) {
            mBinding?.imageNewVp?.setCurrentItem(event.clickNum, false)
            mBinding?.icView?.setCurrentIndex(event.clickNum)
        }
        //底图隐藏分享和保存
        val shareAndSaveVisibility = if (mIsNotGenByStarModel) View.GONE else View.VISIBLE
        mBinding?.titleLayout?.titleSave?.visibility = shareAndSaveVisibility
        mBinding?.tvSaveImage?.visibility = shareAndSaveVisibility

        // Tracked once for each delivered event.
        Tracker.trackEvent("mapp.my.image.detail.show", mapOf("image_id" to mGenerateId))
    }

    override fun initListener() {
        // When the binding is missing, no listeners are set at all.
        val binding = mBinding ?: return
        binding.titleLayout.titleBack.setOnClickListener {
            finish()
        }
        // Opens the overlay with the share options panel shown and the content panel hidden.
        binding.titleLayout.titleSave.setOnClickListener {
            binding.shareAndSave.visibility = View.VISIBLE
            binding.shareContentLayout.visibility = View.GONE
            binding.shareOpeLayout.visibility = View.VISIBLE
        }
        // Tapping the overlay backdrop closes it.
        binding.shareAndSave.setOnClickListener {
            it.visibility = View.GONE
        }
        binding.shareOpeLayout.setOnClickListener {
            // Only the options panel starts the request. On success, that panel is replaced by the
            // content panel.
            requestShareLink()
        }
        // An empty listener makes the content panel consume taps, so they do not reach the
        // backdrop behind it.
        binding.shareContentLayout.setOnClickListener {
        }
        // The overlay is hidden before control passes to openWeChat.
        binding.dialog1Yes.setOnClickListener {
            binding.shareAndSave.visibility = View.GONE
            openWeChat()
        }
        binding.dialog1No.setOnClickListener {
            binding.shareAndSave.visibility = View.GONE
        }
        // Hides the overlay and starts the same save flow as the bottom save button.
        binding.dialogNo.setOnClickListener {
            binding.shareAndSave.visibility = View.GONE
            requestSave()
        }
        binding.tvSaveImage.setOnClickListener {
            requestSave()
        }
        binding.imageJump.setOnClickListener {
            useAsReference()
        }
    }

    private fun currentImageUrl(): String {
        // The pager's current item picks the url, so item 2 of three urls gives the third. Without
        // a binding the index falls back to 0, and an index outside the list gives "".
        return mImageList.getOrNull(mBinding?.imageNewVp?.currentItem ?: 0) ?: ""
    }

    /**
     * The server turns the image into a share link. The link is copied and shown, and the user
     * pastes it in WeChat.
     */
    private fun requestShareLink() {
        lifecycleScope.launch {
            val param = HashMap<String, Any>()
            // A missing user uuid or name is sent as an empty string rather than left out.
            param["shareUserUuid"] = UserManager.uuid ?: ""
            param["shareUserName"] = UserManager.name ?: ""
            param["imageGenerateId"] = mGenerateId
            param["imageUrl"] = currentImageUrl()
            when (val response = HttpApiFactory.getUserActionApiService().getShareInfo(param)) {
                is NetResult.Success -> {
                    // A success with no data or an empty link gets the same toast as a failure,
                    // and the panels stay as they were.
                    val link = response.data?.shareLink
                    if (link.isNullOrEmpty()) {
                        showToast(getString(R.string.share_url_get_fail))
                        return@launch
                    }
                    // The panels swap only once a link is in hand; it is copied and shown before
                    // the toast.
                    copy(link)
                    mBinding?.shareContent?.text = link
                    mBinding?.shareOpeLayout?.visibility = View.GONE
                    mBinding?.shareContentLayout?.visibility = View.VISIBLE
                    showToast(getString(R.string.share_link_copied))
                }

                is NetResult.Fail -> {
                    showToast(getString(R.string.share_url_get_fail))
                }
            }
        }
    }

    private fun requestSave() {
        // The explanation dialog opens before the request. On a grant save closes it, and on a
        // denial onDenied closes it.
        showPermDialog(getString(R.string.permission_toast_content_storage))
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    save()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    dismissPermDialog()
                    showToast(getString(R.string.toast_permission_image))
                }
            })
    }

    private fun save() {
        dismissPermDialog()
        Tracker.trackEvent("mapp.image.download.button.click", mapOf("image_id" to mGenerateId))
        // The url is read on the main thread before the coroutine starts. A swipe made during the
        // save therefore does not change which image is saved.
        val saveImage = currentImageUrl()
        // Saving runs off the main thread; the result toast is switched back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val saved = ImageSaveUtil.saveImagePathToDCIM(this@CreationImageDetailActivity, Uri.parse(saveImage))
            withContext(Dispatchers.Main) {
                showToast(getString(if (saved) R.string.save_success else R.string.save_failed))
            }
        }
    }

    private fun useAsReference() {
        // Only one generation task may run at a time, so the jump is refused while one is in
        // progress.
        if (GeneratorEditRequestHelper.isGenerateTaskIdDoing()) {
            showToast(getString(R.string.toast_task_in_progress))
            return
        }
        val curImage = currentImageUrl()
        // With an empty url, for example when there are no images, the method stops without
        // tracking or opening the editor.
        if (curImage.isEmpty()) {
            return
        }
        Tracker.trackEvent(
            "mapp.try.gen.pic.button.click",
            mapOf("image_id" to mGenerateId, "source" to "my_image_detail", "medium" to getString(R.string.as_reference))
        )
        // The reference uses the default draft, like the reference entry of the work detail page.
        GeneratorEditDraftManager.switchToDefaultDraft()
        // The draft gets its reference before the dialog opens. The reference holds the url and
        // the image id that UrlOperationUtil takes from it.
        GeneratorEditDraftManager.roleReference(UrlOperationUtil.getImageIdByImageUrl(curImage), curImage)
        GeneratorEditDialogHelper.showGeneratorDialog("my_image_detail", this)
    }

    override fun onDestroy() {
        // Pairs with the register call in initData. Unregistering drops the bus's hold on this
        // activity before the base class tears it down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
