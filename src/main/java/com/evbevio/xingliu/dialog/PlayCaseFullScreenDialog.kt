/*
 * Shows a full-screen popup for one play case, using the case passed in or else fetching it by the
 * config id from the scheme, then rendering its image, title, description and the input slots its
 * playField declares. Picked images are compressed, added to the adapter at once and uploaded in
 * coroutine jobs kept per local path in uploadImageJobMap. The generate button is enabled only
 * when every visible slot has input, and generating waits until no upload job is still running. It
 * then opens either the canvas editor, with a decoded bitmap of the first picked image, or the
 * agent chat on MainActivity, with a formatted prompt. Sharing builds a Wechat web page card with
 * a thumbnail, and the page-show event is tracked at most once per dialog.
 */
package com.evbevio.xingliu.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogPlayCaseFullScreenBinding
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.ShareDelegate
import com.evbevio.xingliu.ShareType
import com.evbevio.xingliu.adapter.PlagCaseImagePathEntity
import com.evbevio.xingliu.adapter.PlayCaseDialogSelectImagesAdapter
import com.evbevio.xingliu.WxShareType
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.base.PermissionToast
import com.evbevio.xingliu.canvas_editor.CanvasEntry
import com.evbevio.xingliu.canvas_editor.EntryRoute
import com.evbevio.xingliu.canvas_editor.data.PlayField
import com.evbevio.xingliu.canvas_editor.data.UserPlayInfo
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity
import com.evbevio.xingliu.data.bean.AgentImageEntity.ImagePathEntity
import com.evbevio.xingliu.data.bean.home.PlayCaseListGroupEntity.PlayCaseEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.data.util.XLImageUtil
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.picture_selector.GlidePictureSelectorEngine
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.impl.FullScreenPopupView
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 首页-玩法案例的全屏dialog
 */
class PlayCaseFullScreenDialog(activity: Activity, private val playCaseDataOrigin: PlayCaseEntity?, private val playConfigIdFromScheme: Int?) : FullScreenPopupView(activity) {
    
    /**
     * Stays null until onCreate binds the inflated layout; every view access goes through ?. so
     * calls made before binding, or with no inflated child, do nothing.
     */
    private var mBinding: DialogPlayCaseFullScreenBinding? = null
    /**
     * Kept so requestPlayCaseData ignores a second call, such as a retry tap, while a fetch is
     * still active.
     */
    private var mRequestJob: Job? = null
    
    /**
     * Its data list is the one record of picked images; its size drives the add button, the
     * generate button and how many more images the selector allows.
     */
    private val mUploadImgAdapter: PlayCaseDialogSelectImagesAdapter = PlayCaseDialogSelectImagesAdapter()
    
    //保存需要上传图片的job，和其本地URI的map集合
    private val uploadImageJobMap: MutableMap<String, Job> = mutableMapOf()
    
    /**
     * Stays 1 until an "image" playField entry replaces it with imageLimit; the selector then
     * allows this minus the images already picked, e.g. limit 3 with 1 picked allows 2 more.
     */
    private var maxUploadImgNum = 1
    
    //是否展示过页面
    private var isPageShowTracked = false
    
    //用户当前输入的rompt
    private var currentUserInput: String = ""
    
    //最终使用的数据信息
    private var playCaseDataRecord: PlayCaseEntity? = playCaseDataOrigin

    /**
     * Lazy, so the permission toast is only built the first time an image is picked.
     */
    private val permissionToast: PermissionToast by lazy { PermissionToast(activity) }

    override fun onCreate() {
        super.onCreate()
        // The popup inflates getImplLayoutId into fullPopupContainer, and the binding is taken
        // from its first child.
        if (fullPopupContainer.childCount != 0) {
            mBinding = DialogPlayCaseFullScreenBinding.bind(fullPopupContainer.getChildAt(0))
        }
        // initView runs first because, when case data was passed in, it renders the slots and sets
        // the generate button state before any listener fires.
        initView()
        initListener()
    }
    
