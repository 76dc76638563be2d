/*
 * Builds the fragment's view binding by reflection from the subclass's generic arguments, then
 * calls initView once the view exists. The binding lives only between onCreateView and
 * onDestroyView. Lifecycle and visibility callbacks are forwarded to FragmentTracker, and showing
 * the fragment again records its class name with PageTracker. Helpers offset views by the status
 * bar height and collect flows tied to the view lifecycle.
 */
package com.evbevio.xingliu.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.evbevio.xingliu.analytics.core.PageTracker
import com.quick.qt.analytics.autotrack.FragmentTracker
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class LibBaseFragment<VB : ViewBinding> : Fragment() {

    var binding: VB? = null
        private set

    @Suppress("PropertyName")
    protected val TAG = this.javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The direct superclass must be parameterized; with two arguments the second is taken, so
        // for LibBaseViewModelFragment<MyVM, MyBinding> the arguments are [MyVM, MyBinding] and
        // MyBinding is chosen.
        val genericSuperclass = javaClass.genericSuperclass as ParameterizedType
        val arguments = genericSuperclass.actualTypeArguments
        val clazz =
            if (arguments.size > 1) arguments[1] as Class<*> else arguments[0] as Class<*>
        // Kotlin's Boolean::class.java is the primitive boolean class, matching the static
        // inflate(LayoutInflater, ViewGroup, boolean) of generated bindings.
        val method = clazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The receiver is null because inflate is static; false leaves attaching the root to the
        // fragment host.
        binding = method.invoke(null, inflater, container, false) as VB
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    abstract fun initView()

    /**
     * Sets the top margin to the status bar height and the other margins to zero; views without
     * margin params are left as they are.
     */
    fun setTopMargin(view: View) {
        view.layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams) {
                val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
                it.setMargins(0, statusBarHeight, 0, 0)
                view.layoutParams = it
            }
        }
    }

    fun setTitleBar(activity: Activity?, view: View?) {
        if (null != activity && view != null) {
            //设置状态高度
            val layoutParams = view.layoutParams
            //防止多次调用
            if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                // Example: a fixed 48px bar with a 24px status bar becomes 72px.
                layoutParams.height += ImmersionBar.getStatusBarHeight(activity)
                view.layoutParams = layoutParams
            } else {
                view.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        //防止多次调用
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Wrap or match heights have no number to add to, so the height measured
                        // in the first layout is used and then kept as a fixed height.
                        layoutParams.height =
                            view.height + ImmersionBar.getStatusBarHeight(activity)
                        view.layoutParams = layoutParams
                    }
                })
            }
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    fun <T> observeFlow(
        flow: Flow<T>?,
        lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
        action: suspend (T) -> Unit
    ) {
        // viewLifecycleOwner throws when the fragment has no view, so call this from initView or
        // later.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops when the view drops below lifecycleState and restarts when it gets
            // back there; collectLatest cancels a running action when a newer value arrives, and a
            // null flow collects nothing.
            owner.repeatOnLifecycle(lifecycleState) {
                flow?.collectLatest { action(it) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTracker.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            PageTracker.addPage(this.javaClass.simpleName)
        }
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }
}
