/*
 * Shows the flavors selected on the draft's current base model as a horizontal list, with a header
 * and a seek bar for the one currently picked. Init copies the draft's list into
 * mSelectedModelList, which backs the adapter, and picks a starting item. Taps, deletes and weight
 * drags are passed to GeneratorEditDraftManager. The list and views change mostly in the listener
 * callbacks, which are registered only while the view is attached. onAdd and onRemove change the
 * list only through the adapter, then read mSelectedModelList by index.
 */
package com.evbevio.xingliu.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.android.databinding.LayoutSelectedModelSettingViewBinding
import com.evbevio.xingliu.adapter.ModelSettingViewAdapter
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.dialog.helper.OptionLinearDialogHelper
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.param.Star3BaseModel
import com.quick.qt.analytics.autotrack.ClickTracker

class SelectedModelSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
    GeneratorEditDraftManager.OnSelectModelChangedListener,
    GeneratorEditDraftManager.OnModelWeightChangedListener {
    private val binding: LayoutSelectedModelSettingViewBinding =
        LayoutSelectedModelSettingViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Handed to the adapter before init fills it. The item decoration also reads its size to find
     * the last item.
     */
    private val mSelectedModelList: MutableList<StarModelEntity> = mutableListOf()

    private val mModeSelectedSettingAdapter = ModelSettingViewAdapter(mSelectedModelList)

    /**
     * The entity the header and seek bar show and edit. It stays null when init finds the list
     * empty.
     */
    private var mCurrentSelectedModel: StarModelEntity? = null

    init {
        binding.ibCurrentSelectedModelMore.setOnClickListener {
            showMenu()
            ClickTracker.trackViewOnClick(it)
        }
        // This is a one-time copy. Later changes arrive only through the callbacks below.
        val selectedFlavors = GeneratorEditDraftManager.draft.currentBaseModel.selectedFlavors
        mSelectedModelList.addAll(selectedFlavors)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvSelectedModelList.layoutManager = linearLayoutManager
        binding.rvSelectedModelList.adapter = mModeSelectedSettingAdapter
        binding.rvSelectedModelList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item gets a 10dp left gap, except the first, which gets none. The last
                // gets a 30dp right gap. With three items the left gaps are 0, 10 and 10dp, plus
                // 30dp on the right of item 2. A single item is position 0, so it gets no right
                // gap.
                outRect.left = 10f.dp.toInt()
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = 0
                } else if (parent.getChildAdapterPosition(view) == mSelectedModelList.size - 1) {
                    outRect.right = 30f.dp.toInt()
                }
            }
        })
        mModeSelectedSettingAdapter.addChildClickViewIds(
            R.id.tv_selected_model_setting_del,
            R.id.fr_selected_model_setting_item_frame
        )
        mModeSelectedSettingAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_selected_model_setting_del -> {
                    deleteSelectedModel(position)
                }
                // 选择当前
                R.id.fr_selected_model_setting_item_frame, R.id.tv_selected_model_setting_title -> {
                    val switchSelected = mSelectedModelList[position]
                    // Only a Star3BaseModel can switch the active flavor, so taps do nothing for
                    // other base models. This handler does not touch mCurrentSelectedModel;
                    // onActiveSwitchSelected does that.
                    if (GeneratorEditDraftManager.draft.currentBaseModel is Star3BaseModel) {
                        val currentBaseModel = GeneratorEditDraftManager.draft.currentBaseModel as Star3BaseModel
                        currentBaseModel.activeSwitchSelectedLora(switchSelected)
                    }

                }
            }
        }
        binding.skSelectedModelSettingWeight.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is in tenths, so progress 8 gives weight 0.8.
                val weight: Double = seekBar!!.progress.toDouble() / 10
                binding.tvSelectedModelSettingWeightNumber.text = "$weight"
                // The weight is written straight into the entity. This also runs when
                // updateCurrentModelWeight sets the progress in code. Only real user drags clear
                // the style-code flag.
                mCurrentSelectedModel?.weight = weight
                mCurrentSelectedModel?.let {
                    if (GeneratorEditDraftManager.isContainStyleCode() && fromUser) {
                        GeneratorEditDraftManager.setIdentifyStyleCode(false)
                    }
                    GeneratorEditDraftManager.notifyLoraWeightChanged(it)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                ClickTracker.trackViewOnClick(seekBar)
            }

        })
        // The index is clamped into the list. With size 3, a saved 2 stays 2, while 5 or -1 become
        // 0. Position 0 falls to the else branch, which also gives 0.
        val tempPosition = GeneratorEditDraftManager.draft.currentBaseModel.selectedFlavorPosition
        var currentSelectedPosition = if(tempPosition in 1..<mSelectedModelList.size) {
             tempPosition
        } else {
            0
        }
        // With an empty list the current model stays null. The update below then shows a blank
        // title, hides the VIP badge and sets the seek bar to 8.
        if (mSelectedModelList.size > 0) {
            mModeSelectedSettingAdapter.updateListSelected(currentSelectedPosition)
            mCurrentSelectedModel = mSelectedModelList[currentSelectedPosition]
            binding.tvSelectedModelSettingWeightNumber.text = "${mCurrentSelectedModel?.weight}"
        }
        updateCurrentSelectedModelViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removals in onDetachedFromWindow, so a detached view gets no callbacks.
        GeneratorEditDraftManager.addSelectLoraChangedListener(this)
        GeneratorEditDraftManager.addModelWeightChangedListener(this)
    }

    private fun showMenu() {
        // Needs the view to be built with an Activity context, or the cast throws. With no current
        // model, empty strings and false are passed.
        OptionLinearDialogHelper.showCollectModelDialog(
            context as Activity,
            mCurrentSelectedModel?.versionUuid ?: "",
            mCurrentSelectedModel?.versionId ?: "",
            mCurrentSelectedModel?.modelUuid ?: "",
            mCurrentSelectedModel?.imageUrl ?: "",
            mCurrentSelectedModel?.isCollect() ?: false
        )
    }

    private fun updateCurrentSelectedModelViews() {
        // This only ever makes the view visible. Hiding is done in onRemove and onRemoveAll.
        if (mSelectedModelList.isNotEmpty()) {
            isVisible = true
        }
        val modeName = mCurrentSelectedModel?.modelName
        val versionName = mCurrentSelectedModel?.versionName
        // Name "A" with version "v1" shows "A_v1". Only one of them shows that one alone, and
        // neither shows "".
        binding.tvCurrentSelectedModelName.text = if (!modeName.isNullOrEmpty()) {
            if (!versionName.isNullOrEmpty()) {
                "${modeName}_${versionName}"
            } else {
                modeName
            }
        } else {
            if (!versionName.isNullOrEmpty()) {
                versionName
            } else {
                ""
            }
        }
        if (mCurrentSelectedModel?.isVipModel() == true) {
            binding.ivCurrentSelectedModelVip.visibility = View.VISIBLE
        } else {
            binding.ivCurrentSelectedModelVip.visibility = View.GONE
        }
        // A missing weight is set to 0.8 on the entity, and the manager is told once so others see
        // the default.
        if(mCurrentSelectedModel?.weight == null) {
            mCurrentSelectedModel?.weight = 0.8
            mCurrentSelectedModel?.let {
                GeneratorEditDraftManager.notifyLoraWeightChanged(it)
            }
        }
        updateCurrentModelWeight()
        binding.tvSelectedModelSettingWeightNumber.text = "${mCurrentSelectedModel?.weight}"
    }

    private fun updateCurrentModelWeight() {
        // (0.8 * 10).toInt() gives 8. Fractions below a tenth are cut off, so 0.75 becomes 7.
        val weight = mCurrentSelectedModel?.weight ?: 0.8
        binding.skSelectedModelSettingWeight.progress = (weight * 10).toInt()
        // Redraws every item, not just the current one.
        mModeSelectedSettingAdapter.notifyDataSetChanged()
    }

    private fun deleteSelectedModel(position: Int) {
        // The local list is not changed here. It shrinks only when onRemove arrives. Any delete
        // also clears the style-code flag.
        val deleteModel = mSelectedModelList[position]
        if (GeneratorEditDraftManager.isContainStyleCode()) {
            GeneratorEditDraftManager.setIdentifyStyleCode(false)
        }
        GeneratorEditDraftManager.removeSelectFlavor(deleteModel)
    }

    override fun onAdd(changeModel: StarModelEntity, count: Int, currentSelected: Int, type: String) {
        // The new model goes in at index 0. currentSelected is read after the insert, so it must
        // be a valid index in the grown list.
        mModeSelectedSettingAdapter.addData(0, changeModel)
        binding.rvSelectedModelList.smoothScrollToPosition(0)
        mCurrentSelectedModel = mSelectedModelList[currentSelected]
        updateCurrentSelectedModelViews()
        mModeSelectedSettingAdapter.updateListSelected(currentSelected)
        mModeSelectedSettingAdapter.notifyDataSetChanged()
        isVisible = true
    }

    override fun onRemove(
        changeModel: StarModelEntity,
        first: StarModelEntity?,
        count: Int,
        currentSelected: Int,
        type: String
    ) {
        // After the removal, a removed current model is replaced by the item at currentSelected,
        // or item 0 if that index is out of range. If the list is now empty, the current model
        // still points at the removed entity; the view is then hidden by count.
        mModeSelectedSettingAdapter.remove(changeModel)
        if (mCurrentSelectedModel == changeModel && mSelectedModelList.isNotEmpty()) {
            mCurrentSelectedModel = mSelectedModelList.getOrNull(currentSelected) ?: mSelectedModelList[0]
            updateCurrentSelectedModelViews()
        }
        mModeSelectedSettingAdapter.updateListSelected(currentSelected)
        mModeSelectedSettingAdapter.notifyDataSetChanged()
        if (count <= 0) {
            isGone = true
        }
    }

    override fun onRemoveAll(currentSelected: Int, type: String) {
        // The list is cleared directly, not through the adapter, and mCurrentSelectedModel is left
        // as it was.
        mSelectedModelList.clear()
        mModeSelectedSettingAdapter.updateListSelected(currentSelected)
        mModeSelectedSettingAdapter.notifyDataSetChanged()
        isGone = true
    }

    override fun onActiveSwitchSelected(changeModel: StarModelEntity, currentSelected: Int) {
        // The model and index come from the manager as they are, with no check against the local
        // list.
        mCurrentSelectedModel = changeModel
        updateCurrentSelectedModelViews()
        mModeSelectedSettingAdapter.updateListSelected(currentSelected)
        mModeSelectedSettingAdapter.notifyDataSetChanged()
    }

    override fun onDetachedFromWindow() {
        // Both listeners are removed before super, matching the pair added on attach.
        GeneratorEditDraftManager.removeSelectLoraChangedListener(this)
        GeneratorEditDraftManager.removeModelWeightChangedListener(this)
        super.onDetachedFromWindow()
    }

    override fun onLoraWeightChanged(model: StarModelEntity) {
        // Ignores which model changed and re-reads the current model's weight into the seek bar.
        updateCurrentModelWeight()
    }
}
