package com.evbevio.xingliu.data.bean

/**
 * One entry of community/activityConfig. No caller reads a field of it yet.
 */
class ActivityEntity
