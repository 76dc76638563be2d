/*
 * Holds an in-memory copy of one frame and its child elements while the editor is open, applies
 * edits to it and uploads the whole frame after each change. enterCanvasEditorState parses the
 * frame's JSON into elementDataParsed and indexes each child by id in elementMap. The frame
 * entity's list and elementMap share the same child objects. The edit methods return unless
 * isEditState is set; otherwise they launch on updateDataScope, patch the parsed objects,
 * re-serialize elementData and call syncCanvasData, which replaces any pending upload. exit turns
 * editing off and launches clearJob, which waits for queued updates and uploads before dropping
 * all state; entering a new session joins that job first.
 */
package com.evbevio.xingliu.canvas_editor.data

import com.google.gson.Gson
import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.data.entity.ImageElementSyncDataByApp
import com.evbevio.xingliu.canvas_editor.data.entity.TextElementSyncDataByApp
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.elements.TextElement
import com.evbevio.xingliu.canvas_editor.elements.base.Element
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CanvasElementEntity
import com.evbevio.xingliu.data.bean.FrameElementData
import com.evbevio.xingliu.data.bean.ImageElementData
import com.evbevio.xingliu.data.bean.TextElementData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 画板数据同步管理器
 *
 * 1.编辑器数据加载，以及回显
 * 2.编辑器数据同步
 */
object CanvasDataSyncManager {

    /**
     * Update coroutines run on an IO view limited to one at a time, so changes to elementMap,
     * elementDeleteIndexMap and the frame's element list never overlap. SupervisorJob keeps one
     * failing update from cancelling the scope for later ones.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val updateDataScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())
    /**
     * Runs the upload requests; in practice only syncJob, the newest one, is meant to be live.
     */
    private val syncScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Kept apart from the other two scopes so waitForAllTasksComplete can join their children
     * without waiting on its own clear coroutine.
     */
    private val clearScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * The latest upload; every syncCanvasData call cancels it and replaces it.
     */
    private var syncJob: Job? = null
    /**
     * Set by clear and joined by enterCanvasEditorState and joinClear, so a new session never
     * starts before the previous one's state is wiped.
     */
    private var clearJob: Job? = null
    /**
     * Gate for every edit method. It is true only after entering a "frame" element and false after
     * exit. It is read on the caller's thread before launching, so updates queued before exit
     * still run.
     */
    private var isEditState = false

    // 当前画框数据
    var canvasElement: CanvasElementEntity? = null
        /**
         * Only enterCanvasEditorState assigns it and clear nulls it.
         */
        private set

    // 当前所有元素
    private val elementMap: MutableMap<String, CanvasElementEntity> = mutableMapOf()

    // 删除Element的index
    private val elementDeleteIndexMap: MutableMap<String, Int> = mutableMapOf()

    /**
     * Starts a session for a frame element. Any other elementTypeName returns without touching
     * state. Null or empty elementData gives an empty FrameElementData. Each child's own JSON is
     * parsed by type: "image" and "text" are parsed, other types are kept with their parsed data
     * as is.
     */
    suspend fun enterCanvasEditorState(canvasElement: CanvasElementEntity) {
        if (canvasElement.elementTypeName != "frame") {
            return
        }
        // Without this join, a clear still running from an earlier exit could null canvasElement
        // and empty the maps after this session fills them.
        clearJob?.join()
        isEditState = true
        this.canvasElement = canvasElement
        canvasElement.elementDataParsed = if (canvasElement.elementData.isNullOrEmpty()) {
            FrameElementData(ArrayList())
        } else {
            Gson().fromJson(canvasElement.elementData, FrameElementData::class.java)
        }
        val elements =
            (canvasElement.elementDataParsed as? FrameElementData)?.elements ?: return
        for (element in elements) {
            // A child without an id gets no map entry, so no edit can reach it, but it stays in
            // the frame's list and is uploaded unchanged.
            val id = element.elementId ?: continue
            when (element.elementTypeName) {
                "image" -> {
                    if (!element.elementData.isNullOrEmpty()) {
                        element.elementDataParsed = Gson().fromJson(element.elementData, ImageElementData::class.java)
                    }
                }
                "text" -> {
                    if (!element.elementData.isNullOrEmpty()) {
                        element.elementDataParsed = Gson().fromJson(element.elementData, TextElementData::class.java)
                    }
                }
            }
            // The map stores the same object that sits in the frame's list, so patching it through
            // the map changes what syncCanvasData uploads. A duplicate id overwrites the earlier
            // entry.
            elementMap[id] = element
        }
    }

