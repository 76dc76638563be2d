/*
 * Marker type for events published through the BaseEvent.post extension.
 */
package com.evbevio.xingliu.event

interface BaseEvent
