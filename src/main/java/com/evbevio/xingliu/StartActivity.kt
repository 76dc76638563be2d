/*
 * Splash screen that shows the app version and only lets the user in once a stored "Agreed" flag
 * is set. On each resume, a user who has agreed gets the config refreshed and goes straight to
 * MainActivity. Otherwise the consent dialog is shown, and accepting it refreshes the config,
 * saves the flag, initialises the SDK and proceeds.
 */
package com.evbevio.xingliu

import android.view.View
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.config.ConfigManager
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.utils.FeedbackConfigManagerUtil
import com.evbevio.xingliu.utils.SchemeTaskManager
import com.evbevio.xingliu.view.OneStartDialog

class StartActivity(
    private val mContentView: Int = R.layout.activity_start
) : BaseActivity() {
    override fun getMContentView(): Int {
        return mContentView
    }

    override fun initListener() {

    }

    override fun initView() {
        SchemeTaskManager.parseIntentScheme(intent)
        KVStoreUtil.getMMKVBoolean("Agreed")
    }

    override fun initData() {
        //版本号
        val appInfo = packageManager.getPackageInfo(packageName, 0)
        findViewById<TextView>(R.id.start_version).text = "V" + appInfo.versionName
    }

    override fun onResume() {
        super.onResume()
        // This check runs in onResume, so the flag is read again each time the screen returns to
        // the foreground, and a missing flag counts as not agreed.
        val isAgreed = KVStoreUtil.getMMKVBoolean("Agreed", false)
        if (isAgreed) {
            //已经同意后直接进入后续流程
            updateConfig()
            goActivity(MainActivity::class.java)
            // finish removes this screen, so pressing back from MainActivity does not return here.
            finish()
        } else {
            findViewById<View>(R.id.oneStartDialog).visibility = View.VISIBLE
            findViewById<OneStartDialog>(R.id.oneStartDialog)
                .setOnClickCallBack(object : OneStartDialog.ClickCallBack {
                    override fun onYesClick(dialog: OneStartDialog) {
                        updateConfig()
                        // Saving the flag makes later launches take the agreed branch and skip the
                        // dialog.
                        KVStoreUtil.putMMVKValue("Agreed", true)
                        MainApp.initSDKAfterPrivacy(applicationContext)
                        goActivity(MainActivity::class.java)
                        finish()
                    }
                })
        }
    }

    private fun updateConfig(){
        ConfigManager.updateConfigOnStartApp()
        FeedbackConfigManagerUtil.requestFeedbackConfig()
    }
}
