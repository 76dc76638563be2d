/*
 * Marks play case items as multi-type list entries that carry an item type.
 */
package com.evbevio.xingliu.data.bean.home

import com.chad.library.adapter.base.entity.MultiItemEntity

interface PlayCaseBaseEntity : MultiItemEntity
