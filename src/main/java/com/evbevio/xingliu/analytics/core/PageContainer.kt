/*
 * Immutable pair of previous and current page names; addPage returns a new copy that shifts
 * current into last, starting from EMPTY's two nulls.
 */
package com.evbevio.xingliu.analytics.core

/**
 * 用于记录当前页面和上一页面
 */
data class PageContainer private constructor(
    val lastPage: String?,
    val currentPage: String?
) {
    fun addPage(newPage: String): PageContainer = PageContainer(
        lastPage = currentPage,
        currentPage = newPage,
    )

    companion object {
        val EMPTY = PageContainer(lastPage = null, currentPage = null)
    }
}
