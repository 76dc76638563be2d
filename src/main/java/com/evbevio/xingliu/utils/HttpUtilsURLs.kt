/*
 * Keeps the app's server, image-host and web-page addresses as string constants in a companion
 * object, so callers read them as HttpUtilsURLs.NAME without creating an instance. Most API
 * endpoints are built by string templates from a private root and the public v1 root derived from
 * it, so editing the root moves every endpoint built on it at once. A few entries sit on other
 * hosts: image storage, event tracking and web pages. Some paths carry brace placeholders or fixed
 * query strings that the caller has to fill in or extend, and one entry is a mutable var instead
 * of a constant.
 */
package com.evbevio.xingliu.utils

/**
 * Declares nothing outside its companion, so an instance of the class carries no data and every
 * address is reached through the class name.
 */
class HttpUtilsURLs {
    companion object {
        /**
         * This text is the host part of URL_PREFIX, so a contains check on it matches every
         * address built from URL_PREFIX but none of the image, tracking or web-page hosts below.
         */
        const val URL_Base = "client.imageapp"  //接口域名标识
        /**
         * Private, so other code reaches the API root only through URL_PREFIX_V1 or the finished
         * endpoint constants; its trailing slash is what lets the templates append v1/ and module
         * paths with no separator.
         */
        private const val URL_PREFIX = "https://client.imageapp.example/api/app/"
        /**
         * Both image hosts end in a slash, so a relative image path is concatenated straight on;
         * IMAGE_DETAIL_BASE_URL is also reused just below for the share thumbnail.
         */
        const val IMAGE_DETAIL_BASE_URL = "https://images-online.cdn.example/"
        const val IMAGE_URL_PREFIX = "https://images-tmp.cdn.example/"
        /**
         * Uses + instead of a template, and because both operands are const strings the result is
         * still a compile-time constant naming one fixed file on the detail host.
         */
        const val IMAGE_SHARE_WEB_PAGE_THUMB_URL = IMAGE_DETAIL_BASE_URL+"img/3f619dd6979545acaae15065bfdc2de4/bc00450beebc5540dd07d59976da9a56483741e9ee27acae98d7d061f3b9a6c1.png"
        /**
         * For example, ONE_CLICK_LOGIN becomes URL_PREFIX, then v1/, then login/one-click-login;
         * nothing inserts a slash between pieces, so each suffix starts without one.
         */
        const val URL_PREFIX_V1 = "${URL_PREFIX}v1/"
        const val ONE_CLICK_LOGIN = "${URL_PREFIX_V1}login/one-click-login"//一键登录
        const val CONTROL_CONFIG = "${URL_PREFIX_V1}control/list"//控制台-获取组集合
        const val UNSUBSCRIBE_VERSION_MODEL = "${URL_PREFIX_V1}model/model-version/unsubscribe"//取消订阅模型
        const val SUBSCRIBE_VERSION_MODEL = "${URL_PREFIX_V1}model/model-version/subscribe"//订阅模型
        const val SUBSCRIBE_VERSION_MODEL_LIST = "${URL_PREFIX_V1}model/version/subscribe-list"//订阅模型集合
        const val DELETE_TASK = "${URL_PREFIX_V1}gen/image/deleteTask"//取消/删除排队任务
        const val ACTIVITY_LIST_DATA = "${URL_PREFIX_V1}image/group/searchDLG"//获取活动对应的创作
        const val IMAGE_TRANSFORM_TEXT = "${URL_PREFIX_V1}gen/image/image-transform-text"//图片转文字识别
        const val ACTIVITY_CONFIG = "${URL_PREFIX_V1}community/activityConfig"//获取活动id
        const val ACTIVITY_BANNER = "${URL_PREFIX_V1}community/getBanner"//获取动态广告
        const val URL_GET_AGENT_FREE_COUNT =
            "${URL_PREFIX_V1}agent/queryFreeCount"    //查询AI助理剩余可用次数
        const val URL_CHECK_USER_BIND_PHONE =
            "${URL_PREFIX_V1}user/check-bind-phone"    //用户是否已绑定手机号
        const val URL_IN_LOGIN_BIND_PHONE =
            "${URL_PREFIX_V1}user/bind-phone"    //登录时检测到未绑定手机号时的绑定功能
        const val URL_SEND_LOGIN_CODE =
            "${URL_PREFIX_V1}login/sendLoginPhoneCode"    //发送登录验证码
        const val URL_LOGIN_BY_PHONE_NUMBER =
            "${URL_PREFIX_V1}login/loginByPhoneCode"    //通过手机验证码登录
        const val URL_LOGIN_BY_WEIXIN = "${URL_PREFIX_V1}login/loginByWeChat"  //微信登录
        const val URL_BIND_WEIXIN = "${URL_PREFIX_V1}login/weChatBindPhone"  //绑定微信
        const val URL_APPLY_AGENT_CODE = "${URL_PREFIX_V1}agent/code/apply"  //申请AI助理邀请码
        const val URL_USE_AGENT_CODE = "${URL_PREFIX_V1}agent/code/use"  //使用AI助理邀请码
        /**
         * Built on URL_PREFIX, not URL_PREFIX_V1, so unlike the other agent endpoints its path has
         * no v1 segment.
         */
        const val URL_GET_AGENT_ACTIVITY_CONFIG =
            "${URL_PREFIX}member/activity/config"  //获取AI助理活动配置信息
        const val URL_APP_CONFIG_UPDATE = "${URL_PREFIX_V1}sys/ckpts"  //统一配置接口
        const val URL_USER_INFO = "${URL_PREFIX_V1}user/get-user-info"  //用户信息
        const val URL_USER_POWER_BALANCE = "${URL_PREFIX_V1}user/user-balance"  //用户算力余额
        const val URL_USER_RELEASE_IMAGE =
            "${URL_PREFIX_V1}my/published/images"  //我-个人模块-已发布创作图
        const val URL_RECOMMEND_MODELS =
            "${URL_PREFIX_V1}model/collection/page"  //个人模块-推荐
        const val URL_TARGET_USER_INFO =
            "${URL_PREFIX_V1}user/targetUser/info"  //查询目标用户信息基础数据，包含发布作品数、被关注数和关注数等
        const val URL_TARGET_USER_RELEASE_IMAGE =
            "${URL_PREFIX_V1}image/published/images"  //目标用户创作图鉴信息
        const val URL_FEEDBACK_IMAGE =
            "${URL_PREFIX_V1}community/returnPicList"  //获取返图列表
        const val URL_CREATION_LIST =
            "${URL_PREFIX_V1}gen/image/generate/list"  //获取我的创作-个人中心中列表
        const val URL_COMMENT_LIST =
            "${URL_PREFIX_V1}community/commentList"  //获取评论列表
        const val URL_COMMUNITY_USER_LIKE =
            "${URL_PREFIX_V1}community/comment/userLike"  //点赞某条评论
        const val URL_COMMUNITY_COMMENT =
            "${URL_PREFIX_V1}community/comment"  //评论
        const val URL_COMMUNITY_DELETE_COMMENT =
            "${URL_PREFIX_V1}community/deleteComment"  //删除评论
        /**
         * Also outside the v1 path, like the member, pay, order, power and upload endpoints
         * further down.
         */
        const val URL_VERSION_CHECK =
            "${URL_PREFIX}version/check-version"  //版本更新
        const val URL_PUBLISH_MY_IMAGES_WORK =
            "${URL_PREFIX_V1}image/group/save"  //发布作品集
        const val URL_FOLLOW_USER =
            "${URL_PREFIX_V1}community/userFollow"  //关注、取消关注用户
        const val URL_IMAGE_OR_MODEL_COLLECT =
            "${URL_PREFIX_V1}community/image/userLike"  //作品&模型点赞、收藏
        /**
         * The query packageType=TRAIN is part of the constant itself, so any extra parameter added
         * to this string needs & rather than ?.
         */
        const val URL_GET_USER_MEMBER_INFO =
            "${URL_PREFIX}member/packages?packageType=TRAIN"  //获取会员价格
        const val URL_USER_CENTER =
            "${URL_PREFIX}member/star/account"  //获取会员账户信息
        const val URL_BIND_QQ =
            "${URL_PREFIX_V1}login/qqBindPhone"  //绑定qq号
        const val URL_PAY = "${URL_PREFIX}member/purchase"  //支付接口
        const val URL_PAY_ALIBABA = "${URL_PREFIX}pay/create"  //支付宝、微信支付接口
        const val URL_POWER_RECHARGE = "${URL_PREFIX}power/rechargelog"  //获取充值记录
        const val URL_USER_DEL = "${URL_PREFIX_V1}real-logout"  //账号注销
        const val URL_LOGIN_BY_QQ = "${URL_PREFIX_V1}login/qqLogin"  //qq回调登录授权接口
        /**
         * The text {tradeId} stays literally in the constant; the caller has to substitute the
         * real trade id before sending, and the same holds for {taskId}, {modelUuid} and {uuid}
         * below.
         */
        const val URL_PAY_RESULT = "${URL_PREFIX}order/payResult/{tradeId}"  //查询支付结果
        const val URL_GENERATE_IMAGE_PROCESS = "${URL_PREFIX_V1}gen/image/progress/msg/{taskId}"  //查询生图进度
        const val URL_GET_AGENT_SHARE_CODE = "${URL_PREFIX_V1}agent/genShareCode"  //获取AI助理助理码
        const val URL_MODEL_DETAIL_BY_VERSION_MODEL_UUID =
            "${URL_PREFIX_V1}model/getModelDetailByVersionId"  //根据版本ID获取模型详情
        const val URL_MODEL_DETAIL_BY_MODEL_UUID =
            "${URL_PREFIX_V1}model/detail/{modelUuid}"  //获取模型简介、版本、作者、推荐模型等信息
        const val URL_GET_MODEL_SIMPLE_INFO = "${URL_PREFIX_V1}model/simple-version-info"  //获取模型版本简单信息
        const val URL_IMAGE_DETAIL = "${URL_PREFIX_V1}image/group/detail/{uuid}"  //作品集详情
        const val URL_MAIN_MODELS = "${URL_PREFIX_V1}model/feed/stream"  //主页模型列表
        const val URL_HISTORY_USED_MODELS = "${URL_PREFIX_V1}model/used/history"  //最近使用的模型列表
        const val URL_TAG_MODELS =
            "${URL_PREFIX_V1}gen/model/search"  //根据模型的类型查询模型域里的模型信息
        const val RANDOM_PROMPT =
            "${URL_PREFIX_V1}gen/image/random-prompt"  //根据模型的对应的tag推荐随机提示词
        const val URL_IMG1_FLAVORS_LIST = "${URL_PREFIX_V1}image1/styleList"  //图生一生图系列风格列表
        const val URL_LIKE_MODELS = "${URL_PREFIX_V1}model/like/list"  //获取收藏的模型列表
        const val URL_UPLOAD_IMAGE = "${URL_PREFIX}upload/imageV2"  //图片上传
        /**
         * Tracking goes to a separate web host outside URL_PREFIX, and only the tp query value
         * tells this stream apart from the _DEV one below; both already contain ?, so further
         * parameters need &.
         */
        const val URL_TRACK_EVENT =
            "https://www.webportal.example/api/www/log/acceptor/f?tp=app_event"  //埋点
        const val URL_TRACK_EVENT_DEV =
            "https://www.webportal.example/api/www/log/acceptor/f?tp=app_event_dev"  //内部埋点
        const val URL_IMAGE_SHAKE =
            "${URL_PREFIX_V1}gen/image/shakev2"  //图片摇一摇生成（得到一张图片二次编辑）
        const val URL_GENERATE_IMAGE_ACCELERATE =
            "${URL_PREFIX_V1}gen/image/accelerate"  //为正在生成中的任务加速
        const val URL_AGENT_CHAT_STATUS = "${URL_PREFIX_V1}agent/threadStatus"//获取AI助理对话状态
        const val URL_AGENT_CHAT_RECORD = "${URL_PREFIX_V1}agent/chatHistory"  //获取AI助理对话记录
        const val URL_ABORT_SAVE_AGENT_IMAGE = "${URL_PREFIX_V1}agent/saveAgentImage"  //保存AI助理生成的图片
        const val URL_AGENT_GET_MODEL_INFO_BY_VERSION_ID =
            "${URL_PREFIX_V1}model/simple-version-info-v2"  //根据模型版本 ID 列表批量获取简单信息
        const val URL_AGENT_CREATE_PROJECT = "${URL_PREFIX_V1}project/saveProject"  //创建一个新的项目
        const val URL_ABORT_AGENT_CHAT = "${URL_PREFIX_V1}agent/abortChat"  //中止对话
        const val URL_AGENT_CHAT_HISTORY_LIST =
            "${URL_PREFIX_V1}agent/agentThreadList"  //获取AI助理对话历史列表
        const val URL_GET_PUBLIC_CONFIGURE = "${URL_PREFIX_V1}public/configure" /*获取图片一些配置*/
        /**
         * The only var in the companion: it is not a compile-time constant, it can be reassigned
         * at runtime, and every later reader gets the new value.
         */
        var URL_MODEL_SEARCH_COND = "${URL_PREFIX_V1}model/search-cond" /*模型筛选条件*/
        const val URL_AGENT_GUIDE_INFO = "${URL_PREFIX_V1}agent/code/guideInfo" /*获取AI助理引导条件*/
        const val URL_POWER_CALCULATE = "${URL_PREFIX_V1}gen/image/calculate-power" /*计算生图所需算力*/
        const val URL_MODEL_VIP_COUNT = "${URL_PREFIX_V1}model/model-payment/version/count" /*获取模型版本订阅总数*/
        const val URL_OWN_AREA_IMAGES = "${URL_PREFIX_V1}my/gen/images" //生图结果记录-列表分页
        const val URL_DELETE_PUBLISH_WORK = "${URL_PREFIX_V1}image/group/delete" //删除的作品
        const val URL_OWN_AREA_IMAGE_DETAIL = "${URL_PREFIX_V1}my/gen/image-by-generate-id" //根据生成ID获取生图结果
        const val URL_MAIN_IMAGES = "${URL_PREFIX_V1}image/group/stream" //获取广场图片列表
        const val URL_NEW_TAG_LIST = "${URL_PREFIX_V1}public/tag/list" //查询标签列表-子模块层级显示
        const val URL_MAIN_SEARCH_MODEL = "${URL_PREFIX_V1}model/search" //广场搜索模型
        const val URL_MAIN_SEARCH_IMAGE = "${URL_PREFIX_V1}image/group/search" //广场搜索作品集
        const val URL_GET_SHARE_INFO = "${URL_PREFIX_V1}my/image/shareImage" //作品集（作品）分享
        const val URL_GET_SHARE_INFO_BY_SHARE_CODE = "${URL_PREFIX_V1}my/image/shareInfo" //根据分享串查询作品集（作品）以及作者信息
        const val URL_LIKE_IMAGE = "${URL_PREFIX_V1}my/image/like/list" //查询点赞作品集
        /**
         * From here on most entries are web page addresses rather than API endpoints; the
         * hideHeader=1 flag is fixed inside each page constant that carries it.
         */
        const val WEB_NET_SAFETY_LAW = "https://www.cac.gov.cn/2016-11/07/c_1119867116.htm" //《互联网安全法》
        const val WEB_SET_FEEDBACK = "https://www.webportal.example/mobile/feedback"  //帮助与反馈
        const val WEB_SET_POLICY_URL = "https://www.webportal.example/activities/app-privacy?hideHeader=1"  //隐私政策
        const val WEB_SET_USER_URL = "https://www.webportal.example/activities/e0cc3d110d0e435da9b9e1afb6646f77/app-user-service-agreement?hideHeader=1"  //用户服务协议
        const val WEB_SET_VIP_PAY = "https://www.webportal.example/activities/app-member?hideHeader=1"  //会员页面
        const val WEB_SET_VIP_AUTO_PAY = "https://www.webportal.example/activities/auto-renewal?hideHeader=1"  //自动续费页面
        /**
         * Ends in a slash so that a suffix can be appended to it directly.
         */
        const val URL_AGENT_SHARE_WEB_PAGE = "https://www.imageapp.example/r/"  //AI助理分享网页
        /**
         * Listed after the web pages but built on URL_PREFIX_V1 like the other agent endpoints, so
         * it follows any change to the API root.
         */
        const val SSE_URL_AGENT_CHAT = "${URL_PREFIX_V1}agent/chat"  //与AI助理流式对话
    }
}
