/*
 * Shows one image in a zoomable PhotoView. initView finds the view, then initData reads the
 * mImageUrl extra and has Glide load it into the view.
 */
package com.evbevio.xingliu.activity.publics

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.evbevio.xingliu.R
import com.evbevio.xingliu.base.BaseActivity

class PhotoActivity(private val mContentView: Int = R.layout.activity_photo) : BaseActivity() {

    var mPhotoView: PhotoView? = null

    var mImageUrl = ""

    override fun getMContentView() = mContentView

    override fun initView() {
        mPhotoView = findViewById(R.id.my_photo_view)
    }

    override fun initListener() {
    }

    override fun initData() {
        // A missing extra becomes an empty string, which is still handed to Glide; the !! below
        // needs initView to have set mPhotoView first.
        mImageUrl = intent?.getStringExtra("mImageUrl") ?: ""
        Glide.with(this)
            .load(mImageUrl)
            .into(mPhotoView!!)
    }
}
