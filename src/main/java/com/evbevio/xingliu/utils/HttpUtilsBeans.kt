/*
 * Holder types for payloads shaped as code, message, msg and data: HttpBean and the
 * HttpBeanString, HttpBeanBoolean and HttpBeanList variants share those envelope fields and differ
 * only in the type of data. HttpBean's data is a DataBean, a wide set of nullable fields whose
 * lists hold DataDetailBean items. DataDetailBean nests itself through generateInfo, imageGroup,
 * pics, models, additionalNetwork and imagesV2, so one type serves every level of that tree. Apart
 * from isVipModel, no member holds logic, and most properties start null, so each read needs a
 * null check.
 */
package com.evbevio.xingliu.utils

import com.evbevio.xingliu.model.StarModelEntity
import java.util.ArrayList

class HttpUtilsBeans {
    /**
     * Carries both message and msg, so a reader can't assume which one is filled and should check
     * both.
     */
    class HttpBean {
        var code:Int?=null
        var data:DataBean?=null
        var message:String?= null
        var msg:String?= null
    }
    /**
     * Same envelope fields as HttpBean, with data as a plain string; as a data class it gets
     * equals, hashCode and copy over all four constructor fields.
     */
    data class HttpBeanString(var code:Int?,var message:String?,var msg:String?,var data:String?) {
    }
    data class HttpBeanBoolean(var code:Int?,var message:String?,var msg:String?,var data:Boolean?) {
    }
    /**
     * data holds DataMemberBean entries.
     */
    data class HttpBeanList(var code:Int?,var message:String?,var msg:String?,var data:List<DataMemberBean>?)
    {
    }

    class NewModelDataBean{
        var versionIntro:String?= null
        var baseType:String?= null
        var modelType:String?= null
        var userName:String?= null
        var userAvatar:String?= null
    }

    /**
     * Every field is optional, so an instance may carry only the few fields that a given payload
     * supplies and leave the rest at their defaults.
     */
    class DataBean {
        var images:ArrayList<DataDetailBean>? = null
        var list:ArrayList<DataDetailBean>? = null
        var data:ArrayList<DataDetailBean>? = null
        var mobile: String? = null
        var taskParam: String? = null
        var percentCompleted: Int?= null

        var totalPage: Int?= null
        var total: Int?= null
        var page: Int?= null
        /**
         * Defaults to 0 rather than null, so it reads 0 when not set; queueNum and totalQueueNum
         * below behave the same way.
         */
        var accountLevel: Int?= 0

        var uuid: String?= null
        var leftPower: String?= null
        var leftPriority: String?= null
        var cates: ArrayList<DataDetailBean>? = null
        var suggestedPrompts: ArrayList<String>?= null
        var remark: String?= null
        /**
         * Declared val with a null initializer, so Kotlin code can't assign it; userName and
         * modelTypeName below are declared the same way.
         */
        val userAvatar: String?= null

        var nickname: String?= null
        var versions: ArrayList<StarModelEntity>? = null
        var versionsDescUrlList: ArrayList<DataDetailBean>? = null
        var title: String?= null
        var name: String?= null
        var id: String?= null
        var newWeChatUser: Boolean ?= false
        var avatar: String?= null
        var token: String?= null
        val userName: String?= null
        var userid: String?= null
        var checkPointName: String?= null
        var versionId: String?= null
        var shareCode :String?= null

        var commentList: ArrayList<CommentBean>? = null
    //是否点赞
        var isLike: Int?= null
        var currenPage: Int?= null
        var pageSize: Int?= null
        var hasMore: Boolean?= false
        var payUrl: String?= null
        var payStatus: Int?= null
        var tradeId: String?= null
        var power: Int?= null
        var isVip: Boolean?= null
        /**
         * Non-null with a default of 0, unlike the nullable vipUsed in DataDetailBean.
         */
        var vipUsed: Int = 0


        var baseTypeName: String?= null
        var base_type: ArrayList<DataDetailBean>? = null
        var imageUrl: String?= null
        val modelTypeName: String?= null
        var model_type: ArrayList<DataDetailBean>? = null
        var shareLink: String?= null
        var appVersion: String?= null
        var shareUserName:String ?= null
        var shareUserAvatar:String ?= null

