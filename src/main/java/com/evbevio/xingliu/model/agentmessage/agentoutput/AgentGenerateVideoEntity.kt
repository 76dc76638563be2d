/*
 * Describes one video-generation card in an agent's output list. It uses the same default styling
 * as the SVG card, with a different title and item type 10. Resource lookups run through the
 * global application while the object is constructed, so the application must already exist.
 * Generated videos are added to videoList, which data binding observes as items change.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.netlib.sse.entity.GeneratorVideoStage

/**
 * As a data class, equals, hashCode, toString and copy use only constructor properties, so
 * videoList is ignored by equality. copy() shares the source's ObservableBoolean instances but
 * starts with a new empty videoList. agentTaskId is stored as a property and also passed to the
 * base class.
 */
data class AgentGenerateVideoEntity(
    val agentTaskId: String? = null,
    val agentToolKey: String,
    override val itemType : Int = 10,
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(true),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int =
        ContextCompat.getColor(GlobalApplication.application, R.color.color_f1f5eb),
    override val cardTitle: String =
        GlobalApplication.application.getString(R.string.video_generation),
    override val cardTitleTextColor: Int =
        ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardTitleIcon: Drawable? =
        ContextCompat.getDrawable(
            GlobalApplication.application,
            R.mipmap.ic_agent_card_title_icon_1
        ),
    override val cardTitleIndicatorBg: Drawable? =
        ContextCompat.getDrawable(
            GlobalApplication.application,
            R.drawable.shape_agent_card_title_shadow_ddefc2
        ),
    override val cardExpandIconColor: Int =
        ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardBottomShadow: Drawable? = null,
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(false),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false),
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard {

    // Starts empty for each instance. Additions and removals raise list-change callbacks, so a
    // bound view can show each video as it arrives.
    val videoList : ObservableArrayList<GeneratorVideoStage.GeneratorVideoInfo> = ObservableArrayList()
}
