/*
 * Developer screen that toggles a data-preview flag, clears a stored recommendation key, shows and
 * copies the user id and the analytics distinct id, and opens a typed URL in the in-app web page.
 * The switch state is read from MMKV under "DEVELOPER_SWITCH" when the view is set up. Each change
 * is written back and posted as a DeveloperDataPreviewSwitchEvent so other subscribers can react.
 */
package com.evbevio.xingliu.activity.set

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.evbevio.android.R
import com.evbevio.android.databinding.ActivityDeveloperBinding
import com.evbevio.xingliu.activity.CommWebPageActivity
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.base.LibBaseActivity
import com.evbevio.xingliu.data.event.DeveloperDataPreviewSwitchEvent
import com.evbevio.xingliu.data.event.post
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.tool.KVStoreUtil
import com.quick.qt.analytics.autotrack.ClickTracker

class DeveloperActivity: LibBaseActivity<ActivityDeveloperBinding>() {
    override fun initView() {
        binding?.titleLayout?.titleBack?.setOnClickListener {
            finish()
            ClickTracker.trackViewOnClick(it)
        }
        binding?.titleLayout?.userName?.text = getString(R.string.develop_mode)

        // The switch is set before its listener is attached, so loading the saved state neither
        // rewrites storage nor posts an event.
        val isOpen = KVStoreUtil.getMMKVBoolean("DEVELOPER_SWITCH", false)
        binding?.dataPreviewSwitch?.isChecked = isOpen

        binding?.dataPreviewSwitch?.setOnCheckedChangeListener{ button, bool ->
            KVStoreUtil.putMMVKValue("DEVELOPER_SWITCH", bool)
            DeveloperDataPreviewSwitchEvent(bool).post()
            ClickTracker.trackViewOnClick(button)
        }

        binding?.tvClearRecommendData?.setOnClickListener {
            // Overwrites the stored activityUuid through SP storage, not the MMKV storage the
            // switch uses.
            KVStoreUtil.putSPValue("activityUuid", "")
            Toast.makeText(this, getString(R.string.toast_clear_success), Toast.LENGTH_SHORT).show()
            ClickTracker.trackViewOnClick(it)
        }

        binding?.tvUserId?.text = UserManager.uuid
        binding?.tvCopyUserId?.setOnClickListener {
            // Copies whatever the label currently shows, which is the uuid read once during
            // initView.
            val userId = binding?.tvUserId?.text.toString()
            copyText(userId)
            ClickTracker.trackViewOnClick(it)
        }

        binding?.tvDistinctId?.text = SolarEngineHelper.getDistinctId().toString()
        binding?.tvCopyDistinctId?.setOnClickListener {
            val distinctId = binding?.tvDistinctId?.text.toString()
            copyText(distinctId)
            ClickTracker.trackViewOnClick(it)
        }

        binding?.tvJumpWebView?.setOnClickListener {
            val url = binding?.etWebViewUrl?.text?.toString()
            // Null or empty text skips navigation, but the click is still tracked.
            if (url != null && url.isNotEmpty()) {
                CommWebPageActivity.startNormalWebActivity(this, url)
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Puts the text on the system clipboard as unlabeled plain text, replacing the current primary
     * clip, then confirms with a toast.
     */
    private fun copyText(text: String) {
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // 定义一个要复制到剪贴板的数据 ClipData
        val clipData = ClipData.newPlainText(null, text)

        // 把 clip 设置到 ClipboardManager
        cm.setPrimaryClip(clipData)

        Toast.makeText(this, getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
    }
}
