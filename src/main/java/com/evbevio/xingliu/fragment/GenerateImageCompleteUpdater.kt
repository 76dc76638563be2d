package com.evbevio.xingliu.fragment

import com.evbevio.xingliu.view.generator.GenerateImageResult

/**
 * 生图完成回调：用 creationEntity 更新列表项，notifyItemChanged，并停止“正在生成”布局动画
 */
internal fun CreationFragment.updateGenerateImageComplete(result: GenerateImageResult.Success) {
    // indexOf is -1 when the current entity is not in the list; then only the animation stops.
    val position = mCreationList.indexOf(mCurrentCreationEntity)
    if (position >= 0) {
        val entity = mCreationList[position]
        updateItemCreationData(entity, result.creationEntity)
        mCreationListAdapter?.notifyItemChanged(position)
    }

    // stop generating layout animation
    val binding = mViewBinding ?: return
    binding.newShowLayout.clearAnimation()
}
