/*
 * Shows up to four images passed in as intent extras in a swipeable pager with one indicator icon
 * per image, and lets the user share, save or reuse whichever image is on screen. Each action
 * finds the visible image by mapping pager position 0 to 3 onto the extras "image", "image1",
 * "image2" and "image3". Sharing asks the backend for a share link and sends it to WeChat as text.
 * Saving first requests media-read permission and then writes the image off the main thread.
 * Reusing passes the image path to the generator draft and opens the generator dialog.
 */
package com.evbevio.xingliu.activity.detail

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evbevio.android.R
import com.evbevio.xingliu.ShareDelegate
import com.evbevio.xingliu.WxShareType
import com.evbevio.xingliu.api.HttpApiFactory
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.netlib.NetResult
import com.evbevio.xingliu.utils.HttpUtils
import com.evbevio.xingliu.utils.ImageSaveUtil
import com.evbevio.xingliu.utils.Static
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper
import com.evbevio.xingliu.view.viewUtils.setOnDebouncedClickListener
import com.evbevio.xingliu.view.viewer.PreviewAvailableViewPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The layout id is a constructor default that BaseActivity reads through mContentView, so the
 * activity normally runs with activity_image_new.
 */
class NewImageActivity(override val mContentView: Int = R.layout.activity_image_new) : BaseActivity(){
    /**
     * Click target that starts a new generation using the visible image as a reference.
     */
    private var mImageJump: View? = null
    var imageVP: PreviewAvailableViewPager? = null
    var imageSelect: ImageView? = null
    var imageSelect1: ImageView? = null
    var imageSelect2: ImageView? = null
    var imageSelect3: ImageView? = null
    private var imageSave: TextView? = null
    /**
     * Read from the intent in initData; when true the title save entry is hidden in initListener,
     * so initData has to run before initListener for the flag to apply.
     */
    private var mIsGenByImage1Model = false
    /**
     * Falls back to "3:4" when the "strRatio" extra is absent.
     */
    private var ratioText: String = "3:4"

    override fun initView() {
        imageSelect = findViewById(R.id.image_select)
        imageSelect1 = findViewById(R.id.image_select1)
        imageSelect2 = findViewById(R.id.image_select2)
        imageSelect3 = findViewById(R.id.image_select3)
        mImageJump = findViewById(R.id.image_jump)
        imageVP = findViewById(R.id.image_new_vp)
        imageSave = findViewById(R.id.tvSaveImage)
        initVP()
        // Reports a detail-view event keyed by the "uuid" extra, sending an empty id when that
        // extra is missing.
        getJsonObj().put("image_id", intent.getStringExtra("uuid") ?: "")
        HttpUtils.startE(this, "mapp.my.image.detail.show", getJsonObj())
    }

    /**
     * Builds the pager contents and indicator state from the intent extras, showing only the
     * indicators whose extra is non-empty.
     */
    private fun initVP() {
        var list : MutableList<String> = ArrayList()
        // Empty extras are skipped, so the list holds only the present images, in the order image,
        // image1, image2, image3.
        if (!intent.getStringExtra("image").isNullOrEmpty()) {
            list.add(intent.getStringExtra("image")!!)
            imageSelect?.visibility = View.VISIBLE
        }
        if (!intent.getStringExtra("image1").isNullOrEmpty()) {
            list.add(intent.getStringExtra("image1")!!)
            imageSelect1?.visibility = View.VISIBLE
        }
        if (!intent.getStringExtra("image2").isNullOrEmpty()) {
            list.add(intent.getStringExtra("image2")!!)
            imageSelect2?.visibility = View.VISIBLE
        }
        if (!intent.getStringExtra("image3").isNullOrEmpty()) {
            list.add(intent.getStringExtra("image3")!!)
            imageSelect3?.visibility = View.VISIBLE
        }

        // A single image, or none, needs no indicator. For example, only "image" set gives a list
        // size of 1, which hides all four icons, including the one just made visible.
        if (list.size < 2) {
            imageSelect?.visibility = View.GONE
            imageSelect1?.visibility = View.GONE
            imageSelect2?.visibility = View.GONE
            imageSelect3?.visibility = View.GONE
        }

        imageVP?.setUrls(list)
        // Runs per page: the image spans the full width at its natural height and is pinned to the
        // top, then Glide loads URL s into it.
        imageVP?.setImageConfigFunc{imageView, s , v ->
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.TOP
            imageView.layoutParams = layoutParams

            Glide.with(imageView).load(s).into(imageView!!)
        }


        // Only onPageSelected does any work; the scroll callbacks are required by the interface
        // but left empty.
        imageVP?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }


