/*
 * Event-name strings passed as the event argument of Tracker.trackEvent, where each one becomes
 * the "e" field of the request body and the event name sent to QtCustomTracker. Every value starts
 * with the "mapp." prefix and then names the area, the object and the action in dot-separated
 * segments, for example inspiration, image, card and click. No two constants share a value, so
 * each event stays distinguishable on the server side.
 */
package com.evbevio.xingliu.analytics.core

/**
 * 埋点事件枚举列表
 */
class TrackEvent {
    /**
     * All members are compile-time constants in the companion object, so callers write
     * TrackEvent.START without an instance and the string is inlined at each call site.
     */
    companion object {
        //--------------------------启动------------------------
        const val START = "mapp.start"
        /**
         * CLOSE and ACTIVE use the same two-segment form as START, with no area segment between
         * the prefix and the action.
         */
        const val CLOSE = "mapp.close"
        const val ACTIVE = "mapp.active"

        //--------------------------Home------------------------
        const val MAPP_PORTAL_SHOW = "mapp.portal.show"
        /**
         * The three portal click events differ only in the object segment (function, agent, case),
         * so the server can split portal clicks by what was tapped.
         */
        const val MAPP_PORTAL_FUNCTION_CLICK = "mapp.portal.function.click"
        const val MAPP_PORTAL_AGENT_CLICK = "mapp.portal.agent.click"
        const val MAPP_PORTAL_CASE_CLICK = "mapp.portal.case.click"

        //--------------------------灵感-图片-------------------
        //AIStudio图片列表页曝光
        const val IDEA_PAGE_IMAGE_SHOW = "mapp.inspiration.image.list.show"

        //AIStudio图片列表卡片点击
        const val IDEA_IMAGE_CLICK_CARD = "mapp.inspiration.image.card.click"

        //图片列表卡片展示事件
        const val IDEA_IMAGE_SHOWN_LIST = "mapp.inspiration.image.card.show"

        //-------------灵感-模型----------------
        //AIStudio模型列表页曝光
        const val IDEA_PAGE_MODEL_SHOW = "mapp.inspiration.model.list.show"

        //AIStudio模型列表卡片点击
        const val IDEA_MODEL_CLICK_CARD = "mapp.inspiration.model.card.click"

        //-------------灵感-智能体-----------------
        //AIStudio智能体列表页曝光
        const val IDEA_PAGE_AGENT_SHOW = "mapp.inspiration.agent.list.show"

        //--------------登录-------------
        const val LOGIN_PAGE_SHOW = "mapp.user.login.show"
        /**
         * LOGIN_COMPLETE shares the mapp.user.login prefix with LOGIN_PAGE_SHOW, so the page
         * exposure and the finished login can be paired by prefix.
         */
        const val LOGIN_COMPLETE = "mapp.user.login.complete"

        //图片详情展示
        const val IMAGE_DETAIL_PAGE_SHOW = "mapp.image.detail.show"

        //图片详情页重绘按钮点击(重绘不只从图片card或者详情处进入, 还可能从Run参数文档页面跳转到Run且同时参数发生了修改)
        const val IMAGE_DETAIL_PAGE_REDRAW_CLICK = "mapp.image.detail.redraw"

        //图片详情页参考按钮点击
        const val IMAGE_DETAIL_PAGE_REFERENCE_CLICK = "mapp.image.detail.reference"

        //图片详情页收藏按钮点击
        const val IMAGE_DETAIL_PAGE_COLLECT_CLICK = "mapp.image.detail.collect"

        //图片详情页保存按钮点击
        const val IMAGE_DETAIL_PAGE_SAVE_CLICK = "mapp.image.detail.download"

        //--------------模型----
        //模型列表卡片展示事件
        const val IDEA_MODEL_SHOWN_LIST = "mapp.inspiration.model.card.show"

        //模型详情页展示
        const val MODEL_DETAIL_PAGE_SHOW = "mapp.model.detail.show"

        //模型详情页运行按钮点击
        const val MODEL_DETAIL_PAGE_RUN_CLICK = "mapp.model.detail.run"

        //模型详情页收藏按钮点击
        const val MODEL_DETAIL_PAGE_COLLECT_CLICK = "mapp.model.detail.collect"

        //--------------生成器---------------
        //生成器页面展示
        const val GENERATOR_SHOW = "mapp.generator.show"

        //生成器请求埋点
        const val GENERATOR_REQUEST = "mapp.generator.req"

        //生成器未被检测为违规图片, 调用生成成功接口/生成失败接口埋点
        const val GENERATOR_COMPLETE = "mapp.generator.res"

        //--------------玩法案例详情页----
        //玩法案例展示
        const val PLAY_CASE_DETAIL_SHOW = "mapp.case.detail.show"

        //玩法案例创建
        const val PLAY_CASE_DETAIL_SUBMIT = "mapp.case.detail.submit"

        //玩法案例分享成功
        const val PLAY_CASE_DETAIL_SHARE = "mapp.case.detail.share.complete"

        //--------------搜索---------------
        //AIStudio搜索-图片列表页曝光
        const val SEARCH_PAGE_IMAGE_SHOW = "mapp.search.image.list.show"

        //AIStudio搜索-图片列表卡片展示
        const val SEARCH_IMAGE_SHOWN_LIST = "mapp.search.image.card.show"

        //AIStudio搜索-模型列表页展示
        const val SEARCH_PAGE_MODEL_SHOW = "mapp.search.model.list.show"

        //AIStudio搜索-模型列表卡片展示
        const val SEARCH_MODEL_SHOWN_LIST = "mapp.search.model.card.show"

        //-----------------VIP页面-------------------------
        //VIP会员权益页
        const val VIP_PAGE_SHOW = "mapp.vip.show"

        //VIP购买成功
        const val VIP_PAY_SUCCESS = "mapp.vip.pay"
    }
}
