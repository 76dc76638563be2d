/*
 * Shows a full-screen preview of a reference image and lets the user choose between reference
 * types 0 and 1. The choice is written to GeneratorEditDraftManager only when the confirm button
 * is pressed. onCreate binds the layout and shows the bottom toolbar only for one fixed base-model
 * id. It then seeds the selection from the draft's current reference type and loads the image into
 * both the preview and the type-0 button. Until confirm is pressed, the pending choice lives only
 * in currentReferenceType, so closing the dialog leaves the draft untouched.
 */
package com.evbevio.xingliu.view.generator.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogReferenceImagePreviewBinding
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.lxj.xpopup.impl.FullScreenPopupView

class ReferenceImagePreviewDialog(private val mContent: Context, private val imagePath: String) :
    FullScreenPopupView(mContent) {
    private var mBinding: DialogReferenceImagePreviewBinding? = null
    /**
     * Starting at -1 matches neither type, so the first switchReferenceType call from onCreate is
     * never skipped by its early return.
     */
    private var currentReferenceType = -1
    protected override fun getImplLayoutId(): Int {
        return R.layout.dialog_reference_image_preview
    }

    override fun onCreate() {
        super.onCreate()
        // The binding exists only if the container has a child view; every later view access
        // checks mBinding first, so an empty container leaves the dialog blank instead of
        // crashing.
        if (fullPopupContainer.childCount > 0) {
            mBinding = DialogReferenceImagePreviewBinding.bind(fullPopupContainer.getChildAt(0))
        }
        val model = GeneratorEditDraftManager.draft.currentBaseModel
        if ("18592945" == model.id) {
            if (mBinding != null) mBinding!!.bottomToolBar.visibility = View.VISIBLE
        } else {
            if (mBinding != null) mBinding!!.bottomToolBar.visibility = View.GONE
        }
        switchReferenceType(GeneratorEditDraftManager.referenceImage.referenceType)
        if (mBinding != null) {
            Glide.with(mContent)
                .load(imagePath)
                .into(mBinding!!.previewImage)
            Glide.with(mContent)
                .load(imagePath)
                .into(mBinding!!.autoReferenceBtnImage)
        }
        initListener()
    }

    private fun initListener() {
        mBinding?.btnClose?.setOnClickListener {
            dismiss()
        }
        mBinding?.btnChange?.setOnClickListener {

        }
        mBinding?.autoReferenceBtn?.setOnClickListener {
            switchReferenceType(0)
        }
        mBinding?.mainReferenceBtn?.setOnClickListener {
            switchReferenceType(1)
        }
        // This is the only place the pending type is written back to the draft before closing.
        mBinding?.tvOkBtn?.setOnClickListener {
            GeneratorEditDraftManager.switchReferenceType(currentReferenceType)
            dismiss()
        }
    }

    private fun switchReferenceType(referenceType: Int) {
        // Tapping the button that is already highlighted does nothing.
        if (currentReferenceType == referenceType) return

        // The type is stored before the binding check, so the pending choice is kept even when no
        // views are bound.
        currentReferenceType = referenceType

        mBinding ?: return

        // Both buttons are reset to transparent borders and white text first, and then only the
        // chosen one is recoloured; a type other than 0 or 1 leaves both buttons plain.
        mBinding!!.autoReferenceBtnImage.borderColor = Color.TRANSPARENT
        mBinding!!.autoReferenceBtnName.setTextColor(Color.WHITE)
        mBinding!!.mainReferenceBtnImage.borderColor = Color.TRANSPARENT
        mBinding!!.mainReferenceBtnName.setTextColor(Color.WHITE)

        val unselectBorderColor = ContextCompat.getColor(context, R.color.switch_reference_image_btn_select)
        when (currentReferenceType) {
            0 -> {
                mBinding!!.autoReferenceBtnImage.borderColor = unselectBorderColor
                mBinding!!.autoReferenceBtnName.setTextColor(unselectBorderColor)
            }

            1 -> {
                mBinding!!.mainReferenceBtnImage.borderColor = unselectBorderColor
                mBinding!!.mainReferenceBtnName.setTextColor(unselectBorderColor)
            }
        }
    }
}
