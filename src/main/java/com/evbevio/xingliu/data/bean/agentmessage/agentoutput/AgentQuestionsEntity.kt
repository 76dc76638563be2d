/*
 * Represents the card that ends an agent task with questions for the user. It is open from the
 * start: expanded is true, but it cannot be collapsed and its expand icon is hidden and unusable.
 * The questions live in an observable list that bound views follow, and a plain flag controls
 * whether answers can still be picked. Title, colours and icons are resolved from application
 * resources at construction.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

class AgentQuestionsEntity(
    _agentTaskId: String? = null,
    val agentToolKey: String,
    override val itemType: Int = AgentMessage.QUESTIONS,
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(true),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_fffdf3),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.agent_tool_terminate_with_questions),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_eda150),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_icon_2),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_eda150),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_eda150),
    override val cardBottomShadow: Drawable? = null,
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(false),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false),
) : AgentOutputBaseEntity(_agentTaskId), IAgentOutputCard {

    /**
     * The element type is an interface, so this list can hold different question UI
     * implementations side by side; adding or removing items notifies bound views.
     */
    val questionUIList = ObservableArrayList<TerminateWithQuestionsStage.IQuestionUI>()

    /**
     * This is a plain var and not an observable, so changing it does not refresh bindings on its
     * own. It starts as true.
     */
    var isCanSelect: Boolean = true
}
