/*
 * Uploads an image element's original and cropped images in the background, each only when its URL
 * is null or empty, and stores the returned name and URL on the element. Running jobs are tracked
 * per element in two maps guarded by this object's lock. Starting an upload cancels the earlier
 * one for the same element. Each job removes its own map entry when it ends. waitUpload joins both
 * jobs so callers such as ImageDataSyncManager see the finished URLs.
 */
package com.evbevio.xingliu.canvas_editor.data

import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.data.util.XLImageUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object UploadImageManager {

    private val uploadScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val uploadOriginalImageJobMap = mutableMapOf<ImageElement, Job>()
    private val uploadCropImageJobMap = mutableMapOf<ImageElement, Job>()

    internal fun uploadImage(element: ImageElement) {
        val originalImageUrl = element.originalImageInfo.imageUrl
        val cropImageUrl = element.cropImageInfo.imageUrl
        if (originalImageUrl.isNullOrEmpty()) synchronized(this) {
            uploadOriginalImageJobMap[element]?.cancel()
            uploadOriginalImageJobMap[element] = uploadScope.launch {
                XLImageUtil.uploadImage(element.image)?.let {
                    val imageName = it.imageName
                    // The URL is prefix plus name, e.g. "p/" and "a.png" give "p/a.png"; a null
                    // name leaves the URL null.
                    val imageUrl = if (imageName == null) null else it.imageUrlPrefix + imageName
                    element.setOriginalImageInfo(imageName, imageUrl)
                }
                // The entry is removed even when the upload returned null and the element was left
                // unchanged.
                removeJob(uploadOriginalImageJobMap, element, coroutineContext[Job])
            }
        }

        if (cropImageUrl.isNullOrEmpty()) synchronized(this) {
            uploadCropImageJobMap[element]?.cancel()
            uploadCropImageJobMap[element] = uploadScope.launch {
                val cropImage = element.cropImage
                // With no cropped image there is nothing to upload, but the job still clears its
                // own entry.
                if (cropImage == null) {
                    removeJob(uploadCropImageJobMap, element, coroutineContext[Job])
                    return@launch
                }

                XLImageUtil.uploadImage(cropImage)?.let {
                    val imageName = it.imageName
                    val imageUrl = if (imageName == null) null else it.imageUrlPrefix + imageName
                    element.setCropImageInfo(imageName, imageUrl)
                }
                removeJob(uploadCropImageJobMap, element, coroutineContext[Job])
            }
        }
    }

    private fun removeJob(map: MutableMap<ImageElement, Job>, element: ImageElement, job: Job?) {
        synchronized(this) {
            // Identity check: a cancelled job that finishes late must not remove the newer job
            // that replaced it.
            if (map[element] === job) map.remove(element)
        }
    }

    internal suspend fun waitUpload(element: ImageElement) {
        // The lock is held only to read the map; join runs outside it, and a job that already
        // removed itself yields null, so nothing is awaited.
        synchronized(this) { uploadOriginalImageJobMap[element] }?.join()
        synchronized(this) { uploadCropImageJobMap[element] }?.join()
    }
}
