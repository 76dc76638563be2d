package com.evbevio.xingliu.data.event

/**
 * 事件
 *
 */

interface BaseEvent
