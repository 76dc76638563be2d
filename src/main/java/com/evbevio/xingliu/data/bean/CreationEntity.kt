/*
 * Holds one creation task as shown in a list: its status code, progress strings, messages, result
 * images and task parameters. Nested classes describe the images and the text2img/img2img
 * settings. DiffCallback compares an old and a new snapshot of tasks so a RecyclerView can rebind
 * only rows whose ids match but whose status, progress, messages or images differ.
 */
package com.evbevio.xingliu.data.bean

import androidx.recyclerview.widget.DiffUtil

class CreationEntity {
    var id: String? = null
    var images: ArrayList<CreationImage>? = null
    var taskParam: String? = null
    var taskParamObject: CreationTaskParam? = null
    var taskStatus: Int = CREATION_TASK_STATUS_DEFAULT  // 0默认 1进行中 2成功 3失败
    /**
     * Never null and starts at DEFAULT_ING_VALUE; DiffCallback compares it by string equality.
     */
    var ing: String = DEFAULT_ING_VALUE  // 进度条的数值
    var errorMsg: String? = null
    var statusMsg: String? = null
    var ingTwo: String? = null //另一种进度格式
    var ratio: String? = null   // images离屏渲染图片尺寸用参数
    var taskParamSummary: GenerateImageTagInfoEntity? = null // 简短参数
    var selectedModels: ArrayList<StarModelEntity>? = null

    companion object {
        /**
         * Initial value of ing for every new CreationEntity.
         */
        const val DEFAULT_ING_VALUE = "1/20"

        //任务处理过程
        const val CREATION_TASK_STATUS_DEFAULT = 0
        const val CREATION_TASK_STATUS_ING = 1
        const val CREATION_TASK_STATUS_SUCCESS = 2
        const val CREATION_TASK_STATUS_FAIL = 3

    }

    /**
     * A plain class, so == compares references only; sameImages therefore checks each field
     * itself. Fields default to 0 or empty strings but may still be set to null.
     */
    class CreationImage(
        var id: Int? = 0,
        var name: String? = "",
        var imageId: String? = "",
        var width: Int? = 0,
        var height: Int? = 0,
        var generateId: String? = "",
        var generateProcess: String? = "",
        var queueProcess: String? = "",
    ) {

    }

    /**
     * Every parameter is nullable with no default, so each one must be passed explicitly.
     */
    class CreationTaskParam constructor(
        var reviewPrompt: Any?,
        var checkPointName: String?,
        var additionalNetwork: ArrayList<StarModelEntity>?,
        var referenceImage: String?,
        var text2img: Text2ImgParam?,
        var img2img: Text2ImgParam?,
        var controlNet: ArrayList<StarModelEntity>?,

    ){

    }

    /**
     * Sizes and seed are held as strings; referenceImage defaults to null and the rest default to
     * empty strings.
     */
    class Text2ImgParam {
        var referenceImage: String? =null
        var sourceImageId: String? = ""
        var prompt: String? = ""
        var seed: String? = ""
        var width: String? = ""
        var height: String? = ""
        var resizeWidth: String? = ""
        var resizeHeight: String? = ""

    }

    class DiffCallback : DiffUtil.Callback {
        private val listNew: List<CreationEntity>
        private val listOld: List<CreationEntity>

        /**
         * Takes the new list first, then the old one; swapping the arguments would make DiffUtil
         * report the reverse changes.
         */
        constructor(listNew: List<CreationEntity>, listOld: List<CreationEntity>) {
            this.listNew = listNew
            this.listOld = listOld
        }

        override fun getOldListSize(): Int {
            return listOld.size
        }

        override fun getNewListSize(): Int {
            return listNew.size
        }

        /**
         * Out-of-range positions return false instead of throwing. Items match by id alone, so two
         * tasks that both have a null id count as the same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return if (listOld.size > oldItemPosition && listNew.size > newItemPosition) {
                listOld[oldItemPosition].id == listNew[newItemPosition].id
            } else false
        }

        /**
         * Compares id, status, progress, messages and images, so a task whose status or progress
         * changes counts as changed content.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return if (listOld.size > oldItemPosition && listNew.size > newItemPosition) {
                val o = listOld[oldItemPosition]
                val n = listNew[newItemPosition]
                // ratio, taskParam, taskParamObject, taskParamSummary and selectedModels are not
                // compared, so a change only in those fields does not count as a content change.
                o.id == n.id && o.taskStatus == n.taskStatus && o.ing == n.ing &&
                        o.ingTwo == n.ingTwo && o.errorMsg == n.errorMsg &&
                        o.statusMsg == n.statusMsg && sameImages(o.images, n.images)
            } else false
        }

        /**
         * The same reference, including both null, is equal, while one null list or a size
         * mismatch is unequal. Otherwise images are compared pairwise in order, so [A, B] against
         * [B, A] counts as changed.
         */
        private fun sameImages(a: List<CreationImage>?, b: List<CreationImage>?): Boolean {
            if (a === b) return true
            if (a == null || b == null || a.size != b.size) return false
            return a.indices.all { i ->
                a[i].id == b[i].id && a[i].name == b[i].name && a[i].imageId == b[i].imageId &&
                        a[i].width == b[i].width && a[i].height == b[i].height &&
                        a[i].generateId == b[i].generateId &&
                        a[i].generateProcess == b[i].generateProcess &&
                        a[i].queueProcess == b[i].queueProcess
            }
        }
    }
}
