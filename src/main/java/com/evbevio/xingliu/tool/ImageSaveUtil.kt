package com.evbevio.xingliu.tool

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.evbevio.xingliu.tool.extensions.saveBitmapToGallery
import java.io.File
import java.net.URL

object ImageSaveUtil {

    /**
     * Copies the image at uri (http(s) URL, content:, file: or a plain path) into the DCIM album.
     * Blocking: call it off the main thread. Returns whether the image was saved.
     */
    fun saveImagePathToDCIM(context: Context, uri: Uri): Boolean {
        return runCatching {
            val bytes = when (uri.scheme) {
                "http", "https" -> URL(uri.toString()).openStream().use { it.readBytes() }
                null -> File(uri.path ?: return false).readBytes()
                else -> context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return false
            }
            if (bytes.isEmpty()) return false
            val mimeType = getImageMimeType(bytes)
            val fileName = "IMG_${System.currentTimeMillis()}.${mimeType.substringAfter('/')}"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
                val resolver = context.contentResolver
                val target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                resolver.openOutputStream(target)?.use { it.write(bytes) } ?: return false
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(target, values, null, null)
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                dir.mkdirs()
                val file = File(dir, fileName)
                file.writeBytes(bytes)
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf(mimeType), null)
            }
            true
        }.getOrDefault(false)
    }

    /**
     * Saves bitmap to the album; recycle frees the bitmap afterwards. Returns whether it was saved.
     */
    suspend fun saveAlbum(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, recycle: Boolean): Boolean {
        val uri = bitmap.saveBitmapToGallery(context, format = format, quality = quality)
        if (recycle) {
            bitmap.recycle()
        }
        return uri != null
    }

    /**
     * Image type from the file's first bytes; JPEG when it is none of PNG, GIF or WebP.
     */
    private fun getImageMimeType(bytes: ByteArray): String {
        fun startsWith(offset: Int, text: String) =
            bytes.size >= offset + text.length && String(bytes, offset, text.length, Charsets.ISO_8859_1) == text
        return when {
            startsWith(1, "PNG") -> "image/png"
            startsWith(0, "GIF8") -> "image/gif"
            startsWith(0, "RIFF") && startsWith(8, "WEBP") -> "image/webp"
            else -> "image/jpeg"
        }
    }
}
