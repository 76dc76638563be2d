/*
 * Keeps the shared page history in an AtomicReference: addPage reads the current PageContainer,
 * derives the shifted copy and swaps it in with compareAndSet, while snapshot hands the current
 * container to event reporting in Tracker.
 */
package com.evbevio.xingliu.analytics.core

import java.util.concurrent.atomic.AtomicReference

/**
 * 代表页面的数据处理器, 用于保存当前页面和上一页面
 */
internal object PageTracker {

    private val atomicContainer = AtomicReference(PageContainer.EMPTY)

    /**
     * 添加新的页面, 当前页面会变成上一页面, 新增的页面会变成当前页面
     */
    fun addPage(newPage: String) {
        val oldContainer = atomicContainer.get()

        val newContainer = oldContainer.addPage(newPage)

        atomicContainer.compareAndSet(oldContainer, newContainer)
    }

    val snapshot: PageContainer
        get() = atomicContainer.get()
}
