/*
 * Singleton EventBus event with no fields, published via BaseEvent.post.
 */
package com.evbevio.xingliu.event

object ParseSolarEngineSchemeSucceedEvent: BaseEvent
