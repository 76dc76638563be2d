/*
 * Sends custom analytics events through the QuickTracking SDK and holds the event ids, parameter
 * keys and values those events use. The two click helpers fill a new mutable map with a fixed page
 * id, the caller's click type, and the VIP and login flags as 1 or 0, then hand it to trackEvent.
 * trackEvent is the one path to the SDK. It re-registers the Reyun id and VIP flag as global
 * properties, appends the user uuid to the map, and only then reports the event, so every call
 * reads the user state current at that moment. The object keeps no state between calls; the SSE
 * and tool-call constants at the end are only ids and keys.
 */
package com.evbevio.xingliu.analytics.qt

import com.evbevio.xingliu.analytics.AnalyticsVariableValue
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.framework.GlobalApplication
import com.quick.qt.analytics.QtTrackAgent

/**
 * 封装QuickTracking的类，采用单例的方式调用
 */
object QtCustomTracker {


    /**
     * Both click helpers report under this id; no method here uses the page appear and hide ids.
     */
    const val EVENT_ID_CLICK = "click"
    const val EVENT_ID_AGENT_PAGE_SHOW = "page_appear"
    const val EVENT_ID_AGENT_PAGE_HIDE = "page_disappear"

    const val EVENT_KEY_PAGE_ID = "page_id"
    const val EVENT_KEY_VIEW_ID = "view_id"
    const val EVENT_KEY_CLICK_TYPE = "click_type"
    const val EVENT_KEY_GENERATE_ID = "generate_id"
    const val EVENT_KEY_IS_VIP_USER = "is_vip_user"
    const val EVENT_KEY_IS_LOGIN = "is_login"
    const val EVENT_KEY_FROM = "from"
    const val EVENT_VALUE_CLICK_BUTTON_SHARE = "share"
    /**
     * Booleans go out as these integers, so isVipUser = true gives is_vip_user = 1; the global
     * is_vip property set in trackEvent uses the strings "1" and "0" instead.
     */
    const val EVENT_VALUE_NEGATIVE = 0
    const val EVENT_VALUE_POSITIVE = 1
    /**
     * Feedback values are plain integers starting at 1 and overlap EVENT_VALUE_POSITIVE, so a
     * reader of the data must know which key carries them.
     */
    const val EVENT_VALUE_FEEDBACK_CLOSE = 1
    const val EVENT_VALUE_FEEDBACK_GOOD = 2
    const val EVENT_VALUE_FEEDBACK_BAD = 3
    /**
     * Origin values for the canvas editor; none of the helpers here sets EVENT_KEY_FROM, so
     * callers add them to their own map.
     */
    const val EVENT_VALUE_CANVAS_EDITOR_FROM_AREA_PROJECT = "area_project"
    const val EVENT_VALUE_CANVAS_EDITOR_FROM_AREA_FRAME = "area_frame"
    const val EVENT_VALUE_CANVAS_EDITOR_FROM_AGENT_THREAD = "agent_thread"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_TOP_UNDO = "top_undo"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_TOP_REDO = "top_redo"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_TOP_BACK = "top_back"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_TOP_DOWNLOAD = "top_download"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_BAR_ADD_TEXT = "bar_add_text"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_BAR_EXCHANGE = "bar_exchange"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_BAR_IMAGE_SIZE = "bar_image_size"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_BAR_IMAGE_ALPHA = "bar_alpha"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_BAR_FRAME_SIZE = "bar_frame_size"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_BAR_TEXT_EDIT = "bar_text_edit"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_BAR_TEXT_SIZE = "bar_text_size"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_BAR_TEXT_COLOR = "bar_text_color"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_BAR_UPLOAD = "bar_upload"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_BAR_COMMAND = "bar_command"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_FLOAT_EXCHANGE = "float_exchange"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_FLOAT_COPY = "float_copy"
    const val EVENT_VALUE_CANVAS_EDITOR_CLK_FLOAT_DELETE = "float_delete"

