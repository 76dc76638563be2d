/*
 * Stateless singleton event with no payload, sent through BaseEvent.post.
 */
package com.evbevio.xingliu.event

object LoginOutEvent: BaseEvent
