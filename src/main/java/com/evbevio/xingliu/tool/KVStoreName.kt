/*
 * Holds the string keys under which app settings, cached lists and user account fields are saved,
 * of the kind passed to KVStoreUtil's put and get methods. Only the string values matter to stored
 * data. Renaming a constant is harmless, but changing its value leaves earlier saved entries
 * unreachable under the new key. Keys must stay distinct, since two constants with the same value
 * would read and overwrite one entry.
 */
package com.evbevio.xingliu.tool

object KVStoreName {
    const val KEY_SOFT_KEYBOARD_HEIGHT = "soft_keyboard_height"


    /**
     * These values repeat their constant names without the KEY_ prefix, but several keys below
     * store text that differs from the constant name.
     */
    const val KEY_GEN_BUTTON_CLICK_COUNT = "GEN_BUTTON_CLICK_COUNT"
    const val KEY_GEN_BUTTON_CLICK_THRESHOLD = "GEN_BUTTON_CLICK_THRESHOLD"
    const val KEY_GEN_BUTTON_INTERVAL_DAYS_THRESHOLD = "GEN_BUTTON_INTERVAL_DAYS_THRESHOLD"
    const val KEY_GEN_BUTTON_CLICK_TIME_RECORD = "GEN_BUTTON_CLICK_TIME_RECORD"
    const val KEY_FEEDBACK_POP_TIMES_COUNT = "FEEDBACK_POP_TIMES_COUNT"
    const val KEY_FEEDBACK_POP_TIMES_THRESHOLD = "FEEDBACK_POP_TIMES_THRESHOLD"


    const val KEY_DOWNLOAD_CANVAS = "KEY_DOWNLOAD_CANVAS"
    /**
     * The stored key is "ModelSearchHistoryBean", not a name built from the constant, so looking
     * in the store for the constant name will not find it.
     */
    const val KEY_SEARCH_HISTORY = "ModelSearchHistoryBean"
    /**
     * 创作列表数据存储
     */
    const val CREATION_LIST_CACHE = "newListBean"
    /**
     * 创作列表数据存储
     */
    const val CREATION_SHOWCASE_LIST_CACHE = "creationShowcaseListCache"

    /// MARK: 用户信息存储
    /** user id */
    const val KEY_USER_ID = "USER_ID"
    /**
     * This is a separate entry from KEY_USER_ID. Its value keeps the KEY_ prefix, while
     * KEY_USER_ID stores plain "USER_ID".
     */
    const val KEY_LIB_USER_ID = "KEY_LIB_USER_ID"
    /** 用户是否是会员 */
    const val KEY_USER_IS_VIP = "USER_IS_VIP"
    /** 用户是否登录 */
    const val KEY_USER_IS_LOGIN = "USER_ID_IS_LOGIN"
    /** 手机号码 */
    const val KEY_USER_PHONE_NUMBER = "USER_PHONE_NUMBER"
    /** 用户 token */
    const val KEY_USER_LOGIN_TOKEN = "USER_LOGIN_TOKEN"
    /** 微信号 code */
    const val KEY_USER_WEIXIN_CODE = "USER_WEIXIN_CODE"
    /** 用户名称 */
    const val KEY_USER_NAME = "USER_NAME"
    /** 用户头像 */
    const val KEY_USER_HEAD_IMAGE = "USER_HEAD_IMAGE"
    /** 用户剩余积分 */
    const val KEY_USER_LEFT_POWER = "USER_LEFT_POWER"
    /** 用户积分优先级 */
    const val KEY_USER_LEFT_PRIORITY = "USER_LEFT_PRIORITY"


    /**
     * 是否已经同意隐私政策
     */
    const val AGREED_PRIVACY = "Agreed"


    /**
     * The value is lowercase snake case, unlike most keys here, and the stored key is exactly this
     * text.
     */
    const val KEY_VIP_ACCELERATE_OPENED = "vip_accelerate_opened"

    /**
     * 是否激活太阳引擎
     */
    const val SOLAR_ENGINE_ACTIVATED = "SolarEngineActivated"

    /**
     * 活动 uuid
     */
    const val ACTIVITY_UUID="activityUuid"


    /**
     * 隐藏开发者开关
     */
    const val DEVELOPER_SWITCH = "DEVELOPER_SWITCH"
    /**
     * 是否已经显示过agent 广告 tips
     */
    const val AGENT_DISCOUNT_ACTIVITY_TIPS_SHOWED = "AGENT_DISCOUNT_ACTIVITY_TIPS_SHOWED"

    /**
     * agent是否开启联网搜索开关
     */
    const val AGENT_WEB_SEARCH_SWITCH = "AGENT_WEB_SEARCH_SWITCH"
    /**
     * 是否已经显示过申请agent成功的tips
     */
    const val SHOWED_APPLY_AGENT_SUCCEED_TIPS = "showedApplyAgentSucceedTips"

    // 图生图 1 是否需要由系统切换基础模型
    const val KEY_IMG1_GUIDE_IS_NEED_SWITCH_BASE_MODEL_BY_SYSTEM = "IMG1_GUIDE_IS_NEED_SWITCH_BASE_MODEL_BY_SYSTEM"
    // 图生图一基础模型引导文本气泡是否显示
    const val KEY_BASE_MODEL_GUIDE_TEXT_BUBBLE_IS_SHOW = "IMG1_GUIDE_TEXT_BUBBLE_IS_SHOW"
    // 图生图一基础模型引导小红点是否显示
    const val KEY_BASE_MODEL_GUIDE_RED_DOTS_IS_SHOW = "IMG1_GUIDE_RED_DOTS_IS_SHOW"
    // 用户的账户等级
    const val ACCOUNT_LEVEL = "accountLevel"
    // 是否可以使用Agent功能
    const val CAN_USE_AGENT = "canUseAgent"
    // 点击画布教程按钮
    const val KEY_CLICK_CANVAS_TUTORIAL_BTN = "KEY_CLICK_CANVAS_TUTORIAL_BTN"
    /**
     * agent功能引导文案
     */
    const val AGENT_GUIDE_TEXT = "agentGuideText"
}
