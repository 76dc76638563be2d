/*
 * Shows a five-column grid of aspect-ratio choices for the generator and keeps its highlighted
 * cell in step with the draft's current base model. Three fixed lists are built once, and one of
 * them is handed to a single ModelProportionAdapter based on the model present at setup. When the
 * base model changes, the list on that same adapter is swapped. Selection flows one way: the draft
 * manager reports an aspect-ratio change, and the panel looks the ratio up in the list for the
 * model's type and highlights that index. Listeners are registered in initView and removed on
 * detach.
 */
package com.evbevio.xingliu.view.generator.panel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import com.evbevio.android.R
import com.evbevio.android.databinding.GeneratorPanelModelProportionLayoutBinding
import com.evbevio.xingliu.adapter.ModelProportionAdapter
import com.evbevio.xingliu.data.bean.ProportionEntity
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.param.BaseModel
import com.evbevio.xingliu.view.generator.param.Image1BaseModel
import com.evbevio.xingliu.view.generator.param.KontextBaseModel
import com.quick.qt.analytics.autotrack.ClickTracker

class ProportionPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LibPanelView<GeneratorPanelModelProportionLayoutBinding>(context, attrs, defStyleAttr),
    GeneratorEditDraftManager.OnAspectRatioChangeListener,
    GeneratorEditDraftManager.OnBaseModeChangedListener {

    /**
     * Created once in initRecyclerView. Later base-model changes replace its mImages instead of
     * building a new adapter, so the grid keeps the same adapter instance.
     */
    private var mProportionAdapter: ModelProportionAdapter? = null


    /**
     * 星流3.0的模型比例
     */
    private val mStar3Images = ArrayList<ProportionEntity>()
    /**
     * 智能算法1.0的的模型比例
     */
    private val mImage1Images = ArrayList<ProportionEntity>()
    /**
     * 万能图片编辑的模型比例
     */
    private val mKontextImages = ArrayList<ProportionEntity>()

    /**
     * Order matters: the lists must be filled before the adapter takes a reference to one of them.
     * The adapter must also exist before selectProportion, whose null-safe adapter calls would
     * otherwise do nothing.
     */
    override fun initView() {
        initProportionData()
        initRecyclerView()
        initListener()
        selectProportion(GeneratorEditDraftManager.draft.currentBaseModel.aspectRatio)
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        GeneratorEditDraftManager.addAspectRatioChangedListener(this)
        GeneratorEditDraftManager.addBaseModeChangedListener(this)
        // The hot zone copies a fixed text to the clipboard and then reports the click to the
        // analytics tracker.
        binding?.pcLeadHotZone?.setOnClickListener {
            copyToClipboard("studio.example")
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * 初始化比例数据
     */
    private fun initProportionData() {
        // Each entry pairs the label matched against aspectRatio with two mipmap icons. List order
        // is display order, and it is what the adapter's selectIndex refers to.
        mStar3Images.add(ProportionEntity("3:4",R.mipmap.w3_4,R.mipmap.s3_4))
        mStar3Images.add(ProportionEntity("9:16",R.mipmap.w9_16,R.mipmap.s9_16))
        mStar3Images.add(ProportionEntity("2:3",R.mipmap.w2_3,R.mipmap.s2_3))
        mStar3Images.add(ProportionEntity("1:1",R.mipmap.w1_1,R.mipmap.s1_1))
        mStar3Images.add(ProportionEntity("3:2",R.mipmap.w3_2,R.mipmap.s3_2))
        mStar3Images.add(ProportionEntity("4:3",R.mipmap.w4_3,R.mipmap.s4_3))
        mStar3Images.add(ProportionEntity("16:9",R.mipmap.w16_9,R.mipmap.s16_9))

        // This label equals DEFAULT_RATIO in Image1BaseModel and KontextBaseModel, so a model
        // holding its default ratio selects position 0 in these two lists.
        mImage1Images.add(ProportionEntity("智能尺寸",R.mipmap.w_auto,R.mipmap.s_auto))
        mImage1Images.add(ProportionEntity("1:1",R.mipmap.w1_1,R.mipmap.s1_1))
        mImage1Images.add(ProportionEntity("3:2",R.mipmap.w3_2,R.mipmap.s3_2))
        mImage1Images.add(ProportionEntity("2:3",R.mipmap.w2_3,R.mipmap.s2_3))

        mKontextImages.add(ProportionEntity("智能尺寸",R.mipmap.w_auto,R.mipmap.s_auto))
        mKontextImages.add(ProportionEntity("1:1",R.mipmap.w1_1,R.mipmap.s1_1))
        mKontextImages.add(ProportionEntity("2:3",R.mipmap.w2_3,R.mipmap.s2_3))
        mKontextImages.add(ProportionEntity("3:2",R.mipmap.w3_2,R.mipmap.s3_2))
        mKontextImages.add(ProportionEntity("3:4",R.mipmap.w3_4,R.mipmap.s3_4))
        mKontextImages.add(ProportionEntity("4:3",R.mipmap.w4_3,R.mipmap.s4_3))
        mKontextImages.add(ProportionEntity("9:16",R.mipmap.w9_16,R.mipmap.s9_16))
        mKontextImages.add(ProportionEntity("16:9",R.mipmap.w16_9,R.mipmap.s16_9))
        mKontextImages.add(ProportionEntity("9:21",R.mipmap.w9_21,R.mipmap.s9_21))
        mKontextImages.add(ProportionEntity("21:9",R.mipmap.w21_9,R.mipmap.s21_9))
    }

    private fun initRecyclerView() {
        // Five columns: the seven star3 entries fill one row plus two cells, and the ten Kontext
        // entries fill exactly two rows.
        binding?.gridProportion?.layoutManager = GridLayoutManager(context,5)
        val currentBaseModelId = GeneratorEditDraftManager.draft.currentBaseModel
        // Picks the list by model id. Any id other than the two known ones falls through to the
        // star3 list.
        mProportionAdapter = if (Image1BaseModel.ID == currentBaseModelId.id) {
            ModelProportionAdapter(context, mImage1Images)
        }else if (KontextBaseModel.ID == currentBaseModelId.id){
            ModelProportionAdapter(context, mKontextImages)
        }  else {
            ModelProportionAdapter(context, mStar3Images)
        }
        binding?.gridProportion?.adapter = mProportionAdapter
        binding?.gridProportion?.isNestedScrollingEnabled = false
    }

    override fun onAspectRatioChanged(aspectRatio: String) {
            selectProportion(aspectRatio)
        }

    /**
     * 选择比例
     */
    private fun selectProportion(aspectRatio: String) {
        // Stays 0 when nothing matches, so an unknown ratio or a model type outside the three
        // branches highlights the first cell.
        var index = 0;
        val currentBaseModelId = GeneratorEditDraftManager.draft.currentBaseModel
        // The list here is chosen by model type, not by id. Example: Image1 type with "2:3"
        // matches position 3 in mImage1Images, while Kontext type with "2:3" gives position 2.
        when {
            "star3" == currentBaseModelId.type -> {
                for (i in mStar3Images.indices) {
                    if (mStar3Images[i].name == aspectRatio) {
                        index = i;
                        break;
                    }
                }
            }

            Image1BaseModel.TYPE == currentBaseModelId.type -> {
                for (i in mImage1Images.indices) {
                    if (mImage1Images[i].name == aspectRatio) {
                        index = i;
                        break;
                    }
                }
            }

            KontextBaseModel.TYPE == currentBaseModelId.type -> {
                for (i in mKontextImages.indices) {
                    if (mKontextImages[i].name == aspectRatio) {
                        index = i;
                        break;
                    }
                }
            }
        }
        // notifyDataSetChanged rebinds every cell, so both the previously and the newly selected
        // items redraw.
        mProportionAdapter?.selectIndex = index;
        mProportionAdapter?.notifyDataSetChanged();
    }

    override fun onDetachedFromWindow() {
        // GeneratorEditDraftManager is reached statically and would otherwise keep referencing and
        // calling back into this detached view.
        GeneratorEditDraftManager.removeAspectRatioChangedListener(this)
        GeneratorEditDraftManager.removeBaseModeChangedListener(this)
        super.onDetachedFromWindow()

    }

    override fun onBaseModeChanged(model: BaseModel) {
        // Swaps the list on the existing adapter by id. An id matching none of the three branches
        // leaves the current list in place, and selectIndex is not touched here.
        if ("18592945" == model.id) {
            mProportionAdapter?.mImages = mStar3Images
            mProportionAdapter?.notifyDataSetChanged()
        } else if (Image1BaseModel.ID == model.id) {
            mProportionAdapter?.mImages = mImage1Images
            mProportionAdapter?.notifyDataSetChanged()
        } else if (KontextBaseModel.ID == model.id) {
            mProportionAdapter?.mImages = mKontextImages
            mProportionAdapter?.notifyDataSetChanged()
        }
        // 重新赋值以触发比例变更通知
        val aspectRatio = GeneratorEditDraftManager.draft.currentBaseModel.aspectRatio
        // Assigning the same value still runs the BaseModel setter, which notifies the draft's
        // aspect-ratio listeners and recalculates power, so the highlight can be recomputed
        // against the swapped list.
        GeneratorEditDraftManager.draft.currentBaseModel.aspectRatio = aspectRatio
    }

}
