/*
 * Bitmap extension helpers for writing a temporary PNG, recoloring pixels, saving to the shared
 * Pictures collection and cropping to a fixed-size window. The suspend functions run on
 * Dispatchers.IO and return new bitmaps rather than changing the receiver. Gallery saving picks a
 * MediaStore insert on Android 10+ or a direct file write plus media-store registration on older
 * versions. Both paths take the extension and MIME type from the same two format mappers.
 */
package com.evbevio.xingliu.tool.extensions

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.evbevio.xingliu.framework.GlobalApplication
import java.io.File
import java.io.FileOutputStream
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Bitmap.saveBitmapToTempFile(): String? {
	return withContext(Dispatchers.IO) {
		try {
			// createTempFile adds a unique part to the name inside the app cache directory, and
			// nothing here deletes the file afterwards.
			val tempFile = File.createTempFile("temp_image_", ".png", GlobalApplication.application.cacheDir)
			FileOutputStream(tempFile).use { os ->
				this@saveBitmapToTempFile.compress(Bitmap.CompressFormat.PNG, 100, os)
			}
			return@withContext tempFile.absolutePath
		} catch (e: Exception) {
			// Any failure, including creating the file, yields null instead of throwing.
			return@withContext null
		}
	}
}

suspend fun Bitmap.convertToBlackWhite(
    toBlackColor: Int
): Bitmap {
    return withContext(Dispatchers.IO) {
        // The copy is mutable so setPixel works on it, while pixels are still read from the
        // unchanged receiver.
        val blackAndWhiteBitmap = this@convertToBlackWhite.copy(Bitmap.Config.ARGB_8888, true)

        for (x in 0 until this@convertToBlackWhite.width) {
            for (y in 0 until this@convertToBlackWhite.height) {
                val pixel = this@convertToBlackWhite.getPixel(x, y)
                // The match is exact on the whole ARGB int, so with toBlackColor =
                // Color.TRANSPARENT (0) only pixels equal to 0 turn black and a pixel differing in
                // one channel turns white.
                val newColor = if (pixel == toBlackColor) {
                    Color.BLACK
                } else {
                    Color.WHITE
                }
                blackAndWhiteBitmap.setPixel(x, y, newColor)
            }
        }
        return@withContext blackAndWhiteBitmap
    }
}

suspend fun Bitmap.convertToWhite(): Bitmap {
    return withContext(Dispatchers.IO) {
        val bitmap = this@convertToWhite.copy(Bitmap.Config.ARGB_8888, true)

        for (x in 0 until this@convertToWhite.width) {
            for (y in 0 until this@convertToWhite.height) {
                val pixel = this@convertToWhite.getPixel(x, y)
                // Only pixels exactly equal to 0 keep their copied value, so a half-transparent
                // pixel becomes opaque white.
                if (pixel != Color.TRANSPARENT) {
                    bitmap.setPixel(x, y, Color.WHITE)
                }
            }
        }
        return@withContext bitmap
    }
}

suspend fun Bitmap.convertTransparentToBlackWhite(): Bitmap {
	// Pixels equal to Color.TRANSPARENT become black and every other pixel becomes white.
	return convertToBlackWhite(Color.TRANSPARENT)
}

/**
 * 保存Bitmap到系统相册
 * @param context 上下文
 * @param fileName 文件名（不包含扩展名）
 * @param format 保存格式
 * @param quality 压缩质量 (0-100)
 * @return 保存成功返回Uri，失败返回null
 */
suspend fun Bitmap.saveBitmapToGallery(
	context: Context,
	fileName: String = "IMG_${System.currentTimeMillis()}",
	format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
	quality: Int = 100
): Uri? = withContext(Dispatchers.IO) {
	// An exception from either helper is printed and turned into a null result.
	try {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// Android 10+ 使用MediaStore API
			saveBitmapToGalleryQ(context, this@saveBitmapToGallery, fileName, format, quality)
		} else {
			// Android 9及以下使用传统方式
			saveBitmapToGalleryLegacy(context, this@saveBitmapToGallery, fileName, format, quality)
		}
	} catch (e: Exception) {
		e.printStackTrace()
		null
	}
}

/**
 * Android 10+ 保存到相册
 */
