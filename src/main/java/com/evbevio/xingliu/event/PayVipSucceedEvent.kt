/*
 * Stateless singleton event with no data, sent through BaseEvent.post.
 */
package com.evbevio.xingliu.event

object PayVipSucceedEvent: BaseEvent
