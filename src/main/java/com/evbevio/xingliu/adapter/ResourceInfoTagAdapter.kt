/*
 * Shows tag chips for a resource's info and opens a detail view when one is tapped. The init block
 * links each of six view types to a layout, convert fills the inflated binding for an item's type,
 * and onClick picks an action by the entity's actionType. convert stores each entity as the tag of
 * its row and registers the adapter itself as the click listener, so onClick needs no position
 * lookup and reads the entity straight from the clicked view. Most actions copy the entity's image
 * references into ImageEntity objects and pass them to CommonDialogHelper.showGenInfoTagDialog
 * with a title and subtitle from string resources.
 */
package com.evbevio.xingliu.adapter

import android.app.Activity
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemTagImageTextWithLimitedBinding
import com.evbevio.android.databinding.ItemTagImageTextWithoutLimitedBinding
import com.evbevio.android.databinding.ItemTagTextBinding
import com.evbevio.android.databinding.ItemTagTextBlueBinding
import com.evbevio.android.databinding.ItemTagTextCoverImageTextBinding
import com.evbevio.android.databinding.ItemTagTextImageTextBinding
import com.evbevio.xingliu.data.bean.ResourceInfoTagEntity
import com.evbevio.xingliu.data.bean.ResourceInfoTagEntity.ViewType
import com.evbevio.xingliu.dialog.helper.CommonDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.viewer.ImageEntity
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * The adapter serves as both the list adapter and the shared click listener for every row, so one
 * listener handles all rows.
 */
