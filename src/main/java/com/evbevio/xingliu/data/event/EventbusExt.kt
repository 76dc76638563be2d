/*
 * Lets any BaseEvent post itself to the default greenrobot EventBus, either plain or sticky.
 */
package com.evbevio.xingliu.data.event

import org.greenrobot.eventbus.EventBus

fun BaseEvent.post() {
    EventBus.getDefault().post(this)
}

fun BaseEvent.postSticky() {
    EventBus.getDefault().postSticky(this)
}
