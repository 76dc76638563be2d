/*
 * Connects custom layout attributes in data binding expressions to the agent card views, with one
 * static adapter per attribute. Each adapter only forwards the bound value to the matching view
 * setter, so that view decides what happens with the value, including null. Data binding chooses
 * an adapter by attribute name together with the view type.
 */
package com.evbevio.xingliu.view.agent

import androidx.databinding.BindingAdapter
import com.evbevio.xingliu.data.api.agent.entity.GenerateHtmlStage
import com.evbevio.xingliu.data.api.agent.entity.GenerateSvgImageStage
import com.evbevio.xingliu.data.api.agent.entity.GenerateThreeDStage
import com.evbevio.xingliu.data.api.agent.entity.GeneratorAudioStage
import com.evbevio.xingliu.data.api.agent.entity.GeneratorVideoStage
import com.evbevio.xingliu.data.api.agent.entity.ImageStage
import com.evbevio.xingliu.data.api.agent.entity.LoraRecommendationStage
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage
import com.evbevio.xingliu.data.api.agent.entity.TextToSpeechStage
import com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity
import kotlin.jvm.JvmStatic

object AgentViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("agentGenerateImageList")
    fun setAgentCardImageList(cardImageListView: AgentCardImageListView, imageList: List<ImageStage.ImageInfo>?) {
        cardImageListView.setImageUrlList(imageList)
    }

    /**
     * Shares its function name with the adapter above, which is allowed because the view parameter
     * type differs. The attribute name decides which one applies.
     */
    @JvmStatic
    @BindingAdapter("agentLoraList")
    fun setAgentCardImageList(cardImageListView: AgentCardLoraListView, loraList: List<LoraRecommendationStage.LoraInfo>?) {
        cardImageListView.setLoraList(loraList)
    }

    @JvmStatic
    @BindingAdapter("agentPlanSchedule")
    fun setAgentCardPlanSchedule(cardPlanView: AgentCardPlanView, planSchedule: List<AgentPlanEntity.PlanInfo>) {
        cardPlanView.setPlanSchedule(planSchedule)
    }

    @JvmStatic
    @BindingAdapter("agentQuestionUIList")
    fun agentQuestionUIList(questionsView: AgentOutputQuestionsView, questionUIList: List<TerminateWithQuestionsStage.IQuestionUI>) {
        // Each new value rebuilds the question grid's layout manager and adapter.
        questionsView.setQuestionUIList(questionUIList)
    }

    @JvmStatic
    @BindingAdapter("agentGeneratorVideoList")
    fun agentGeneratorVideoList(videoListView: AgentCardGeneratorVideoView, generatorVideoList: List<GeneratorVideoStage.GeneratorVideoInfo>) {
        videoListView.setVideoList(generatorVideoList)
    }

    @JvmStatic
    @BindingAdapter("agentClipperVideo")
    fun agentClipperVideo(videoView: AgentCardClipperVideoView, clipperVideoInfo: VideoClipperStage.ClipperVideoInfo?) {
        videoView.setVideoInfo(clipperVideoInfo)
    }

    /**
     * The same view type accepts both agentAudioInfo and agentSpeechInfo, so a layout may set
     * either attribute on it.
     */
    @JvmStatic
    @BindingAdapter("agentAudioInfo")
    fun agentAudioInfo(audioView: AgentCardAudioView, audioInfo: GeneratorAudioStage.GenerationAudioInfo?) {
        audioView.setAudioInfo(audioInfo)
    }

    @JvmStatic
    @BindingAdapter("agentSpeechInfo")
    fun agentSpeechInfo(speechView: AgentCardAudioView, speechInfo: TextToSpeechStage.SpeechInfo?) {
        speechView.setSpeechInfo(speechInfo)
    }

    @JvmStatic
    @BindingAdapter("agentSvgInfo")
    fun agentSvgInfo(svgImageView: AgentCardSvgImageView, speechInfo: GenerateSvgImageStage.SvgImageInfo?) {
        svgImageView.setImageResource(speechInfo)
    }

    @JvmStatic
    @BindingAdapter("agentHtmlInfo")
    fun agentHtmlInfo(generateHtmlView: AgentCardGenerateHtmlView, htmlInfo: GenerateHtmlStage.HtmlInfo?) {
        generateHtmlView.setHtmlInfo(htmlInfo)
    }

    @JvmStatic
    @BindingAdapter("agent3DInfo")
    fun agent3DInfo(generate3DView: AgentCardGenerate3DView, threeDInfo: GenerateThreeDStage.ThreeDInto?) {
        generate3DView.set3DInfo(threeDInfo)
    }

}
