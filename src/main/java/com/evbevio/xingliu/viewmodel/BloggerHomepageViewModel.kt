/*
 * Holds a blogger homepage's published images and user profile as read-only state flows. Each is
 * backed by a private mutable flow that starts as null, and no code in the class writes to them.
 */
package com.evbevio.xingliu.viewmodel

import androidx.lifecycle.ViewModel
import com.evbevio.xingliu.data.bean.ReleaseImageListEntity
import com.evbevio.xingliu.data.bean.UserInfoEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BloggerHomepageViewModel:ViewModel() {

    private val _releaseImagesFlow by lazy {
        MutableStateFlow<ReleaseImageListEntity?>(null)
    }
    val releaseImagesFlow: StateFlow<ReleaseImageListEntity?> = _releaseImagesFlow.asStateFlow()

    private val _userInfoFlow by lazy {
        MutableStateFlow<UserInfoEntity?>(null)
    }
    val userInfoFlow: StateFlow<UserInfoEntity?> = _userInfoFlow.asStateFlow()


    override fun onCleared() {
        super.onCleared()
    }
}
