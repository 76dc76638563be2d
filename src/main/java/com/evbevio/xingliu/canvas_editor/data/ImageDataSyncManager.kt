/*
 * Pushes an image element's current URL and size to the canvas API for the active project, working
 * in the background on the IO dispatcher. createImageData first waits for that element's uploads
 * in UploadImageManager, then serializes the element data to JSON. It then updates or creates the
 * server element depending on what queryElement returns. Jobs are kept per element id, so a newer
 * call cancels the pending one. projectId must be set before calls, and after exit clears it,
 * calls do nothing.
 */
package com.evbevio.xingliu.canvas_editor.data

import com.google.gson.Gson
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.ImageElementData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ImageDataSyncManager {

    private val updateDataScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var mJob: Job? = null
    private val mJobs = HashMap<Any?, Job>()

    var projectId: String? = null

    internal fun createImageData(element: ImageElement) {
        // A local copy lets the coroutine keep this project id even if exit() nulls the field
        // meanwhile.
        val projectId = projectId
        if (projectId != null) {
            // Only one sync runs at a time per element: a new call cancels the pending one for the
            // same element.
            mJobs[element.id]?.cancel()
            mJob = updateDataScope.launch {
                UploadImageManager.waitUpload(element)
                // These values are read only after waitUpload returns, so they reflect the
                // finished uploads.
                val imageUrl = element.currentImageInfo?.imageUrl
                val imageWidth = element.currentImageSize.width
                val imageHeight = element.currentImageSize.height

                val elemId = element.id

                val data = ImageElementData(
                    url = imageUrl
                )

                val params =
                    hashMapOf<String, Any?>(
                        "projectId" to projectId,
                        "elementId" to elemId,
                        "width" to imageWidth,
                        "height" to imageHeight,
                        "elementCover" to imageUrl,
                        "elementTypeName" to "image",
                        "elementData" to Gson().toJson(data),
                    )

                // Update the element if it already exists on the server, otherwise create it
                if (queryElement(projectId, element.id) != null) {
                    HttpApiFactory.getCanvasApiService().updateCanvasElement(params)
                } else {
                    HttpApiFactory.getCanvasApiService().createCanvasElement(params)
                }
            }
            // Records the new job so the next call for this element can cancel it.
            mJob?.let { mJobs[element.id] = it }
        }
    }

    fun exit() {
        projectId = null
    }
}
