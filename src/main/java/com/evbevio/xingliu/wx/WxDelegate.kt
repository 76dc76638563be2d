/*
 * Sends text, images and web pages to a WeChat chat or the timeline through the WeChat open SDK.
 * init must run first: it creates and registers the shared wxApi handle, and until then every send
 * does nothing and isPlatformInitialized reports false. share picks a path by WxShareType subtype.
 * Each path builds a media object, wraps it in a WXMediaMessage and a SendMessageToWX.Req, tags it
 * with a transaction id, picks the scene and calls sendReq. Bitmaps are first saved to a file on
 * the IO dispatcher, and the file is then turned into a URI and sent from the main dispatcher.
 */
package com.evbevio.xingliu.wx

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import com.evbevio.xingliu.IShareDelegate
import com.evbevio.xingliu.ShareType
import com.evbevio.xingliu.WxShareType
import com.evbevio.xingliu.bmpToByteArray
import com.evbevio.xingliu.checkAndroidNotBelowN
import com.evbevio.xingliu.getFileProviderUriByFile
import com.evbevio.xingliu.saveBitmapToFile
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WxDelegate : IShareDelegate<WxShareType> {

    /**
     * Null until init runs, and every send goes through ?. so requests made before init are
     * dropped without an error.
     */
    private var wxApi: IWXAPI? = null
    private val THUMB_SIZE = 150
    private val buildTransactionImgType = "img"
    private val buildTransactionTextType = "text"
    private val buildTransactionWebPageType = "webpage"

    override fun init(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * In every helper only ShareType.WechatTimeLine goes to the timeline, and any other ShareType
     * value is sent to a chat session.
     */
    override fun share(context: Context, content: WxShareType, what: ShareType) {

        when (content) {
            is WxShareType.Text -> {
                shareText(content.content, what)
            }

            is WxShareType.Image -> {
                shareImage(context, content.bitmap, what)

            }

            is WxShareType.ImageLocal -> {
                shareImageByLocalFile(context, content.path, what)
            }

            is WxShareType.WebPage -> {
                shareWebPage(
                    content.webUrl,
                    content.title,
                    content.description,
                    content.thumbBmp,
                    what
                )
            }
        }
    }

    private fun shareText(text: String, what: ShareType) {
        // 初始化一个 WXTextObject 对象，填写分享的文本内容
        val textObj = WXTextObject().apply {
            this.text = text
        }

        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage().apply {
            mediaObject = textObj
            // The same string fills both the text object and the message description.
            description = text
        }

        // 构造一个 Req
        val req = SendMessageToWX.Req().apply {
            transaction = buildTransaction(buildTransactionTextType)
            message = msg
        }

        // 调用 api 接口，发送数据到微信
        if (what == ShareType.WechatTimeLine) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession
        }
        wxApi?.sendReq(req)
    }

    private fun shareImage(context: Context, bitmap: Bitmap, what: ShareType) {
        // Each call starts a new scope that is not tied to any lifecycle. Saving the bitmap runs
        // off the main thread, and a null result from saveBitmapToFile ends the share without
        // sending.
        CoroutineScope(Dispatchers.IO).launch {
            val imageFile = saveBitmapToFile(context, bitmap, shareImgTemFileName) ?: return@launch
            shareImageByLocalFile(context, imageFile, what)
        }
    }

    /**
     * Internal, so callers that already hold a file can skip the save step. A null file returns at
     * once, and the rest runs on the main dispatcher.
     */
    internal fun shareImageByLocalFile(context: Context, file: File?, what: ShareType) {
        file ?: return
        CoroutineScope(Dispatchers.Main).launch {
            try {

                // Any exception from building the URI or sending, including the !! in
                // checkVersionValid before init, is caught below, and then no request is sent.
                val uri = getShareUriByFile(context, file)

                // 初始化一个 WXImageObject 对象
                val imgObj = WXImageObject().apply {
                    // The image is passed by the string form of its URI, which is either a content
                    // URI or a file URI, depending on getShareUriByFile.
                    imagePath = uri.toString()
                }

                // 用 WXImageObject 对象初始化一个 WXMediaMessage 对象
                val msg = WXMediaMessage().apply {
                    mediaObject = imgObj
                }

                // 构造一个 Req
                val req = SendMessageToWX.Req().apply {
                    transaction = buildTransaction(buildTransactionImgType)
                    message = msg
                }
                if (what == ShareType.WechatTimeLine) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneSession
                }
                // 调用 api 接口，发送数据到微信
                wxApi?.sendReq(req)
            } catch (e: Exception) {
            }
        }
    }

    private fun shareWebPage(
        webPageUrl: String,
        title: String,
        description: String,
        thumbBmp: Bitmap?,
        what: ShareType
    ) {
        // 初始化一个 WXWebpageObject，填写 url
        val webpage = WXWebpageObject().apply {
            this.webpageUrl = webPageUrl
        }
        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage(webpage).apply {
            this.title = title
            this.description = description

            thumbBmp?.let {
                this.thumbData = bmpToByteArray(it, false)
            }

        }

        // 构造一个 Req
        val req = SendMessageToWX.Req().apply {
            transaction = buildTransaction(buildTransactionWebPageType)
            message = msg
        }

        // 调用 api 接口，发送数据到微信
        if (what == ShareType.WechatTimeLine) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession
        }
        wxApi?.sendReq(req)
    }

    private fun getShareUriByFile(context: Context, file: File): Uri {
        // A FileProvider URI is used only when both the WeChat API level check and the Android N
        // check pass. The receiving package then gets read permission so it can open the file.
        // Otherwise a plain file URI is returned.
        val uri = if (checkVersionValid() && checkAndroidNotBelowN()) {
            getFileProviderUriByFile(context, file).apply {
                context.grantUriPermission(
                    "com.tencent.mm",
                    this,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        } else {
            Uri.fromFile(file)
        }
        return uri
    }


    /**
     * Compares the installed app's supported API level with a fixed threshold. The !! requires
     * init to have run.
     */
    private fun checkVersionValid() = wxApi!!.wxAppSupportAPI >= 0x27000D00

    override fun isPlatformInstall(context: Context): Boolean {
        // Reports false before init, because the null handle makes the comparison fail.
        return wxApi?.isWXAppInstalled == true
    }

    override fun isPlatformInitialized(): Boolean {
        return wxApi != null
    }

    /**
     * Builds the id from the type prefix plus the current milliseconds: "img" at 1234 gives
     * "img1234", and a null type gives just "1234". Two calls with the same type in the same
     * millisecond get the same id.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    /**
     * This fixed name is passed to saveBitmapToFile on every bitmap share.
     */
    internal val shareImgTemFileName = "/wx_share_img_tem.jpeg"

    companion object {
        const val TAG = "WxDelegate"
    }
}
