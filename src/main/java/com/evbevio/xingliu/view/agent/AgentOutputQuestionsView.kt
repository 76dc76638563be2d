/*
 * Shows an agent's follow-up questions as a non-scrolling grid in which each question title is
 * followed by its selectable options. setQuestionUIList installs a three-column grid layout
 * manager and a QuestionAdapter. The layout manager's span lookup reads the same list, and the
 * adapter maps each item's type to one of four data-binding layouts. Tapping an option passes that
 * Option to the listener stored by setOptionClickListener and then reports the click to
 * ClickTracker. Because the listener field is read at tap time, it can be set before or after the
 * list.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemAgentQuestionOptionImageBinding
import com.evbevio.android.databinding.ItemAgentQuestionOptionLoraBinding
import com.evbevio.android.databinding.ItemAgentQuestionOptionTextBinding
import com.evbevio.android.databinding.ItemAgentQuestionTitleBinding
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage.IQuestionUI
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage.Option
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage.Question
import com.quick.qt.analytics.autotrack.ClickTracker

class AgentOutputQuestionsView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
):RecyclerView(context!!, attrs, defStyleAttr) {

    /**
     * Read inside each click handler at the moment of the tap, so replacing or clearing it also
     * affects rows already bound. While it is null, taps are only tracked.
     */
    private var optionClickListener: ((TerminateWithQuestionsStage.Option) -> Unit)? = null

    /**
     * Column count shared by the layout manager and the span lookup. Full-width rows take all of
     * it.
     */
    private var spanCount = 3

    fun setQuestionUIList(questionUIList: List<TerminateWithQuestionsStage.IQuestionUI>) {
        // Each call builds a new layout manager and adapter, so a new list replaces the old
        // content rather than adding to it.
        this.layoutManager = QuestionLayoutManager(context).apply {
            // 标题(1)和文字选项(2)占满一行，其余每项占一格
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With three columns, a list of title, image, image, image, image lays out as
                    // the title alone on row one, three images on row two and the fourth image on
                    // row three. Text options stack one per row like titles.
                    return when(questionUIList[position].itemType) {
                        1 -> spanCount
                        2 -> spanCount
                        else -> 1
                    }
                }
            }
        }
        this.adapter = QuestionAdapter(questionUIList)
    }

    fun setOptionClickListener(optionClickListener: ((TerminateWithQuestionsStage.Option) -> Unit)?) {
        this.optionClickListener = optionClickListener
    }

    inner class QuestionLayoutManager(context: Context) :
        GridLayoutManager(context, this@AgentOutputQuestionsView.spanCount, VERTICAL, false) {

        /**
         * Vertical drags never scroll this list.
         */
        override fun canScrollVertically(): Boolean {
            // 禁止纵向滚动
            return false
        }
    }

    /**
     * The list is copied into a new mutable list for the base adapter, so later changes to the
     * caller's list are not seen by the adapter.
     */
    inner class QuestionAdapter(
        questionUIList: List<IQuestionUI>
    ) : BaseMultiItemQuickAdapter<IQuestionUI, BaseDataBindingHolder<ViewDataBinding>>(questionUIList.toMutableList()) {

        /**
         * Registers each item type number against its layout: 1 title, 2 text option, 3 image
         * option, 4 lora option. These numbers must match the itemType values that the span lookup
         * switches on.
         */
        init {
            addItemType(1, R.layout.item_agent_question_title)
            addItemType(2, R.layout.item_agent_question_option_text)
            addItemType(3, R.layout.item_agent_question_option_image)
            addItemType(4, R.layout.item_agent_question_option_lora)
        }

        override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: IQuestionUI) {
            // Each branch checks both the item class and the binding class and returns on a
            // mismatch. That return also skips executePendingBindings below, so the row is left
            // unbound instead of failing.
            val binding = holder.dataBinding ?: return
            when(holder.itemViewType) {
                1 -> {
                    val question = item as? Question ?: return
                    val titleBinding = binding as? ItemAgentQuestionTitleBinding ?: return
                    titleBinding.tvQuestionTitle.text = question.name
                }

                2 -> {
                    val optionItem = item as? Option ?: return
                    val textOptionBinding = binding as? ItemAgentQuestionOptionTextBinding ?: return
                    textOptionBinding.agentOption = optionItem
                    textOptionBinding.flOptionContent.setOnClickListener {
                        optionClickListener?.invoke(item as Option)
                        ClickTracker.trackViewOnClick(it)
                    }
                }

                3 -> {
                    val optionItem = item as? Option ?: return
                    val imageOptionBinding = binding as? ItemAgentQuestionOptionImageBinding ?: return
                    imageOptionBinding.agentOption = optionItem
                    imageOptionBinding.flOptionContent.setOnClickListener {
                        optionClickListener?.invoke(item as Option)
                        ClickTracker.trackViewOnClick(it)
                    }
                    // The option's content is used as the image source. The placeholder shows
                    // while loading and stays if loading fails.
                    Glide.with(context).load(optionItem.content)
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(imageOptionBinding.ivImageOption)
                }

                4 -> {
                    val optionItem = item as? Option ?: return
                    val loraOptionBinding = binding as? ItemAgentQuestionOptionLoraBinding ?: return
                    loraOptionBinding.agentOption = optionItem
                    loraOptionBinding.flOptionContent.setOnClickListener {
                        optionClickListener?.invoke(item as Option)
                        ClickTracker.trackViewOnClick(it)
                    }
                    Glide.with(context).load(optionItem.content)
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(loraOptionBinding.ivImageOption)
                }
            }
            // Applies the agentOption variable at once, so the row shows its data in this layout
            // pass instead of after a later frame.
            binding.executePendingBindings()
        }
    }
}
