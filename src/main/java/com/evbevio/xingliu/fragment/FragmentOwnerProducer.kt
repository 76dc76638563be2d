/*
 * Function object that returns the fragment it was built with on every call.
 */
package com.evbevio.xingliu.fragment

import androidx.fragment.app.Fragment

private class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
