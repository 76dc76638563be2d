/*
 * Shows one model version's details: start packs the cover URL, names, type, play count and
 * description into Intent extras, and initView reads them back into fields before initData binds
 * them to the views. The extra keys in start and initView must match exactly, or the screen
 * quietly shows empty text and a zero count. The back button finishes the activity and reports the
 * click to ClickTracker.
 */
package com.evbevio.xingliu.activity.detail

import android.content.Context
import android.content.Intent

import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.android.databinding.ActivityModelVersionDetailBinding
import com.evbevio.xingliu.base.LibBaseActivity
import com.quick.qt.analytics.autotrack.ClickTracker

class ModelVersionDetailActivity :
    LibBaseActivity<ActivityModelVersionDetailBinding>() {

    private var modelPlayNum: Int = 0
    private var modeVersionCover: String = ""
    private var modeVersionName: String = ""
    private var modelName: String = ""
    private var modelTypeName: String = ""
    private var modelVersionDesc: String = ""

    override fun initView() {
        // Missing string extras fall back to an empty string, so the later binding never sees
        // null.
        modeVersionCover = intent.getStringExtra("modelVersionCover") ?: ""
        modeVersionName = intent.getStringExtra("modelVersionName") ?: ""
        modelName = intent.getStringExtra("modelName") ?: ""
        modelTypeName = intent.getStringExtra("modelTypeName") ?: ""
        // A missing play count reads as 0 and is shown as "0".
        modelPlayNum = intent.getIntExtra("modelPlayNum", 0)
        modelVersionDesc = intent.getStringExtra("modelVersionDesc") ?: ""
        initListener()
        initData()
    }

    private fun initListener() {
        binding?.titleLayout?.titleBack?.setOnClickListener {
            finish()
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun initData() {
        binding?.titleLayout?.titleTv?.text =
            getString(R.string.model_version_desc_detail_title)
        binding?.ivModelVersionCover?.let {
            // Glide loads the cover URL asynchronously into the image view, tied to this
            // activity's lifecycle.
            Glide.with(this)
                .load(modeVersionCover)
                .into(it)
        }
        binding?.tvModelName?.text = modelName
        // The version name is formatted into the string resource's placeholder.
        binding?.tvModelVersionName?.text =
            getString(R.string.model_version_name, modeVersionName)
        binding?.modelType?.text = modelTypeName
        // Play counts of 1000 and above are shown in thousands, e.g. "12k"
        binding?.modelNum?.text =
            if (modelPlayNum >= 1000) "${modelPlayNum / 1000}k" else modelPlayNum.toString()
        binding?.tvModelDesc?.text = modelVersionDesc

    }

    companion object StartActivity {
        fun start(
            context: Context,
            modeVersionCover: String,
            modelName: String,
            modeVersionName: String,
            modelTypeName: String,
            modelPlayNum: Int,
            modelVersionDesc: String
        ) {
            val intent = Intent(context, ModelVersionDetailActivity::class.java)
            intent.putExtra("modelVersionCover", modeVersionCover)
            intent.putExtra("modelName", modelName)
            intent.putExtra("modelVersionName", modeVersionName)
            intent.putExtra("modelTypeName", modelTypeName)
            intent.putExtra("modelPlayNum", modelPlayNum)
            intent.putExtra("modelVersionDesc", modelVersionDesc)
            context.startActivity(intent)
        }
    }
}
