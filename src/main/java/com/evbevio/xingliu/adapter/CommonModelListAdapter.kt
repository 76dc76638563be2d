/*
 * Binds model entries into one card layout in one of two styles. When an entry carries an event,
 * the card shows the event's art and author and opens its scheme as a web page. Otherwise the card
 * shows a model with its run count and a VIP tag. Tapping the card notifies the registered
 * listener and then opens the model detail page. The "use" button prepares a generator draft for
 * this model and opens the generator dialog, and the avatar and name open the author's homepage.
 */
package com.evbevio.xingliu.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemIdeaModelCardBinding
import com.evbevio.xingliu.activity.BloggerHomepageActivity
import com.evbevio.xingliu.activity.CommWebPageActivity
import com.evbevio.xingliu.activity.detail.ModelDetailActivity
import com.evbevio.xingliu.constants.ModelDetailPageSource
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * fromUserCenter only picks the `pageSource` value passed to ModelDetailActivity: 0 from the user
 * center, -1 otherwise.
 */
class CommonModelListAdapter @JvmOverloads constructor(private val fromUserCenter: Boolean = false) : BaseQuickAdapter<StarModelEntity?, BaseDataBindingHolder<ItemIdeaModelCardBinding>>(
    R.layout.item_idea_model_card
) {
    /**
     * Callback for taps on a model-style card, given the holder's layout position and the entry's
     * uuid (empty when the uuid is null); event-style cards never call it.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, modelId: String)
    }

    /**
     * Optional: when it is null, card taps still open the detail page and only the callback is
     * skipped.
     */
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Entries that are null, or holders without a binding, are left unbound, so a recycled view
     * keeps its previous content.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemIdeaModelCardBinding>, item: StarModelEntity?) {
        val dataBinding = holder.dataBinding
        if (dataBinding == null || item == null) {
            return
        }
        val starModelEvent = item.event
        // 活动样式
        if (starModelEvent != null) {
            val imageUrl = starModelEvent.imageUrl
            // The thumbnail is the same URL decoded at one sixth of the view's current size in
            // RGB_565, so something shows before the full image arrives.
            Glide.with(context)
                .load(imageUrl)
                .thumbnail(
                    Glide.with(context)
                        .load(imageUrl)
                        .override(dataBinding.itemImage.width / 6, dataBinding.itemImage.height / 6)
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .into(dataBinding.itemImage)
            val userAvatar = starModelEvent.userAvatar
            Glide.with(context)
                .load(userAvatar)
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(CircleCrop())
                .into(dataBinding.itemHead)
            dataBinding.itemName.text = starModelEvent.userName ?: ""
            dataBinding.itemTitle.text = starModelEvent.name ?: ""
            // Holders are recycled between the two styles, so the event style must hide the
            // run-count frame and VIP tag that the model style shows.
            dataBinding.flItemNumFrame.visibility = View.GONE
            dataBinding.flOnlyVipTag.visibility = View.GONE
            holder.itemView.setOnClickListener {
                val scheme = starModelEvent.scheme ?: ""
                CommWebPageActivity.startNormalWebActivity(context, scheme, false)
                ClickTracker.trackViewOnClick(it)
            }
            (dataBinding.itemHead to dataBinding.itemName to dataBinding.itemUse).let {
                it.first.first.isClickable = false
                it.first.second.isClickable = false
                it.second.isClickable = false
            }
            return
        }
        // 普通底模样式
        val modelId = item.uuid ?: ""
        val imageUrl = item.imageUrl
        Glide.with(context)
            .load(imageUrl)
            .thumbnail(
                Glide.with(context)
                    .load(CompressImageUtil.processImageUrl(imageUrl, 200))
                    .override(dataBinding.itemImage.width / 6, dataBinding.itemImage.height / 6)
                    .format(DecodeFormat.PREFER_RGB_565)
            )
            .into(dataBinding.itemImage)
        val avatar = item.avatar
        Glide.with(context)
            .load(avatar)
            .format(DecodeFormat.PREFER_RGB_565)
            .transform(CircleCrop())
            .into(dataBinding.itemHead)
        dataBinding.itemName.text = item.nickname ?: ""
        dataBinding.itemTitle.text = item.name ?: ""
        // A null count shows as empty text, and the 0 fallback below keeps it that way.
        dataBinding.itemNum.text = (item.runCount ?: "").toString()
        val runCount = item.runCount ?: 0L
        // Counts of 1000 or more are truncated to whole thousands: 1500 becomes 1.5, then 1, shown
        // as "1k"; 999 stays "999".
        if (runCount.toFloat() >= 1000) {
            dataBinding.itemNum.text = (runCount.toFloat() / 1000).toInt().toString() + "k"
        }
        dataBinding.flItemNumFrame.visibility = View.VISIBLE
        dataBinding.flOnlyVipTag.visibility = if (item.isVipModel()) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // The listener is called before navigation, with the position read at tap time rather
            // than at bind time.
            onItemClickListener?.onItemClick(holder.layoutPosition, modelId)
            ModelDetailActivity.startActivity(context, item.modelUuid, pageSource = if (fromUserCenter) ModelDetailPageSource.USER else -1, coverImgUrl = item.imageUrl)
            ClickTracker.trackViewOnClick(it)
        }
        dataBinding.itemUse.setOnClickListener {
            // Order matters: a fresh draft is applied first, then a random suggested prompt (if
            // any), the default reference image and the star3 aspect ratio are set. Existing
            // flavors are cleared so that this model is the only selected one.
            GeneratorEditDraftManager.applyNewDraft()
            val suggestedPrompts = item.suggestedPrompts
            if (!suggestedPrompts.isNullOrEmpty()) {
                val suggestedPrompt = suggestedPrompts.randomOrNull()
                GeneratorEditDraftManager.setPrompt(suggestedPrompt ?: "")
            }
            val draft = GeneratorEditDraftManager.draft
            val defaultDraft = GeneratorEditDraftManager.defaultDraft
            draft.referenceImage = defaultDraft.referenceImage.copy()
            draft.currentBaseModel.aspectRatio = defaultDraft.star3BaseModel.aspectRatio
            GeneratorEditDraftManager.setIdentifyStyleCode(true)
            GeneratorEditDraftManager.removeAllSelectFlavor()
            // Only these fields are copied into a new entity for the draft; the list entry itself
            // is not added.
            val starModelEntity = StarModelEntity().apply {
                modelName = item.name
                this.modelId = item.id
                modelUuid = item.uuid
                versionName = item.versionName
                versionId = item.versionId
                versionUuid = item.versionUuid
                triggerWord = item.triggerWord
                vipUsed = item.vipUsed
                this.imageUrl = item.imageUrl
                baseType = item.baseType
                baseTypeName = item.baseTypeName
                this.avatar = item.avatar
            }
            GeneratorEditDraftManager.addSelectFlavor(starModelEntity)
            // Requires the adapter's context to be a FragmentActivity; any other context makes
            // this cast throw.
            GeneratorEditDialogHelper.showGeneratorDialog("model_list_user", context as FragmentActivity)
            ClickTracker.trackViewOnClick(it)
        }
        // Avatar and name share one listener that opens the author's homepage by authorUuid.
        listOf(dataBinding.itemHead, dataBinding.itemName).forEach {
            it.setOnClickListener {
                BloggerHomepageActivity.startActivity(context, item.authorUuid)
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    /**
     * Returns null for any position outside 0 until data.size instead of throwing.
     */
    fun getItemAt(position: Int): StarModelEntity? {
        return if (position >= 0 && position < data.size) {
            data[position]
        } else null
    }
}