class ResourceInfoTagAdapter(context:Activity, modelList: MutableList<ResourceInfoTagEntity>) :
    BaseMultiItemQuickAdapter<ResourceInfoTagEntity, BaseDataBindingHolder<ViewDataBinding>>(modelList),
    View.OnClickListener {

    /**
     * Binds one row by view type, then attaches the adapter as its click listener; the entity
     * travels with the view through its tag rather than through the adapter position.
     */
    override fun convert(helper: BaseDataBindingHolder<ViewDataBinding>, item: ResourceInfoTagEntity) {
        // Must run before the click listener can fire, because onClick casts v.tag back to
        // ResourceInfoTagEntity and would throw if the tag were missing or of another type.
        helper.dataBinding?.root?.tag=item
        // The view type comes from the item's type, and the binding class cast in each branch must
        // match the layout registered for that type in init, or the cast throws
        // ClassCastException.
        when (helper.itemViewType) {
            ViewType.TEXT -> {
                val binding = helper.dataBinding!! as ItemTagTextBinding
                binding.tvText.setText(item.firstText)
            }
            ViewType.TEXT_BLUE -> {
                val binding = helper.dataBinding!! as ItemTagTextBlueBinding
                binding.tvText.setText(item.firstText)
            }
            ViewType.IMAGE_TEXT_WITH_LIMITED -> {
                val binding = helper.dataBinding!! as ItemTagImageTextWithLimitedBinding
                binding.tvText.setText(item.firstText)
                // Image source falls back in steps: a non-empty imageUrl wins; otherwise
                // drawableResourceId is used; if that is null too, the base model icon is loaded,
                // so an item with imageUrl "" and no resource id shows that icon.
                if (item.imageUrl.isNullOrEmpty()) {
                    Glide.with(context).load(item.drawableResourceId?: R.mipmap.icon_gen_info_tag_base_model)
                        .into(binding.ivImage)
                } else {
                    Glide.with(context).load(item.imageUrl).into(binding.ivImage)
                }
            }
            ViewType.TEXT_IMAGE_TEXT -> {
                val binding = helper.dataBinding!! as ItemTagTextImageTextBinding
                binding.tvTextFront.setText(item.firstText)
                binding.tvTextBack.setText(item.secondText)
            }
            ViewType.IMAGE_TEXT_WITHOUT_LIMITED -> {
                val binding = helper.dataBinding!! as ItemTagImageTextWithoutLimitedBinding
                binding.tvText.setText(item.firstText)
                if (item.imageUrl.isNullOrEmpty()) {
                    // Same fallback as the limited variant, but the last default is a different
                    // mipmap.
                    Glide.with(context).load(item.drawableResourceId?: R.mipmap.new_model_defult)
                        .into(binding.ivImage)
                } else {
                    Glide.with(context).load(item.imageUrl).into(binding.ivImage)
                }
            }
            ViewType.TEXT_COVER_IMAGE_TEXT -> {
                val binding = helper.dataBinding!! as ItemTagTextCoverImageTextBinding
                binding.tvText.setText(item.firstText)
                // The count badge is filled and shown only when secondText has content; an empty
                // or null secondText leaves the badge as the layout or an earlier binding left it.
                if(!item.secondText.isNullOrEmpty()){
                    binding.tvImageCount.text=item.secondText
                    binding.tvImageCount.visibility=View.VISIBLE
                }
                // Uses the same url, then resource id, then default mipmap fallback as the other
                // image rows.
                if (item.imageUrl.isNullOrEmpty()) {
                    Glide.with(context).load(item.drawableResourceId?: R.mipmap.new_model_defult)
                        .into(binding.ivImage!!)
                } else {
                    Glide.with(context).load(item.imageUrl).into(binding.ivImage!!)
                }
            }
        }
        helper.itemView.setOnClickListener(this)
    }

    /**
     * Dispatches on actionType; codes other than 1 to 8 fall to the empty else branch, and the
     * click is still tracked at the end.
     */
    override fun onClick(v: View) {
        val entity=v.tag as ResourceInfoTagEntity
        when(entity.actionType){
            //点击复制提示词
            1 -> {
                // Switches the tapped chip to its clicked-state drawable before acting, so the
                // chip shows the tap even if the dialog fails to open.
                v.background=ContextCompat.getDrawable(context,R.drawable.gen_info_tag_click_state)
                Toast.makeText(context,v.context.getString(R.string.copy_success),Toast.LENGTH_SHORT).show()
                // Order matters: the default draft is selected first so the model, prompt and
                // flavor changes below go into that draft, and the dialog opens only after the
                // draft is ready; a null firstText becomes an empty prompt.
                GeneratorEditDraftManager.switchToDefaultDraft()
                GeneratorEditDraftManager.draft.switchBaseModel("star3")
                GeneratorEditDraftManager.setPrompt(entity.firstText?:"")
                GeneratorEditDraftManager.removeAllSelectFlavor()
                // Requires the context to be a FragmentActivity; any other Activity throws
                // ClassCastException here and in the branches below.
                val fragmentActivity=context as FragmentActivity
                GeneratorEditDialogHelper.showGeneratorDialog("edit_style", fragmentActivity)
            }
            //图片参考
            8 -> {
                v.background=ContextCompat.getDrawable(context,R.drawable.gen_info_tag_click_state)
                val imageList = arrayListOf<ImageEntity>()
                // A null itemCarryInfo or imageRefs skips the loop and leaves an empty list, so
                // the dialog still opens with no images.
                entity.itemCarryInfo?.imageRefs?.forEach {
                    val imageEntity= ImageEntity()
                    imageEntity.url=it.imageRefUrl
                    imageEntity.height = it.imageHeight
                    imageEntity.width = it.imageWidth
                    imageList.add(imageEntity)
                }
                val fragmentActivity=context as FragmentActivity
                val title=context.getString(R.string.image_reference)
                // The subtitle puts imageRefStrength into the reference_level format string; the
                // redraw branch uses redrawStrength with its own format instead.
                val subTitle=context.getString(R.string.reference_level,entity.itemCarryInfo?.imageRefStrength)
                CommonDialogHelper.showGenInfoTagDialog(fragmentActivity,imageList,
                    null,
                    title,subTitle)
            }
            //风格参考
            7 -> {
                v.background=ContextCompat.getDrawable(context,R.drawable.gen_info_tag_click_state)
                val imageList = arrayListOf<ImageEntity>()
                entity.itemCarryInfo?.imageRefs?.forEach {
                    val imageEntity= ImageEntity()
                    imageEntity.url=it.imageRefUrl
                    imageEntity.height = it.imageHeight
                    imageEntity.width = it.imageWidth
                    imageList.add(imageEntity)
                }
                val fragmentActivity=context as FragmentActivity
                val title=context.getString(R.string.style_reference)
                val subTitle=context.getString(R.string.reference_level,entity.itemCarryInfo?.imageRefStrength)
                CommonDialogHelper.showGenInfoTagDialog(fragmentActivity,imageList,
                    null,
                    title,subTitle)
            }
            //重绘
            4 -> {
                v.background=ContextCompat.getDrawable(context,R.drawable.gen_info_tag_click_state)
                val imageList = arrayListOf<ImageEntity>()
                entity.itemCarryInfo?.imageRefs?.forEach {
                    val imageEntity= ImageEntity()
                    imageEntity.url=it.imageRefUrl
                    imageEntity.height = it.imageHeight
                    imageEntity.width = it.imageWidth
                    imageList.add(imageEntity)
                }
                val fragmentActivity=context as FragmentActivity
                val title=context.getString(R.string.partial_redraw)
                // Like the image-reference branches, but the subtitle shows the redraw strength
                // rather than the reference strength.
                val subTitle=context.getString(R.string.redraw_level,entity.itemCarryInfo?.redrawStrength)
                CommonDialogHelper.showGenInfoTagDialog(fragmentActivity,imageList,
                    null,
                    title,subTitle)
            }
            //参考图及其尺寸，标题取第一个尺寸
            3 -> {
                v.background=ContextCompat.getDrawable(context,R.drawable.gen_info_tag_click_state)
                val imageList= arrayListOf<ImageEntity>()
                val dimensionList=arrayListOf<String>()
                // Builds a dimension list alongside the image list, so dimensionList[i] describes
                // imageList[i].
                entity.itemCarryInfo?.imageRefs?.forEach {
                    dimensionList.add(it.imageRefDimension)
                    val imageEntity= ImageEntity()
                    imageEntity.url=it.imageRefUrl
                    imageEntity.height = it.imageHeight
                    imageEntity.width = it.imageWidth
                    imageList.add(imageEntity)
                }
                val fragmentActivity=context as FragmentActivity
                // Passes the dimensions as the third argument and uses the first one as the title;
                // with no references getOrNull(0) gives null, not an exception.
                CommonDialogHelper.showGenInfoTagDialog(fragmentActivity,imageList,
                    dimensionList,dimensionList.getOrNull(0))
            }
            //图生图
            2 -> {
                v.background=ContextCompat.getDrawable(context,R.drawable.gen_info_tag_click_state)
                val imageList = arrayListOf<ImageEntity>()
                entity.itemCarryInfo?.imageRefs?.forEach {
                    val imageEntity= ImageEntity()
                    imageEntity.url=it.imageRefUrl
                    imageEntity.height = it.imageHeight
                    imageEntity.width = it.imageWidth
                    imageList.add(imageEntity)
                }
                val fragmentActivity=context as FragmentActivity
                // Reads the title through v.context, while every other string in this branch comes
                // from context.
                val title=v.context.getString(R.string.gen_img_by_img)
                val subTitle=context.getString(R.string.reference_level,entity.itemCarryInfo?.imageRefStrength)
                CommonDialogHelper.showGenInfoTagDialog(fragmentActivity,imageList,
                    null,
                    title,subTitle)
            }
            //模型，不支持移动端时提示从电脑端运行
            6 -> {
                v.background=ContextCompat.getDrawable(context,R.drawable.gen_info_tag_click_state)
                val list = arrayListOf<ImageEntity>()
                entity.itemCarryInfo?.imageRefs?.forEach {
                    val image= ImageEntity()
                    image.url = it.imageRefUrl
                    image.width = it.imageWidth
                    image.height = it.imageHeight
                    list.add(image)
                }
                // Model tags use firstText as the title and pass the support flag and
                // isBaseModelTag as named arguments.
                CommonDialogHelper.showGenInfoTagDialog(
                    context as FragmentActivity, list,
                    null, entity.firstText,
                    if(entity.itemCarryInfo?.isModelSupportMobile==true) "" else context.getString(R.string.current_lora_not_support),
                    if(entity.itemCarryInfo?.isModelSupportMobile==true) "" else context.getString(R.string.run_from_pc),
                    isModelSupportMobile = entity.itemCarryInfo?.isModelSupportMobile,
                    isBaseModelTag = true)
            }
            //原图
            5 -> {
                v.background=ContextCompat.getDrawable(context,R.drawable.gen_info_tag_click_state)
                val list = arrayListOf<ImageEntity>()
                entity.itemCarryInfo?.imageRefs?.forEach {
                    val image= ImageEntity()
                    image.url = it.imageRefUrl
                    image.width = it.imageWidth
                    image.height = it.imageHeight
                    list.add(image)
                }
                // The original-image branch passes only the image list and a fixed title, with no
                // dimensions or subtitle.
                CommonDialogHelper.showGenInfoTagDialog(
                    context as FragmentActivity, list,
                    null, context.getString(R.string.original_image))
            }
            else->{}
        }

        // Runs after every branch, the do-nothing else included, so each tap on a row reaches the
        // click tracker.
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Runs at construction, before any row is bound, so every type handled in convert has a
     * layout; all six types appear in both places, and a type added in one place must be added in
     * the other.
     */
    init {
        addItemType(ViewType.TEXT, R.layout.item_tag_text)
        addItemType(ViewType.TEXT_BLUE, R.layout.item_tag_text_blue)
        addItemType(ViewType.IMAGE_TEXT_WITH_LIMITED, R.layout.item_tag_image_text_with_limited)
        addItemType(ViewType.TEXT_IMAGE_TEXT, R.layout.item_tag_text_image_text)
        addItemType(ViewType.IMAGE_TEXT_WITHOUT_LIMITED, R.layout.item_tag_image_text_without_limited)
        addItemType(ViewType.TEXT_COVER_IMAGE_TEXT, R.layout.item_tag_text_cover_image_text)
    }
}
