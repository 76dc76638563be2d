/*
 * Describes one image-creation task: its status, progress texts, saved parameters and generated
 * images. Nested types hold the task parameters and the image entries. DiffCallback lets DiffUtil
 * compare two task lists. Items match by id, and contents match only when status, both progress
 * texts, both messages and the image list are all equal.
 */
package com.evbevio.xingliu.model

import androidx.recyclerview.widget.DiffUtil

class CreationEntity {
    companion object {
        const val CREATION_TASK_STATUS_DEFAULT = 0//未提交
        const val CREATION_TASK_STATUS_ING = 1//进行中
        const val CREATION_TASK_STATUS_SUCCESS = 2//成功
        const val CREATION_TASK_STATUS_FAIL = 3//失败

        const val DEFAULT_ING_VALUE = "1/20"
    }

    var id: String? = null
    var sourceImageId: String? = null
    var images: ArrayList<CreationImage>? = null//创作生成的图片列表
    var referenceImage: String? = null//参考图

    /**
     * Starts as the same text as DEFAULT_ING_VALUE.
     */
    var ing: String = "1/20"//视图显示
    var ingTwo: String? = null//视图显示
    var ratio: String? = null//视图显示 //长宽比

    var taskParam: String? = null//保存记录，用于 再次 再创作
    var taskParamObject: CreationTaskParam? = null //再次再创作 taskParam
    var taskParamSummary: GenerateImageTagInfoEntity? = null

    /**
     * Takes one of the CREATION_TASK_STATUS_* constants; the default 0 is
     * CREATION_TASK_STATUS_DEFAULT.
     */
    var taskStatus: Int = 0// 0 未提交 1 进行中 2 成功 3 失败
    var errorMsg: String? = null
    var statusMsg: String? = null// 状态描述
    var selectedModels: ArrayList<StarModelEntity>? = null


    class CreationTaskParam(
        var reviewPrompt: Any?,
        var checkPointName: String?,
        var additionalNetwork: java.util.ArrayList<StarModelEntity>?,
        var referenceImage: String?,
        var text2img: Text2ImgParam?,
        var img2img: Text2ImgParam?,
        var controlNet: java.util.ArrayList<StarModelEntity>?
    )

    /**
     * Seed and size are kept as strings, empty by default.
     */
    class Text2ImgParam {
        var sourceImageId: String = ""
        var prompt: String = ""
        var seed: String = ""
        var width: String = ""
        var height: String = ""
    }

    class CreationImage constructor(
        var id: Int? = 0,
        var name: String? = "",
        var imageId: String? = "",
        var width: Int? = 0,
        var height: Int? = 0,
        var generateId: String? = "",
        var generateProcess: String? = "",
        var queueProcess: String? = ""
    )

    /**
     * The constructor takes the new list first and then the old list, the reverse of the order of
     * DiffUtil's getters.
     */
    class DiffCallback(private val listNew: List<CreationEntity>, private val listOld: List<CreationEntity>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return listOld.size
        }

        override fun getNewListSize(): Int {
            return listNew.size
        }

        /**
         * Positions outside either list return false instead of throwing.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (!(listOld.size > oldItemPosition && listNew.size > newItemPosition)) {
                return false
            }
            return listOld[oldItemPosition].id == listNew[newItemPosition].id
        }

        /**
         * The images lists are compared with list equality, which calls equals on each
         * CreationImage. CreationImage is a plain class, so that equals is reference identity, and
         * freshly built image objects always count as changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (!(listOld.size > oldItemPosition && listNew.size > newItemPosition)) {
                return false
            }
            val oldItem = listOld[oldItemPosition]
            val newItem = listNew[newItemPosition]
            return oldItem.id == newItem.id &&
                    oldItem.taskStatus == newItem.taskStatus &&
                    oldItem.ing == newItem.ing &&
                    oldItem.ingTwo == newItem.ingTwo &&
                    oldItem.statusMsg == newItem.statusMsg &&
                    oldItem.errorMsg == newItem.errorMsg &&
                    oldItem.images == newItem.images
        }
    }

}
