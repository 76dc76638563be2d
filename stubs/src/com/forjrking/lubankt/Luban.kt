// Stand-in for KLuban (com.forjrking.lubankt): compresses an image file off the main thread. The bitmap is
// decoded down-sampled (halved until its long side is at most 1664 px when useDownSample is on) and
// written in the chosen format and quality (JPEG, 75 unless set) to the output dir, under the name rename
// gives. A file no larger than ignoreBy (bytes) is passed on as it is. The observer's callbacks run on the
// main thread: onStart, then onSuccess(file) or onError(error, source), then onCompletion.
package com.forjrking.lubankt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

object Luban {
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun with(): Builder = Builder()

    class CompressResult {
        var onStart: () -> Unit = {}
        var onSuccess: (File) -> Unit = {}
        var onError: (Throwable, File?) -> Unit = { _, _ -> }
        var onCompletion: () -> Unit = {}
    }

    class Builder internal constructor() {
        private var source: File? = null
        private var outputDir: String? = null
        private var downSample = true
        private var format = Bitmap.CompressFormat.JPEG
        private var ignoreSize = 100 * 1024L
        private var quality = 75
        private var rename: ((String) -> String)? = null
        private val result = CompressResult()

        fun load(file: File): Builder = apply { source = file }

        fun setOutPutDir(dir: String): Builder = apply { outputDir = dir }

        /** Files are compressed one task each either way. */
        fun concurrent(concurrent: Boolean): Builder = this

        fun useDownSample(use: Boolean): Builder = apply { downSample = use }

        fun format(format: Bitmap.CompressFormat): Builder = apply { this.format = format }

        fun ignoreBy(size: Long): Builder = apply { ignoreSize = size }

        fun quality(quality: Int): Builder = apply { this.quality = quality.coerceIn(1, 100) }

        fun rename(rename: (String) -> String): Builder = apply { this.rename = rename }

        fun compressObserver(block: CompressResult.() -> Unit): Builder = apply { result.block() }

        fun launch() {
            val file = source
            mainHandler.post { result.onStart() }
            executor.execute {
                try {
                    requireNotNull(file) { "no file to compress" }
                    val out = compress(file)
                    mainHandler.post {
                        result.onSuccess(out)
                        result.onCompletion()
                    }
                } catch (t: Throwable) {
                    mainHandler.post {
                        result.onError(t, file)
                        result.onCompletion()
                    }
                }
            }
        }

        private fun compress(file: File): File {
            if (!file.isFile) throw java.io.FileNotFoundException(file.absolutePath)
            if (file.length() <= ignoreSize) return file
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IllegalArgumentException("not an image: $file")
            var sample = 1
            if (downSample) {
                val longSide = maxOf(bounds.outWidth, bounds.outHeight)
                while (longSide / sample > MAX_LONG_SIDE) sample *= 2
            }
            val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: throw IllegalArgumentException("cannot decode $file")
            val dir = File(outputDir ?: file.parentFile?.absolutePath ?: ".").apply { mkdirs() }
            val defaultName = "luban_" + System.currentTimeMillis() + extension()
            val name = rename?.invoke(defaultName) ?: defaultName
            val target = File(dir, name)
            // Written beside the target first: the target may be the source file itself.
            val temp = File(dir, "$name.tmp")
            try {
                FileOutputStream(temp).use { bitmap.compress(format, quality, it) }
            } finally {
                bitmap.recycle()
            }
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) {
                temp.copyTo(target, overwrite = true)
                temp.delete()
            }
            return target
        }

        private fun extension(): String = when (format) {
            Bitmap.CompressFormat.PNG -> ".png"
            Bitmap.CompressFormat.JPEG -> ".jpg"
            else -> ".webp"
        }
    }

    private const val MAX_LONG_SIDE = 1664
}
