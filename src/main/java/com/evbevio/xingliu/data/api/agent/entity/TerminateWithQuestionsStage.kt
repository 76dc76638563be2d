/*
 * Models the question flow as Start, which has no data, or Complete, which holds the questions and
 * a flat list of rows for a multi-type list adapter. Question and Option both implement
 * IQuestionUI, so each row reports an itemType that the adapter can switch on.
 */
package com.evbevio.xingliu.data.api.agent.entity

import androidx.databinding.ObservableBoolean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 问答题的作答流程
 */
sealed interface TerminateWithQuestionsStage {
    companion object {

        const val UI_TYPE_QUESTION = 1
        const val UI_TYPE_OPTION_TEXT = 2
        const val UI_TYPE_OPTION_IMAGE_URL = 3
        const val UI_TYPE_OPTION_LORA = 4

        const val OPTION_TYPE_TEXT = "text"
        const val OPTION_TYPE_IMAGE_URL = "image_url"
        const val OPTION_TYPE_LORA = "lora"
    }

    data object Start : TerminateWithQuestionsStage

    data class Complete(
        val questions: List<Question>,
        val questionUIList: List<IQuestionUI>
    ) : TerminateWithQuestionsStage

    interface IQuestionUI: MultiItemEntity {
    }

    data class Question(
        var name: String = "",
        var options: List<Option>? = null,
        override val itemType: Int = UI_TYPE_QUESTION
    ): IQuestionUI


    data class Option(
        val type: String,
        val content: String,
        val nextPrompt: String,
        val isSelected: ObservableBoolean = ObservableBoolean(false),
        override val itemType: Int = when(type) {
            OPTION_TYPE_IMAGE_URL -> {
                UI_TYPE_OPTION_IMAGE_URL
            }
            OPTION_TYPE_LORA -> {
                UI_TYPE_OPTION_LORA
            }
            else -> {
                UI_TYPE_OPTION_TEXT
            }
        }
    ): IQuestionUI


}
