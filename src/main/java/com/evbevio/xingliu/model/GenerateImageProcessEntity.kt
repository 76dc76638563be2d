/*
 * Holds a flat set of nullable, mutable fields with no logic of its own, so callers assign and
 * read properties directly in any order, and output images are kept as a list of nested Image
 * records.
 */
package com.evbevio.xingliu.model

import java.util.ArrayList

class GenerateImageProcessEntity {

    var power: String? = null
    var generateSubId: String? = null
    var taskQueuePriority: String? = null
    var totalQueueNum: Int? = null
    /**
     * Defaults to 0 instead of null, as leftPriority does, so it reads zero until set while the
     * other Int fields read null.
     */
    var leftPower: Int? = 0
    var subStatus: String? = null
    var currentNodeId: String? = null
    var currentSteps: String? = null
    var generateId: String? = null
    var errCode: String? = null
    var saveStatus: String? = null
    var queueStatus: String? = null
    var statusMsg: String? = null
    var uuid: String? = null
    var texts: String? = null
    var videos: String? = null
    var executedNodeIds: String? = null
    var extraType: String? = null
    var timeTaken: String? = null
    var errorMsg: String? = null
    var leftPriority: Int? = 0
    var percentCompleted: Int? = null
    var currentNodeName: String? = null
    var estTimeLeft: String? = null
    var userId: String? = null
    var image2Txt: String? = null
    var queueNum: Int? = null
    var generatePartId: String? = null
    var queueName: String? = null
    var totalStep: String? = null
    var pnginfoId: String? = null
    var subTypeName: String? = null
    var subType: String? = null
    /**
     * Null until assigned, which differs from an empty list, and the type requires a
     * java.util.ArrayList.
     */
    var images: ArrayList<Image>? = null

    /**
     * Nested rather than inner, so an Image keeps no reference to an enclosing entity.
     */
    class Image {
        var previewPath: String? = null
        var id: String? = null
        var outputName: String? = null
        var storagePath: String? = null
        var nodeId: String? = null
        var imageInfo: String? = null
        var isNfsw: String? = null
        var openposeJson: String? = null
        var illegal: String? = null
    }
}
