/*
 * Personalization settings screen with a single switch stored in MMKV under
 * SETTING_KEY_PERSONALIZED_RECOMMEND. initView finds the switch, initData loads its saved value,
 * and initListener writes each change back and tracks the click.
 */
package com.evbevio.xingliu.activity.set

import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.tool.KVStoreUtil
import com.quick.qt.analytics.autotrack.ClickTracker

class SelectActivity(private val mContentView: Int = R.layout.activity_select) : BaseActivity() {

    override fun getMContentView(): Int {
        return mContentView
    }

    private var mSwitch: Switch? = null

    override fun initView() {
        mSwitch = findViewById(R.id.swPersonalizedRecommend)
    }

    override fun initData() {
        findViewById<TextView>(R.id.title_tv)?.text = getString(R.string.personalization)
        initSettings()
    }

    override fun initListener() {
        findViewById<View>(R.id.title_back)?.setOnClickListener {
            finish()
            ClickTracker.trackViewOnClick(it)
        }

        mSwitch?.setOnCheckedChangeListener { button, isChecked ->
            // 存储设置
            KVStoreUtil.putMMVKValue(SETTING_KEY_PERSONALIZED_RECOMMEND, isChecked)
            ClickTracker.trackViewOnClick(button)
        }
    }

    private fun initSettings() {
        // 从存储中获取之前设置的状态
        val savedState = KVStoreUtil.getMMKVBoolean(SETTING_KEY_PERSONALIZED_RECOMMEND, true)
        mSwitch?.isChecked = savedState
    }

    companion object {
        /**
         * The key is public, so code outside this class can read the same preference.
         */
        const val SETTING_KEY_PERSONALIZED_RECOMMEND = "personalizedRecommend"
    }
}