private fun saveBitmapToGalleryQ(
	context: Context,
	bitmap: Bitmap,
	fileName: String,
	format: Bitmap.CompressFormat,
	quality: Int
): Uri? {
	val contentResolver: ContentResolver = context.contentResolver
	
	// The display name gets its extension from the format, and RELATIVE_PATH places the entry
	// under Pictures. IS_PENDING = 1 keeps the entry hidden from other apps until the bytes are
	// written.
	val contentValues = ContentValues().apply {
		put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.${getFileExtension(format)}")
		put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(format))
		put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			put(MediaStore.MediaColumns.IS_PENDING, 1)
		}
	}
	
	val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
	uri?.let {
		try {
			contentResolver.openOutputStream(it)?.use { outputStream ->
				bitmap.compress(format, quality, outputStream)
			}
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				// Clearing first makes the update change only IS_PENDING, which publishes the
				// finished item.
				contentValues.clear()
				contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
				contentResolver.update(it, contentValues, null, null)
			}
			return it
		} catch (e: Exception) {
			// 写入失败时删除已插入的记录
			contentResolver.delete(it, null, null)
			e.printStackTrace()
			return null
		}
	}
	
	// Reached only when insert returned no Uri.
	return null
}

/**
 * Android 9及以下保存到相册（兼容旧版本）
 */
private fun saveBitmapToGalleryLegacy(
	context: Context,
	bitmap: Bitmap,
	fileName: String,
	format: Bitmap.CompressFormat,
	quality: Int
): Uri? {
	val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
	if (!picturesDir.exists()) {
		picturesDir.mkdirs()
	}
	
	// An existing file with the same name is truncated and overwritten by FileOutputStream.
	val imageFile = File(picturesDir, "$fileName.${getFileExtension(format)}")
	
	try {
		FileOutputStream(imageFile).use { outputStream ->
			bitmap.compress(format, quality, outputStream)
		}
		
		// 通知媒体库更新
		val values = ContentValues().apply {
			// DATA registers the already written file by path, and insert returns the content Uri
			// for it.
			put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
			put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.name)
			put(MediaStore.Images.Media.MIME_TYPE, getMimeType(format))
			put(MediaStore.Images.Media.SIZE, imageFile.length())
		}
		
		return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
	} catch (e: Exception) {
		e.printStackTrace()
	}
	
	return null
}

/**
 * 获取文件扩展名
 */
private fun getFileExtension(format: Bitmap.CompressFormat): String {
	// Keep these cases in step with getMimeType so the file name and MIME type agree.
	return when (format) {
		Bitmap.CompressFormat.JPEG -> "jpg"
		Bitmap.CompressFormat.PNG -> "png"
		Bitmap.CompressFormat.WEBP -> "webp"
		else -> "jpg"
	}
}

/**
 * 获取MIME类型
 */
private fun getMimeType(format: Bitmap.CompressFormat): String {
	return when (format) {
		Bitmap.CompressFormat.JPEG -> "image/jpeg"
		Bitmap.CompressFormat.PNG -> "image/png"
		Bitmap.CompressFormat.WEBP -> "image/webp"
		else -> "image/jpeg"
	}
}

fun Bitmap.crop(rect: Rect): Bitmap {
	// Rect right and bottom are exclusive, so width() and height() give the exact crop size.
	return this.crop(rect.left, rect.top, rect.width(), rect.height())
}

fun Bitmap.crop(x: Int, y: Int, w: Int, h: Int): Bitmap {
	// 创建一个目标大小的透明背景bitmap
	val resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
	val canvas = Canvas(resultBitmap)
	
	// 计算实际可以从原图裁剪的区域（处理边界情况）
	val sourceLeft = maxOf(0, x)
	val sourceTop = maxOf(0, y)
	// For a 100x100 bitmap, crop(-10, 90, 30, 30) gives a source of (0,90)-(20,100) and a
	// destination of (10,0)-(30,10) in a 30x30 result.
	val sourceRight = minOf(width, x + w)
	val sourceBottom = minOf(height, y + h)
	
	// 如果有重叠区域，才进行绘制
	if (sourceLeft < sourceRight && sourceTop < sourceBottom) {
		val sourceRect = Rect(sourceLeft, sourceTop, sourceRight, sourceBottom)
		val destRect = Rect(sourceLeft - x, sourceTop - y, sourceRight - x, sourceBottom - y)
		
		// 将原图的有效区域绘制到目标位置
		canvas.drawBitmap(this, sourceRect, destRect, null)
	}
	
	return resultBitmap
}

/**
 * 根据宽高和hashCode计算一个key
 */
val Bitmap.key: String
	get() = "${width}x${height}_${hashCode()}"
