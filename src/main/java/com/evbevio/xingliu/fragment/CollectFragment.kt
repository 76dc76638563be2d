/*
 * Shows two collection sub-fragments in a swipeable pager with a tab strip whose labels carry item
 * counts. Both children are built when CollectFragment is constructed, each pointed back at it
 * through mParentFragment. initView wires the pager, adapter and tabs. updateModelSize and
 * updateImageSize later rewrite the labels at tabs 0 and 1.
 */
package com.evbevio.xingliu.fragment

import com.google.android.material.tabs.TabLayoutMediator
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentUserCollectBinding
import com.evbevio.xingliu.adapter.UserCollectPagerAdapter
import com.evbevio.xingliu.base.LibBaseFragment

class CollectFragment : LibBaseFragment<FragmentUserCollectBinding>() {
    private val userCollectModelFragment = UserCollectModelFragment().apply {
        mParentFragment = this@CollectFragment
    }
    private val userCollectImagesFragment = UserCollectImagesFragment().apply {
        mParentFragment = this@CollectFragment
    }
    private lateinit var cateArrayList:ArrayList<String>
    override fun initView() {
        // Without both views, neither adapter nor tabs are set up.
        if (binding?.tlCollect==null||binding?.vpCollect==null){
            return
        }
        // Labels start at zero; index order must match the adapter's page order (models, then
        // images).
        cateArrayList= arrayListOf(
            getString(R.string.lora_count,0),
            getString(R.string.image_count,0))
        // A limit of 2 keeps both pages alive.
        binding?.vpCollect?.offscreenPageLimit = 2
        binding?.vpCollect?.adapter = UserCollectPagerAdapter(
            this,
            userCollectModelFragment,
            userCollectImagesFragment
        )
        TabLayoutMediator(binding?.tlCollect!!, binding?.vpCollect!!) { tab, position ->
            tab.view.minimumWidth = 0
            tab.text = cateArrayList[position]
        }.attach()
    }

    /**
     * Updates tab 0; does nothing when the binding or tab is null.
     */
    fun updateModelSize(totalModelSize:Int){
        binding?.tlCollect?.getTabAt(0)?.text = getString(R.string.lora_count,totalModelSize)
    }

    fun updateImageSize(totalModelSize:Int){
        binding?.tlCollect?.getTabAt(1)?.text = getString(R.string.image_count,totalModelSize)
    }

    /**
     * Forwards the same flag to both child fragments.
     */
    fun setRefreshEnable(enable:Boolean){
        userCollectModelFragment.setRefreshEnable(enable)
        userCollectImagesFragment.setRefreshEnable(enable)
    }
}
