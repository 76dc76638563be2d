/*
 * Represents the plan card in the agent message list. It holds an observable list of plan steps,
 * each with its own observable state, and two counters, total and completed, that are mirrored
 * into observable strings for data binding. setPlanSchedule wraps raw AgentPlanStage.Step items
 * and resets the total, but leaves the completed count as it was. setPlanList takes ready PlanInfo
 * items and marks all of them as completed. The card's styling defaults are read from
 * GlobalApplication.application resources when the object is built, so the application must be
 * ready before any instance is created.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.api.agent.entity.AgentPlanStage
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

class AgentPlanEntity(
    _agentTaskId: String? = null,
    val agentToolKey: String,
    override val itemType: Int = AgentMessage.AGENT_PLAN,
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_fffdf3),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.plan_creation),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_eda150),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_icon_2),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_eda150),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_eda150),
    override val cardBottomShadow: Drawable? = null,
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(true),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false)
) : AgentOutputBaseEntity(_agentTaskId), IAgentOutputCard {

    /**
     * ObservableArrayList notifies bound views on every change, so the clear followed by addAll in
     * the setters reaches listeners as two separate updates.
     */
    val planSchedule = ObservableArrayList<PlanInfo>()

    fun setPlanSchedule(planSchedule: List<AgentPlanStage.Step>) {
        this.planSchedule.clear()
        this.planSchedule.addAll(planSchedule.map { PlanInfo(it) })
        // The private int and its string copy must be set together, because completeStageCount()
        // clamps against the int while the UI only reads the string.
        planScheduleStageCount = planSchedule.size
        planScheduleStageCountStr.set(planScheduleStageCount.toString())
    }

    fun setPlanList(planSchedule: List<PlanInfo>) {
        this.planSchedule.clear()
        this.planSchedule.addAll(planSchedule)
        planScheduleStageCount = planSchedule.size
        planScheduleStageCountStr.set(planScheduleStageCount.toString())
        // For three items, both counters become 3, so the card shows the plan as fully done (3 of
        // 3).
        completeStageCount = planSchedule.size
        completeStageCountStr.set(completeStageCount.toString())
    }
    /**
     * These backing counts start at 0 and are written only through the setters above and
     * completeStageCount().
     */
    private var planScheduleStageCount: Int = 0
    private var completeStageCount: Int = 0

    val planScheduleStageCountStr = ObservableField("0")
    val completeStageCountStr = ObservableField("0")

    /**
     * Adds one completed stage, capped at the total. For example, with a total of 3 and 3 done, a
     * call computes 4 and clamps it back to 3. Before any schedule is set the total is 0, so the
     * count stays 0.
     */
    fun completeStageCount() {
        completeStageCount++
        if (completeStageCount > planScheduleStageCount) {
            completeStageCount = planScheduleStageCount
        }
        completeStageCountStr.set(completeStageCount.toString())
    }

    /**
     * Equality and hashCode come only from plan, because planState is declared in the body and not
     * in the constructor.
     */
    data class PlanInfo(val plan: AgentPlanStage.Step) {
        /**
         * Each step starts as not started; the three setters below move it to the states defined
         * in the companion.
         */
        val planState = ObservableInt(PLAN_STATE_NOT_START)

        fun complete() {
            planState.set(PLAN_STATE_COMPLETE)
        }

        fun executing() {
            planState.set(PLAN_STATE_EXECUTING)
        }

        fun error() {
            planState.set(PLAN_STATE_COMPLETE)
        }

        companion object {
            const val PLAN_STATE_NOT_START = 0
            const val PLAN_STATE_EXECUTING = 1
            const val PLAN_STATE_COMPLETE = 2
        }
    }
}
