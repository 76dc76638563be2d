/*
 * Holds the latest PageContainer for the whole process in an AtomicReference; addPage swaps in the
 * shifted pair, and getSnapshot returns it for Tracker.
 */
package com.evbevio.xingliu.track

import java.util.concurrent.atomic.AtomicReference

object PageTracker {

    private val atomicContainer = AtomicReference(PageContainer.EMPTY)

    fun addPage(newPage: String) {
        val currentContainer = atomicContainer.get()
        atomicContainer.compareAndSet(currentContainer, currentContainer.addPage(newPage))
    }

    fun getSnapshot(): PageContainer {
        return atomicContainer.get()
    }
}
