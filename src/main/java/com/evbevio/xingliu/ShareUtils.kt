/*
 * Writes a Bitmap to a full-quality JPEG in the app's external files directory, maps a File to a
 * shareable content Uri via FileProvider, and encodes a Bitmap to PNG bytes.
 */
package com.evbevio.xingliu

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Returns true unconditionally.
 */
fun checkAndroidNotBelowN(): Boolean {
    return true
}

fun saveBitmapToFile(context: Context, bitmap: Bitmap, shareImgTemFileName: String): File? {
    // The file name is appended directly to the directory string, with no separator added.
    val filePath: String = context.getExternalFilesDir(null).toString() + shareImgTemFileName
    var file: File? = null
    var outputStream: FileOutputStream? = null
    try {
        file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        file.createNewFile()
        outputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.flush()
        outputStream.close()
    } catch (e: IOException) {
    } finally {
        try {
            outputStream?.close()
        } catch (e: IOException) {
        }
    }
    return file
}

fun getFileProviderUriByFile(context: Context, file: File): Uri {
    // The authority is the package name plus ".provider", and getUriForFile fails unless a
    // FileProvider with that authority covers the file's directory.
    return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
}

fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
    val output = ByteArrayOutputStream()
    bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
    if (needRecycle) {
        // Recycling happens only after compress has copied the pixels into the stream.
        bmp.recycle()
    }
    val result = output.toByteArray()
    try {
        output.close()
    } catch (e: Exception) {
    }
    return result
}
