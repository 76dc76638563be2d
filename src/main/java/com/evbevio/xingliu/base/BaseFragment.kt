/*
 * Fragment base that inflates a layout chosen by the subclass and then runs the subclass's view,
 * data and listener setup, always in that order. Each lifecycle and visibility change is forwarded
 * to FragmentTracker. Whenever the fragment is unhidden, its class name is also passed to
 * PageTracker.
 */
package com.evbevio.xingliu.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evbevio.xingliu.analytics.core.PageTracker
import com.quick.qt.analytics.autotrack.FragmentTracker

abstract class BaseFragment : Fragment() {

    var mView: View? = null
    var mActivity: BaseActivity? = null

    abstract fun getMContentView(): Int

    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(getMContentView(), container, false)
        // The unchecked cast throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = activity as BaseActivity
        // mView is assigned before the init hooks run, so subclasses can find views through it
        // inside initView.
        initView()
        initData()
        initListener()
        return mView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            PageTracker.addPage(javaClass.simpleName)
        }
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTracker.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
