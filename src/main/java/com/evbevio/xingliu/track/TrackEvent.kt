/*
 * Event names for analytics, passed as the event argument of Tracker.trackEvent and sent under the
 * top-level key "e". Each value is a dotted string beginning with "mapp.", grouped by area: app
 * lifecycle, login, search, inspiration feed, model and image detail, VIP and generation. The
 * class holds only constants.
 */
package com.evbevio.xingliu.track

/**
 * Callers read the constants through the class name, e.g. TrackEvent.START; const vals are inlined
 * at compile time, so changing a value takes effect only where callers are recompiled.
 */
class TrackEvent {

    /**
     * Several names differ from the string they send. SEARCH_MODEL_SHOWN_LIST and
     * SEARCH_IMAGE_SHOWN_LIST send card.show values, IMAGE_DETAIL_PAGE_SAVE_CLICK sends
     * mapp.image.detail.download, and GENERATOR_REQUEST and GENERATOR_COMPLETE end in .req and
     * .res. Reporting goes by the string, so renaming a constant changes nothing sent, but editing
     * a value changes the reported event.
     */
    companion object {

        /**
         * App启动
         */
        const val START = "mapp.start"

        /**
         * App结束
         */
        const val CLOSE = "mapp.close"

        /**
         * App激活
         */
        const val ACTIVE = "mapp.active"

        /**
         * 登录页展现
         */
        const val LOGIN_PAGE_SHOW = "mapp.user.login.show"

        /**
         * 登录完成
         */
        const val LOGIN_COMPLETE = "mapp.user.login.complete"

        /**
         * 搜索模型列表曝光
         */
        const val SEARCH_PAGE_MODEL_SHOW = "mapp.search.model.list.show"

        /**
         * 搜索模型卡片曝光
         */
        const val SEARCH_MODEL_SHOWN_LIST = "mapp.search.model.card.show"

        /**
         * 搜索图片列表曝光
         */
        const val SEARCH_PAGE_IMAGE_SHOW = "mapp.search.image.list.show"

        /**
         * 搜索图片卡片曝光
         */
        const val SEARCH_IMAGE_SHOWN_LIST = "mapp.search.image.card.show"

        /**
         *
         * 首页灵感列表曝光
         */
        const val IDEA_PAGE_MODEL_SHOW = "mapp.inspiration.model.list.show"

        /**
         * 首页灵感模型对卡片曝光（统一上报）
         */
        const val IDEA_MODEL_SHOWN_LIST = "mapp.inspiration.model.card.show"

        /**
         * 首页灵感模型对卡片点击事件
         */
        const val IDEA_MODEL_CLICK_CARD = "mapp.inspiration.model.card.click"

        /**
         * 首页灵感图片列表曝光
         */
        const val IDEA_PAGE_IMAGE_SHOW = "mapp.inspiration.image.list.show"

        /**
         * 首页灵感图片卡片曝光（统一上报）
         */
        const val IDEA_IMAGE_SHOWN_LIST = "mapp.inspiration.image.card.show"

        /**
         * 首页灵感图片卡片点击事件
         */
        const val IDEA_IMAGE_CLICK_CARD = "mapp.inspiration.image.card.click"




        /**
         * 模型详情页（不区分是模型对或灵感模型）展现
         */
        const val MODEL_DETAIL_PAGE_SHOW = "mapp.model.detail.show"



        /**
         * 模型详情页点击运行
         */
        const val MODEL_DETAIL_PAGE_RUN_CLICK = "mapp.model.detail.run"

        /**
         * 模型详情页点击收藏
         */
        const val MODEL_DETAIL_PAGE_COLLECT_CLICK = "mapp.model.detail.collect"

        /**
         * 图片详情页展现
         */
        const val IMAGE_DETAIL_PAGE_SHOW = "mapp.image.detail.show"

        /**
         * 图片详情页点击保存按钮
         */
        const val IMAGE_DETAIL_PAGE_SAVE_CLICK = "mapp.image.detail.download"

        /**
         * 图片详情页点击原图参数重绘按钮
         */
        const val IMAGE_DETAIL_PAGE_REDRAW_CLICK = "mapp.image.detail.redraw"

        /**
         * 图片详情页点击参考图生图按钮
         */
        const val IMAGE_DETAIL_PAGE_REFERENCE_CLICK = "mapp.image.detail.reference"

        /**
         * 图片详情页点击收藏按钮
         */
        const val IMAGE_DETAIL_PAGE_COLLECT_CLICK = "mapp.image.detail.collect"

        /**
         * VIP页面展现
         */
        const val VIP_PAGE_SHOW = "mapp.vip.show"

        /**
         * VIP支付成功
         */
        const val VIP_PAY_SUCCESS = "mapp.vip.pay"

        /**
         * 生成请求
         */
        const val GENERATOR_REQUEST = "mapp.generator.req"

        /**
         * 生成成功
         */
        const val GENERATOR_SHOW = "mapp.generator.show"

        /**
         * 生成完成（或失败）
         */
        const val GENERATOR_COMPLETE = "mapp.generator.res"

    }
}
