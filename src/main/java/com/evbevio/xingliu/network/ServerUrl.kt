/*
 * Holds the app's endpoint strings as constants that call sites, including Retrofit annotations,
 * reference directly. API paths are appended to one of two prefixes that share the URL_BASE host,
 * the unversioned URL_PREFIX or URL_PREFIX_V1, while web pages, fonts, tracking and image hosts
 * are written out in full. Paths containing {uuid}, {modelUuid}, {tradeId}, {generateId} or
 * {taskId} need matching @Path arguments. Several constants already end in a query string, "r/" or
 * "?id=", so callers extend them by plain concatenation, e.g. URL_PLAY_CASE_SHARE_WEB_PAGE + "42"
 * ends in playShare?id=42.
 */
package com.evbevio.xingliu.network

/**
 * Every member except URL_MODEL_SEARCH_COND is const, so each string is inlined at compile time
 * and can be used as a Retrofit annotation argument, which accepts only constant expressions.
 */
object ServerUrl {
    // base url
    const val URL_BASE = "client.studio"
    const val URL_CANVAS_BASE = "canvas.studio"
    /**
     * Private, unversioned root used by the power, member, version, order, pay, upload, play and a
     * few agent paths, e.g. URL_PREFIX + "power/rechargelog" ends in /api/app/power/rechargelog.
     */
    private const val URL_PREFIX = "https://$URL_BASE.example/api/app/"
    /**
     * Both prefixes end in a slash, so each path below starts without one; a leading slash would
     * double it. A host change belongs in URL_BASE, which both prefixes interpolate.
     */
    const val URL_PREFIX_V1 = "https://$URL_BASE.example/api/app/v1/"

    //登录相关
    const val URL_LOGIN_BY_PHONE_NUMBER = "${URL_PREFIX_V1}login/loginByPhoneCode"
    /**
     * Path spellings here mix camelCase and kebab-case, so copy them exactly rather than
     * normalizing them.
     */
    const val URL_SEND_LOGIN_CODE = "${URL_PREFIX_V1}login/sendLoginPhoneCode"
    const val URL_IN_LOGIN_BIND_PHONE = "${URL_PREFIX_V1}user/bind-phone"
    const val URL_CHECK_USER_BIND_PHONE = "${URL_PREFIX_V1}user/check-bind-phone"
    const val URL_LOGIN_BY_QQ = "${URL_PREFIX_V1}login/qqLogin"
    const val URL_BIND_QQ = "${URL_PREFIX_V1}login/qqBindPhone"
    const val URL_LOGIN_BY_WEIXIN = "${URL_PREFIX_V1}login/loginByWeChat"
    const val URL_BIND_WEIXIN = "${URL_PREFIX_V1}login/weChatBindPhone"

    //用户相关
    const val URL_USER_RELEASE_IMAGE = "${URL_PREFIX_V1}my/published/images"
    const val URL_TARGET_USER_RELEASE_IMAGE = "${URL_PREFIX_V1}image/published/images"
    const val URL_TARGET_USER_INFO = "${URL_PREFIX_V1}user/targetUser/info"
    const val URL_USER_POWER_BALANCE = "${URL_PREFIX_V1}user/user-balance"
    /**
     * Uses the unversioned prefix, unlike its v1 neighbours; switching prefixes changes the path
     * the request reaches.
     */
    const val URL_POWER_RECHARGE = "${URL_PREFIX}power/rechargelog"

    //首页
    const val URL_MAIN_IMAGES = "${URL_PREFIX_V1}image/group/stream"
    const val URL_MAIN_MODELS = "${URL_PREFIX_V1}model/feed/stream"
    const val URL_NEW_TAG_LIST = "${URL_PREFIX_V1}public/tag/list"
    /**
     * The member/ and version/ paths here use the unversioned prefix, although the rest of this
     * block is v1.
     */
    const val URL_USER_CENTER = "${URL_PREFIX}member/star/account"
    const val URL_VERSION_CHECK = "${URL_PREFIX}version/check-version"
    const val URL_LIKE_MODELS = "${URL_PREFIX_V1}model/like/list"
    const val URL_HISTORY_USED_MODELS = "${URL_PREFIX_V1}model/used/history"
    const val URL_RECOMMEND_MODELS = "${URL_PREFIX_V1}model/collection/page"
    const val URL_LIKE_IMAGE = "${URL_PREFIX_V1}my/image/like/list"

