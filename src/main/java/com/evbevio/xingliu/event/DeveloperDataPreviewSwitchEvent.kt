/*
 * Event whose only field says whether developer data preview is open.
 */
package com.evbevio.xingliu.event

data class DeveloperDataPreviewSwitchEvent(
    val isOpen: Boolean
) : BaseEvent
