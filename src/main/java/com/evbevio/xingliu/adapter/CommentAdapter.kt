/*
 * Binds a flat list of CommentEntity rows to one of three layouts, a top-level comment, a
 * second-level reply or an expand-replies button, chosen by the item view type registered in init.
 * convert sends each row to a binder for its type, and each binder writes only when the binding
 * has the matching generated class. Binders put the entity on views as tags, load avatars with
 * Glide, fill the text and like state, and route taps on the time and location line back to the
 * owning CommentFragment's reply dialog.
 */
package com.evbevio.xingliu.adapter

import android.view.View

import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemCommentFirstBinding
import com.evbevio.android.databinding.ItemCommentReplySecondBinding
import com.evbevio.android.databinding.ItemCommnetOpenBtnBinding
import com.evbevio.xingliu.activity.BloggerHomepageActivity
import com.evbevio.xingliu.data.bean.CommentEntity
import com.evbevio.xingliu.fragment.CommentFragment
import com.evbevio.xingliu.utils.TextSpannableUtil

/**
 * Each CommentEntity must report one of the three type constants as its item type, because an
 * unregistered type has no layout to inflate.
 */
class CommentAdapter(commentList: MutableList<CommentEntity>,private val commentFragment: CommentFragment) :
    BaseMultiItemQuickAdapter<CommentEntity, BaseDataBindingHolder<ViewDataBinding>>(commentList) {

    init {
        addItemType(ITEM_COMMENT, R.layout.item_comment_first)
        addItemType(ITEM_REPLY, R.layout.item_comment_reply_second)
        addItemType(ITEM_EXPAND_REPLY, R.layout.item_commnet_open_btn)
    }

    /**
     * The entity is stored as the row tag so that anything handed the item view can get the bound
     * comment back.
     */
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: CommentEntity) {
        holder.itemView.tag = item
        val binding: ViewDataBinding? = holder.dataBinding
        when (holder.itemViewType) {
            ITEM_COMMENT -> {
                convertComment(binding, item)
            }
            ITEM_REPLY -> {
                convertReplay(binding, item)
            }
            ITEM_EXPAND_REPLY -> {
                convertExpandBtn(binding, item)
            }
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: CommentEntity, payloads: List<Any>) {
    }

    private fun convertExpandBtn(binding: ViewDataBinding?, item: CommentEntity) {
        // The type check makes a mismatched binding do nothing rather than throw a cast error.
        if (binding is ItemCommnetOpenBtnBinding) {
            binding.tvUnExpandCommentCount.tag = item
            // The hidden reply count is put into a formatted string resource, so a count of 3
            // fills that resource's placeholder with 3.
            binding.tvUnExpandCommentCount.text = context.getString(R.string.expand_comment_btn, item.hideReplyCount)
        }
    }

    private fun convertComment(binding: ViewDataBinding?, item: CommentEntity) {
        if (binding is ItemCommentFirstBinding) {
            // Each tappable part of the row carries the entity as its tag, so a listener given
            // just that view can find the comment it belongs to.
            binding.clCommentContent.tag = item
            binding.commentRootContent.tag = item
            binding.ivCommentUserAvatar.tag = item
            binding.tvCommentUserName.tag = item
            binding.llCommentLikeInfo.tag = item
            binding.tvCommentOtherInfo.tag = item
            Glide.with(context).load(item.headPic).placeholder(R.mipmap.head).error(R.mipmap.head)
                .into(binding.ivCommentUserAvatar)
            binding.tvCommentUserName.text = item.nickName?.trim() ?: ""

            binding.tvCommentContent.text = item.content?.trim() ?: ""

            binding.ivCommentLikeBtn.isSelected = item.isLikeTrue()
            binding.tvCommentLikeCount.isSelected = item.isLikeTrue()
            // A null like count shows as 0.
            binding.tvCommentLikeCount.text = "${item.likeCount ?: 0}"

            // The author badge takes precedence: an author's first comment shows only the author
            // label, and the first-comment label appears only for non-authors whose first-comment
            // flag is true.
            if (item.isAuthorTrue()) {
                binding.tvCommentAuthor.visibility = View.VISIBLE
                binding.tvCommentFistComment.visibility = View.GONE
            } else {
                binding.tvCommentAuthor.visibility = View.GONE
                if (item.isFirstCommentTrue()) {
                    binding.tvCommentFistComment.visibility = View.VISIBLE
                } else {
                    binding.tvCommentFistComment.visibility = View.GONE
                }
            }
            // The time and IP location line is built by TextSpannableUtil, and the lambda it
            // receives opens this comment's reply dialog in the fragment.
            TextSpannableUtil.setCommentReplySubText(
                binding.tvCommentOtherInfo,
                item.createTime ?: "",
                item.ipLocation ?: ""
            ) {
                commentFragment.showReplyDialog(item)
            }
        }
    }

    private fun convertReplay(binding: ViewDataBinding?, item: CommentEntity) {
        if (binding is ItemCommentReplySecondBinding) {
            binding.clReplyContent.tag = item
            binding.replyRootContent.tag = item
            binding.ivReplyUserAvatar.tag = item
            binding.tvReplyUserName.tag = item
            binding.llReplyLikeInfo.tag = item
            binding.tvReplyContent.tag = item
            binding.tvReplyOtherInfo.tag = item

            // Reply avatars fall back to the logo image, while top-level comments fall back to the
            // head image.
            Glide.with(context).load(item.headPic).placeholder(R.mipmap.logo).error(R.mipmap.logo)
                .into(binding.ivReplyUserAvatar)
            binding.tvReplyUserName.text = item.nickName?.trim() ?: ""

            // When replyTo differs from rootId, the content is built together with
            // replyToNickName, and that callback opens the replied-to user's homepage by
            // replyToUserUuid; when they are equal, only the plain content is shown.
            if (item.replyTo != item.rootId) {
                TextSpannableUtil.setCommentReplyText(binding.tvReplyContent, item.replyToNickName ?: "", item.content?.trim() ?: "") {
                    BloggerHomepageActivity.startActivity(context, item.replyToUserUuid)
                }
            } else {
                binding.tvReplyContent.text = item.content?.trim() ?: ""
            }
            binding.ivReplyLikeBtn.isSelected = item.isLikeTrue()
            binding.tvReplyLikeCount.isSelected = item.isLikeTrue()
            binding.tvReplyLikeCount.text = "${item.likeCount ?: 0}"

            // Replies show only the author badge and have no first-comment label.
            if (item.isAuthorTrue()) {
                binding.tvReplyAuthor.visibility = View.VISIBLE
            } else {
                binding.tvReplyAuthor.visibility = View.GONE
            }
            TextSpannableUtil.setCommentReplySubText(
                binding.tvReplyOtherInfo,
                item.createTime ?: "",
                item.ipLocation ?: ""
            ) {
                commentFragment.showReplyDialog(item)
            }
        }
    }

    companion object {
        const val ITEM_COMMENT = 0x01

        /**
         * 二级回复
         */
        const val ITEM_REPLY = 0x02

        const val ITEM_EXPAND_REPLY = 0x03
    }
}