    /**
     * Page ids written under page_id; of these, the helpers below set only agent_page and
     * generate_image_detail_page.
     */
    const val EVENT_VALUE_AGENT_PAGE = "agent_page"
    const val EVENT_VALUE_AGENT_IMAGE_PAGE = "agent_image_page"
    const val EVENT_VALUE_AGENT_VIDEO_PAGE = "agent_video_page"
    const val EVENT_VALUE_AGENT_HISTORY_PAGE = "agent_history_page"
    const val EVENT_VALUE_CANVAS_EDITOR_PAGE_ID = "canvas_edit_page"
    const val EVENT_VALUE_FEEDBACK_POPWINDOW = "feedback_popwindow"
    const val EVENT_VALUE_GENERATE_IMAGE_DETAIL_PAGE = "generate_image_detail_page"

    const val EVENT_VALUE_BUTTON_AGENT_HOME_SEARCH = "agent_search"
    const val EVENT_VALUE_BUTTON_AGENT_HOME_CREDIT = "credit"
    const val EVENT_VALUE_BUTTON_AGENT_HOME_HISTORICAL = "history_list"
    const val EVENT_VALUE_BUTTON_AGENT_HOME_PROMPT = "activate_agent_prompt"
    const val EVENT_VALUE_BUTTON_AGENT_HOME_SEND = "agent_send"
    const val EVENT_VALUE_BUTTON_AGENT_HOME_TERMINATION = "agent_termination"
    const val EVENT_VALUE_BUTTON_AGENT_HOME_SHOW_CASE = "agent_show_case"
    const val EVENT_VALUE_BUTTON_AGENT_HOME_NEW_CHAT = "new_chat"
    const val EVENT_VALUE_BUTTON_AGENT_HOME_ADD_RESOURCE = "add_resource"
    const val EVENT_VALUE_BUTTON_AGENT_HOME_RETRY = "agent_retry"

    const val EVENT_VALUE_AGENT_CARD_CLICK_TYPE_PLAY = "agent_card_play"
    const val EVENT_VALUE_AGENT_CARD_CLICK_TYPE_PAUSE = "agent_card_pause"
    const val EVENT_VALUE_AGENT_CARD_CLICK_TYPE_FULL_SCREEN = "agent_card_full_screen"
    const val EVENT_VALUE_AGENT_CARD_CLICK_TYPE_OPEN = "agent_card_open"
    const val EVENT_VALUE_AGENT_CARD_CLICK_TYPE_LOOK = "agent_card_look"
    const val EVENT_VALUE_AGENT_CARD_CLICK_TYPE_MUTE = "agent_card_mute"
    const val EVENT_VALUE_AGENT_CARD_CLICK_TYPE_GUIDE_UPGRADE = "agent_card_guide_upgrade"
    const val EVENT_VALUE_AGENT_CARD_CLICK_TYPE_GUIDE_CONTINUE = "agent_card_guide_continue"
    const val EVENT_VALUE_AGENT_CARD_CLICK_TYPE_DOWNLOAD = "agent_card_download"
    const val EVENT_VALUE_AGENT_CARD_CLICK_TYPE_FOLD = "agent_card_fold"

    const val EVENT_VALUE_BUTTON_AGENT_IMAGE_NEXT_STEP = "next_step"
    const val EVENT_VALUE_BUTTON_AGENT_IMAGE_ADD_TO_CHAT = "add_to_chat"
    const val EVENT_VALUE_BUTTON_AGENT_IMAGE_SMEAR_OPTION = "smear_option"

    const val EVENT_VALUE_BUTTON_AGENT_VIDEO_SAVE = "video_download"
    const val EVENT_VALUE_BUTTON_AGENT_VIDEO_CLOSE = "video_close"


    /**
     * Same string as EVENT_VALUE_BUTTON_AGENT_HOME_NEW_CHAT, so the reported value alone does not
     * show which constant produced it.
     */
    const val EVENT_VALUE_BUTTON_AGENT_HISTORICAL_NEW_CHAT = "new_chat"