    /**
     * Builds a new frame entity through createFrameData and enters it; if that yields null, no
     * session starts.
     */
    suspend fun enterCanvasEditorStateByCreate(
        projectId: String,
        elementId: String,
        width: Int,
        height: Int
    ) {
        val canvasElement = createFrameData(projectId, elementId, width, height) ?: return
        enterCanvasEditorState(canvasElement)
    }

    /**
     * Copies the view's current state into the model: it sets the frame size, then updates each
     * image or text element found in elementMap by id. Calls for another frame id, or outside a
     * session, are ignored.
     */
    internal fun changeFrame(
        frameId: String,
        frameWidth: Int,
        frameHeight: Int,
        canvasEditorView: CanvasEditorView,
        elements: List<Element>
    ) {
        if (!isEditState) {
            return
        }
        if (canvasElement?.elementId != frameId) {
            return
        }
        // All patches from this call run as one queued update and end with a single upload.
        updateDataScope.launch {
            // 更新帧的宽高
            canvasElement?.width = frameWidth.toFloat()
            canvasElement?.height = frameHeight.toFloat()

            // 更新元素数据
            for (element in elements) {
                // This local shadows the canvasElement property and refers to the child entity,
                // which is why the cover update below uses the qualified this.
                val canvasElement = elementMap[element.id] ?: continue
                when (element) {
                    is ImageElement -> {
                        val imageElementSyncDataByApp = element.convertToAppData(canvasEditorView)
                        // A null field in the view's data leaves the stored value untouched; every
                        // update path in this object follows the same rule.
                        imageElementSyncDataByApp.width?.let {
                            canvasElement.width = it
                        }
                        imageElementSyncDataByApp.height?.let {
                            canvasElement.height = it
                        }
                        val imageElementData = canvasElement.elementDataParsed as? ImageElementData
                        if (imageElementData != null) {
                            imageElementSyncDataByApp.centerPointX?.let {
                                imageElementData.centerPointX = it
                            }
                            imageElementSyncDataByApp.centerPointY?.let {
                                imageElementData.centerPointY = it
                            }
                            imageElementSyncDataByApp.scaleX?.let {
                                imageElementData.scaleX = it
                            }
                            imageElementSyncDataByApp.scaleY?.let {
                                imageElementData.scaleY = it
                            }
                            imageElementSyncDataByApp.rotation?.let {
                                imageElementData.rotation = it
                            }
                            imageElementSyncDataByApp.alpha?.let {
                                imageElementData.alpha = it
                            }
                            imageElementSyncDataByApp.imageElement?.currentImageInfo?.imageUrl?.let {
                                imageElementData.url = it
                                // Each image URL also becomes the frame's cover, so the last image
                                // in the list wins: for images A then B, the cover ends as B's
                                // URL.
                                this@CanvasDataSyncManager.canvasElement?.elementCover = it
                            }
                        }
                        // Re-serializing keeps the elementData string in step with the parsed
                        // object. When the parsed data is not ImageElementData, Gson writes the
                        // JSON literal null.
                        canvasElement.elementData = Gson().toJson(imageElementData)
                    }
                    is TextElement -> {
                        val textElementSyncDataByApp = element.convertToAppData(canvasEditorView)
                        textElementSyncDataByApp.width?.let {
                            canvasElement.width = it
                        }
                        textElementSyncDataByApp.height?.let {
                            canvasElement.height = it
                        }
                        val textElementData = canvasElement.elementDataParsed as? TextElementData
                        if (textElementData != null) {
                            textElementSyncDataByApp.text?.let {
                                textElementData.text = it
                            }
                            textElementSyncDataByApp.centerPointX?.let {
                                textElementData.centerPointX = it
                            }
                            textElementSyncDataByApp.centerPointY?.let {
                                textElementData.centerPointY = it
                            }
                            textElementSyncDataByApp.fontSize?.let {
                                // The model stores font size as Int, so a fractional size is
                                // truncated: 17.9 becomes 17.
                                textElementData.fontSize = it.toInt()
                            }
                            textElementSyncDataByApp.rotation?.let {
                                textElementData.rotation = it
                            }
                            textElementSyncDataByApp.isVertical?.let {
                                textElementData.isVertical = it
                            }
                            textElementSyncDataByApp.align?.let {
                                textElementData.align = it
                            }
                            textElementSyncDataByApp.bold?.let {
                                textElementData.bold = it
                            }
                            textElementSyncDataByApp.italic?.let {
                                textElementData.italic = it
                            }
                            textElementSyncDataByApp.underline?.let {
                                textElementData.underline = it
                            }
                            textElementSyncDataByApp.strikethrough?.let {
                                textElementData.strikethrough = it
                            }
                            textElementSyncDataByApp.color?.let {
                                textElementData.color = it
                            }
                        }
                        canvasElement.elementData = Gson().toJson(textElementData)
                    }
                    else -> {

                    }
                }
            }

            // One upload covers the whole batch of element changes.
            syncCanvasData()
        }
    }

