/*
 * Shows a full-screen popup that looks up a share code on the server and fills in the sharer's
 * avatar, name, shared image and review prompt. The init block sizes the window, inflates the
 * layout, then runs initView, initData and initListener in that order, so the view fields are
 * bound before the request's result reaches them. initData runs on the host activity's
 * lifecycleScope and stores the returned taskParam, which the jump button later hands to
 * MainActivity.initShareJump. A failed request or an empty taskParam closes the popup.
 */
package com.evbevio.xingliu.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.base.BasePopupWindow
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.GetShareInfoByCodeEntity
import com.evbevio.xingliu.network.NetResult

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The context is forced non-null for the base class, so a null context throws at construction,
 * while a null sharecode only leaves the popup unfilled.
 */
class SharePopWin(var context: BaseActivity?,var sharecode:String?): BasePopupWindow(context!!) {

    var userHead: ImageView?=null
    var userName: TextView?=null
    var mImage: ImageView?=null
    var shareContent: TextView?=null
    var intent: Intent?=null


    init {
        height= ViewGroup.LayoutParams.MATCH_PARENT
        width=ViewGroup.LayoutParams.MATCH_PARENT
        intent = context?.intent?:Intent()
        setContentView(LayoutInflater.from(this.context).inflate(R.layout.activity_share,null))
        initView()
        initData()
        initListener()
    }

    /**
     * Stays empty until a lookup succeeds, so a jump tapped before then passes an empty string.
     */
    var taskParam:String=""

    fun initView() {
        // A focusable popup with INPUT_METHOD_NEEDED receives key events and can work alongside
        // the soft keyboard.
        isFocusable=true
        inputMethodMode= PopupWindow.INPUT_METHOD_NEEDED
        shareContent=contentView.findViewById(R.id.share_content)
        userName=contentView.findViewById(R.id.user_name)
        userHead=contentView.findViewById(R.id.user_head)
        mImage=contentView.findViewById(R.id.share_img)
    }

    fun initData() {
        context?.lifecycleScope?.launch {
            // A null or empty code ends the coroutine before any request, leaving the layout's
            // default content on screen.
            if(sharecode.isNullOrEmpty()){
                return@launch
            }

            // The request suspends inside lifecycleScope, so it is cancelled when the activity's
            // lifecycle is destroyed.
            when (val result: NetResult<GetShareInfoByCodeEntity?> =
                HttpApiFactory.getUserActionApiService().getShareInfoByShareCode(sharecode?:"")) {
                is NetResult.Success -> {
                    mImage?.let { image->
                        if(!result.data?.imageUrl.isNullOrEmpty()){
                            Glide.with(context!!)
                                .load(result.data!!.imageUrl)
                                .into(image)
                        }
                    }

                    userHead?.run {
                        if(!result.data?.shareUserAvatar.isNullOrEmpty()){
                            // The avatar is cropped to a circle and falls back to R.mipmap.head
                            // when the load fails.
                            Glide.with(this@SharePopWin.context!!).load(result.data!!.shareUserAvatar)
                                .transform(CircleCrop())
                                .error(R.mipmap.head)
                                .into(this)
                        }
                    }
                    taskParam= result.data?.taskParam?:""
                    userName?.run { text=result.data?.shareUserName?:"" }
                    // The popup is dismissed here, but the parsing below still runs.
                    if(taskParam.isEmpty()){
                        dismiss()
                    }
                    // runCatching absorbs the exception from an empty or malformed taskParam or a
                    // missing reviewPrompt key, leaving the text unchanged; for
                    // {"reviewPrompt":"Rate it"} the text becomes "Rate it".
                    kotlin.runCatching {
                        JSONObject(taskParam).run {
                            shareContent?.text=getString("reviewPrompt")
                        }
                    }!!
                }
                is NetResult.Fail -> {
                    dismiss()
                }
            }
        }
    }

    fun initListener() {
        contentView.findViewById<View>(R.id.back)?.setOnClickListener {
                dismiss()
        }
        // Passes whatever taskParam holds at tap time to the host activity, then closes.
        contentView.findViewById<View>(R.id.share_jump)?.setOnClickListener {
            (context as  MainActivity).initShareJump(taskParam)
            dismiss()
        }
    }

}
