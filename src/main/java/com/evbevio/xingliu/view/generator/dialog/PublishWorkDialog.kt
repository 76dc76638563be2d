/*
 * Shows a bottom popup for one generated image, with a title, a description and a share-to-library
 * toggle. The entries are sent through PublicRequestEventHelper.publishMyImagesWork. onCreate
 * binds the inflated layout, fills the fields from the given param and then attaches the
 * listeners. The publish button builds a single-image request from that param, passes along its
 * uuid, and closes the popup.
 */
package com.evbevio.xingliu.view.generator.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

import androidx.fragment.app.FragmentActivity

import com.evbevio.android.R
import com.evbevio.android.databinding.DialogPublishWorkLayoutBinding
import com.evbevio.xingliu.data.param.PublishMyImagesWorkParam
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom popup that publishes one generated image as a community work (or edits a published one
 * when uuid is given): title, description and the "share to library" tick.
 */
class PublishWorkDialog(
    val activity: FragmentActivity,
    val param: PublishImagesWorkParam?,
) : BottomPopupView(activity) {

    companion object {
        private const val MAX_TITLE_LENGTH = 20
    }

    /**
     * Stays null if the popup container has no child, and every field access then does nothing.
     */
    private var mBinding: DialogPublishWorkLayoutBinding? = null

    /**
     * Starts ticked, so a work is shared to the library unless the user unticks it.
     */
    private var mShareToLib = true

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_publish_work_layout
    }

    override fun onCreate() {
        super.onCreate()
        // The popup base class inflates the layout into its container; binding that first child
        // gives access to the fields.
        if (bottomPopupContainer.childCount > 0) {
            mBinding = DialogPublishWorkLayoutBinding.bind(bottomPopupContainer.getChildAt(0))
        }
        initView()
        initListener()
    }

    private fun initView() {
        // Caps the title at 20 characters, the same limit the counter shows.
        mBinding?.etTitle?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_TITLE_LENGTH))
        mBinding?.etTitle?.setText(param?.title ?: "")
        // A new work starts its description with the image's style code; an edited one keeps its
        // own description.
        mBinding?.etContent?.setText(param?.remark ?: param?.imageStyleCode ?: "")
        // Called here because the watcher is added later and does not see the initial text.
        updateTitleCount()
        updateShareToLib()
    }

    private fun initListener() {
        mBinding?.etTitle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateTitleCount()
            }
        })
        mBinding?.ivUserCheck?.setOnClickListener {
            mShareToLib = !mShareToLib
            updateShareToLib()
        }
        mBinding?.tvUserCheckInstruction?.setOnClickListener {
            // Tapping the label toggles the same flag as the icon.
            mShareToLib = !mShareToLib
            updateShareToLib()
        }
        mBinding?.btnPublish?.setOnClickListener {
            // Without a param the button does nothing and the popup stays open.
            val data = param ?: return@setOnClickListener
            // The image's width and height travel with it, and shareToLib is sent as the string
            // "1" or "0".
            PublicRequestEventHelper.publishMyImagesWork(
                activity,
                PublishMyImagesWorkParam(
                    title = mBinding?.etTitle?.text?.toString() ?: "",
                    remark = mBinding?.etContent?.text?.toString() ?: "",
                    images = listOf(
                        PublishMyImagesWorkParam.Image(
                            data.generationTaskId,
                            data.imageId,
                            data.outputId,
                            data.imageWidth,
                            data.imageHeight
                        )
                    ),
                    uuid = data.uuid,
                    shareToLib = if (mShareToLib) "1" else "0"
                )
            )
            // Closes once the publish call returns.
            dismiss()
        }
    }

    private fun updateTitleCount() {
        val length = mBinding?.etTitle?.text?.length ?: 0
        // Shows the current length against the cap, for example "7/20".
        mBinding?.tvTextTitleCount?.text = "$length/$MAX_TITLE_LENGTH"
    }

    private fun updateShareToLib() {
        mBinding?.ivUserCheck?.isSelected = mShareToLib
    }

    /**
     * @param imageId the image's URL (or id) sent as imageUrl
     * @param uuid the published work's uuid when an existing work is edited
     */
    data class PublishImagesWorkParam(
        val generationTaskId: String,
        val imageId: String,
        val outputId: Long,
        val imageWidth: Int,
        val imageHeight: Int,
        val title: String? = null,
        val remark: String? = null,
        val uuid: String? = null,
        val imageStyleCode: String? = null
    )
}
