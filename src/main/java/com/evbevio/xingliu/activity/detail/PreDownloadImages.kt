package com.evbevio.xingliu.activity.detail

import com.bumptech.glide.Glide
import com.evbevio.xingliu.data.bean.ImageEntity

// Warms the Glide cache with the first image of each group
suspend fun preDownloadImages(images: ArrayList<ArrayList<ImageEntity>>, activity: ModelDetailActivity) {
    images.forEach { imageList ->
        val imageUrl = imageList.firstOrNull()?.imageUrl ?: ""
        // submit() returns a future that is not awaited, so this function returns before the
        // downloads finish.
        Glide.with(activity).downloadOnly().load(imageUrl)
            .submit()
    }
}
