package com.evbevio.xingliu.data.bean

class UserInfoEntity {
    var id: String? = null //接口给的id跟userId一致
    var avatar: String? = null //头像url 后续如果设置了头像就是URL， 没有设置就是本地图标的路径
    var counter: Counter? = null//用户操作计数
    var mobile: String? = null //手机号
    var token: String? = null //TOKEN
    var uuid: String? = null //用户的 UUID
    var nickname: String? = null //用户名，默认是 手机号的 后四位
    var userId: String? = null //用户ID
    var isVip:Boolean = false// 是否是会员

    var newUser:Boolean? = null //是否是新用户
    var accountLevel:Int?  = 0 //用户等级
    /**
     * Resource pack counts are kept as strings, so callers must parse them before doing
     * arithmetic.
     */
    var leftPriority:String? = null //优先级资源包数量
    var leftPower:String? = null //算力资源包数量
    var newQQUser:Boolean? = false // 是否是从QQ首次登陆的新账号
    var newWeChatUser:Boolean? = false// 是否是从微信首次登陆的新账号
    var hasBindPhone:Boolean? = false// 是否已绑定过手机号


    class Counter {
        var likeCount: Int? = 0 //喜欢总和
        var picLikeCount: Int? = 0 //图片点赞
        var modelLikeCount: Int? = 0 //模型点赞
        var followCount: Int? = 0 //关注数
        var followerCount: Int? = 0 //被关注数
        var useCount: Int? = 0 //点击使用次数
        /**
         * Only the value 1 counts as following; 0, null or any other number makes isFollowed
         * false.
         */
        var isFollow: Int? = 0 //是否关注

        //是否关注
        val isFollowed: Boolean
            get() = isFollow == 1
    }
}
