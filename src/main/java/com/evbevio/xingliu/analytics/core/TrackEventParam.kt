/*
 * Parameter keys and their allowed values for the businessParams map of Tracker.trackEvent.
 * EventParamKey holds the map keys, and EventParamValue holds the strings placed under them: the
 * FROM_* origins and the grouped purchase, login, generation and collect values. Tracker copies
 * these pairs into the nested var map of the request body and also passes them unchanged to
 * QtCustomTracker, so the same key names reach both destinations.
 */
package com.evbevio.xingliu.analytics.core

/**
 * 埋点事件参数枚举列表
 */
class TrackEventParam {

    /**
     * The FROM_* constants and the two power-page jump values are sources placed under
     * EventParamKey.FROM, while each later group pairs with the key named in its own comment.
     */
    object EventParamValue {
        /**
         * The Kotlin name and the sent value differ here: the server receives the value "portal",
         * not a name derived from this constant.
         */
        const val FROM_HOME_POWER_DETAIL = "portal"//首页自定义内容跳转
        const val FROM_CREATE_GUIDE = "create_guide"//创作-光引
        const val FROM_CREATE_SPEED_UP = "create_speedup"//创作-原速
        const val FROM_CREATE_EDIT = "create_edit"//创作-修图
        const val FROM_CREATE_SHOW_CASE = "create_show_case"//创作-再次编辑
        const val FROM_SPACE_EMPTY_GUIDE = "space_empty_guide"//空间-空白-灵感
        const val FROM_WORK_SPACE_REFERENCE = "space_reference"//作品空间-参考按钮
        const val FROM_WORK_SPACE_REDRAW = "space_redraw"//作品空间-重绘按钮
        const val FROM_MODEL_DETAIL_USE = "model_detail_use"//模型详情-使用（创作跳转）
        /**
         * The sent string is the value on the right, model_list_user, which is what the server
         * will group this source under.
         */
        const val FROM_MODEL_LIST_RUN = "model_list_user"//模型详情-运行（生成）
        const val FROM_IMAGE_REFERENCE = "image_reference"//详情-参考
        const val FROM_IMAGE_REDRAW = "image_redraw"//详情-重绘
        const val FROM_PERSONAL_POWER_DETAIL = "personal_power_detail"//个人中心-权益-单次
        const val FROM_SD_POWER_SHORTAGE = "sd_power_shortage"//原速生成权益点不足
        const val FROM_SHARE_CODE = "share_code"//分享-code码
        const val FROM_CREATE_REBUILD = "create_regen"//重新生成
        const val FROM_CREATE_POWER_DETAIL = "create_power_detail"//创作-权益操作
        const val FROM_CREATE_POWER_SHORTAGE = "create_power_shortage"//创作-权益点不足
        const val FROM_SHARE_GEN_SAME = "share_gen_same"//分享-生成同款
        const val FROM_H5_LINK = "h5_link"//H5链接
        const val FROM_MODEL_RUN = "model_run"//模型run
        const val FROM_STYLE_CODE = "edit_style"//编辑-style code码
        const val FROM_CANVAS_UPSCALE_INSUFFICIENT_QUOTA = "from_canvas_upscale_insufficient_quota"//放大算力不足提示
        const val FROM_CANVAS_UPSCALE_BTN_INSUFFICIENT_QUOTA = "from_canvas_upscale_btn_insufficient_quota"//放大算力不足踢皮球按钮
        const val FROM_CANVAS_COMMAND_GENERATE_INSUFFICIENT_QUOTA = "canvas_command_generate_insufficient_quota"//画布生成算力不足提示
        const val FROM_CANVAS_COMMAND_BTN_INSUFFICIENT_QUOTA = "from_canvas_command_btn_insufficient_quota"//画布生成算力不足踢皮球按钮
        const val USER_SETTINGS_TO_POWER = "user_settings_to_power"//设置页跳转到算力页面
        const val VIP_PURCHASE_TO_POWER = "vip_purchase_to_power"//会员购买页面跳转到算力页面
        /**
         * FROM_CREATE_GEN is the last source value; the constants below it belong to other keys.
         */
        const val FROM_CREATE_GEN = "create_gen"//一键生成三成图

        //购买方式
        const val PURCHASE_TYPE_VIP = "vip" //购买VIP会员
        /**
         * These two purchase values are the only ones defined for PURCHASE_TYPE.
         */
        const val PURCHASE_TYPE_POWER = "power" //购买算力点

        //表示用户登录类型 --------------------------
        const val LOGIN_TYPE_WECHAT = "weixin" //微信
        const val LOGIN_TYPE_QQ = "qq" //QQ
        /**
         * The three login values are meant for EventParamKey.LOGIN_TYPE.
         */
        const val LOGIN_TYPE_MOBILE = "mobile" //手机号

        //表示登录页展示所用的方式 --------------------------
        const val LOGIN_PAGE_SHOW_TYPE_NORMAL = "basic_login"
        /**
         * Paired with LOGIN_PAGE_SHOW_TYPE_NORMAL as the two values defined for
         * LOGIN_PAGE_SHOWN_TYPE.
         */
        const val LOGIN_PAGE_SHOW_TYPE_ONE_KEY =
            "quick_login" //"normal"   - 普通登录: basic_login 一键登录: "quick_login"

        //生成的结果
        const val GENERATE_STATUE_SUCCESS = "succ"
        /**
         * The values succ and fail are the only ones defined for GENERATE_STATUE.
         */
        const val GENERATE_STATUE_FAIL = "fail"

        //图片的收藏状态
        const val CLICK_TYPE_COLLECT = "collect" //收藏
        /**
         * Collect and uncollect together form the value set for CLICK_TYPE.
         */
        const val CLICK_TYPE_UNCOLLECT = "uncollect" //取消收藏

    }

    /**
     * Keys land in the var map after the device fields, so a key equal to a device field name
     * would replace that field; none of the keys below match one.
     */
    object EventParamKey {
        //表示消息来自从哪个页面发出来的, 例如创建页, 软广页, 某个model详情页
        const val FROM = "from"

        /**
         * Takes either PURCHASE_TYPE_VIP or PURCHASE_TYPE_POWER, so it covers power-point
         * purchases as well as VIP.
         */
        const val PURCHASE_TYPE = "purchase_type" //表示VIP类型

        /**
         * Takes the LOGIN_TYPE_* values: weixin, qq or mobile.
         */
        const val LOGIN_TYPE = "login_type" //表示用户登录类型

        //表示登录页展示所用的方式
        const val LOGIN_PAGE_SHOWN_TYPE = "show_type"

        //模型id
        const val MODEL_UUID = "model_id"

        //图片id
        const val IMAGE_UUID = "image_id"

        //用户是否修改过参数将参数重回运行, 是true 否false
        const val SD_PARAM = "sd_param"

        //生成ID
        const val SD_ID = "sd_id"

        //表示生成的类型 (GENERATE_STATUE_SUCCESS, GENERATE_STATUE_FAIL)
        const val GENERATE_STATUE = "generate_statue"

        //表示图片的收藏状态
        const val CLICK_TYPE = "click_type" //表示图片的收藏状态

        //玩法案例名称
        const val CASE_NAME = "case_name"

        //Agent tab名称
        const val AGENT_TAB_NAME = "tag_name"

        //model tab名称
        const val MODEL_TAB_NAME = "tag_name"

        //creation id
        const val GENERATE_ID = "generate_id"

        //kingkong工具功能名称
        const val KING_KONG_TOOL_FUNC_NAME = "func_name"

        //交易流水号
        const val TRADE_ID = "trade_id"
    }
}
