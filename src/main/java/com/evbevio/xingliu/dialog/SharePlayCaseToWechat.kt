package com.evbevio.xingliu.dialog

import android.content.Context
import android.graphics.Bitmap
import com.evbevio.android.R
import com.evbevio.xingliu.ShareDelegate
import com.evbevio.xingliu.WxShareType
import com.evbevio.xingliu.analytics.core.Tracker

fun PlayCaseFullScreenDialog.sharePlayCaseToWechat(shareThumbBmp: Bitmap) {
    // 分享微信
    val webpageUrl = "https://www.app.example/mobile/playShare?id=${playCaseDataRecord?.playConfigId}"
    // Null or blank names and descriptions fall back to string resources, so the !! below only
    // sees non-null values.
    val title = if (playCaseDataRecord?.playName.isNullOrBlank()) {
        activity.getString(R.string.play_case_dialog_default_title)
    } else {
        playCaseDataRecord?.playName
    }
    val desc = if (playCaseDataRecord?.playDescription.isNullOrBlank()) {
        activity.getString(R.string.play_case_dialog_default_desc)
    } else {
        playCaseDataRecord?.playDescription
    }
    ShareDelegate.shareToWx(activity as Context,
        WxShareType.WebPage(
            webpageUrl = webpageUrl,
            title = title!!,
            description = desc!!,
            thumbnailBmp = shareThumbBmp
        )
    )
    // Tracks the raw case name, not the fallback title; it is empty when the name is null.
    Tracker.trackEvent("mapp.case.detail.share.complete", mapOf("case_name" to (playCaseDataRecord?.playName ?: "")))
}
