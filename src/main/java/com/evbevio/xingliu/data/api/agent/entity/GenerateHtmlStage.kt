package com.evbevio.xingliu.data.api.agent.entity


sealed interface GenerateHtmlStage {

    data object Start : GenerateHtmlStage

    /**
     * htmlUrl: 生成网页地址
     * title: 标题
     * coverUrl: 封面地址
     * coverWidth: 封面宽
     * coverHeight: 封面高
     */
    data class HtmlInfo(
        val htmlUrl: String,
        val title: String,
        var coverUrl: String? = null,
        var coverWidth: Int = 0,
        var coverHeight: Int = 0
    )

    /**
     * HtmlInfo's cover fields are mutable, so this stage's equality and hash change if they are
     * set later.
     */
    data class Complete(val htmlInfo: HtmlInfo) : GenerateHtmlStage
}
