/*
 * Per-platform share contract: init with a Context, then share T content to a ShareType, and
 * report install and init state.
 */
package com.evbevio.xingliu

import android.content.Context

interface IShareDelegate<T> {

    /**
     * 初始化
     */
    fun init(context: Context)

    /**
     * 分享
     */
    fun share(context: Context, content: T, what: ShareType)

    /**
     * 平台是否安装
     */
    fun isPlatformInstall(context: Context): Boolean

    /**
     * 平台是否初始化
     */
    fun isPlatformInitialized(): Boolean

}
