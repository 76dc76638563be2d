package com.evbevio.xingliu.data.event

/**
 * Names a LiveEventBus channel; T is the payload type posted and observed on it.
 */
class EventKey<T>(val key: String)
