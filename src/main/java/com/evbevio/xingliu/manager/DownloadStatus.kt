/*
 * Stages a download can be in, from untouched to a final outcome.
 */
package com.evbevio.xingliu.manager

enum class DownloadStatus {
    NONE,
    START,
    PROGRESSING,
    PAUSED,
    COMPLETED,
    FAILED,
    CANCELLED
}
