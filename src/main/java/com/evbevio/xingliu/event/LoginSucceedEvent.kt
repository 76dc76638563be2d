/*
 * Payload-free singleton event; every post shares this one instance.
 */
package com.evbevio.xingliu.event

object LoginSucceedEvent:BaseEvent