    const val EVENT_VALUE_CLICK_BUTTON_SAVE = "save_image"
    const val EVENT_VALUE_CLICK_BUTTON_REFERENCE = "reference"
    const val EVENT_VALUE_CLICK_BUTTON_CLOSE = "close"


    /**
     * img_url is set only by trackCreationDetailBtnClick, while trackEvent adds uuid to every
     * event.
     */
    const val EVENT_KEY_IMG_URL = "img_url"
    const val EVENT_KEY_UUID = "uuid"

    /**
     * Reports a click on agent_page, with agentToolKey becoming view_id and clickType taken as any
     * string, such as a card click value. For example, ("tool1",
     * EVENT_VALUE_AGENT_CARD_CLICK_TYPE_PLAY, true, false) gives page_id agent_page, view_id
     * tool1, click_type agent_card_play, is_vip_user 1 and is_login 0.
     */
    fun trackAgentCardBtnClick(
        agentToolKey: String,
        clickType: String,
        isVipUser: Boolean,
        isLogin: Boolean
    ) {
        // A fresh map per call, since trackEvent writes the uuid into it in place.
        val eventMap = mutableMapOf<String, Any>()
        eventMap[EVENT_KEY_PAGE_ID] = EVENT_VALUE_AGENT_PAGE
        eventMap[EVENT_KEY_VIEW_ID] = agentToolKey
        eventMap[EVENT_KEY_CLICK_TYPE] = clickType
        eventMap[EVENT_KEY_IS_VIP_USER] = if (isVipUser) EVENT_VALUE_POSITIVE else EVENT_VALUE_NEGATIVE
        eventMap[EVENT_KEY_IS_LOGIN] = if (isLogin) EVENT_VALUE_POSITIVE else EVENT_VALUE_NEGATIVE
        trackEvent(EVENT_ID_CLICK, eventMap)
    }

    /**
     * Reports a click on the image detail page with the image URL and generation id; unlike the
     * card helper, it sets no view_id.
     */
    fun trackCreationDetailBtnClick(
        clickType: String,
        imgUrl: String,
        generateId: String,
        isVipUser: Boolean,
        isLogin: Boolean
    ) {
        val eventMap = mutableMapOf<String, Any>()
        eventMap[EVENT_KEY_PAGE_ID] = EVENT_VALUE_GENERATE_IMAGE_DETAIL_PAGE
        eventMap[EVENT_KEY_CLICK_TYPE] = clickType
        eventMap[EVENT_KEY_IMG_URL] = imgUrl
        eventMap[EVENT_KEY_GENERATE_ID] = generateId
        eventMap[EVENT_KEY_IS_VIP_USER] = if (isVipUser) EVENT_VALUE_POSITIVE else EVENT_VALUE_NEGATIVE
        eventMap[EVENT_KEY_IS_LOGIN] = if (isLogin) EVENT_VALUE_POSITIVE else EVENT_VALUE_NEGATIVE
        trackEvent(EVENT_ID_CLICK, eventMap)
    }

    /**
     * params must be mutable because the uuid is written into it. A caller that reuses one map
     * will find uuid added, and any existing uuid entry is overwritten.
     */
    fun trackEvent(eventId: String, params: MutableMap<String, Any>) {
        // Rebuilt on every event so a changed Reyun id or VIP status shows up without
        // re-initialising the SDK; a null distinct id or a missing VIP getter yields an empty id
        // and "0".
        val commonMap = mapOf<String, String>(
            Pair(
                QuickTrackingConfigureUtil.COMMON_PARAM_REYUN_ID,
                SolarEngineHelper.getDistinctId() ?: ""
            ),
            Pair(
                QuickTrackingConfigureUtil.COMMON_PARAM_IS_VIP,
                if (AnalyticsVariableValue.getUserIsVip?.invoke() == true) "1" else "0"
            )
        )
        // Registered before onEventObject so the refreshed values are in place when this event is
        // recorded.
        QtTrackAgent.registerGlobalProperties(GlobalApplication.application, commonMap)
        // An unset getter or a null result gives an empty uuid rather than dropping the key.
        params[EVENT_KEY_UUID] = AnalyticsVariableValue.getUserUuid?.invoke() ?: ""
        QtTrackAgent.onEventObject(GlobalApplication.application,eventId, params)
    }


