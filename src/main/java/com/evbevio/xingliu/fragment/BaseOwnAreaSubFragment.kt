/*
 * Abstract view-binding fragment base that requires subclasses to implement refreshData.
 */
package com.evbevio.xingliu.fragment

import androidx.viewbinding.ViewBinding

import com.evbevio.xingliu.base.LibBaseFragment

abstract class BaseOwnAreaSubFragment<VB : ViewBinding> : LibBaseFragment<VB>() {
    abstract fun refreshData()
}