    private fun initView() {
        // The picked images are listed whichever way the case data arrives.
        mBinding?.rvUploadImg?.apply {
            adapter = mUploadImgAdapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        }
        // With no data passed in, a loading state is shown and the case is fetched; llFull is made
        // visible only after a successful fetch.
        if (playCaseDataRecord == null) {
            //未传入数据，自己尝试获取。自己通过接口获取
            requestPlayCaseData()
        } else {
            //传入数据
            parsePlayFieldData()
        }
    }
    
    private fun initListener() {
        mBinding?.apply {
            etTextInput.addTextChangedListener(object : TextWatcher{
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The latest text is cached so that the button check, the canvas route and the
                    // agent prompt read currentUserInput instead of the EditText.
                    currentUserInput = s.toString()
                    checkGenBtnState()
                }
    
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    
                }
    
                override fun afterTextChanged(s: Editable?) {
    
                }
            })
    
            btnClose.setOnClickListener {
                dismiss()
            }
            btnShare.setOnClickListener {
                sharePlayCaseToWechat()
            }
            // Login is checked first; after that, generating runs only when no upload job is still
            // running, otherwise checkUploadAllComplete shows a toast and nothing else happens.
            btnGen.setOnClickListener {
                loginIntercept {
                    if (checkUploadAllComplete()) playCaseGen()
                }
            }
            flAddImage.setOnClickListener {
                loginIntercept {
                    selectImage()
                }
            }
        }
    
        //删除图片
        mUploadImgAdapter.onDeleteListener = {
            removeImage(it)
        }
    }
    
    /**
     * Runs the action at once when logged in; otherwise it starts one-click login and runs the
     * action only on success, while a cancel drops it. A null result from isLogin counts as logged
     * out.
     */
    private fun loginIntercept(function: ()->Unit){
        if (UserManager.isLogin() == true) {
            function.invoke()
        } else {
            LoginManager.requestOneClickLoginAutoSwitch(activity, object : LoginManager.LoginCallback {
                override fun onSuccess() {
                    function.invoke()
                }

                override fun onCancel() {

                }
            })
        }
    }
    
    private fun requestPlayCaseData() {
        // Prevents two fetches running at once, e.g. when the error view's retry is tapped during
        // a fetch.
        if (mRequestJob?.isActive == true) return
        showLoadingView()
        // The request runs on IO within the popup's lifecycle scope; every UI change from here
        // switches to Main, either in the suspend helpers or in withContext below.
        mRequestJob = lifecycleScope.launch(Dispatchers.IO) {
            // The id from the scheme goes into the request map even when it is null.
            val hashMap = mutableMapOf<String, Any?>("playConfigId" to playConfigIdFromScheme)
            when(val data =  HttpApiFactory.homeApiService.getHomePlayInfo(hashMap)) {
                is NetResult.Success -> {
                    hideLoadingView()
                    // A success with a null body is treated as empty data and shows the empty
                    // state instead of the content.
                    if (data.data != null) {
                        //其实是属于主线成
                        withContext(Dispatchers.Main) {
                            playCaseDataRecord = data.data
                            mBinding?.llFull?.isVisible = true
                            parsePlayFieldData()
                        }
                    } else {
                        showEmptyView()
                    }
                }
                is NetResult.Fail -> {
                    hideLoadingView()
                    // The error view gets a retry that calls requestPlayCaseData again, which the
                    // active-job guard above protects.
                    showErrorView()
                }
            }
        }
    }
    
    /**
     * Returns false at the first upload job that has not completed. An empty map returns true, and
     * failed or cancelled uploads count as completed, so only uploads still in progress block
     * generation.
     */
    private fun checkUploadAllComplete(): Boolean {
        uploadImageJobMap.forEach { jobMap ->
            if (jobMap.value.isCompleted) {
                //直到没有图片正在上传的时候，才触发生成
                //todo 上传失败的case
            } else {
                showShortToast(activity, activity.getString(R.string.agent_chat_box_notice_upload_fail))
                return false
            }
        }
        return true
    }
    
    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)
        // A positive height means the keyboard is showing; zero or less animates the content and
        // the button back to no offset.
        if (height > 0) {
            calculateKeyboardAvoidance(height)
        } else {
            //键盘隐藏时，按钮回到原位
            mBinding?.apply {
                showTranslationAnim(clFullContent, 0f)
                showTranslationAnim(btnGen, 0f)
            }
        }
    }
    
    /**
     * 计算键盘推动元素的规避动作
     */
    private fun calculateKeyboardAvoidance(keyboardHeight: Int) {
        // Worked example: input bottom at 800 px and button top at 1000 px, with 20 dp as 60 px at
        // 3x density, gives deltaSpace 140. A 500 px keyboard moves the button up 140 and the
        // content up 360, while a 100 px keyboard only moves the button up 100. If the input
        // overlaps the button, maxOf clamps the gap to 0.
        mBinding?.apply {
            val btnGen = btnGen
            val flTextInput = flTextInput
    
            // 获取生成按钮和文字输入框的屏幕位置
            val btnLocation = IntArray(2)
            btnGen.getLocationInWindow(btnLocation)
    
            val textInputLocation = IntArray(2)
            flTextInput.getLocationInWindow(textInputLocation)
    
            // 计算文字输入框底部到生成按钮顶部的间距
            val textInputBottom = textInputLocation[1] + flTextInput.height
            val buttonTop = btnLocation[1]
            val deltaSpace = maxOf(0, buttonTop - textInputBottom - 20f.dp.toInt())
    
            // 如果键盘高度大于间距，需要移动
            if (keyboardHeight > deltaSpace) {
                // 1. 向上移动生成按钮（使其不小于文字输入框）
                showTranslationAnim(btnGen, -deltaSpace.toFloat())
                
                // 2. 向上移动整个上半部分内容（使其不小于生成按钮）
                showTranslationAnim(clFullContent, -(keyboardHeight - deltaSpace).toFloat())
    
            } else {
                // 间距足够，只移动按钮
                btnGen.translationY = -keyboardHeight.toFloat()
            }
        }
    }
    
    private fun showTranslationAnim(view: View, translationY: Float) {
        // Starts from the current offset so a new animation continues from wherever an earlier one
        // stopped instead of jumping.
        val startValue = view.translationY
        val endValue = translationY
        
        ValueAnimator.ofFloat(startValue, endValue).apply {
            duration = 300L
            addUpdateListener { 
                view.translationY = it.animatedValue as Float
                // Focus is cleared on every frame and requested again at the end; when the
                // keyboard hides, two animations run at once and each one requests focus when it
                // ends.
                mBinding?.etTextInput?.clearFocus()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mBinding?.etTextInput?.requestFocus()
                }
            })
            start()
        }
    }
    
    /**
     * 展示加载状态页面
     */
    private fun showLoadingView() {
        // The empty or error view is hidden first so that only the loading view shows during a
        // fetch.
        mBinding?.emptyView?.hide()
        val isShowContent = mBinding?.llFull?.isVisible ?: true
        mBinding?.loadingView?.show()
    }
    
    /**
     * 隐藏加载状态页面
     */
    private suspend fun hideLoadingView() {
        // These helpers are suspend and switch to Main because requestPlayCaseData calls them from
        // its IO coroutine.
        withContext(Dispatchers.Main) {
            mBinding?.loadingView?.hide()
        }
    }
    
    /**
     * 展示空数据状态页面
     */
    private suspend fun showEmptyView() {
        withContext(Dispatchers.Main) {
            mBinding?.llFull?.isVisible = false
            mBinding?.emptyView?.showEmpty()
        }
    }
    
    /**
     * 展示错误状态页面
     */
    private suspend fun showErrorView() {
        withContext(Dispatchers.Main) {
            mBinding?.llFull?.isVisible = false
            mBinding?.emptyView?.showError({
                requestPlayCaseData()
            })
        }
    }
    
    /**
     * 打开PictureSelector相册
     */
    private fun openPictureSelector(dialog: PlayCaseFullScreenDialog) {
        // The limit left over decides the mode: exactly 1 remaining uses single selection, any
        // other count uses multiple selection with that count as the maximum.
        val maxNum = dialog.maxUploadImgNum - dialog.mUploadImgAdapter.data.size
        PictureSelector.create(dialog.activity)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setDoNotShowSelectArrow(true)
            .setImageEngine(GlidePictureSelectorEngine)
            .setSelectionMode(if (maxNum == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(maxNum)
            .setPermissionDeniedListener { fragment, _, _, _ ->
                //权限被拒绝时直接关闭相册页面
                fragment.requireActivity().finish()
            }
            .setCompressEngine(CompressEngine { _, list, listener ->
                CoroutineScope(Dispatchers.IO).launch {
                    val pList = list!!.map { it.realPath }
                    val fileList = CompressImageUtil.compressImageList(pList)
                    // Originals and compressed files are paired by position; zip stops at the
                    // shorter list, so any media without a compressed file keeps isCompressed
                    // unset.
                    for ((media, file) in list.zip(fileList)) {
                        media.isCompressed = true
                        media.compressPath = file.absolutePath
                    }
                    withContext(Dispatchers.Main) {
                        listener.onCall(list)
                    }
                }
            })
            .setSelectLimitTipsListener { _, _, _, i ->  //  选择的图片数量超过限制
                if (i == 4) {
                    showShortToast(dialog.activity, dialog.activity.getString(R.string.agent_chat_box_notice_upload_num_limit, dialog.maxUploadImgNum))
                }
                true
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.forEach {
                        // Uses the compressed file when compression ran and the real path
                        // otherwise; that path becomes both the adapter item and the key of its
                        // upload job.
                        val imageFilePath = if (it.isCompressed)
                            it.compressPath
                        else
                            it.realPath
                        dialog.uploadImage(imageFilePath!!)
                    }
                    // 添加按钮
                    dialog.checkAddBtnState()
                    dialog.checkGenBtnState()
                }

                override fun onCancel() {
                }
            })
    }
    
    /**
     * 图片选择方法
     */
    private fun selectImage() {
        //申请读取图片权限
        val skipRationale = true
        // The rationale toast is shown while the system request is pending and is cancelled in
        // both the granted and the denied callbacks.
        permissionToast.start(activity, "android.permission.READ_MEDIA_IMAGES", skipRationale)
    
        val permissionRequest = XXPermissions.with(activity).permission("android.permission.READ_MEDIA_IMAGES")
        permissionRequest.request(object : OnPermissionCallback {
        
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                permissionToast.cancel()
                openPictureSelector(this@PlayCaseFullScreenDialog)
            }
        
            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                permissionToast.cancel()
                showShortToast(activity, activity.getString(R.string.toast_permission_image))
            }  
                  
        })
    }
    
    /**
     * 上传选择的图片
     */
    private fun uploadImage(path: String) {
        // The item is created without a URL and added before the upload starts, so the picked
        // image shows at once while it is uploading.
        val itemEntity = PlagCaseImagePathEntity(path, null, false)
        mUploadImgAdapter.addData(itemEntity)
    
        // The entity is added with a null imageUrl so it shows at once; the URL is filled in when
        // the upload returns.
        val job = lifecycleScope.launch {
            // The callback runs on IO; on success it stores the URL on the same entity the adapter
            // holds, then switches to Main to mark the item as finished or failed.
            upload(path) { imageUrl ->
                //图片上传结束：上传成功时将该实体的imageUrl设置为返回的地址
                if (imageUrl != null) {
                    itemEntity.imageUrl = imageUrl
                }
                withContext(Dispatchers.Main) {
                    mUploadImgAdapter.updateUploadingEndState(itemEntity, imageUrl != null)
                }
            }
        }
    
        //保存job，和其对应的图片本地path
        uploadImageJobMap[path] = job
    }
    
    /**
     * Moves the whole upload, including the callback, onto IO; the caller's coroutine resumes only
     * after the callback returns.
     */
    private suspend fun upload(imagePath: String, action: suspend (String?) -> Unit) {
        withContext((Dispatchers.IO)){
            uploadImageFile(imagePath, action)
        }
    }

    /**
     * 上传图片，成功时回调完整地址（前缀+图片名），失败时回调null
     */
    private suspend fun uploadImageFile(imagePath: String, action: suspend (String?) -> Unit) {
        val netResult = XLImageUtil.uploadImage(imagePath)
        when (netResult) {
            is NetResult.Success -> {
                val authResponseResult: UploadReferenceImageResultEntity? = netResult.data
                // Missing fields fall back to empty strings, so a success with no body reports ""
                // rather than null; e.g. prefix "a/" and name "b.jpg" give "a/b.jpg". The blank
                // filters in openCanvas and jumpAgent drop the "" case.
                val imageName = authResponseResult?.imageName ?: ""
                val imagePrefix = authResponseResult?.imageUrlPrefix ?: ""
                val imageUrl = imagePrefix + imageName
                action(imageUrl)
            }
            is NetResult.Fail -> {
                action(null)
            }
        }
    }
    
    /**
     * 检查按钮ADD的状态变化
     */
    private fun checkAddBtnState() {
        //上传图片达到最大数量，隐藏添加按钮
        mBinding?.flAddImage?.isVisible = mUploadImgAdapter.data.size < maxUploadImgNum
    }
    
    /**
     * 检查生成按钮是否可用、
     */
    private fun checkGenBtnState() {
        // If neither slot is visible while data is present, no branch matches and the button keeps
        // its current enabled state.
        mBinding?.apply {
            if (playCaseDataRecord == null) {
                //其它参数未就绪时
                btnGen.isEnabled = false
            } else {
                // With both slots shown, input "cat" and no images leaves the button disabled;
                // adding one image enables it.
                if (clTextInput.isVisible && clUploadImg.isVisible) {
                    //输入参数和上传参数都必录
                    btnGen.isEnabled = currentUserInput.isNotBlank() && mUploadImgAdapter.data.isNotEmpty()
                } else if (clUploadImg.isVisible) {
                    //上传图片必录
                    btnGen.isEnabled = mUploadImgAdapter.data.isNotEmpty()
                } else if (clTextInput.isVisible) {
                    //输入参数必录
                    btnGen.isEnabled = currentUserInput.isNotBlank()
                }
            }
        }
    }
    
    /**
     * 删除图片
     */
    private fun removeImage(uploadImgEntity: PlagCaseImagePathEntity?) {
        uploadImgEntity ?: return
        // Cancels the upload if it is still running, so its callback cannot mark a removed item;
        // the map entry is left in place but counts as completed.
        uploadImageJobMap[uploadImgEntity.imageLocalPath]?.cancel()

        mUploadImgAdapter.remove(uploadImgEntity)
        checkAddBtnState()
        checkGenBtnState()
    }
    
    /**
     *  解析区域数据并填充
     */
    private fun parsePlayFieldData() {
        mBinding?.apply {
            // The same URL is loaded twice, once blurred (radius 25, sampling 4) as the background
            // and once plain; runCatching keeps a failing Glide call from breaking the rest of the
            // rendering.
            if (playCaseDataRecord?.playImageUrl.isNullOrBlank() == false) {
                runCatching {
                    Glide.with(activity)
                        .load(playCaseDataRecord?.playImageUrl)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 4)))
                        .into(bgPlayCase)
                    Glide.with(activity)
                        .load(playCaseDataRecord?.playImageUrl)
                        .into(ivPlayCaseImage)
                }
            }
            tvPlayCaseTitle.text = playCaseDataRecord?.playName
            if (playCaseDataRecord?.playDescription.isNullOrBlank() == false) {
                tvPlayCaseDesc.text = playCaseDataRecord?.playDescription
                flPlayCaseDesc.isVisible = true
            } else {
                flPlayCaseDesc.isVisible = false
            }
            // If several fields share a type, the last one wins for the image limit, the guide
            // text and the hint.
            var isPlayHavePicParam = false
            var isPlayHaveTextParam = false
            //解析playField
            playCaseDataRecord?.playField?.forEach { entity ->
                if (entity.fieldType == "image") {
                    maxUploadImgNum = entity.imageLimit
                    tvImgUploadGuide.text = entity.fieldName
                    isPlayHavePicParam = true
                } else if (entity.fieldType == "text") {
                    tvPromptGuide.text = entity.fieldName
                    etTextInput.hint = entity.fieldPrompt
                    isPlayHaveTextParam = true
                }
            }
            // Slots are only ever hidden here and never shown, so a slot whose field exists keeps
            // its visibility from the layout.
            if (!isPlayHavePicParam) {
                //没有上传图片槽位，隐藏
                clUploadImg.isVisible = false
            }
            if (!isPlayHaveTextParam) {
                clTextInput.isVisible = false
            }
            checkGenBtnState()
        }
        
        // Tracking is attempted here as well because onShow can run before fetched data has a
        // name, in which case trackPageShow records nothing.
        if (!isPageShowTracked) {
            //埋点
            trackPageShow()
        }
    }

    /**
     * 点击生成
     */
    private fun playCaseGen() {
        // A case that is neither canvas nor agent mode opens nothing, but the submit event below
        // is still tracked.
        if (playCaseDataRecord?.isCanvasPlayModel() == true) {
            //跳转画布页
            jumpCanvas()
        } else if(playCaseDataRecord?.isAgentPlayModel() == true) {
            //跳转助手页
            jumpAgent()
        }
        //埋点
        val caseName = playCaseDataRecord?.playName ?: ""
        Tracker.trackEvent("mapp.case.detail.submit", mapOf("case_name" to caseName))
    }
    
    /**
     * 跳转Canvas页面
     */
    private fun jumpCanvas(){
        // Decodes the first picked local image, capped at 2500 px with centerInside, on IO; any
        // exception from the load is swallowed by runCatching, and the canvas then does not open.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val bitmap = Glide
                    .with(GlobalApplication.application)
                    .asBitmap()
                    .load(mUploadImgAdapter.data.getOrNull(0)?.imageLocalPath)
                    .override(2500)
                    .centerInside()
                    .submit()
                    .get()
                withContext(Dispatchers.Main) {
                    openCanvas(bitmap)
                }
            }
        }
    }

    /**
     * Parameters come only from visible slots; the image list keeps only uploaded, non-blank URLs,
     * so images that failed to upload are left out.
     */
    private fun openCanvas(bitmap: Bitmap) {
        val userPlayInfo = ArrayList<PlayField>()
        if (mBinding?.clUploadImg?.isVisible == true) {
            val imgList = mUploadImgAdapter.data
                .mapNotNull { it.imageUrl }
                .filter { it.isNotBlank() }
            val imgField = PlayField(
                fieldType = "image",
                dataList = imgList
            )
            userPlayInfo.add(imgField)
        }
        if (mBinding?.clTextInput?.isVisible == true) {
            val textField = PlayField(
                fieldType = "text",
                data = currentUserInput
            )
            userPlayInfo.add(textField)
        }
        val userPlayInfoBean = UserPlayInfo(
            playConfigId = playCaseDataRecord?.playConfigId,
            params = userPlayInfo
        )
        // Only the three listed scenes map to a route carrying the prompt; any other scene, or a
        // null one, passes a null route to the editor.
        val entryRoute = when (playCaseDataRecord?.playScene) {
            "image_editing" -> {
                EntryRoute.ImageEditing(prompt = currentUserInput)
            }

            "goods" -> {
                EntryRoute.GoodsGenerate(prompt = currentUserInput)
            }

            "style" -> {
                EntryRoute.StyleGenerate(
                    styleName = playCaseDataRecord?.playName ?: "",
                    prompt = currentUserInput
                )
            }

            else -> null
        }
        CanvasEntry.enterCanvasEditor(
            activity,
            editorImage = bitmap,
            entityRoute = entryRoute,
            userPlayInfo = userPlayInfoBean
        )
    }
    
    /**
     * 跳转Agent页面
     */
    private fun jumpAgent(){
        // The dialog closes before anything is sent, including when the host is not MainActivity
        // and nothing is sent at all.
        dismiss()
        if (activity is MainActivity) {
            //构建Agent所需的text prompt
            val inputImageList = mutableListOf<ImagePathEntity>()
            val defaultPrompt = playCaseDataRecord?.defaultPrompt
            // defaultPrompt is used as the format string, e.g. "Draw %s" with input "a cat" gives
            // "Draw a cat"; a null defaultPrompt gives an empty prompt.
            val textPrompt = defaultPrompt?.let {
                String.format(defaultPrompt, currentUserInput)
            } ?: ""

            //优先根据 用户本地选择的图片填充
            mUploadImgAdapter.data.forEach { entity ->
                //当本地uri 上传成功的时候，直接使用网络图片
                if (entity.imageUrl.isNullOrBlank() == false) {
                    inputImageList.add(ImagePathEntity(entity.imageUrl, entity.imageLocalPath))
                }
            }
            //再追加接口返回的参考图片
            playCaseDataRecord?.referenceImageList?.forEach { onlineImagUrl ->
                if (onlineImagUrl.isNullOrBlank() == false) {
                    inputImageList.add(ImagePathEntity(onlineImagUrl, null))
                }
            }
            (activity as MainActivity).autoSendAgentMsg(textPrompt, inputImageList)
        }
    }
    
    /**
     * 分享到微信
     */
    private fun sharePlayCaseToWechat() {
        // Without the Wechat app installed, nothing is loaded and only a toast is shown.
        if (ShareDelegate.isPlatformInstall(activity, ShareType.Wechat)) {
            //微信app已安装
            lifecycleScope.launch(Dispatchers.IO) {
                runCatching {
                    // The online thumbnail is decoded at up to 200x200 in RGB_565 to keep the
                    // bitmap small; with no thumbnail URL the bundled icon is used, and any
                    // failure is swallowed by runCatching.
                    val bitmap = if (playCaseDataRecord?.homeImageThumbnailUrl.isNullOrEmpty().not()) {
                        Glide.with(GlobalApplication.application)
                            .asBitmap()
                            .load(playCaseDataRecord?.homeImageThumbnailUrl)
                            .override(200, 200)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .centerInside()
                            .submit()
                            .get()
                    } else {
                        BitmapFactory.decodeResource(activity.resources, R.mipmap.icon_share_web_page_thumb)
                    }
                    withContext(Dispatchers.Main) {
                        shareBitmapToWechat(bitmap)
                    }
                }
            }
        } else {
            showShortToast(activity, activity.getString(R.string.play_case_dialog_share_not_find_app))
        }
    }

    private fun shareBitmapToWechat(shareThumbBmp: Bitmap) {
        // 分享微信
        val webpageUrl = "https://www.app.example/mobile/playShare?id=${playCaseDataRecord?.playConfigId}"
        // Blank names and descriptions fall back to default strings, which is why the !! below
        // cannot hit null.
        val title = if (playCaseDataRecord?.playName.isNullOrBlank()) {
            activity.getString(R.string.play_case_dialog_default_title)
        } else {
            playCaseDataRecord?.playName
        }
        val desc = if (playCaseDataRecord?.playDescription.isNullOrBlank()) {
            activity.getString(R.string.play_case_dialog_default_desc)
        } else {
            playCaseDataRecord?.playDescription
        }
        ShareDelegate.shareToWx(activity,
            WxShareType.WebPage(
                webUrl = webpageUrl,
                title = title!!,
                description = desc!!,
                thumbBmp = shareThumbBmp
            )
        )
        // The event is sent as soon as shareToWx returns.
        Tracker.trackEvent("mapp.case.detail.share.complete", mapOf("case_name" to (playCaseDataRecord?.playName ?: "")))
    }
    
    override fun onShow() {
        super.onShow()
        // The show event is tracked here when data is already present; otherwise
        // parsePlayFieldData tracks it once the fetched case has a name.
        trackPageShow()
    }
    
    private fun trackPageShow() {
        //仅展示一次
        val caseName = playCaseDataRecord?.playName
        // A blank name records nothing and leaves the flag unset, so a later call can still track
        // the event; once it is sent, further calls do nothing.
        if (caseName.isNullOrBlank().not() && isPageShowTracked.not()) {
            Tracker.trackEvent("mapp.case.detail.show", mapOf("case_name" to (caseName ?: "")))
            isPageShowTracked = true
        }
    }

    /**
     * This layout is inflated into fullPopupContainer, whose first child onCreate binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_play_case_full_screen
    }
}