        var dataList:ArrayList<DataDetailBean>?= null

    //队列
        var queueNum:Int?= 0
        var totalQueueNum:Int?= 0

    }
    /**
     * msg holds further CommentBean entries, so comments form a tree, and the generated equals
     * compares those nested lists too.
     */
    data class CommentBean(
        var id:Int?,
        var userId:String?,
        var content:String?,
        var nickName:String?,
        var isLike:String? = null,
        var likeCount:Int?,
        var createTime:String? = null,
        var headPic:String? = null,
        var msg: ArrayList<CommentBean>?
        )
    {}


    data class DataMoreLeftBean(var title :String?,var isSel:Boolean?) {
    }
    data class DataMoreRightTopBean(var title :String?,var isSel:Boolean?) {
    }
    /**
     * isSel is the only non-null property with a default (false); every other constructor argument
     * must be passed, even when it is null.
     */
    data class DataMemberBean(var id :Int?,var name :String?
                              ,var price:Int? , var isSel:Boolean=false,
                              var packageShopType: String? ,
                              var packageLevel: Int ?,
                              var state: Int ? ) {
    }


    class DataDetailBean {
        /**
         * Typed Any, so it can hold a value of any type, and callers must check the type before
         * using it.
         */
        var baseType: Any?= null
        var baseTypeName: String?= null
        var amount: String?= null
        var afterAmount: String?= null
        var rechargeTime: String?= null
        var generateInfo: DataDetailBean? = null
        var extInfo: String? = null
        var modelId: String? = null
        var modelUuid: String? = null
        var modelName: String? = null
        var taskParam: String? = null
        var triggerWord: String? = null
        var referenceImage: String? = null
        var coverUrl: String? = null
        var additionalNetwork: ArrayList<DataDetailBean>?=null
        var height: Float? = null
        var width: Float? = null


        var seed: Long? = null
        var modelType: String? = null
        var sourceImageId: String? = null


        var versionDesc: String? = null
        var versionId: String? = null
        var versionName: String? = null
        var id: String? = null
        var name: String? = null
        var uuid: String? = null
        var vipUsed: Int? = 0
        /**
         * Elvis binds tighter than ==, so this compares 1 with vipUsed or 0. A null vipUsed
         * becomes 0 and gives false, 1 gives true, and 2 gives false.
         */
        fun isVipModel() : Boolean {
            return 1 ==  vipUsed ?:0
        }

        var picRatio: String? = null


        var runCount: String? = null


        /**
         * Both are non-null with defaults, so they read "1/20" and 0.8 until something assigns
         * them.
         */
        var ing: String = "1/20"
        var weight: Double = 0.8
        var nickname: String?= null
        var avatar: String?= null
        var headPic: String?= null
        var imageThumbnail: String?= null
        var imageUrl: String?= null
        var tagLabel: String?= null
        var batchUuid: String?= null

        var pics: ArrayList<DataDetailBean>?=null
        var models: ArrayList<DataDetailBean>?=null


        var userName: String?= null
        var userAvatar: String?= null
        var suggestedPrompts: ArrayList<String>?= null
        var prompt: String?= null
        var promptCn: String?= null
        var imageGroup: DataDetailBean?= null
        var opType: Int?= 1
        var selectedModels: ArrayList<DataDetailBean>?=null

        var watermarkImageUrl: String?= null

        var images: ArrayList<NewItemImgBean>? = null
        /**
         * Nested two levels deep, unlike images, which holds a flat list of NewItemImgBean
         * entries.
         */
        var imagesV2: ArrayList<ArrayList<DataDetailBean>>? = null


        var checkPointName: String?= null
        var modelTypeName: String?= null
        var ingTwo: String? = null


    }
    /**
     * width and height are Int here, while DataDetailBean uses Float for the same names.
     */
    data class NewItemImgBean(var id: Int?, var name: String?,
                              var imageId: String?, var width: Int?, var height: Int?,
                              var generateId: String?) {

    }


}