    /**
     * --------------------sse接口埋点----------------
     */
    // 事件
    const val EVENT_ID_AGENT_SSE_START = "Agent_sse_connection_start"
    /**
     * Like the ids below, these SSE events are not sent by any helper here; callers build their
     * own map with the keys that follow and call trackEvent.
     */
    const val EVENT_ID_AGENT_SSE_RECEIVE_DATA = "Agent_sse_connection_receive_data"
    const val EVENT_ID_AGENT_SSE_END = "Agent_sse_connection_end"
    const val EVENT_ID_AGENT_SSE_ABORT = "Agent_sse_connection_abort"
    const val EVENT_ID_AGENT_SSE_RETRY = "Agent_sse_connection_retry"
    const val EVENT_ID_AGENT_SSE_CONNECTION_CONNECT_SUCCESS = "Agent_sse_connection_connect_success"
    const val EVENT_ID_AGENT_SSE_ACTION_START = "Agent_sse_action_start"

    const val EVENT_ID_AGENT_TOOL_CALL_START = "Agent_tool_call_start"
    const val EVENT_ID_AGENT_TOOL_CALL_SUCCESS = "Agent_tool_call_success"
    const val EVENT_ID_AGENT_TOOL_CALL_FAIL = "Agent_tool_call_fail"

    // 事件参数key
    const val EVENT_KEY_AGENT_SSE_CHAT_ID = "chat_id"
    const val EVENT_KEY_AGENT_SSE_THREAD_ID = "thread_id"
    const val EVENT_KEY_AGENT_SSE_ACTION_ID = "action_id"
    const val EVENT_KEY_AGENT_SSE_ERROR_REASON = "error_reason"
    const val EVENT_KEY_AGENT_SSE_RETRY_SCENE = "retry_scene"
    const val EVENT_KEY_AGENT_SSE_APP_STATUS = "app_status"
    const val EVENT_KEY_AGENT_SSE_ERROR_INFO = "error_info"
    const val EVENT_KEY_AGENT_SSE_ABORT_REASON = "abort_reason"
    const val EVENT_KEY_AGENT_SSE_TOOL_COST = "tool_cost"
    const val EVENT_KEY_AGENT_SSE_TOOL_NAME = "tool_name"
    const val EVENT_KEY_AGENT_SSE_TOOL_INDEX = "tool_index"

    // 重连原因参数值
    const val EVENT_VALUE_AGENT_SSE_RETRY_SCENE_FOREGROUND = 1 // 后台恢复
    const val EVENT_VALUE_AGENT_SSE_RETRY_SCENE_NET_CHANGE = 2 // 网络切换
    const val EVENT_VALUE_AGENT_SSE_RETRY_SCENE_TIC_TOC_ERROR = 3 // 网络心跳异常
    const val EVENT_VALUE_AGENT_SSE_RETRY_SCENE_UNKNOWN_BREAKOUT = 4 // 未知异常中段
    const val EVENT_VALUE_AGENT_SSE_RETRY_SCENE_NET_ERROR = 5 // 网络异常
    const val EVENT_VALUE_AGENT_SSE_RETRY_SCENE_USER = 6 // 用户主动触发
    const val EVENT_VALUE_AGENT_SSE_RETRY_SCENE_SWITCH_CHAT = 7 // 切换chat中断安照
    const val EVENT_VALUE_AGENT_SSE_RETRY_SCENE_PAY = 8 // 支付后中断安照

}
