/*
 * Holds string constants used as keys for stored values. They cover login state, user profile and
 * balance, guide and agent flags, and device and developer switches.
 */
package com.evbevio.xingliu.constants

/**
 * Each constant's value, not its name, is the string a lookup uses. Changing a value therefore
 * leaves anything saved under the old string unreachable. Every value here is distinct, so no two
 * settings share a slot.
 */
object KVStoreName {

    const val SOLAR_ENGINE_ACTIVATED: String = "SolarEngineActivated"
    const val AGREED_PRIVACY: String = "Agreed"

    /**
     * The stored string differs from the constant name here, as it also does for
     * KEY_SEARCH_HISTORY and CREATION_LIST_CACHE, so search by value when inspecting storage.
     */
    const val KEY_USER_IS_LOGIN: String = "USER_ID_IS_LOGIN"
    const val KEY_USER_ID: String = "USER_ID"
    const val KEY_USER_HEAD_IMAGE: String = "USER_HEAD_IMAGE"
    const val KEY_USER_NAME: String = "USER_NAME"
    const val KEY_USER_IS_VIP: String = "USER_IS_VIP"


    const val KEY_LIB_USER_ID: String = "KEY_LIB_USER_ID"


    const val KEY_USER_LEFT_POWER: String = "USER_LEFT_POWER"
    const val KEY_USER_LEFT_PRIORITY: String = "USER_LEFT_PRIORITY"

    const val KEY_USER_LOGIN_TOKEN: String = "USER_LOGIN_TOKEN"

    const val KEY_VIP_ACCELERATE_OPENED: String = "vip_accelerate_opened"

    const val KEY_USER_WEIXIN_CODE: String = "USER_WEIXIN_CODE"

    const val KEY_USER_PHONE_NUMBER: String = "USER_PHONE_NUMBER"

    const val KEY_SEARCH_HISTORY: String = "ModelSearchHistoryBean"

    const val CREATION_LIST_CACHE: String = "newListBean"

    const val KEY_IMG1_GUIDE_RED_DOTS_IS_SHOW: String = "IMG1_GUIDE_RED_DOTS_IS_SHOW"
    const val KEY_IMG1_GUIDE_TEXT_BUBBLE_IS_SHOW: String = "IMG1_GUIDE_TEXT_BUBBLE_IS_SHOW"
    const val KEY_IMG1_GUIDE_IS_NEED_SWITCH_BASE_MODEL_BY_SYSTEM: String = "IMG1_GUIDE_IS_NEED_SWITCH_BASE_MODEL_BY_SYSTEM"

    const val SHOWED_APPLY_AGENT_SUCCEED_TIPS: String = "showedApplyAgentSucceedTips"
    const val CAN_USE_AGENT: String = "canUseAgent"
    const val AGENT_GUIDE_TEXT: String = "agentGuideText"
    const val AGENT_DISCOUNT_ACTIVITY_TIPS_SHOWED: String = "AGENT_DISCOUNT_ACTIVITY_TIPS_SHOWED"
    const val ACTIVITY_UUID: String = "activityUuid"

    const val ACCOUNT_LEVEL: String = "accountLevel"
    const val DEVICE_CID: String = "deviceCid"
    const val DEVELOPER_SWITCH: String = "DEVELOPER_SWITCH"
    const val AGENT_WEB_SEARCH_SWITCH: String = "AGENT_WEB_SEARCH_SWITCH"
}
