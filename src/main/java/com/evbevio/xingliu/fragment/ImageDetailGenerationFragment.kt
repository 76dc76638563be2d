/*
 * Shows the prompt and tags of an image's generation state by collecting the view model's
 * imageGenerateState flow while the page is at least started. Each emission either hides the
 * prompt and lifts the tag list with a 20 dp top margin, or shows the trimmed prompt, and then
 * rebuilds the tag list when tags are present.
 */
package com.evbevio.xingliu.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evbevio.android.databinding.FragmentImageDetailGenerationBinding
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.adapter.ResourceInfoTagAdapter
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.base.viewlayout.LineFlowLayoutManager
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.viewmodel.ImageDetailViewModel
import kotlinx.coroutines.launch

class ImageDetailGenerationFragment(viewModel: ImageDetailViewModel?= null) : LibBaseFragment<FragmentImageDetailGenerationBinding>() {

    /**
     * A page that the system recreates is built without a view model, so it takes its activity's.
     */
    private val viewModel by lazy { viewModel ?: (activity as? ImageDetailActivity)?.viewModel }

    override fun initView() {
        lifecycleScope.launch {
            // Collection stops when the page falls below STARTED and starts again on return, so no
            // view is touched while the page is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.imageGenerateState?.collect { generateState ->
                    val prompt = generateState.prompt?.trim()
                    // A prompt of only spaces counts as empty once trimmed, so "  " hides the text
                    // view.
                    if(prompt.isNullOrEmpty()){
                        binding?.tvGeneratePrompt?.visibility = View.GONE
                        binding?.rvGenerateModelList?.apply {
                            (layoutParams as LinearLayout.LayoutParams).topMargin = 20f.dp.toInt()
                        }
                    }else{
                        binding?.tvGeneratePrompt?.visibility = View.VISIBLE
                        binding?.tvGeneratePrompt?.text = prompt
                    }
                    // A null tag list leaves whatever adapter the list already had; each non-null
                    // list gets a fresh flow layout and adapter over a mutable copy.
                    generateState.imageTagList?.let {
                        binding?.rvGenerateModelList?.layoutManager = LineFlowLayoutManager()
                        binding?.rvGenerateModelList?.adapter = ResourceInfoTagAdapter(requireActivity(), it.toMutableList())
                    }
                }
            }
        }
    }

}
