/*
 * Wraps Android's system download service to fetch a URL into a public media folder, and hands
 * callers a random UUID string ticket instead of the system's numeric id. downloadVideo and
 * downloadAudio fill in the notification text, folder and extension, then call downloadFile. On
 * Android 9 and below, downloadFile may first ask for write-storage permission before it reaches
 * realDownloadFile. realDownloadFile enqueues the request, records the ticket in three concurrent
 * maps (state, callback, system id) and starts a coroutine that polls the system row every 300 ms.
 * Each poll result passes through updateDownloadState, which rewrites the stored state and calls
 * the caller's callback until a final status removes that callback.
 */
package com.evbevio.xingliu.manager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.evbevio.xingliu.base.PermissionToast
import com.evbevio.xingliu.data.R
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.DownloadManager as SystemDownloadManager

//提供文件下载功能，使用 Android 系统的 DownloadManager 实现文件下载，并处理储存空间和权限问题。该类是一个单例对象，通过 downloadFile 方法提供下载入口，并实时更新下载状态
object DownloadManager {
    const val IMAGE_SVG_EXT_NAME = ".svg"

    private const val AUDIO_EXT_NAME = ".mp3"
    private const val VIDEO_EXT_NAME = ".mp4"

    // 存储每个下载任务的状态
    private val downloadStates = ConcurrentHashMap<String, DownloadState>()
    /**
     * Holds each ticket's caller callback. It is removed once COMPLETED, FAILED or CANCELLED is
     * delivered, so later updates for that ticket reach no callback.
     */
    private val downloadProgressCallbacks = ConcurrentHashMap<String, (DownloadState) -> Unit>()
    /**
     * Maps a ticket to the Long id returned by enqueue, which cancelDownload needs to remove the
     * system row.
     */
    private val systemDownloadIds = ConcurrentHashMap<String, Long>()

