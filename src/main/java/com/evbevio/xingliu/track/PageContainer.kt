/*
 * Immutable previous/current page pair; addPage returns a new instance whose last page is the old
 * current page.
 */
package com.evbevio.xingliu.track

data class PageContainer private constructor(
    val lastPage: String?,
    val currentPage: String?
) {
    companion object {

        val EMPTY = PageContainer(null, null)
    }

    fun addPage(newPage: String): PageContainer {
        return PageContainer(currentPage, newPage)
    }
}
