/*
 * Shows one image, passed by path through the launching intent, in a photo view with a back
 * button. start() stores the path under the "imagePath" extra, and initView reads that same key
 * and loads it with Glide, so both keys must stay equal.
 */
package com.evbevio.xingliu.activity

import android.content.Context
import android.content.Intent
import com.bumptech.glide.Glide
import com.evbevio.android.databinding.ActivityReferenceImagePreviewBinding
import com.evbevio.xingliu.base.LibBaseActivity
import com.quick.qt.analytics.autotrack.ClickTracker

class ReferenceImagePreviewActivity : LibBaseActivity<ActivityReferenceImagePreviewBinding>() {

    /**
     * Stays null when the activity is launched without the extra, and then no image is loaded and
     * the view stays empty.
     */
    private var imagePath: String? = null

    companion object StartActivity {
        fun start(context: Context, imagePath: String) {
            val intent = Intent(context, ReferenceImagePreviewActivity::class.java)
            intent.putExtra("imagePath", imagePath)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        imagePath = intent.getStringExtra("imagePath")
        if (imagePath != null) {
            binding?.photoView?.let {
                Glide.with(this)
                    .load(imagePath)
                    .into(binding?.photoView!!)
            }
        }
        initListener()
    }

    private fun initListener() {
        binding?.ivBack?.setOnClickListener {
            finish()
            ClickTracker.trackViewOnClick(it)
        }

    }
}
