/*
 * Gives fragments a lazily created ViewModel scoped to this fragment, not its activity, its class
 * taken from TUtil.getClass at index 0.
 */
package com.evbevio.xingliu.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class LibBaseViewModelFragment<VM : ViewModel, VB : ViewBinding> :
    LibBaseFragment<VB>() {

    val viewModel: VM by lazy {
        ViewModelProvider(this).get(TUtil.getClass<VM>(this, 0)!!)
    }
}