    //图片详情页
    const val URL_OWN_AREA_IMAGES = "${URL_PREFIX_V1}my/gen/images"
    const val URL_OWN_AREA_IMAGE_DETAIL = "${URL_PREFIX_V1}my/gen/image-by-generate-id"
    const val URL_DELETE_PUBLISH_WORK = "${URL_PREFIX_V1}image/group/delete"
    const val URL_PUBLISH_MY_IMAGES_WORK = "${URL_PREFIX_V1}image/group/save"
    const val URL_IMAGE_OR_MODEL_COLLECT = "${URL_PREFIX_V1}community/image/userLike"
    const val URL_IMAGE_DETAIL = "${URL_PREFIX_V1}image/group/detail/{uuid}"
    /**
     * shakev2 here, shakev3 further down and gen/comfy/image/shake are distinct paths; their
     * version sits in the last segment, not in the prefix.
     */
    const val URL_IMAGE_SHAKE = "${URL_PREFIX_V1}gen/image/shakev2"
    const val RANDOM_PROMPT = "${URL_PREFIX_V1}gen/image/random-prompt"
    const val IMAGE_TRANSFORM_TEXT = "${URL_PREFIX_V1}gen/image/image-transform-text"
    const val DELETE_TASK = "${URL_PREFIX_V1}gen/image/deleteTask"

    //社区
    const val URL_USER_DEL = "${URL_PREFIX_V1}real-logout"
    const val URL_USER_INFO = "${URL_PREFIX_V1}user/get-user-info"
    const val URL_FOLLOW_USER = "${URL_PREFIX_V1}community/userFollow"
    const val URL_COMMENT_LIST = "${URL_PREFIX_V1}community/commentList"
    const val URL_COMMUNITY_USER_LIKE = "${URL_PREFIX_V1}community/comment/userLike"
    const val URL_COMMUNITY_COMMENT = "${URL_PREFIX_V1}community/comment"
    const val URL_COMMUNITY_DELETE_COMMENT = "${URL_PREFIX_V1}community/deleteComment"

    //参加活动
    const val URL_FEEDBACK_IMAGE = "${URL_PREFIX_V1}community/returnPicList"
    /**
     * ACTIVITY_ names drop the URL_ prefix, as do RANDOM_PROMPT, IMAGE_TRANSFORM_TEXT, DELETE_TASK
     * and the subscribe constants, so search by path rather than by name prefix.
     */
    const val ACTIVITY_LIST_DATA = "${URL_PREFIX_V1}image/group/searchDLG"
    const val ACTIVITY_BANNER = "${URL_PREFIX_V1}community/getBanner"
    const val ACTIVITY_CONFIG = "${URL_PREFIX_V1}community/activityConfig"

    //模型搜索
    const val URL_MAIN_SEARCH_IMAGE = "${URL_PREFIX_V1}image/group/search"
    const val URL_MAIN_SEARCH_MODEL = "${URL_PREFIX_V1}model/search"
    /**
     * As a var it cannot appear in an annotation argument and is read at runtime, so reassigning
     * it changes every later read.
     */
    var URL_MODEL_SEARCH_COND = "${URL_PREFIX_V1}model/search-cond"
    const val URL_TAG_MODELS = "${URL_PREFIX_V1}gen/model/search"
    const val URL_MODEL_DETAIL_BY_MODEL_UUID = "${URL_PREFIX_V1}model/detail/{modelUuid}"
    const val URL_MODEL_DETAIL_BY_VERSION_MODEL_UUID = "${URL_PREFIX_V1}model/getModelDetailByVersionId"

    //支付相关
    const val URL_PAY = "${URL_PREFIX}member/purchase"
    const val URL_MODEL_VIP_COUNT = "${URL_PREFIX_V1}model/model-payment/version/count"
    /**
     * {tradeId} placeholder on the unversioned prefix.
     */
    const val URL_PAY_RESULT = "${URL_PREFIX}order/payResult/{tradeId}"
    const val URL_PAY_ALIBABA = "${URL_PREFIX}pay/create"
    const val URL_GET_USER_MEMBER_INFO = "${URL_PREFIX}member/packages?packageType=TRAIN"
    const val URL_GET_POWER_PURCHASE_INFO = "${URL_PREFIX}member/powers?packageType=POWER"

    //模型订阅相关
    const val SUBSCRIBE_VERSION_MODEL = "${URL_PREFIX_V1}model/model-version/subscribe"
    /**
     * The list endpoint uses model/version/ while subscribe and unsubscribe use model-version/;
     * the two spellings are separate paths.
     */
    const val UNSUBSCRIBE_VERSION_MODEL = "${URL_PREFIX_V1}model/model-version/unsubscribe"
    const val SUBSCRIBE_VERSION_MODEL_LIST = "${URL_PREFIX_V1}model/version/subscribe-list"

