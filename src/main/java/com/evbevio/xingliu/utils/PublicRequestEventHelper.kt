/*
 * Sends one-off network requests for collecting images and models, following users, publishing
 * image works and refreshing model and balance data, then passes each result to a callback, an
 * event bus, toasts or shared objects. Every request runs in one shared IO coroutine scope, and UI
 * work switches to the main thread first. Success and failure are told apart by matching on
 * NetResult. Apart from the draft flavors and the models list that callers pass in, results leave
 * through LiveEventBusUtil events, callbacks or UserManager fields.
 */
package com.evbevio.xingliu.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CollectEntity
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.param.PublishMyImagesWorkParam
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.helper.ConfirmDialogHelper
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.evbevio.xingliu.utils.extensions.isInterceptedByUserLogin
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PublicRequestEventHelper {
    /**
     * The SupervisorJob keeps one failed request from cancelling the others in this scope. Nothing
     * here cancels the scope, so it lives as long as the object.
     */
    private val helperScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * onResult gets true or false for the new collect state on success, and null on failure. It
     * runs on the main thread before the event is posted.
     */
    fun collectImage(imageUuid: String, type: String, onResult: (Boolean?) -> Unit) {
        helperScope.launch {
            val param = hashMapOf<String, Any>().apply {
                put("uuid", imageUuid)
                put("type", type)
                put("cid", DeviceUtil.getCid())
            }
            when (val result = HttpApiFactory.userInfoApiService.collectImages(param)) {
                is NetResult.Success -> {
                    // The collect state is only reported through the message text
                    val isCollect = result.msg?.contains("成功") ?: false
                    withContext(Dispatchers.Main) {
                        onResult(isCollect)
                    }
                    LiveEventBusUtil.post(Events.EVENT_COLLECT_IMAGE, isCollect)
                }

                is NetResult.Fail -> {
                    withContext(Dispatchers.Main) {
                        onResult(null)
                    }
                }
            }
        }
    }

    /**
     * isCollect is the current state, so false sends a collect request and true sends an uncollect
     * request. The new state passed on is always !isCollect. context must be an Activity, or the
     * cast on the next lines throws.
     */
    fun collectModel(context: Context, modelVersionUuid: String, modelVersionId: String, modelUuid: String, isCollect: Boolean, onResult: ((isCollect: Boolean) -> Unit)? = null) {
        // With an empty modelUuid, nothing is sent and onResult is never called.
        if (modelUuid.isEmpty()) return
        if ((context as Activity).isInterceptedByUserLogin()) return

        val param = HashMap<String, Any>().apply {
            put("modelVersionUuid", modelVersionUuid)
        }
        helperScope.launch {
            when (
                val result =
                    if (!isCollect)
                        HttpApiFactory.taskApiService.collectModelByVersionId(param)
                    else
                        HttpApiFactory.taskApiService.unCollectModelByVersionId(param)
            ) {
                is NetResult.Success -> {
                    // This runs on the IO thread and changes the shared editor draft in place.
                    // Only the selected flavors whose versionId matches get the new state.
                    GeneratorEditDraftManager.draft.currentBaseModel.selectedFlavors.forEach {
                        if(it.versionId == modelVersionId){
                            it.setCollectState(!isCollect)
                        }
                    }
                    LiveEventBusUtil.post(Events.EVENT_COLLECT_MODEL, CollectEntity(modelUuid, modelVersionId, !isCollect))
                    withContext(Dispatchers.Main){
                        onResult?.invoke(!isCollect)
                        // For example, isCollect = false means the model was just collected, so
                        // the collect-success toast is shown.
                        if (!isCollect) {
                            Toast.makeText(context, context.getString(com.evbevio.android.R.string.collect_success), Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, context.getString(com.evbevio.android.R.string.collect_cancle_success), Toast.LENGTH_SHORT).show()
                        }
                    }


                }

                is NetResult.Fail -> {
                }
            }
        }
    }

    /**
     * The entities passed in are changed in place on the IO thread, and no event or callback
     * signals when this is done. Models with a null versionId are left out of the request.
     */
    fun updateModelsSimpleInfo(models: List<StarModelEntity>) {
        if (models.isEmpty()) return

        val param = HashMap<String, Any>().apply {
            put("modelVersionIdList", models.mapNotNull { it.versionId })
        }

        helperScope.launch {
            when (val result = HttpApiFactory.feedApiService.getModelSimpleInfo(param)) {
                is NetResult.Success -> {
                    // Each server item is matched against every model by versionId. For models [A,
                    // B] and a response with only A, only A is updated. A null string from the
                    // server resets the matching field to an empty string.
                    result.data?.forEach {
                        models.forEach { model ->
                            if (model.versionId == it?.versionId) {
                                model.setCollectState(it?.isCollect() == true)
                                model.modelUuid = it?.modelUuid ?: ""
                                model.versionUuid = it?.modelVersionUuid ?: ""
                                model.modelName = it?.name ?: ""
                                model.versionName = it?.versionName ?: ""
                                model.isLike = it?.isLike
                                model.vipUsed = it?.vipUsed
                                model.modelId = it?.modelId
                            }
                        }
                    }
                }

                is NetResult.Fail -> {
                }
            }
        }
    }

    fun publishMyImagesWork(
        context: Activity,
        param: PublishMyImagesWorkParam
    ) {
        // uuid is added only when it is set. All the other keys are always sent.
        val paramUpload = hashMapOf<String, Any>().apply {
            put("title", param.title)
            put("remark", param.remark)
            put("shareToLib", param.shareToLib)
            param.uuid?.let { put("uuid", it) }
            put("images", param.images)
            put("cid", DeviceUtil.getCid())
        }
        helperScope.launch {
            val result = HttpApiFactory.taskApiService.publishMyImagesWork(paramUpload)
            // The toast and the bind-phone dialog need the main thread.
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetResult.Success -> {
                        context.showShortToast("发布成功")
                        // This event is posted from the main thread, unlike the events the other
                        // methods post from IO.
                        LiveEventBusUtil.post(Events.EVENT_PUBLISH_IMAGE_WORK, true)
                    }

                    is NetResult.Fail -> {
                        // 500100: the account has to bind a phone number first
                        if (result.code == 500100) {
                            ConfirmDialogHelper.showBindPhoneDialog(context)
                        } else {
                            context.showShortToast("服务异常，请稍后重试")

                        }
                    }
                }
            }
        }
    }

    /**
     * cancel = true unfollows. The event carries !cancel, the follow state after the call. Users
     * who are not logged in are stopped before any request is sent.
     */
    fun followUser(context: Activity, userUuid: String, cancel: Boolean) {
        if(context.isInterceptedByUserLogin()) return
        val param = HashMap<String, Any>().apply {
            put("uuid", userUuid)
            put("cancel", cancel)
        }

        helperScope.launch {
            when (val result = HttpApiFactory.userInfoApiService.followUser(param)) {
                is NetResult.Success -> {
                    // When unfollowing, the cancel string is put in front of the result text.
                    // Toasts need the main thread; this scope runs on IO.
                    withContext(Dispatchers.Main) {
                        // The cancel string is put in front only when unfollowing, giving cancel
                        // text plus follow-success text. A follow shows just the follow-success
                        // text.
                        context.showShortToast("${if (cancel) context.getString(com.evbevio.android.R.string.cancel) else ""}${context.getString(com.evbevio.android.R.string.follow_success)}")
                    }
                    LiveEventBusUtil.post(Events.EVENT_FOLLOW_USER, !cancel)
                }

                is NetResult.Fail -> {
                    withContext(Dispatchers.Main) {
                        context.showShortToast("${if (cancel) context.getString(com.evbevio.android.R.string.cancel) else ""}${context.getString(com.evbevio.android.R.string.follow_fail)}")
                    }
                }
            }
        }
    }

    /**
     * On success, all three UserManager fields are overwritten. If data is null, each of them
     * becomes null. On failure, the fields keep their old values.
     */
    fun updatePowerBalance() {
        helperScope.launch {
            when (val result = HttpApiFactory.userInfoApiService.getUserPowerBalance()) {
                is NetResult.Success -> {
                    UserManager.leftPower = result.data?.leftPower
                    UserManager.leftPriority = result.data?.leftPriority
                    UserManager.isVip = result.data?.isVip
                }

                is NetResult.Fail -> {
                }
            }
        }
    }
}
