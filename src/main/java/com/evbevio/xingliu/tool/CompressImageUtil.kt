/*
 * Shrinks local images so their longer side is at most 2048 pixels, re-encoding them as PNG in the
 * app's files directory, then passes any result still over 15 MB to Luban for further compression.
 * Two entry points share this pipeline: a callback version that works on an IO coroutine and calls
 * back on the main thread, and a suspend version that returns the file. The list variant runs the
 * suspend version concurrently. Each run writes under a name built from a timestamp and a random
 * UUID. A separate helper rewrites image URLs to request a given width through an x-oss-process
 * query.
 */
package com.evbevio.xingliu.tool

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.forjrking.lubankt.Luban
import com.evbevio.xingliu.framework.GlobalApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CompressImageUtil {
    /**
     * Kept as a Float so the scale division yields a fraction rather than an integer.
     */
    private const val maxLength = 2048f
    private const val maxFileSize = 15 * 1024 * 1024L // 15MB in bytes

    fun compressImage(filePath: String, callback: (File) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val targetFileName = getTargetFileName()
            var originalFile = File(filePath)

            // 计算原始尺寸
            val options = BitmapFactory.Options().apply {
                // A bounds-only decode fills outWidth and outHeight without allocating pixels; for
                // an unreadable file both are -1, so the resize branch is skipped.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(originalFile.absolutePath, options)
            val width = options.outWidth
            val height = options.outHeight

            // 如果需要缩小尺寸
            if (max(width, height) > maxLength) {
                var outputBitmap: Bitmap? = null
                try {
                    // Example: a 4096x3072 image gives scale 2048/4096 = 0.5, so the output is
                    // 2048x1536.
                    val scale = maxLength / max(width, height)
                    options.inJustDecodeBounds = false
                    val inputBitmap = BitmapFactory.decodeFile(originalFile.absolutePath)
                    outputBitmap = Bitmap.createScaledBitmap(
                        inputBitmap,
                        (width * scale).toInt(),
                        (height * scale).toInt(),
                        true
                    )
                    inputBitmap.recycle()

                    val resizedFile = File(GlobalApplication.application.filesDir, targetFileName)
                    FileOutputStream(resizedFile).use { out ->
                        outputBitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
                        // The path switches to the resized file only once the write has run; if an
                        // exception is thrown first, the original file carries on through the
                        // pipeline.
                        originalFile = resizedFile
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Frees the scaled bitmap whether or not the write succeeded.
                    outputBitmap?.recycle()
                }
            }

            withContext(Dispatchers.Main) {
                // The size check sees the resized file when one was written, otherwise the
                // original.
                if (originalFile.length() > maxFileSize) {
                    // 使用Luban进一步压缩
                    Luban.with()
                        .load(originalFile)
                        .setOutPutDir(GlobalApplication.application.filesDir.absolutePath)
                        .concurrent(true)
                        .useDownSample(true)
                        .format(Bitmap.CompressFormat.PNG)
                        .ignoreBy((maxFileSize))
                        .quality(60)
                        .rename { targetFileName }
                        .compressObserver {
                            onSuccess = { file ->
                                callback(file)
                            }
                            onStart = { }
                            onCompletion = { }
                            // On a Luban failure the pre-Luban file is returned, so the callback
                            // receives a file on both the success and error paths shown.
                            onError = { e, _ ->
                                e.printStackTrace()
                                callback(originalFile)
                            }
                        }
                        .launch()
                } else {
                    callback(originalFile)
                }
            }
        }
    }
    /**
     * Unlike the callback variant, only IOException from the write is caught; other exceptions
     * during decoding or scaling propagate to the caller.
     */
    suspend fun compressImage(url: String): File =
        withContext(Dispatchers.IO) {
            val targetFileName = getTargetFileName()
            var originalFile = File(url)

            // 计算原始尺寸
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(originalFile.absolutePath, options)
            val width = options.outWidth
            val height = options.outHeight

            // 如果需要缩小尺寸
            if (max(width, height) > maxLength) {
                val scale = maxLength / max(width, height)
                options.inJustDecodeBounds = false
                val inputBitmap = BitmapFactory.decodeFile(originalFile.absolutePath)
                val outputBitmap = Bitmap.createScaledBitmap(
                    inputBitmap,
                    (width * scale).toInt(),
                    (height * scale).toInt(),
                    true
                )
                inputBitmap.recycle()

                val resizedFile = File(GlobalApplication.application.filesDir, targetFileName)
                try {
                    FileOutputStream(resizedFile).use { out ->
                        outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        originalFile = resizedFile
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    outputBitmap.recycle()
                }
            }
            withContext(Dispatchers.Main) {
                // Bridges Luban's observer callbacks into a suspend result; each branch resumes
                // the continuation once.
                suspendCoroutine { continuation ->
                    if (originalFile.length() > maxFileSize) {
                        // 使用Luban进一步压缩
                        Luban.with()
                            .load(originalFile)
                            .setOutPutDir(GlobalApplication.application.filesDir.absolutePath)
                            .concurrent(true)
                            .useDownSample(true)
                            .format(Bitmap.CompressFormat.PNG)
                            .ignoreBy((maxFileSize))
                            .quality(60)
                            .rename { targetFileName }
                            .compressObserver {
                                onSuccess = { file ->
                                    continuation.resume(file)
                                }
                                onStart = { }
                                onCompletion = { }
                                onError = { e, _ ->
                                    e.printStackTrace()
                                    continuation.resume(originalFile)
                                }
                            }
                            .launch()
                    } else {
                        continuation.resume(originalFile)
                    }
                }

            }
        }
    /**
     * Results keep the order of urls; if one compression throws, coroutineScope cancels the others
     * and rethrows.
     */
    suspend fun compressImageList(urls: List<String>):
        List<File> = coroutineScope {
        val deferredList = urls.map { url ->
            async {
                compressImage(url)
            }
        }
        deferredList.awaitAll()
    }

    private fun getTargetFileName(): String {
        val currentTimeMillis = System.currentTimeMillis() // 获取当前时间戳
        val uuid = UUID.randomUUID() // 生成UUID
        // Produces names such as XL_<millis>_<uuid>.png; the timestamp-plus-UUID name makes
        // collisions between concurrent runs unlikely.
        return "XL_${currentTimeMillis}_$uuid" + ".png" // 组合成目标文件名
    }

    fun processImageUrl(originalUrl: String?, newWidth: Int): String {
        // Null input yields an empty string rather than a URL.
        if (originalUrl == null) return ""

        // 正则表达式匹配 w_ 后面的数字
        return if (originalUrl.contains("x-oss-process=image/resize")) {
            val regex = "w_\\d+".toRegex()
            // Example: with newWidth 400, "...resize,w_800" becomes "...resize,w_400"; every w_
            // followed by digits anywhere in the URL is replaced.
            regex.replace(originalUrl, "w_$newWidth")
        } else {
            // 提取原始格式，处理可能没有扩展名的情况
            val format = originalUrl.substringAfterLast('/').substringAfterLast('.', "").takeIf { it.isNotEmpty() } ?: "png"
            originalUrl + "?x-oss-process=image/resize,m_lfit,w_$newWidth/format,$format"
        }
    }
}