    //控制接口
    const val CONTROL_CONFIG = "${URL_PREFIX_V1}control/list"

    //字体
    const val URL_GOOGLE_FONT = "https://web-static.cdn.example/app_font/googleFontList.json"
    /**
     * Font lists sit on a separate static host outside both API prefixes, so they are complete
     * URLs usable as-is.
     */
    const val URL_LIB_FONT = "https://web-static.cdn.example/app_font/libFont.json"

    /**
     * Sits outside any section comment but uses the v1 prefix like the login endpoints above.
     */
    const val ONE_CLICK_LOGIN = "${URL_PREFIX_V1}login/one-click-login"

    //上传文件获取地址
    const val URL_UPLOAD_IMAGE = "${URL_PREFIX}upload/imageV2"

    /**图片地址前缀*/
    const val IMAGE_URL_PREFIX = "https://tmp-image.cdn.example/"

    /**埋点相关*/
    //测试域名
    const val URL_TRACK_EVENT_DEV = "https://www.platform.example/api/www/log/acceptor/f?tp=app_event_dev"

    //生产域名
    const val URL_TRACK_EVENT = "https://www.platform.example/api/www/log/acceptor/f?tp=app_event"

    //网络相关
    // 网络安全法
    const val WEB_NET_SAFETY_LAW = "https://www.cac.gov.cn/2016-11/07/c_1119867116.htm"

    // 隐私政策
    const val WEB_SET_POLICY_URL = "https://www.platform.example/activities/studioapp-privacy?hideHeader=1"

    // 会员自动续费
    const val WEB_SET_VIP_AUTO_PAY = "https://www.platform.example/activities/auto-renewal?hideHeader=1"

    // 会员付费
    const val WEB_SET_VIP_PAY = "https://www.platform.example/activities/studio-member?hideHeader=1"

    // 用户协议
    const val WEB_SET_USER_URL = "https://www.platform.example/activities/e0cc3d110d0e435da9b9e1afb6646f77/studio-user-service-agreement?hideHeader=1"

    // 反馈
    const val WEB_SET_FEEDBACK = "https://www.platform.example/mobile/feedback"

    // 图文分享详情 web 地址
    const val URL_AGENT_SHARE_WEB_PAGE = "https://www.studio.example/r/"

    // 图文分享详情 示例分享图 thumbnailUrl
    const val IMAGE_SHARE_WEB_PAGE_THUMB_URL = "https://images.cdn.example/img/3f619dd6979545acaae15065bfdc2de4/bc00450beebc5540dd07d59976da9a56483741e9ee27acae98d7d061f3b9a6c1.png"

    // 探索案例详情 web 地址
    const val URL_PLAY_CASE_SHARE_WEB_PAGE = "https://www.studio.example/mobile/playShare?id="

    //探索页
    const val URL_PLAY_HOME_CONFIG = "${URL_PREFIX}play/homeConfig"
    /**
     * Explore-page paths all use the unversioned prefix under play/, like the member and pay
     * endpoints.
     */
    const val URL_PLAY_HOME_COLLECTION_LIST = "${URL_PREFIX}play/collectionList"
    const val URL_PLAY_HOME_PLAY_INFO = "${URL_PREFIX}play/playInfo"
    const val URL_PLAY_HOME_PLAY_STREAM = "${URL_PREFIX}play/playStream"

    //App 配置更新
    const val URL_APP_CONFIG_UPDATE = "${URL_PREFIX_V1}sys/ckpts"

    //Agent Conversation
    const val SSE_URL_AGENT_CHAT = "${URL_PREFIX_V1}agent/chat"

    //图生图
    const val URL_GENERATE_IMAGE_BY_STRATEGY = "${URL_PREFIX_V1}gen/image/shakev3"

    //生图加速
    const val URL_GENERATE_IMAGE_ACCELERATE = "${URL_PREFIX_V1}gen/image/accelerate"

    //算力计算
    const val URL_POWER_CALCULATE = "${URL_PREFIX_V1}gen/image/calculate-power"

    //画布列表
    const val URL_CANVAS_ELEMENT_LIST = "${URL_PREFIX_V1}project/element/elementList"

    //查询图层信息
    const val URL_CANVAS_ELEMENT_QUERY = "${URL_PREFIX_V1}project/element/query"

    //更新图层信息
    const val URL_CANVAS_ELEMENT_UPDATE = "${URL_PREFIX_V1}project/element/update"

    //创建图层
    const val URL_CANVAS_ELEMENT_CREATE = "${URL_PREFIX_V1}project/element/create"