    /**
     * 添加或者编辑文本元素
     * 元素不存在 -> 创建
     * 元素已存在 -> 编辑
     */
    internal fun addOrChangeTextElement(data: TextElementSyncDataByApp) {
        // Only the listed fields are forwarded. Width, height and align stay null, which leaves
        // them unchanged on an existing element and unset on a new one.
        addOrChangeTextElement(
            data.id,
            data.text,
            centerPointX = data.centerPointX,
            centerPointY = data.centerPointY,
            fontSize = data.fontSize,
            rotation = data.rotation,
            isVertical = data.isVertical,
            bold = data.bold,
            italic = data.italic,
            underline = data.underline,
            strikethrough = data.strikethrough,
            color = data.color
        )
    }

    /**
     * 添加或者编辑图片元素
     * 元素不存在 -> 创建
     * 元素已存在 -> 编辑
     */
    internal fun addOrChangeImageElement(data: ImageElementSyncDataByApp) {
        // Passing imageElement sends the update through the path that waits for the image upload;
        // alpha is not forwarded.
        addOrChangeImageElement(
            data.id,
            data.width,
            data.height,
            data.centerPointX,
            data.centerPointY,
            data.scaleX,
            data.scaleY,
            data.rotation,
            imageElement = data.imageElement
        )
    }

    /**
     * 添加或者编辑文本元素
     * 元素不存在 -> 创建
     * 元素已存在 -> 编辑
     */
    fun addOrChangeTextElement(
        id: String,
        text: String? = null,
        width: Float? = null,
        height: Float? = null,
        centerPointX: Float? = null,
        centerPointY: Float? = null,
        fontSize: Float? = null,
        rotation: Float? = null,
        isVertical: Boolean? = null,
        align: Int? = null,
        bold: Boolean? = null,
        italic: Boolean? = null,
        underline: Boolean? = null,
        strikethrough: Boolean? = null,
        color: String? = null
    ) {
        // Checked before queuing, so calls made outside a session are dropped rather than queued.
        if (!isEditState) {
            return
        }
        updateDataScope.launch {
            // An id already known is patched in place; an unknown id creates a new text element.
            val existCanvasElement = elementMap[id]
            if (existCanvasElement != null) {
                width?.let {
                    existCanvasElement.width = it
                }
                height?.let {
                    existCanvasElement.height = it
                }
                val textElementData = existCanvasElement.elementDataParsed as? TextElementData
                if (textElementData != null) {
                    text?.let {
                        textElementData.text = it
                    }
                    centerPointX?.let {
                        textElementData.centerPointX = it
                    }
                    centerPointY?.let {
                        textElementData.centerPointY = it
                    }
                    fontSize?.let {
                        textElementData.fontSize = it.toInt()
                    }
                    rotation?.let {
                        textElementData.rotation = it
                    }
                    isVertical?.let {
                        textElementData.isVertical = it
                    }
                    align?.let {
                        textElementData.align = it
                    }
                    bold?.let {
                        textElementData.bold = it
                    }
                    italic?.let {
                        textElementData.italic = it
                    }
                    underline?.let {
                        textElementData.underline = it
                    }
                    strikethrough?.let {
                        textElementData.strikethrough = it
                    }
                    color?.let {
                        textElementData.color = it
                    }
                }
                // Keeps the stored JSON string equal to the patched parsed data.
                existCanvasElement.elementData = Gson().toJson(textElementData)

                // 还原撤销数据
                val index = elementDeleteIndexMap[id]
                // Any edit to an element removed by deleteElement puts it back in the frame's
                // list. If the list has shrunk below the recorded index, the element is appended.
                // For example, deleted at index 2 with 4 items left, it is reinserted at 2; with
                // only 1 item left, it goes to the end.
                if (index != null) {
                    (canvasElement?.elementDataParsed as? FrameElementData)?.elements?.let {
                        if (it.size < index) {
                            it.add(existCanvasElement)
                        } else {
                            it.add(index, existCanvasElement)
                        }
                    }
                    // Dropping the record makes sure the element is reinserted only once.
                    elementDeleteIndexMap.remove(id)
                }
            } else {
                // A new element takes the arguments as given, so any that are null stay null in
                // its data.
                val textElementData = TextElementData(
                    text,
                    centerPointX,
                    centerPointY,
                    fontSize?.toInt(),
                    rotation,
                    isVertical,
                    align,
                    bold,
                    italic,
                    underline,
                    strikethrough,
                    color
                )
                val elementData = Gson().toJson(textElementData)
                val newCanvasElement = CanvasElementEntity(
                    elementId = id,
                    elementTypeName = "text",
                    width = width,
                    height = height,
                    elementData = elementData,
                    elementDataParsed = textElementData
                )
                // Registered in both places: the map lets later edits find it, and the frame list
                // puts it in the upload.
                elementMap[id] = newCanvasElement
                (canvasElement?.elementDataParsed as? FrameElementData)?.elements?.add(newCanvasElement)
            }
            syncCanvasData()
        }
    }

