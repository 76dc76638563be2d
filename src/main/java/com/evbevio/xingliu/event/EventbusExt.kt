/*
 * Lets any BaseEvent publish itself on the default EventBus instance.
 */
package com.evbevio.xingliu.event

import org.greenrobot.eventbus.EventBus

fun BaseEvent.post(){
    EventBus.getDefault().post(this)
}
