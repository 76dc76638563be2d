/*
 * Keys and fixed values for the businessParams map given to Tracker.trackEvent, which merges that
 * map into the nested var object of each event. EventParamKey holds the key strings.
 * EventParamValue holds the fixed values some keys take: the login show type, the collect click
 * type and the source of a generation or model run.
 */
package com.evbevio.xingliu.track

class TrackEventParam {
    /**
     * Some constant names differ from the key they send: IMAGE_UUID sends image_id, MODEL_UUID
     * sends model_id and MODEL_TAB_NAME sends tag_name.
     */
    object EventParamKey {
        const val LOGIN_PAGE_SHOWN_TYPE = "show_type"
        const val CLICK_TYPE = "click_type"
        const val FROM = "from"
        const val IMAGE_UUID = "image_id"
        const val MODEL_UUID = "model_id"
        const val MODEL_TAB_NAME = "tag_name"
        const val GENERATE_ID = "generate_id"
        const val SD_PARAM = "sd_param"
        const val TRADE_ID = "trade_id"
        const val SD_ID = "sd_id"
    }

    /**
     * Nothing here ties a value to a key, so callers pair them. The prefixes
     * LOGIN_PAGE_SHOW_TYPE_, CLICK_TYPE_ and FROM_ mirror the show_type, click_type and from keys.
     */
    object EventParamValue {
        /**
         * 登录页展现类型
         */
        // 一键登录
        const val LOGIN_PAGE_SHOW_TYPE_ONE_KEY = "quick_login"

        // 普通登录
        const val LOGIN_PAGE_SHOW_TYPE_NORMAL = "basic_login"

        /**
         * 点击收藏/取消收藏类型
         */
        const val CLICK_TYPE_COLLECT = "collect"
        const val CLICK_TYPE_UNCOLLECT = "uncollect"

        /**
         * 生成/模型运行来源
         */
        // 生成
        const val FROM_CREATE_GEN = "create_gen"

        // 复刻（创作界面右上角刷新按钮）
        const val FROM_CREATE_REBUILD = "create_regen"

        // 加速生图
        const val FROM_CREATE_SPEED_UP = "create_speedup"

        // 教程弹窗参与试用
        const val FROM_CREATE_GUIDE = "create_guide"

        // 风格码编辑
        const val FROM_CREATE_EDIT = "create_edit"

        // 算力不足去开通
        const val FROM_CREATE_POWER_SHORTAGE = "create_power_shortage"

        // 生图详情中算力不足去开通
        const val FROM_SD_POWER_SHORTAGE = "sd_power_shortage"

        // 算力明细去开通
        const val FROM_PERSONAL_POWER_DETAIL = "personal_power_detail"

        // 生图详情
        const val FROM_CREATE_POWER_DETAIL = "create_power_detail"

         // 从作品空间的参考图生图进入
        const val FROM_WORK_SPACE_REFERENCE = "space_reference"

        // H5链接跳转
        const val FROM_H5_LINK = "h5_link"

        // 作品空间的原图参数重绘
        const val FROM_WORK_SPACE_REDRAW = "space_redraw"

        // 风格码确认
        const val FROM_SHARE_CODE = "share_code"

        // 风格码应用
        const val FROM_STYLE_CODE = "edit_style"

        // 分享同款
        const val FROM_SHARE_GEN_SAME = "share_gen_same"

        // 作品空间空态引导
        const val FROM_SPACE_EMPTY_GUIDE = "space_empty_guide"

        // 图片详情页：参考图生图
        const val FROM_IMAGE_REFERENCE = "image_reference"

        // 图片详情页：原图参数重绘
        const val FROM_IMAGE_REDRAW = "image_redraw"

        // 模型详情页：立即使用
        const val FROM_MODEL_DETAIL_USE = "model_detail_use"

        // 模型广场列表页头部用模型
        const val FROM_MODEL_LIST_RUN = "model_list_user"

        // 运行模型按钮
        const val FROM_MODEL_RUN = "model_run"

    }


}
