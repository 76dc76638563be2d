/*
 * Stores three flags for the IMG1 base-model guide in KVStoreUtil. Each getter rereads storage and
 * each setter writes through, so callers see the stored value or the getter's default, never the
 * Kotlin initializer.
 */
package com.evbevio.xingliu.utils

import com.evbevio.xingliu.tool.KVStoreUtil

object NewFeatureGuideManager {

    var isNeedSwitchIMG1ModelBySystem: Boolean = false
        get() {
            field = KVStoreUtil.getSPBoolean("IMG1_GUIDE_IS_NEED_SWITCH_BASE_MODEL_BY_SYSTEM", false)
            return field
        }
        set(value) {
            KVStoreUtil.putSPValue("IMG1_GUIDE_IS_NEED_SWITCH_BASE_MODEL_BY_SYSTEM", value)
            field = value
        }
    /**
     * Although initialized to true, this is read with a stored default of false, so it reads false
     * until something sets it to true; the red-dot flag below behaves the same.
     */
    var isBaseModelGuideTextBubbleShow: Boolean = true
        get() {
            field = KVStoreUtil.getSPBoolean("IMG1_GUIDE_TEXT_BUBBLE_IS_SHOW", false)
            return field
        }
        set(value) {
            KVStoreUtil.putSPValue("IMG1_GUIDE_TEXT_BUBBLE_IS_SHOW", value)
            field = value
        }
    var isBaseModelGuideRedDotShow: Boolean = true
        get() {
            field = KVStoreUtil.getSPBoolean("IMG1_GUIDE_RED_DOTS_IS_SHOW", false)
            return field
        }
        set(value) {
            KVStoreUtil.putSPValue("IMG1_GUIDE_RED_DOTS_IS_SHOW", value)
            field = value
        }
}
