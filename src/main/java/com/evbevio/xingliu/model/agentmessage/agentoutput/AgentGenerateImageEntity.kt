/*
 * Describes one image-generation card in an agent's output, holding the generated images in an
 * observable list plus a separate observable title for that list. Unlike the audio and HTML cards,
 * it shows its expand icon and a bottom shadow by default, yet the icon starts unusable and the
 * card is neither expandable nor expanded. Styling defaults are read from
 * GlobalApplication.application when the object is built, so that must be set first.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.netlib.sse.entity.ImageStage

/**
 * agentToolKey and imageList override members of IAgentOutputImages; the list starts empty and,
 * being observable, lets bound views react as images are added or removed.
 */
class AgentGenerateImageEntity(
    agentTaskId: String? = null,
    override val agentToolKey: String,
    override val itemType: Int = 3,
    override val imageList: ObservableArrayList<ImageStage.ImageInfo> = ObservableArrayList(),
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application,
        R.color.color_f1f5eb
    ),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.image_generation),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_icon_1),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_ddefc2),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardBottomShadow: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_bottom_shadow_ddefc2),
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(true),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false)
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard, IAgentOutputImages {
    // Holds null until a title is set, independently of the contents of imageList.
    val imageListTitle: ObservableField<String> = ObservableField<String>()
}
