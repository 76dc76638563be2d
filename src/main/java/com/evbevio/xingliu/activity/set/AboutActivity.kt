/*
 * Shows the About screen: the app version, links to a store and to the agreement and privacy
 * pages, and a server version check. Taps on the logo feed a sliding window of seven timestamps in
 * mHits. Seven taps within one second open DeveloperActivity and clear the window. The version
 * check runs in lifecycleScope, so it is tied to this activity's lifecycle. It compares the server
 * version with the installed versionName to decide between opening a store and showing a toast.
 */
package com.evbevio.xingliu.activity.set

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.evbevio.android.R
import com.evbevio.xingliu.activity.publics.WebActivity
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.JumpAppStoreUtil
import com.quick.qt.analytics.autotrack.ClickTracker
import kotlinx.coroutines.launch

/**
 * The layout id comes in as a constructor default and is handed back to BaseActivity through
 * getMContentView.
 */
class AboutActivity(private val mContentView: Int = R.layout.activity_about) : BaseActivity() {

    // 定义目标点击次数（需与mHits数组长度一致）
    private val requiredClickCount = 7
    // 定义时间间隔（单位：毫秒）
    private val clickDurationThreshold = 1000
    // 存储点击发生的时间，大小为目标点击次数
    private val mHits = LongArray(requiredClickCount)


    override fun getMContentView(): Int {
        return mContentView
    }


    override fun initView() {
        
    }

    override fun initData() {
        findViewById<TextView>(R.id.title_tv)?.text = getString(R.string.title_about)
        //获取版本号
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        findViewById<TextView>(R.id.version)?.text =
            getString(R.string.version_format, packageInfo.versionName)
    }

    private fun onSettingButtonClick(view: View) {
        onDisplaySettingButton()
    }


    override fun initListener() {
        findViewById<View>(R.id.ivLogo)?.setOnClickListener { onSettingButtonClick(it) }

        findViewById<View>(R.id.title_back)?.setOnClickListener {
            finish()
            ClickTracker.trackViewOnClick(it)
        }

        findViewById<View>(R.id.about_go)?.setOnClickListener(){
            JumpAppStoreUtil.jumpToAppStoreReview(this)
            ClickTracker.trackViewOnClick(it)
        }

        // Tracking on the last line of this listener runs right after launch returns, before the
        // network result arrives, because launch does not wait for the coroutine.
        findViewById<View>(R.id.about_about)?.setOnClickListener { v ->
            lifecycleScope.launch {
                val result = HttpApiFactory.appFunctionApiService.checkAppVersion(mutableMapOf<String, Any>())
                when (result) {
                    is NetResult.Success -> {
                        val data = result.data
                        if (data != null) {
                            val currentVersion = packageManager.getPackageInfo(packageName, 0).versionName
                            // A missing server version is compared as "0.0.0" against the
                            // installed versionName.
                            val serverVersion = data.appVersion ?: "0.0.0"
                            val compareResult = AppUtil.compareAppVersion(serverVersion, currentVersion!!)
                            // A positive comparison result opens a store. Zero or a negative
                            // result shows the already-latest toast.
                            if (compareResult > 0) {
                                JumpAppStoreUtil.jumpGenericStore(this@AboutActivity)
                            } else {
                                showToast(getString(R.string.current_version_is_last))
                            }
                        } else {
                            // A successful call that carries null data is handled the same way as
                            // NetResult.Fail.
                            onCheckVersionFail()
                        }
                    }
                    is NetResult.Fail -> {
                        onCheckVersionFail()
                    }
                }
            }
            ClickTracker.trackViewOnClick(v)
        }


        //用户协议
        findViewById<View>(R.id.login_user)?.setOnClickListener {
            goActivity(
                WebActivity::class.java,
                "Title",
                getString(R.string.title_user_agreement),
                "URL",
                "https://www.vendor.example/activities/e0cc3d110d0e435da9b9e1afb6646f77/user-service-agreement?hideHeader=1"
            )
            ClickTracker.trackViewOnClick(it)
        }
        //隐私协议
        findViewById<View>(R.id.login_policy)?.setOnClickListener {
            goActivity(
                WebActivity::class.java,
                "Title",
                getString(R.string.title_privacy_policy),
                "URL",
                "https://www.vendor.example/activities/app-privacy?hideHeader=1"
            )
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun onCheckVersionFail() {
        showToast(getString(R.string.check_version_fail))
    }

    /**
     * Each call shifts the timestamps left and appends the newest one, so mHits[0] holds the tap
     * six taps earlier. Example: taps at uptime 5000, 5100 … 5600 give 5600 − 5000 = 600, which is
     * under 1000, so the developer screen opens. If the first of those seven taps came at 4500,
     * the gap is 1100 and nothing happens.
     */
    private fun onDisplaySettingButton() {
        // 将mHits数组左移一位，丢弃第一个元素，并更新最后一次点击的时间
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        mHits[mHits.size - 1] = SystemClock.uptimeMillis() // 获取当前系统启动以来的毫秒数

        // 如果最后一次点击间隔小于threshold且满足目标点击次数，则跳转至开发者界面
        if (mHits[mHits.size - 1] - mHits[0] < clickDurationThreshold && mHits.size >= requiredClickCount) {
            // 重置点击计数数组
            resetClickCount()
            // 跳转至开发者界面
            startActivity(Intent(this@AboutActivity, DeveloperActivity::class.java))
        }
    }

    /**
     * After zeroing, mHits[0] stays 0 until seven new taps have arrived. Until then the measured
     * gap equals the current uptime, so a full fresh series of taps is needed.
     */
    private fun resetClickCount() {
        for (i in mHits.indices) {
            mHits[i] = 0
        }
    }


}
