/*
 * Holds an image-generation card for the agent output list. It combines the card styling of
 * IAgentOutputCard with the image collection of IAgentOutputImages. Styling defaults are resolved
 * from GlobalApplication.application resources each time an instance is constructed. imageList,
 * imageListTitle and the ObservableBoolean flags change after construction. Because they are
 * observable types, list additions and set() calls notify data-binding listeners.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.api.agent.entity.ImageStage
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * Unlike the HTML and SVG cards, this card shows its expand icon by default and sets a bottom
 * shadow drawable. cardExpandIconCanUse still starts false, so the icon is visible before it can
 * be used. Each instance creates its own ObservableArrayList unless one is passed in.
 */
class AgentGenerateImageEntity(
    agentTaskId: String? = null,
    override val agentToolKey:String,
    override val itemType: Int = AgentMessage.AGENT_GENERATE_IMAGE,
    override val imageList: ObservableArrayList<ImageStage.ImageInfo> = ObservableArrayList(),
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int =  ContextCompat.getColor(
        GlobalApplication.application, R.color.color_f1f5eb),
    override val cardTitle: String =  GlobalApplication.application.getString(R.string.image_generation),
    override val cardTitleTextColor: Int = ContextCompat.getColor(
        GlobalApplication.application, R.color.color_88a857),
    override val cardTitleIcon:  Drawable? =  ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_icon_1),
    override val cardTitleIndicatorBg:  Drawable? =  ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_ddefc2),
    override val cardExpandIconColor: Int = ContextCompat.getColor(
        GlobalApplication.application, R.color.color_88a857),
    override val cardBottomShadow: Drawable? =  ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_bottom_shadow_ddefc2),
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(true),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false)
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard, IAgentOutputImages {
    // Caption for imageList; it is null until something sets it.
    val imageListTitle = ObservableField<String>()

}
