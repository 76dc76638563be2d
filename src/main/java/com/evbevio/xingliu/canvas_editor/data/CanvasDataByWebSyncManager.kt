/*
 * Keeps an in-memory copy of one canvas project while the editor is open, applies editor changes
 * to it, and saves the whole canvas to the server after each change. enterCanvasEditorState loads
 * the project, the canvas data and the element being edited, and indexes that element's images by
 * id. The change and delete methods queue their work on a single-thread scope, so edits run in the
 * order they were called. Each edit that changes data ends with syncCanvasData. exit stops
 * accepting edits and clears the state once pending update and save coroutines finish, and a later
 * enter waits for that clear.
 */
package com.evbevio.xingliu.canvas_editor.data

import com.google.gson.Gson
import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.data.entity.CanvasEditorDataByWebEntity
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.elements.base.Element
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CanvasDataEntity
import com.evbevio.xingliu.data.bean.CanvasProjectNetEntity
import com.evbevio.xingliu.data.parser.CanvasDataParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object CanvasDataByWebSyncManager {

    // 单线程执行数据更新，保证顺序
    @OptIn(ExperimentalCoroutinesApi::class)
    private val updateDataScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())
    /**
     * Saves run on their own scope so a slow network call does not hold up queued edits.
     */
    private val syncScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val clearScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Only the newest save is kept: each new sync cancels this job before starting another.
     */
    private var syncJob: Job? = null
    private var clearJob: Job? = null

    /**
     * Gates changeFrame, addOrChangeImageElement and deleteElement; imageElementConvertToFrame
     * checks only the element type.
     */
    private var isEditState = false

    private var canvasProjectEntity: CanvasProjectNetEntity? = null
    private var canvasDataEntity: CanvasDataEntity? = null
    var canvasElement: CanvasDataEntity.Element? = null // 当前编辑器element
        private set
    /**
     * Maps id to the same element objects that sit in canvasElement's tree, so changing a mapped
     * entry changes the data that gets saved.
     */
    private val elementMap = mutableMapOf<String, CanvasDataEntity.Element>()
    /**
     * Records the index an element had in canvasElement.elements when it was deleted, so a later
     * change can put it back there.
     */
    private val elementDeleteIndexMap = mutableMapOf<String, Int>()

    suspend fun enterCanvasEditorState(canvasByWebEntity: CanvasEditorDataByWebEntity) {
        isEditState = true
        // Waits for the clear started by a previous exit, so that clear cannot null out the fields
        // set below.
        clearJob?.join()
        canvasProjectEntity = canvasByWebEntity.canvasProjectEntity
        canvasDataEntity = canvasByWebEntity.canvasDataEntity
        canvasElement = canvasByWebEntity.canvasElement
        // An image indexes itself, and a frame indexes only its direct children. Any other type
        // leaves the map empty, so each edit then adds a new element.
        when(canvasElement?.type){
            "image" -> {
                canvasElement?.id?.let { elementMap[it] = canvasElement!! }
            }
            "frame" -> {
                canvasElement?.elements?.forEach {
                    it.id?.let { elementId ->
                        elementMap[elementId] = it
                    }
                }
            }
        }
    }

    /**
     * Acts only when frameId is the current element. It copies each mapped ImageElement's
     * converted position, size, rotation, opacity and url, and a null value leaves that field as
     * it was.
     */
    internal fun changeFrame(frameId:String, frameWidth:Int, frameHeight:Int, canvasEditorView: CanvasEditorView, elements: List<Element>) {
        if (isEditState) {
            if (canvasElement?.id == frameId) {
                updateDataScope.launch {
                    canvasElement?.width = frameWidth.toDouble()
                    canvasElement?.height = frameHeight.toDouble()
                    elements.forEach { element ->
                        val elementEntity = elementMap[element.id]
                        if (elementEntity != null && element is ImageElement) {
                            val canvasData = element.convertToWebData(canvasEditorView)
                            canvasData.x?.let { elementEntity.x = it }
                            canvasData.y?.let { elementEntity.y = it }
                            canvasData.width?.let { elementEntity.width = it }
                            canvasData.height?.let { elementEntity.height = it }
                            canvasData.rotation?.let { elementEntity.rotation = it }
                            canvasData.opacity?.let { elementEntity.opacity = it }
                            canvasData.imageElement?.currentImageInfo?.imageUrl?.let {
                                elementEntity.url = it
                            }
                        }
                    }
                    syncCanvasData()
                }
            }
        }
    }

    // 将当前image元素转为包含该image的frame元素
    fun imageElementConvertToFrame(frameId: String, imageId: String, oldImageId: String) {
        if (canvasElement?.type == "image") {
            // The type check above ran on the caller's thread, but these reads happen later on the
            // update thread.
            updateDataScope.launch {
                val url = canvasElement!!.url
                val width = canvasElement!!.width
                val height = canvasElement!!.height
                val rotation = canvasElement!!.rotation
                val opacity = canvasElement!!.opacity
                val frameChild = mutableListOf<CanvasDataEntity.Element>()
                // The new frame sits at the origin with the image's size. The child image keeps
                // the url, size, rotation and opacity at (0, 0) inside the frame, and the image's
                // own x and y are not carried over.
                val frame = CanvasDataEntity.Element(id = frameId, type = "frame", x = 0.0, y = 0.0, width = width, height = height, scaleX = 1.0, scaleY = 1.0, elements = frameChild)
                val imageChild = CanvasDataEntity.Element(imageId, "image", url = url, x = 0.0, y = 0.0, width = width, height = height, scaleX = 1.0, scaleY = 1.0, rotation = rotation, opacity = opacity)
                frame.elements?.add(imageChild)
                elementMap[imageId] = imageChild
                canvasElement = frame
                // After this, an edit that still uses oldImageId is not found in the map and adds
                // a new image to the frame.
                elementMap.remove(oldImageId)
                canvasDataEntity?.elements?.add(canvasElement!!)
                syncCanvasData()
            }
        }
    }

    /**
     * 添加或更改element
     */
    internal fun addOrChangeImageElement(id: String, x:Double?=null, y:Double?=null, width:Double?=null, height:Double?=null, rotation:Double?=null, opacity:Float?=null, imageElement: ImageElement? = null) {
        if (isEditState.not()) {
            return
        }
        updateDataScope.launch {
            if (imageElement == null) {
                addOrChangeElement(id, x, y, width, height, rotation, opacity, null)
            } else {
                // Blocks the one update thread until the upload ends, so the uploaded url is
                // recorded and later queued edits wait behind it.
                runBlocking {
                    UploadImageManager.waitUpload(imageElement)
                }
                addOrChangeElement(id, x, y, width, height, rotation, opacity, imageElement.currentImageInfo?.imageUrl)
            }
        }
    }

    /**
     * An unknown id creates an image with scale 1 and appends it to the current element's list. A
     * known id updates only the fields passed as non-null.
     */
    private fun addOrChangeElement(id: String, x:Double?=null, y:Double?=null, width:Double?=null, height:Double?=null, rotation:Double?=null, opacity:Float?=null, url: String?=null) {
        val elementEntity = elementMap[id]
        if (elementEntity == null) {
            val element = CanvasDataEntity.Element(id = id, type = "image", x = x, y = y, width = width, height = height, scaleX = 1.0, scaleY = 1.0, rotation = rotation, opacity = opacity, url = url)
            elementMap[id] = element
            canvasElement?.elements?.add(element)
        } else {
            x?.let { elementEntity.x = it }
            y?.let { elementEntity.y = it }
            width?.let { elementEntity.width = it }
            height?.let { elementEntity.height = it }
            rotation?.let { elementEntity.rotation = it }
            opacity?.let { elementEntity.opacity = it }
            url?.let { elementEntity.url = it }
            // 之前被删除的元素恢复到原位置
            val index = elementDeleteIndexMap[id]
            if (index != null) {
                // Clamps the index to the list end: deleted at 5 with 3 elements left, it is
                // inserted at 3.
                canvasElement?.elements?.let { it.add(index.coerceAtMost(it.size), elementEntity) }
                elementDeleteIndexMap.remove(id)
            }
        }
        syncCanvasData()
    }

    fun deleteElement(id: String) {
        if (isEditState.not()) {
            return
        }
        updateDataScope.launch {
            // Returning right after remove stops the loop, so the list is not iterated again once
            // it has changed. An id that is not found changes nothing and sends no save.
            canvasElement?.elements?.forEachIndexed { index, element ->
                if (element.id == id) {
                    elementDeleteIndexMap[id] = index
                    canvasElement?.elements?.remove(element)
                    syncCanvasData()
                    return@launch
                }
            }
        }
    }

    // 同步更改后的数据
    private fun syncCanvasData() {
        // The save serializes the whole canvasDataEntity when it runs, not when it was requested.
        // runCatching drops any failure, including a null project after clear.
        syncJob?.cancel()
        syncJob = syncScope.launch {
            runCatching {
                val canvasData = Gson().toJson(canvasDataEntity).toString()
                val compressCanvasData = CanvasDataParser.compressCanvasData(canvasData)
                val params = HashMap<String, Any?>()
                params["projectId"] = canvasProjectEntity!!.projectId
                params["canvas"] = compressCanvasData
                HttpApiFactory.canvasApiService.saveCanvasProject(params)
            }
        }
    }

    fun exit() {
        isEditState = false
        clear()
    }

    private fun clear() {
        // Clearing runs in the background, so exit returns before the state is reset.
        clearJob = clearScope.launch {
            waitForAllTasksComplete()
            canvasProjectEntity = null
            canvasDataEntity = null
            canvasElement = null
            elementMap.clear()
            elementDeleteIndexMap.clear()
        }
    }

    private suspend fun waitForAllTasksComplete() {
        // 等待更新数据任务完成
        updateDataScope.coroutineContext[Job]?.children?.toList()?.joinAll()

        // 等待同步任务完成
        syncScope.coroutineContext[Job]?.children?.toList()?.joinAll()
    }

}
