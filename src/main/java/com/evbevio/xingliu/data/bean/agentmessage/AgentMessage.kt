package com.evbevio.xingliu.data.bean.agentmessage

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Each constant below is a separate message-type code. A new type needs a value that none of the
 * others already uses.
 */
interface AgentMessage: MultiItemEntity{
    companion object{
        const val USER_INPUT = 1//用户输入
        const val AGENT_NORMAL_TEXT = 2//AGENT普通文本回复
        const val AGENT_GENERATE_IMAGE = 3//AGENT图片生成
        const val AGENT_MARKDOWN_CARD = 4//AGENT Markdown 卡片式消息
        const val AGENT_PLAN = 5//AGENT 计划表
        const val AGENT_IMAGE_INSIGHT = 6//AGENT 图片分析回复
        const val AGENT_LORA_RECOMMENDATION = 7//AGENT 回复中包含Lora推荐
        const val AGENT_ONLY_TOOL = 8 //AGENT 只调用工具回复无文本，用来判断是否去除头像
        const val QUESTIONS = 9 //AGENT 提问回复
        const val GENERATOR_VIDEO = 10 //AGENT 工具vidu()视频生成
        const val VIDEO_CLIPPER = 11 //AGENT 工具vidu()编辑
        const val GENERATOR_AUDIO = 12 //AGENT 工具开始生成音频
        const val TEXT_TO_SPEECH = 13 //AGENT 工具开始生成语音
        const val INSUFFICIENT_QUOTA = 14 //星流积分不足
        const val GENERATE_SVG = 15 //生成svg
        const val GENERATE_HTML = 16 //生成html
        const val GENERATE_3D = 17 //生成3d
        /**
         * This code sits far outside the 1..17 run, so new types can keep counting upward without
         * reaching it.
         */
        const val REPLY_COMPLETE = 10086 //回复结束
    }
    val itemViewId: Long
}