    //删除图层
    const val URL_CANVAS_ELEMENT_DELETE = "${URL_PREFIX_V1}project/element/delete"

    //Agent历史会话列表
    const val URL_AGENT_CHAT_HISTORY_LIST = "${URL_PREFIX_V1}agent/agentThreadList"

    //拉取Agent历史会话
    const val URL_AGENT_CHAT_RECORD = "${URL_PREFIX_V1}agent/chatHistory"

    //中断Agent回复
    const val URL_ABORT_AGENT_CHAT = "${URL_PREFIX_V1}agent/abortChat"

    //根据模型版本ID获取模型信息
    const val URL_AGENT_GET_MODEL_INFO_BY_VERSION_ID = "${URL_PREFIX_V1}model/simple-version-info-v2"

    //Agent查询图片生成状态
    const val URL_AGENT_CHAT_STATUS = "${URL_PREFIX_V1}agent/threadStatus"

    // 保存Agent图片
    const val URL_ABORT_SAVE_AGENT_IMAGE = "${URL_PREFIX_V1}agent/saveAgentImage"

    //AI接口选择对话
    const val URL_SELECTION_CHAT = "${URL_PREFIX}agent/conversation/selectionChat"

    //画布刷脸
    const val URL_COMFY_IMAGE_SHAKE = "${URL_PREFIX_V1}gen/comfy/image/shake"

    //画布消除
    const val URL_COMFY_IMAGE_ERASE = "${URL_PREFIX_V1}gen/comfy/image/pic/erase"

    //画布智能抠图
    const val URL_COMFY_IMAGE_CUTOUT = "${URL_PREFIX_V1}gen/comfy/image/pic/cutout"

    //画布算力计算
    const val URL_COMFY_IMAGE_CALCULATE_POWER = "${URL_PREFIX_V1}gen/comfy/image/calculate-power"

    //画布进度查询
    const val URL_COMFY_IMAGE_PROGRESS = "${URL_PREFIX_V1}gen/comfy/image/progress/msg/{generateId}"

    //AI创作 风格接口
    const val URL_IMG1_FLAVORS_LIST = "${URL_PREFIX_V1}image1/styleList"

    //模型详情页-获取模型基本信息
    const val URL_GET_MODEL_SIMPLE_INFO = "${URL_PREFIX_V1}model/simple-version-info"

    //图片进度查询
    const val URL_GENERATE_IMAGE_PROCESS = "${URL_PREFIX_V1}gen/image/progress/msg/{taskId}"

    //创作列表
    const val URL_CREATION_LIST = "${URL_PREFIX_V1}gen/image/generate/list"

    //获取画布应用列表
    const val URL_GET_CANVAS_PROJECT_LIST = "${URL_PREFIX_V1}project/projectList"

    // 查询画布内指定应用
    const val URL_QUERY_CANVAS_PROJECT = "${URL_PREFIX_V1}project/queryProject"

    //保存画布内的内容
    const val URL_SAVE_CANVAS_PROJECT = "${URL_PREFIX_V1}project/saveProject"

    // ---Agent新增接口---
    //获取智能体免费次数
    const val URL_GET_AGENT_FREE_COUNT = "${URL_PREFIX_V1}agent/queryFreeCount"

    //生成智能体分享码
    const val URL_GET_AGENT_SHARE_CODE = "${URL_PREFIX_V1}agent/genShareCode"

    //查询智能体分享的能力历史
    const val URL_QUERY_SHARE_HISTORY = "${URL_PREFIX_V1}agent/queryShareHistory"

    //使用智能体分享码
    const val URL_USE_AGENT_CODE = "${URL_PREFIX_V1}agent/code/use"

    //申请智能体码
    const val URL_APPLY_AGENT_CODE = "${URL_PREFIX_V1}agent/code/apply"

    //获取Agent活动页配置
    const val URL_GET_AGENT_ACTIVITY_CONFIG = "${URL_PREFIX}member/activity/config"

    //获取用户分享信息，相似作品 来自图片/来自模型 通用接口
    const val URL_GET_SHARE_INFO = "${URL_PREFIX_V1}my/image/shareImage"

    //获取分享码信息
    const val URL_GET_SHARE_INFO_BY_SHARE_CODE = "${URL_PREFIX_V1}my/image/shareInfo"

    //公共配置接口
    const val URL_GET_PUBLIC_CONFIGURE = "${URL_PREFIX_V1}public/configure"

    //获取智能体分享码指南信息
    const val URL_AGENT_GUIDE_INFO = "${URL_PREFIX_V1}agent/code/guideInfo"
}
