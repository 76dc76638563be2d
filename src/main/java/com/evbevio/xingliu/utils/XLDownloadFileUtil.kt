/*
 * Downloads 3D model files over HTTP into the app's private files directory and looks up ones
 * already saved. download3DModel names each file after the last segment of its URL. FileDownloader
 * fetches the file with OkHttp, streams it into a tempDownload folder, then renames it into
 * threeDModel/. Callbacks run on the main dispatcher: onStart first, then onProgress for each
 * chunk, then onSuccess or onFailure. check3DModelFileExist derives the name the same way, so it
 * finds what a completed download left.
 */
package com.evbevio.xingliu.utils

import android.os.Handler
import android.os.Looper
import com.evbevio.xingliu.framework.GlobalApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

object XLDownloadFileUtil {


    interface DownloadCallback {
        fun onStart()
        fun onProgress(progress: Float)
        fun onSuccess(file: File)
        fun onFailure(e: Exception)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private const val THREE_D_MODEL_PATH = "threeDModel/"

    /**
     * 下载3D模型
     */
    suspend fun download3DModel(url: String, downloadCallback: DownloadCallback) {
        // The name is everything after the last slash, so "models/chair.glb" is saved as
        // "chair.glb". Two URLs that end in the same name share one file.
        download(url, getThreeDModelPath(), url.substringAfterLast("/"), downloadCallback)
    }

    /**
     * 查询3D模型是否已经下载
     * @param url 模型路径
     * @return 如果已经下载，返回文件；否则返回null
     */
    fun check3DModelFileExist(url: String): File? {
        val name = url.substringAfterLast("/")
        // getThreeDModelPath already ends with a separator, so plain concatenation gives a valid
        // path.
        val file = File(getThreeDModelPath() + name)
        return if (file.exists()) file else null
    }

    private fun getThreeDModelPath() =
        GlobalApplication.application.filesDir.absolutePath + File.separator + THREE_D_MODEL_PATH

    private suspend fun download(
        url: String,
        savePath: String,
        fileName: String,
        downloadCallback: DownloadCallback
    ) {
        val downloader = FileDownloader(url, savePath, fileName)
        downloader.download(downloadCallback)
    }

    private fun getTempDownloadPath() =
        GlobalApplication.application.filesDir.absolutePath + File.separator + "tempDownload" + File.separator

    /**
     * Holds one URL and its destination. Each download call creates its own OkHttpClient.
     */
    class FileDownloader(
        private val url: String,
        private val savePath: String,
        private val fileName: String
    ) {

        suspend fun download(callback: DownloadCallback) {
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()

            withContext(Dispatchers.Main) {
                callback.onStart()
            }

            // execute() blocks the current thread until the response arrives. Exceptions thrown
            // here are outside the try, so they reach the caller rather than onFailure.
            val response = client.newCall(request).execute()
            try {
                if (!response.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        callback.onFailure(IOException("Unexpected code $response"))
                    }
                    return
                }

                response.body?.let { body ->
                    // 确保保存路径存在
                    val file = File(savePath + fileName)
                    file.parentFile?.mkdirs()
                    // 临时文件路径
                    val tempFile = File(getTempDownloadPath() + fileName)
                    // 临时文件目录
                    tempFile.parentFile?.mkdirs()

                    // Writing goes to a separate temp folder, so a partial file never sits at the
                    // path check3DModelFileExist inspects.
                    saveToFile(body, tempFile, file, callback)
                } ?: run {
                    withContext(Dispatchers.Main) {
                        callback.onFailure(IOException("Response body is null"))
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback.onFailure(e)
                }
            }
        }

        @Throws(IOException::class)
        private suspend fun saveToFile(body: ResponseBody, tempFile: File, targetFile: File, callback: DownloadCallback) {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                inputStream = body.byteStream()
                outputStream = FileOutputStream(tempFile)
                val totalBytes = body.contentLength()
                var downloadedBytes = 0L
                val buffer = ByteArray(4096) // 使用4KB的缓冲区

                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                    downloadedBytes += bytesRead

                    // The fraction of the body received so far. For example, 8192 of 16384 bytes
                    // gives 0.5.
                    val progress = downloadedBytes.toFloat() / totalBytes
                    // Each 4KB chunk switches to the main thread before the next read.
                    withContext(Dispatchers.Main) {
                        callback.onProgress(progress)
                    }
                }

                // Moves the finished file from tempDownload to its final name under threeDModel/.
                tempFile.renameTo(targetFile)

                withContext(Dispatchers.Main) {
                    callback.onSuccess(targetFile)
                }
            } finally {
                // Both streams are closed whether the copy finished or threw.
                inputStream?.close()
                outputStream?.close()
            }
        }
    }
}
