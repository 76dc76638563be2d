/*
 * Function object that yields the ViewModelStore of whichever owner the wrapped producer returns.
 */
package com.evbevio.xingliu.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    /**
     * The owner is fetched again on each call, not cached.
     */
    override fun invoke() = ownerProducer().viewModelStore
}
