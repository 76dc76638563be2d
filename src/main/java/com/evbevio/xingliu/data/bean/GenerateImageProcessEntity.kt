/*
 * Mutable holder for an image generation's progress: queue position, percent completed, status and
 * error text, remaining balances and the resulting images. Every field is nullable.
 */
package com.evbevio.xingliu.data.bean

import java.util.ArrayList

class GenerateImageProcessEntity {
    var uuid: String? = null
    var generateId: String? = null
    var queueNum: Int? = null
    var totalQueueNum: Int? = null
    var queueStatus: String? = null
    var percentCompleted: Int? = null
    var statusMsg: String? = null
    var errorMsg: String? = null
    var leftPriority: Int? = 0
    /**
     * Copies leftPriority once, at construction, so leftPower starts at 0 and does not follow
     * later changes to leftPriority.
     */
    var leftPower: Int? = leftPriority
    var power: String? = null
    var userId: String? = null
    var images: ArrayList<Image>? = null

    class Image {
        var id: String? = null
        var imageInfo: String? = null
        var storagePath: String? = null
        var previewPath: String? = null
        var isNfsw: String? = null
        var openposeJson: String? = null
        var nodeId: String? = null
        var outputName: String? = null
        var illegal: String? = null
    }
}