    /**
     * 添加或者编辑图片元素
     * 元素不存在 -> 创建
     * 元素已存在 -> 编辑
     */
    internal fun addOrChangeImageElement(
        id: String,
        width: Float? = null,
        height: Float? = null,
        centerPointX: Float? = null,
        centerPointY: Float? = null,
        scaleX: Float? = null,
        scaleY: Float? = null,
        rotation: Float? = null,
        alpha: Int? = null,
        imageElement: ImageElement? = null
    ) {
        // Image edits share the queue with text edits. When imageElement is given, the edit first
        // waits for that image's upload so the stored URL is the uploaded one.
        if (!isEditState) {
            return
        }
        updateDataScope.launch {
            if (imageElement == null) {
                applyImageElement(id, width, height, centerPointX, centerPointY, scaleX, scaleY, rotation, alpha)
            } else {
                // runBlocking holds this update's worker, so no other queued update runs until
                // waitUpload returns; later edits therefore apply after this one.
                runBlocking {
                    UploadImageManager.waitUpload(imageElement)
                }
                // If the image still has no URL, the stored url and the cover are left as they
                // were.
                val imageUrl = imageElement.currentImageInfo?.imageUrl
                applyImageElement(id, width, height, centerPointX, centerPointY, scaleX, scaleY, rotation, alpha, imageUrl)
            }
        }
    }

    /**
     * Shared by both image paths; it runs inside an update coroutine and follows the same patch,
     * restore and create rules as text elements.
     */
    private fun applyImageElement(
        id: String,
        width: Float? = null,
        height: Float? = null,
        centerPointX: Float? = null,
        centerPointY: Float? = null,
        scaleX: Float? = null,
        scaleY: Float? = null,
        rotation: Float? = null,
        alpha: Int? = null,
        url: String? = null
    ) {
        val existCanvasElement = elementMap[id]
        if (existCanvasElement != null) {
            width?.let {
                existCanvasElement.width = it
            }
            height?.let {
                existCanvasElement.height = it
            }
            val imageElementData = existCanvasElement.elementDataParsed as? ImageElementData
            if (imageElementData != null) {
                centerPointX?.let {
                    imageElementData.centerPointX = it
                }
                centerPointY?.let {
                    imageElementData.centerPointY = it
                }
                scaleX?.let {
                    imageElementData.scaleX = it
                }
                scaleY?.let {
                    imageElementData.scaleY = it
                }
                rotation?.let {
                    imageElementData.rotation = it
                }
                alpha?.let {
                    imageElementData.alpha = it
                }
                url?.let {
                    imageElementData.url = it
                    // As in changeFrame, a new image URL also becomes the frame's cover.
                    this.canvasElement?.elementCover = it
                }
            }
            existCanvasElement.elementData = Gson().toJson(imageElementData)

            // 还原撤销数据
            val index = elementDeleteIndexMap[id]
            // Same restore rule as for text: reinsert at the recorded index, or append if the list
            // is now shorter.
            if (index != null) {
                (canvasElement?.elementDataParsed as? FrameElementData)?.elements?.let {
                    if (it.size < index) {
                        it.add(existCanvasElement)
                    } else {
                        it.add(index, existCanvasElement)
                    }
                }
                elementDeleteIndexMap.remove(id)
            }
        } else {
            // A new image starts from the given arguments, and url is set only on the upload path.
            val imageElementData = ImageElementData(
                centerPointX,
                centerPointY,
                scaleX,
                scaleY,
                rotation,
                alpha,
                url
            )
            val elementData = Gson().toJson(imageElementData)
            val newCanvasElement = CanvasElementEntity(
                elementId = id,
                elementTypeName = "image",
                width = width,
                height = height,
                elementData = elementData,
                elementDataParsed = imageElementData
            )
            // Added both to the map and to the frame's list, so the next upload includes it.
            elementMap[id] = newCanvasElement
            (canvasElement?.elementDataParsed as? FrameElementData)?.elements?.add(newCanvasElement)
        }
        // Runs inside the serialized update coroutine, so the upload it schedules sees this
        // update's changes.
        syncCanvasData()
    }

