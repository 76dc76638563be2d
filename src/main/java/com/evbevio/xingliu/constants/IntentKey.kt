package com.evbevio.xingliu.constants

/**
 *@see 页面间传递数据时key
 **/
object IntentKey {

    /**
     * 搜索页面
     */
    object SearchPageKey {

        /**
         * 模型模式
         */
        const val MODE_MODEL = "modeModel"

        /**
         * 图片模式
         */
        const val MODE_IMAGE = "modeImage"

        /**
         * 查询类型
         */
        const val SEARCH_MODE = "searchMode"
    }

    /**
     * 参考图预览界面
     */
    object ReferenceImagePreviewPageKey {

        /**
         * 图片路径
         */
        const val IMAGE_PATH = "imagePath"
    }

    /**
     * 绑定手机号界面
     */
    object BindPhoneKey {

        /**
         * 是否绑定
         */
        const val IS_BIND = "isBind"

        /**
         * 电话号码
         */
        const val PHONE = "phone"

        /**
         * 绑定token
         */
        const val BIND_TOKEN = "bindToken"

    }

    /**
     * 模型详情页面
     */
    object ModelDetailPageKey {

        /**
         * modelId
         */
        const val MODEL_UUID = "uuid"

        /**
         * model封面
         */
        const val MODEL_COVER_URL = "modelCoverUrl"

        /**
         * modelVersionId
         */
        const val MODEL_VERSION_ID = "modelVersionId"

        /**
         * 需要校验的模型版本
         */
        const val CHECK_MODEL_VERSION_ID = "checkModelVersionId"
    }

    /**
     * 模型版本详情页面
     */
    object ModelVersionDetailPageKey {
        /**
         * 模型封面
         */
        const val MODEL_VERSION_COVER = "modelVersionCover"

        /**
         * 模型名称
         */
        const val MODEL_NAME = "modelName"

        /**
         * 模型版本名称
         */
        const val MODEL_VERSION_NAME = "modelVersionName"

        /**
         * 模型版本描述
         */
        const val MODEL_VERSION_DESC = "modelVersionDesc"

        /**
         * 模型种类名称
         */
        const val MODEL_TYPE_NAME = "modelTypeName"

        /**
         * 模型播放量
         */
        const val MODEL_PLAY_NUM = "modelPlayNum"
    }

    /**
     * 博主主页界面
     */
    object BloggerHomepagePageKey {
        /**
         * 博主UUID
         */
        const val UUID = "uuid"
    }

    /**
     * 设置界面
     */
    object SetPageKey {

        /**
         * 会员等级
         */
        const val USER_MEMBERSHIP_LEVEL = "membershipLevel"

        /**
         * 会员过期时间
         */
        const val USER_MEMBERSHIP_VALID_TIME = "membershipValidTime"

        /**
         *  当前剩余算力
         */
        const val USER_LEFT_POWER = "leftPower"
    }

    /**
     * 返图detail
     */
    object ReturnImageDetailPageKey {

        /**
         * 图片id
         */
        const val MODEL_ID = "modelId"
    }

    /**
     * 通用字段
     */
    object CommonKey {
        /**
         * pageSource
         */
        const val PAGE_SOURCE = "pageSource"
    }

}
