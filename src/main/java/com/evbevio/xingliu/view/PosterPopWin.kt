/*
 * Shows a full-screen, focusable poster popup whose share text, user name, avatar and image views
 * are exposed for the caller to fill. A back control dismisses it. A share control opens
 * FlowImageListActivity and then dismisses it.
 */
package com.evbevio.xingliu.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.activity.list.FlowImageListActivity
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.base.BasePopupWindow

/**
 * The super call applies !! to context, so passing null throws at construction.
 */
class PosterPopWin(
    var context: BaseActivity?,
    val activityUuid: String?
) : BasePopupWindow(context!!) {
    var shareContent: TextView? = null
    var userName: TextView? = null
    var userHead: ImageView? = null
    var mImage: ImageView? = null

    init {
        height =  ViewGroup.LayoutParams.MATCH_PARENT
        width =  ViewGroup.LayoutParams.MATCH_PARENT
        // contentView must be set here before initView and initListener run, because both look up
        // views in it.
        contentView = LayoutInflater.from(this.context).inflate(R.layout.activity_poster,null)
        initView()
        initListener()
    }

    fun initView(){
        isFocusable = true
        // Lets the soft keyboard appear over the popup when it is needed.
        inputMethodMode = INPUT_METHOD_NEEDED

        shareContent = contentView.findViewById(R.id.share_content)
        userName= contentView.findViewById(R.id.user_name)
        userHead = contentView.findViewById(R.id.user_head)
        mImage = contentView.findViewById(R.id.share_img)
    }

    fun initListener() {
        contentView.findViewById<View>(R.id.back)?.setOnClickListener{
            this.dismiss()
        }
        // The navigation starts before dismiss; if context has become null, only the dismiss
        // happens.
        contentView.findViewById<View>(R.id.share_jump)?.setOnClickListener {
            this.context?.goActivity(FlowImageListActivity::class.java)
            this.dismiss()
        }
    }
}