            override fun onPageSelected(position: Int) {
                // Page selection can fire while the activity is shutting down, so it skips
                // touching views then.
                if (isFinishing || isDestroyed) return
                // Position n gets the selected icon image_s and the other three get image_d. For
                // example, position 2 highlights imageSelect2. Positions above 3 leave the icons
                // unchanged.
                when (position) {
                    0 -> {
                        imageSelect?.setImageResource(R.mipmap.image_s)
                        imageSelect1?.setImageResource(R.mipmap.image_d)
                        imageSelect2?.setImageResource(R.mipmap.image_d)
                        imageSelect3?.setImageResource(R.mipmap.image_d)
                    }

                    1 -> {
                        imageSelect?.setImageResource(R.mipmap.image_d)
                        imageSelect1?.setImageResource(R.mipmap.image_s)
                        imageSelect2?.setImageResource(R.mipmap.image_d)
                        imageSelect3?.setImageResource(R.mipmap.image_d)
                    }

                    2 -> {
                        imageSelect?.setImageResource(R.mipmap.image_d)
                        imageSelect1?.setImageResource(R.mipmap.image_d)
                        imageSelect2?.setImageResource(R.mipmap.image_s)
                        imageSelect3?.setImageResource(R.mipmap.image_d)
                    }

                    3 -> {
                        imageSelect?.setImageResource(R.mipmap.image_d)
                        imageSelect1?.setImageResource(R.mipmap.image_d)
                        imageSelect2?.setImageResource(R.mipmap.image_d)
                        imageSelect3?.setImageResource(R.mipmap.image_s)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    override fun initData() {

        mIsGenByImage1Model = intent.getBooleanExtra("isGenByImage1Model", false)
        ratioText = intent.getStringExtra("strRatio") ?: "3:4"
    }

    /**
     * Wires the title buttons, the share/save overlay, the permission-gated saves and the
     * jump-to-generator action.
     */
    override fun initListener() {
        findViewById<View>(R.id.title_back).setOnClickListener {
            finish()
        }
        //底图隐藏保存按钮
        if (mIsGenByImage1Model){
            findViewById<View>(R.id.title_save).visibility = View.GONE
        }else{
            findViewById<View>(R.id.title_save).visibility = View.VISIBLE
        }
        // Opens the share_and_save overlay with the share operations shown and
        // share_content_layout hidden. Tapping the overlay itself hides it again.
        findViewById<View>(R.id.title_save).setOnDebouncedClickListener {
            findViewById<View>(R.id.share_and_save).visibility = View.VISIBLE
            findViewById<View>(R.id.share_content_layout).visibility = View.GONE
            findViewById<View>(R.id.share_ope_layout).visibility = View.VISIBLE
        }
        findViewById<View>(R.id.share_and_save).setOnClickListener {
            it.visibility = View.GONE
        }

        findViewById<View>(R.id.share_ope_layout).setOnClickListener {
            // Runs in the lifecycle scope, so the network call is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch {
                val param = HashMap<String, Any>()
                param.put("shareUserUuid", Static.sUserData?.userId ?: "")
                param.put("shareUserName", Static.sUserData?.name ?: "")
                param.put("imageGenerateId", intent.getStringExtra("uuid") ?: "")
                // The else branch keeps this value, which is the "image" extra turned into a
                // string.
                var imageUrl = intent.getStringExtra("image").toString()
                imageUrl = when (imageVP?.currentItem) {
                    0 -> {
                        intent.getStringExtra("image") ?: ""
                    }

                    1 -> {
                        intent.getStringExtra("image1") ?: ""
                    }

                    2 -> {
                        intent.getStringExtra("image2") ?: ""
                    }

                    3 -> {
                        intent.getStringExtra("image3") ?: ""
                    }

                    else -> {
                        imageUrl
                    }
                }
                param.put("imageUrl", imageUrl)
                // Sends the user's id and name, the image id and the visible image URL, then
                // branches on the result type.
                when (val response = HttpApiFactory.userActionApiService.getShareInfo(param)) {
                    is NetResult.Success -> {
                        var link = response.data?.shareLink ?: ""
                        // A success without a usable link gets the same failure toast as a failed
                        // request and shares nothing.
                        if (link.isNullOrEmpty()) {
                            showToast("分享链接获取失败")
                            return@launch
                        }


                        ShareDelegate.shareToWx(this@NewImageActivity, WxShareType.Text(link))
                    }

                    is NetResult.Fail -> {
                        showToast("分享链接获取失败")
                    }
                }

            }
        }

        findViewById<View>(R.id.share_content_layout).setOnClickListener {

        }

        findViewById<View>(R.id.dialog1_yes).setOnClickListener {
            openWeChat()
        }
        findViewById<View>(R.id.dialog1_no).setOnClickListener {
            findViewById<View>(R.id.share_and_save).visibility = View.GONE
        }
        findViewById<View>(R.id.dialog_no).setOnClickListener {
            // Shows the permission explanation before the system request. Both callbacks close it:
            // on grant through save(), on denial directly.
            showPermDialog("相机权限使用说明：用于图片保存功能")
            XXPermissions.with(this@NewImageActivity)
                .permission(Permission.READ_MEDIA_IMAGES)
                .request(object : OnPermissionCallback {
                    override fun onGranted(p0: MutableList<String>, p1: Boolean) {
                        save()
                    }

                    override fun onDenied(p0: MutableList<String>, p1: Boolean) {
                        dismissPermDialog()
                        showToast("请开启图片访问权限!")
                    }
                })
        }

        // Same permission flow as dialog_no, differing only in the explanation text.
        imageSave?.setOnClickListener {
            showPermDialog("存储权限使用说明：用于图片保存功能")
            XXPermissions.with(this@NewImageActivity)
                .permission(Permission.READ_MEDIA_IMAGES)
                .request(object : OnPermissionCallback {
                    override fun onGranted(p0: MutableList<String>, p1: Boolean) {
                        save()
                    }

                    override fun onDenied(p0: MutableList<String>, p1: Boolean) {
                        dismissPermDialog()
                        showToast("请开启图片访问权限!")
                    }
                })

        }
        mImageJump?.setOnClickListener {
            // Only one generation task can run at a time; while one is running the click does
            // nothing beyond a toast.
            if (GeneratorEditRequestHelper.isGenerateTaskIdDoing()) {
                showToast("已有进行中的生图任务，完成后可继续")
                return@setOnClickListener
            }
            getJsonObj().put("image_id", intent.getStringExtra("uuid") ?: "")
            getJsonObj().put("source", "my_image_detail")
            getJsonObj().put("medium", "作为参考图")
            HttpUtils.startE(this, "mapp.try.gen.pic.button.click", getJsonObj())
            // Positions outside 0 to 3 give an empty string, which then becomes an empty imageUrl.
            var curImage = when (imageVP?.currentItem) {
                0 -> intent.getStringExtra("image")
                1 -> intent.getStringExtra("image1")
                2 -> intent.getStringExtra("image2")
                3 -> intent.getStringExtra("image3")
                else -> ""
            }
            var imageUrl = ""
            if (curImage?.contains("sd-images") == true) {
                imageUrl =
                    curImage.substring(curImage?.indexOf("sd-images") ?: 0)
            } else {
                // Otherwise the fixed host prefix is stripped. A URL on another host passes
                // through unchanged, and a null image gives "".
                imageUrl = curImage?.removePrefix("https://liblibai-online.evbevio.cloud/") ?: ""
            }

            // Resets to the default draft before adding the reference. roleReference receives both
            // the trimmed path and the full URL.
            GeneratorEditDraftManager.switchToDefaultDraft()
            GeneratorEditDraftManager.roleReference(imageUrl, curImage)
            GeneratorEditDialogHelper.showGeneratorDialog(this)
        }
    }

    /**
     * Called only after permission is granted. It dismisses the explanation dialog, logs the
     * download click and saves the visible image.
     */
    fun save(){
        dismissPermDialog()
        HttpUtils.startE(this, "mapp.image.download.button.click", getJsonObj())
        // Same position-to-extra mapping as sharing, but any position outside 0 to 3 saves an
        // empty URI rather than falling back to "image".
        var saveImage:String = when (imageVP?.currentItem) {
            0 -> {
                intent.getStringExtra("image") ?: ""
            }

            1 -> {
                intent.getStringExtra("image1") ?: ""
            }

            2 -> {
                intent.getStringExtra("image2") ?: ""
            }

            3 -> {
                intent.getStringExtra("image3") ?: ""
            }

            else -> {
                ""
            }
        }
        // The save runs on the IO dispatcher. The toast then has to be shown back on Main, since
        // views cannot be touched from IO threads.
        lifecycleScope.launch(Dispatchers.IO) {
            val saveImagePathToDCIM = ImageSaveUtil.saveImagePathToDCIM(
                this@NewImageActivity,
                Uri.parse(saveImage)
            )
            withContext(Dispatchers.Main) {
                if (saveImagePathToDCIM) {
                    showToast("保存成功")
                } else {
                    showToast("保存失败")
                }
            }
        }
    }

    /**
     * Runs on every resume, not only the first. Returning to the activity therefore jumps the
     * pager back to the page named by "clickNum".
     */
    override fun onResume() {

        super.onResume()
        // Only "0" to "3" move the pager. A missing or other value leaves it on its current page.
        var clickNum: String = intent.getStringExtra("clickNum")?:""
        when(clickNum){
            "0"->{
                imageVP?.setCurrentItem(0)
            }
            "1"->{
                imageVP?.setCurrentItem(1)
            }
            "2"->{
                imageVP?.setCurrentItem(2)
            }
            "3"->{
                imageVP?.setCurrentItem(3)
            }
        }
    }

}
