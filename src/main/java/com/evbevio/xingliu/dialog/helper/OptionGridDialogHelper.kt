/*
 * Builds bottom option-grid dialogs for sharing one image or one web page. Each public method
 * fills a list of OptionGridLayoutAction entries, each holding a label, an icon and a click
 * lambda, then passes the list to CommonDialogHelper.showBottomOptionGridLayoutDialog under the
 * share_to title. The click lambdas call private helpers, which first ask
 * ShareDelegate.isPlatformInstall and only then build the platform payload. Image shares must
 * first load a bitmap through Glide, while web-page shares build their payload at once from the
 * given strings plus a thumbnail or cover image. The object holds no state besides the constant
 * cover URL, so calls need no particular order.
 */
package com.evbevio.xingliu.dialog.helper

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evbevio.android.R
import com.evbevio.xingliu.QQShareType
import com.evbevio.xingliu.ShareDelegate
import com.evbevio.xingliu.ShareType
import com.evbevio.xingliu.WxShareType
import com.evbevio.xingliu.XhsShareType
import com.evbevio.xingliu.base.dialog.BottomOptionGridLayoutDialog.OptionGridLayoutAction
import com.evbevio.xingliu.tool.ImageSaveUtil
import com.evbevio.xingliu.tool.extensions.copyText
import com.evbevio.xingliu.tool.extensions.showShortToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object OptionGridDialogHelper {

    /**
     * Only the QQ and QZone web-page shares use this remote cover; the WeChat branches send the
     * local bitmap from shareThumbBmp instead.
     */
    private const val webPageCoverUrl =
        "https://cdn.example/img/share_cover.png"


    /**
     * 展示单张图片分享和下载选项dialog
     * @param activity 上下文
     * @param imageUrl 要分享和下载的图片链接
     * @param hasDownload 是否有下载选项
     */
    fun showShareWithDownloadDialog(
        activity: Activity,
        imageUrl: String?,
        hasDownload: Boolean = true,
    ) {
        // The grid shows options in the order they are added: WeChat friend, WeChat timeline,
        // RedNote, then the optional save entry.
        val optionGridLayoutDialogActionList = mutableListOf<OptionGridLayoutAction>()
        // When getDrawable returns null, each icon falls back to a transparent ColorDrawable, so
        // every action gets a non-null icon and the grid cell keeps its slot.
        optionGridLayoutDialogActionList.add(
            OptionGridLayoutAction(
                label = activity.getString(R.string.wechat_friend),
                labelIcon = ContextCompat.getDrawable(activity, R.drawable.icon_share_to_weixin_image) ?: ColorDrawable(
                    Color.TRANSPARENT
                ),
                action = { shareImage(activity, imageUrl, ShareType.Wechat) }
            )
        )
        optionGridLayoutDialogActionList.add(
            OptionGridLayoutAction(
                label = activity.getString(R.string.wechat_friend_field),
                labelIcon = ContextCompat.getDrawable(activity, R.drawable.icon_share_to_pengyouquan_image) ?: ColorDrawable(
                    Color.TRANSPARENT
                ),
                action = { shareImage(activity, imageUrl, ShareType.WechatTimeLine) }
            )
        )
        optionGridLayoutDialogActionList.add(
            OptionGridLayoutAction(
                label = activity.getString(R.string.red_note),
                labelIcon = ContextCompat.getDrawable(activity, R.drawable.icon_share_to_xiaohongshu_image) ?: ColorDrawable(
                    Color.TRANSPARENT
                ),
                action = { shareImage(activity, imageUrl, ShareType.RedNote) }
            )
        )
        // With hasDownload false the dialog shows only the three share options.
        if (hasDownload) {
            optionGridLayoutDialogActionList.add(
                OptionGridLayoutAction(
                    activity.getString(R.string.save_image),
                    ContextCompat.getDrawable(activity, R.mipmap.icon_save_image) ?: ColorDrawable(
                        Color.TRANSPARENT
                    )
                ) {
                    // The save only starts from the onGranted callback after the READ_MEDIA_IMAGES
                    // request goes through XXPermissions.
                    XXPermissions.with(activity).permission(Permission.READ_MEDIA_IMAGES)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>,
                                allGranted: Boolean,
                            ) {
                                // The save runs on the IO dispatcher, and the result switches back
                                // to Main before the toast is shown, because toasts must be shown
                                // from the main thread.
                                CoroutineScope(Dispatchers.IO).launch {
                                    val saveSuccess = ImageSaveUtil.saveImagePathToDCIM(
                                        activity,
                                        imageUrl?.toUri() ?: Uri.EMPTY
                                    )
                                    withContext(Dispatchers.Main) {
                                        if (saveSuccess) {
                                            activity.showShortToast(activity.getString(R.string.save_success))
                                        } else {
                                            activity.showShortToast(activity.getString(R.string.save_failed))
                                        }
                                    }
                                }
                            }

                            // Any denial shows the same permission toast, whether or not
                            // doNotAskAgain is set.
                            override fun onDenied(
                                permissions: MutableList<String>,
                                doNotAskAgain: Boolean,
                            ) {
                                activity.showShortToast(activity.getString(R.string.toast_permission_image))
                            }
                        })
                })
        }
        // The spread operator turns the built list into the vararg of actions that the dialog
        // helper takes.
        CommonDialogHelper.showBottomOptionGridLayoutDialog(
            activity,
            activity.getString(R.string.share_to),
            *optionGridLayoutDialogActionList.toTypedArray(),
        )
    }

    /**
     * 分享图片
     */
    private fun shareImage(activity: Activity, imageUrl: String?, what: ShareType) {
        // The install check comes before any network load, so no bitmap is fetched for a missing
        // platform and the dialog_content2 toast is shown instead.
        if (ShareDelegate.isPlatformInstall(activity, what)) {
            // Sharing happens only inside onResourceReady, so if Glide cannot load imageUrl (for
            // example when it is null), no share call is made and no message is shown.
            Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Only Wechat, WechatTimeLine and RedNote have a branch. Any other
                        // ShareType reaches else, whose null result is thrown away, so nothing is
                        // shared for it.
                        when (what) {
                            ShareType.Wechat ->
                                ShareDelegate.shareToWx(activity, WxShareType.Image(bitmap = resource))

                            ShareType.WechatTimeLine ->
                                ShareDelegate.shareToWxTimeLine(activity, WxShareType.Image(bitmap = resource))

                            // RedNote gets the bitmap along with a fixed title taken from the
                            // dialog_content1 string.
                            ShareType.RedNote ->
                                ShareDelegate.shareToXhs(
                                    activity, XhsShareType.ImagesByBitmap(
                                        bitmap = resource,
                                        title = activity.getString(R.string.dialog_content1),
                                    )
                                )

                            else ->
                                null
                        }
                    }

                    // CustomTarget needs this override. It can stay empty because the loaded
                    // bitmap is handed straight to ShareDelegate and this target keeps no
                    // reference to it.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        } else {
            activity.showShortToast(activity.getString(R.string.dialog_content2))
        }
    }

    /**
     * Decodes the bundled thumbnail from resources again on every call. Only the two WeChat
     * branches call it, once per share.
     */
    private fun shareThumbBmp(context: Context): Bitmap {
        return BitmapFactory.decodeResource(context.resources, R.mipmap.icon_share_web_page_thumb)
    }

    /**
     * 分享网页
     */
    private fun shareWebPage(context: Context, url: String, title: String, content: String, shareType: ShareType) {
        // Unlike shareImage, nothing is loaded asynchronously here: the payload is built from the
        // arguments right away, once the install check passes.
        if (ShareDelegate.isPlatformInstall(context, shareType)) {
            when (shareType) {
                // Wechat and WechatTimeLine build the same WebPage payload and differ only in the
                // ShareDelegate method that receives it.
                ShareType.Wechat -> ShareDelegate.shareToWx(
                    context,
                    WxShareType.WebPage(
                        webUrl = url,
                        title = title,
                        description = content,
                        thumbBmp = shareThumbBmp(context),
                    )
                )

                ShareType.WechatTimeLine -> ShareDelegate.shareToWxTimeLine(
                    context,
                    WxShareType.WebPage(
                        webUrl = url, title = title, description = content, thumbBmp = shareThumbBmp(context)
                    )
                )

                // QQ and QZone get the same ImageAndText payload. Its image is webPageCoverUrl
                // rather than a bitmap, with url passed as targetUrl.
                ShareType.QQ -> ShareDelegate.shareToQQ(
                    context, QQShareType.ImageAndText(
                        title = title, summary = content, targetUrl = url, imageUrl = webPageCoverUrl
                    )
                )

                ShareType.QZone -> ShareDelegate.shareToQZone(
                    context, QQShareType.ImageAndText(
                        title = title, summary = content, targetUrl = url, imageUrl = webPageCoverUrl
                    )
                )

                else -> {}
            }
        } else {
            // This is the same not-installed toast as in shareImage. Types without a branch in the
            // when above skip both the share and this toast.
            context.showShortToast(context.getString(R.string.dialog_content2))
        }
    }

    /**
     * Shows five options: four share targets, which go through shareWebPage, and a copy-link entry
     * that skips the install check entirely.
     */
    fun showShareWebPageDialog(context: Context, webUrl: String, title: String, description: String) {
        val shareChannelNum = mutableListOf<OptionGridLayoutAction>()
        shareChannelNum.add(
            OptionGridLayoutAction(
                label = context.getString(R.string.wechat_friend),
                labelIcon = ContextCompat.getDrawable(context, R.drawable.icon_share_to_weixin_image) ?: ColorDrawable(
                    Color.TRANSPARENT
                ),
                action = { shareWebPage(context, webUrl, title, description, ShareType.Wechat) }
            )
        )
        shareChannelNum.add(
            OptionGridLayoutAction(
                label = context.getString(R.string.wechat_friend_field),
                labelIcon = ContextCompat.getDrawable(context, R.drawable.icon_share_to_pengyouquan_image) ?: ColorDrawable(
                    Color.TRANSPARENT
                ),
                action = { shareWebPage(context, webUrl, title, description, ShareType.WechatTimeLine) }
            )
        )
        shareChannelNum.add(
            OptionGridLayoutAction(
                label = context.getString(R.string.qq),
                labelIcon = ContextCompat.getDrawable(context, R.drawable.icon_share_to_qq) ?: ColorDrawable(
                    Color.TRANSPARENT
                ),
                action = { shareWebPage(context, webUrl, title, description, ShareType.QQ) }
            )
        )
        shareChannelNum.add(
            OptionGridLayoutAction(
                label = context.getString(R.string.qzone),
                labelIcon = ContextCompat.getDrawable(context, R.drawable.icon_share_to_qzone) ?: ColorDrawable(
                    Color.TRANSPARENT
                ),
                action = { shareWebPage(context, webUrl, title, description, ShareType.QZone) }
            )
        )
        // copyText receives the raw webUrl, so title and description are not included in what is
        // copied.
        shareChannelNum.add(
            OptionGridLayoutAction(
                label = context.getString(R.string.copy_link),
                labelIcon = ContextCompat.getDrawable(context, R.drawable.icon_share_copy_link) ?: ColorDrawable(
                    Color.TRANSPARENT
                ),
                action = { context.copyText(webUrl) }
            )
        )
        // This passes a Context rather than an Activity, unlike showShareWithDownloadDialog, and
        // spreads the five actions in the order they were added.
        CommonDialogHelper.showBottomOptionGridLayoutDialog(
            context,
            context.getString(R.string.share_to),
            *shareChannelNum.toTypedArray()
        )
    }

}
