package com.evbevio.xingliu.fragment

import android.view.View
import android.widget.Toast
import com.evbevio.android.R
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.view.generator.GenerateImageResult

/**
 * 生图失败：errorCode==3 时显示会员购买弹窗，Toast 错误信息，从列表中移除该条目，若列表为空则显示 CaseLayout
 */
internal fun CreationFragment.handleGenerateImageFail(result: GenerateImageResult) {
    // Unchecked cast: any result that is not Fail throws ClassCastException here.
    val fail = result as GenerateImageResult.Fail

    // Error code 3 also opens the membership purchase dialog, ahead of the toast.
    if (fail.errorCode == 3) {
        PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(
            requireActivity(), "create_power_shortage"
        )
    }

    Toast.makeText(
        context,
        getString(R.string.generate_image_fail, fail.errorMsg),
        Toast.LENGTH_SHORT
    ).show()

    val position = mCreationList.indexOf(mCurrentCreationEntity)
    if (position >= 0) {
        // Remove before notifyItemRemoved so the adapter sees the reduced size.
        mCreationList.removeAt(position)
        mCreationListAdapter?.notifyItemRemoved(position)

        val adapter = mCreationListAdapter ?: return
        val data = adapter.data ?: return
        // Case layout reappears only once the adapter data is empty.
        if (data.isEmpty()) {
            mViewBinding?.llCreationShowCase?.visibility = View.VISIBLE
        }
    }
}
