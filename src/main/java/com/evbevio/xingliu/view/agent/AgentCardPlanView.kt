/*
 * Shows plan stages as a vertical list whose rows are bound through the item_plan_stage_layout
 * data-binding layout. Every call to setPlanSchedule installs a non-scrolling layout manager and a
 * new adapter, so the view stays empty until it is first called.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemPlanStageLayoutBinding
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity

class AgentCardPlanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    fun setPlanSchedule(planSchedule: List<AgentPlanEntity.PlanInfo>) {
        layoutManager = PlanLayoutManager(context)
        adapter = PlanAdapter(planSchedule)
    }

    /**
     * Refusing vertical scroll leaves scrolling to the enclosing container.
     */
    private class PlanLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    private class PlanAdapter(planSchedule: List<AgentPlanEntity.PlanInfo>) : BaseQuickAdapter<AgentPlanEntity.PlanInfo,
            BaseDataBindingHolder<ItemPlanStageLayoutBinding>>(R.layout.item_plan_stage_layout, planSchedule.toMutableList()) {

        override fun convert(
            holder: BaseDataBindingHolder<ItemPlanStageLayoutBinding>,
            item: AgentPlanEntity.PlanInfo
        ) {
            // If the holder has no binding, the row is left unbound.
            holder.dataBinding?.planInfo = item
        }
    }
}