    /**
     * 删除元素
     */
    fun deleteElement(id: String) {
        // Deletion removes the element only from the frame's list and records its position. The
        // map entry stays, so a later add or change call with the same id restores it. An id that
        // is not in the list changes nothing and triggers no upload.
        if (!isEditState) {
            return
        }
        updateDataScope.launch {
            val elements = (canvasElement?.elementDataParsed as? FrameElementData)?.elements ?: return@launch
            // Only the first match is removed, and the loop stops right after removeAt, so the
            // index is never used past the shifted list.
            for (i in 0..<elements.size) {
                if (elements[i].elementId == id) {
                    elementDeleteIndexMap[id] = i
                    elements.removeAt(i)
                    syncCanvasData()
                    return@launch
                }
            }
        }
    }

    /**
     * 画框数据同步
     */
    private fun syncCanvasData() {
        // Cancelling the previous job means a quick burst of edits ends with one request carrying
        // the latest state, not one request per edit.
        syncJob?.cancel()
        syncJob = syncScope.launch {
            // The frame is read when the job runs, not when it is scheduled, so the upload holds
            // whatever state exists at that moment.
            if (canvasElement == null) return@launch
            // Any exception from the request is caught and discarded, so nothing reports it or
            // retries it.
            runCatching {
                HttpApiFactory.canvasApiService.updateCanvasElement(
                    HashMap<String, Any?>().apply {
                        put("projectId", canvasElement!!.projectId)
                        put("elementId", canvasElement!!.elementId)
                        // A frame with no cover is sent with an empty string in place of null.
                        put("elementCover", canvasElement!!.elementCover ?: "")
                        put("width", canvasElement!!.width)
                        put("height", canvasElement!!.height)
                        put("elementTypeName", canvasElement!!.elementTypeName)
                        // The live parsed frame is serialized, not the stored elementData string,
                        // so in-place changes to children are included.
                        put("elementData", Gson().toJson(canvasElement!!.elementDataParsed))
                    }
                )
            }
        }
    }

    /**
     * Lets callers wait for an exit's cleanup to finish; it returns at once if clear was never
     * launched.
     */
    suspend fun joinClear() {
        clearJob?.join()
    }

    /**
     * Turning the flag off first stops new edits from being queued; updates already queued still
     * run before the cleanup wipes state.
     */
    fun exit() {
        isEditState = false
        clear()
    }

    private fun clear() {
        clearJob = clearScope.launch {
            // Waiting first keeps queued updates and their uploads working on real data instead of
            // a nulled frame and empty maps.
            waitForAllTasksComplete()
            canvasElement = null
            elementMap.clear()
            elementDeleteIndexMap.clear()
        }
    }

    /**
     * Joins a snapshot of each scope's children. Updates are joined first because they launch
     * uploads, so the upload snapshot taken afterwards includes them. Children started after a
     * snapshot is taken are not waited for.
     */
    private suspend fun waitForAllTasksComplete() {
        // 1. 等待updateDataScope的所有子协程完成
        val updateJobs = updateDataScope.coroutineContext[Job]?.children?.toList()
        updateJobs?.joinAll()

        // 2. 等待syncScope的所有子协程完成
        val syncJobs = syncScope.coroutineContext[Job]?.children?.toList()
        syncJobs?.joinAll()
    }

}
