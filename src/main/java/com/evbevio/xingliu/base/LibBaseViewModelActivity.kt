/*
 * Gives activities a lazily created ViewModel scoped to this activity, its class taken from
 * TUtil.getClass at index 0, the VM argument.
 */
package com.evbevio.xingliu.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class LibBaseViewModelActivity<VM : ViewModel, B : ViewBinding> :
    LibBaseActivity<B>() {

    val viewModel by lazy {
        ViewModelProvider(this).get(TUtil.getClass<VM>(this, 0)!!)
    }
}