    /**
     * Unwraps baseContext recursively. A wrapper around an Activity resolves to that Activity,
     * while an application context reaches neither branch and yields null.
     */
    private fun getActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> getActivity(context.baseContext)
            else -> null
        }
    }

    //返回当前下载的downloadId作为ticket
    fun downloadVideo(
        context: Context,
        url: String,
        onProgress: (DownloadState) -> Unit
    ): String? {
        // Saves into the Movies directory with ".mp4", so the file ends up as "<uuid>.mp4" under
        // the subfolder built in setDestinationPath.
        return downloadFile(
            context,
            context.getString(R.string.video_download_title),
            context.getString(R.string.video_downloading),
            Environment.DIRECTORY_MOVIES,
            VIDEO_EXT_NAME,
            url,
            onProgress
        )
    }

    //返回当前下载的downloadId作为ticket
    fun downloadAudio(
        context: Context,
        url: String,
        onProgress: (DownloadState) -> Unit
    ): String? {
        // Same as downloadVideo but saves into the Music directory with ".mp3".
        return downloadFile(
            context,
            context.getString(R.string.audio_download_title),
            context.getString(R.string.audio_downloading),
            Environment.DIRECTORY_MUSIC,
            AUDIO_EXT_NAME,
            url,
            onProgress
        )
    }

    /**
     * Returns the ticket, or null for an empty URL, when no Activity is reachable during a
     * permission check, or when enqueueing throws. The caller learns the final outcome only
     * through onProgress.
     */
    fun downloadFile(
        context: Context,
        notificationTitle: String,
        notificationDescription: String,
        directoryName: String,
        extName: String,
        url: String,
        onProgress: (DownloadState) -> Unit
    ): String? {
        if (url.isEmpty()) return null
        // The ticket is created before any check so that early FAILED callbacks can carry it, even
        // when null is returned.
        val downloadId = UUID.randomUUID().toString()
        
        if (needCheckPermission()) {
            val activity = getActivity(context)
            // The permission prompt needs an Activity, so a context that does not unwrap to one
            // fails immediately.
            if (activity == null) {
                Log.e("DownloadManager", "Cannot get Activity from context")
                onProgress(DownloadState(downloadId, url, DownloadStatus.FAILED, 0f))
                return null
            }
            
            if (!hasStoragePermission(context)) {
                try {
                    // 权限申请部分，通过callback执行后续操作
                    val permissionToast = PermissionToast(activity)
                    // The toast is shown before the request and cancelled in both callbacks,
                    // whichever outcome arrives.
                    permissionToast.start(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        true
                    )
                    XXPermissions.with(activity)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                permissionToast.cancel()
                                // A partial grant counts as failure, so the download starts only
                                // when allGranted is true.
                                if (allGranted) {
                                    realDownloadFile(
                                        context,
                                        downloadId,
                                        url,
                                        notificationTitle,
                                        notificationDescription,
                                        directoryName,
                                        extName,
                                        onProgress
                                    )
                                } else {
                                    onProgress(DownloadState(downloadId, url, DownloadStatus.FAILED, 0f))
                                }
                            }

                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                permissionToast.cancel()
                                onProgress(DownloadState(downloadId, url, DownloadStatus.FAILED, 0f))
                            }
                        })
                    // Returns while the prompt is still open. Until it is granted, no state exists
                    // for this ticket and getDownloadState reports NONE.
                    return downloadId
                } catch (e: Exception) {
                    // If showing the toast or building the request throws, the download proceeds
                    // without permission, and setDestinationPath then chooses the app-specific
                    // directory.
                    Log.e("DownloadManager", "XXPermissions library error, fallback to direct download", e)
                    return realDownloadFile(
                        context,
                        downloadId,
                        url,
                        notificationTitle,
                        notificationDescription,
                        directoryName,
                        extName,
                        onProgress
                    )
                }
            } else {
                return realDownloadFile(
                    context,
                    downloadId,
                    url,
                    notificationTitle,
                    notificationDescription,
                    directoryName,
                    extName,
                    onProgress
                )
            }
        } else {
            return realDownloadFile(
                context,
                downloadId,
                url,
                notificationTitle,
                notificationDescription,
                directoryName,
                extName,
                onProgress
            )
        }
    }

    private fun needCheckPermission(): Boolean {
        // Below Android 10 (API 29), writing to shared storage requires WRITE_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    }

    // 真正发起下载请求操作
    private fun realDownloadFile(
        context: Context,
        downloadId: String,
        url: String,
        notificationTitle: String,
        notificationDescription: String,
        dirPath: String,
        extName: String,
        onProgress: (DownloadState) -> Unit
    ): String? {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager

        try {
            val request = SystemDownloadManager.Request(Uri.parse(url)).apply {
                setTitle(notificationTitle)
                setDescription(notificationDescription)
                // Keeps the system notification visible while running and after completion.
                setNotificationVisibility(SystemDownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                // 设置保存路径
                setDestinationPath(this, context, dirPath, downloadId, extName)

                // 允许使用漫游和计费流量
                setAllowedOverMetered(true)
                setAllowedOverRoaming(true)
            }

            // enqueue returns the system's numeric id, and polling and cancellation both depend on
            // it.
            val downloadIdLock = downloadManager.enqueue(request)
            systemDownloadIds[downloadId] = downloadIdLock

            // 初始化下载状态
            downloadStates[downloadId] = DownloadState(downloadId, url, DownloadStatus.START, 0f)
            // State and callback are registered before polling starts, because updateDownloadState
            // ignores a ticket with no stored state. The initial START state is stored without
            // being sent to the callback.
            downloadProgressCallbacks[downloadId] = onProgress

            // 启动进度监听
            startProgressUpdate(context, downloadId, downloadIdLock)

            return downloadId
        } catch (e: Exception) {
            Log.e("DownloadManager", "Download failed to start", e)
            // Failure is reported through the callback, and null is returned.
            onProgress(DownloadState(downloadId, url, DownloadStatus.FAILED, 0f))
            return null
        }
    }

    /**
     * Picks the public directory when it is allowed, and otherwise the app's own external files
     * directory under the same type folder and relative path.
     */
    private fun setDestinationPath(
        request: SystemDownloadManager.Request,
        context: Context,
        dirPath: String,
        downloadId: String,
        extName: String
    ) {
        // The UUID keeps file names unique, for example "EvbeVio/<uuid>.mp4" under the Movies
        // directory.
        val relativePath = "EvbeVio/${downloadId}${extName}"
        
        // On Android 10 and above, the public directory is tried without any permission, and any
        // exception falls back to the app-specific directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+，使用公共目录，无需权限
            try {
                request.setDestinationInExternalPublicDir(dirPath, relativePath)
            } catch (e: Exception) {
                Log.w("DownloadManager", "Failed to set public directory, using app-specific directory", e)
                // 降级到应用私有目录
                request.setDestinationInExternalFilesDir(context, dirPath, relativePath)
            }
        } else {
            // Android 9 及以下，需要存储权限
            if (hasStoragePermission(context)) {
                // Below Android 10, the public directory is tried only when write permission is
                // currently granted.
                try {
                    request.setDestinationInExternalPublicDir(dirPath, relativePath)
                } catch (e: Exception) {
                    Log.w("DownloadManager", "Failed to set public directory, using app-specific directory", e)
                    // 降级到应用私有目录
                    request.setDestinationInExternalFilesDir(context, dirPath, relativePath)
                }
            } else {
                // 没有权限，使用应用私有目录
                request.setDestinationInExternalFilesDir(context, dirPath, relativePath)
            }
        }
    }

    private fun hasStoragePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun getDownloadState(id: String): DownloadState {
        // Never returns null. An unknown ticket, one still waiting for permission, or one cleared
        // by release yields status NONE with an empty URL and progress 0.
        return downloadStates[id] ?: DownloadState(id, "", DownloadStatus.NONE, 0f)
    }

    fun cancelDownload(context: Context, id: String) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager
        // Removing the ticket from the map also stops a second cancel from removing the system row
        // again. An unknown ticket skips removal but still goes through updateDownloadState.
        systemDownloadIds.remove(id)?.let { downloadManager.remove(it) }
        updateDownloadState(id, DownloadStatus.CANCELLED)
    }

    // 释放资源
    fun release(context: Context) {
        // Only states and callbacks are cleared. Running poll loops then find no state and their
        // updates are ignored, while systemDownloadIds is kept.
        downloadStates.clear()
        downloadProgressCallbacks.clear()
    }

    // 添加进度监听
    private fun startProgressUpdate(context: Context, ticket: String, downloadId: Long) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager
        // Each download gets its own coroutine on the IO dispatcher. The loop ends only on
        // success, failure, a missing row or an exception.
        CoroutineScope(Dispatchers.IO).launch {
            var isDownloading = true
            while (isDownloading) {
                try {
                    val cursor =
                        downloadManager.query(SystemDownloadManager.Query().setFilterById(downloadId))
                    // No row for the id, for example after the system entry has been removed, is
                    // treated as FAILED and stops polling.
                    if (cursor.moveToFirst()) {
                        val status =
                            cursor.getInt(cursor.getColumnIndexOrThrow(SystemDownloadManager.COLUMN_STATUS))
                        when (status) {
                            SystemDownloadManager.STATUS_RUNNING -> {
                                val bytesDownloaded =
                                    cursor.getLong(cursor.getColumnIndexOrThrow(SystemDownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                val totalBytes =
                                    cursor.getLong(cursor.getColumnIndexOrThrow(SystemDownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                // Progress is a fraction from 0 to 1. For example, 2,500,000 of
                                // 10,000,000 bytes gives 0.25, and an unknown total of zero or
                                // less gives 0.
                                val progress = if (totalBytes > 0) {
                                    bytesDownloaded.toFloat() / totalBytes
                                } else 0f

                                // State updates and callbacks run on the main thread, so callers
                                // may touch UI from onProgress.
                                withContext(Dispatchers.Main) {
                                    updateDownloadState(
                                        ticket,
                                        DownloadStatus.PROGRESSING,
                                        progress
                                    )
                                }
                            }
                            SystemDownloadManager.STATUS_SUCCESSFUL -> {
                                // The local URI is stored in the state and stays there through
                                // later updates that pass null.
                                val localUri =
                                    cursor.getString(cursor.getColumnIndexOrThrow(SystemDownloadManager.COLUMN_LOCAL_URI))
                                withContext(Dispatchers.Main) {
                                    updateDownloadState(
                                        ticket,
                                        DownloadStatus.COMPLETED,
                                        1f,
                                        localUri
                                    )
                                }
                                isDownloading = false
                            }
                            SystemDownloadManager.STATUS_FAILED -> {
                                val reason =
                                    cursor.getInt(cursor.getColumnIndexOrThrow(SystemDownloadManager.COLUMN_REASON))
                                // The reason code is only logged, and the caller sees a plain
                                // FAILED.
                                Log.e("DownloadManager", "Download failed with reason: $reason")
                                withContext(Dispatchers.Main) {
                                    updateDownloadState(ticket, DownloadStatus.FAILED)
                                }
                                isDownloading = false
                            }
                            SystemDownloadManager.STATUS_PAUSED -> {
                                withContext(Dispatchers.Main) {
                                    updateDownloadState(ticket, DownloadStatus.PAUSED)
                                }
                                // Polling continues so a resumed download is still tracked.
                            }
                            // Queued downloads are reported as START, with progress reset to 0.
                            SystemDownloadManager.STATUS_PENDING -> {
                                withContext(Dispatchers.Main) {
                                    updateDownloadState(ticket, DownloadStatus.START)
                                }
                            }
                        }
                    } else {
                        // cursor为空，下载任务不存在
                        withContext(Dispatchers.Main) {
                            updateDownloadState(ticket, DownloadStatus.FAILED)
                        }
                        isDownloading = false
                    }
                    cursor.close()
                } catch (e: Exception) {
                    Log.e("DownloadManager", "Progress update error", e)
                    withContext(Dispatchers.Main) {
                        updateDownloadState(ticket, DownloadStatus.FAILED)
                    }
                    isDownloading = false
                }
                if (isDownloading) {
                    // Polls every 300 ms. Every RUNNING poll invokes the callback, even when the
                    // progress has not changed.
                    delay(300)
                }
            }
        }
    }

    /**
     * Because progress defaults to 0, statuses other than PROGRESSING and COMPLETED reset progress
     * to 0, while a null localUri keeps the previous value.
     */
    private fun updateDownloadState(
        ticket: String,
        status: DownloadStatus,
        progress: Float = 0f,
        localUri: String? = null
    ) {
        // Updates for tickets never registered, or cleared by release, are dropped without calling
        // anything.
        val currentState = downloadStates[ticket] ?: return
        val newState = currentState.copy(
            status = status,
            progress = progress,
            localUri = localUri ?: currentState.localUri
        )
        downloadStates[ticket] = newState
        downloadProgressCallbacks[ticket]?.invoke(newState)

        // For final statuses, only the callback is removed. The state stays, so getDownloadState
        // still reports the last result.
        if (status == DownloadStatus.COMPLETED || status == DownloadStatus.FAILED || status == DownloadStatus.CANCELLED) {
            downloadProgressCallbacks.remove(ticket)
        }
    }
}
