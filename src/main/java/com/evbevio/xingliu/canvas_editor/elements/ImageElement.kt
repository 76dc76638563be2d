/*
 * Holds a bitmap as a canvas element and draws its cropRect region into realBounds through the
 * element's matrix. The element's size starts as the bitmap size: updateRect centre-crops to that
 * ratio, while setting cropBound may resize the element to the crop's ratio. Every recrop ends in
 * updateCropBitmap, which rebuilds the cached cropped bitmap, clears the crop id/url and calls
 * UploadImageManager.uploadImage.
 */
package com.evbevio.xingliu.canvas_editor.elements

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.Size

import com.evbevio.xingliu.canvas_editor.data.generateElementId
import com.evbevio.xingliu.canvas_editor.data.UploadImageManager
import com.evbevio.xingliu.canvas_editor.data.entity.ElementType
import com.evbevio.xingliu.canvas_editor.data.entity.ImageElementEntity
import com.evbevio.xingliu.canvas_editor.elements.base.Element
import com.evbevio.xingliu.tool.extensions.crop

class ImageElement(bitmap: Bitmap, override var id: String = generateElementId(ElementType.IMAGE)) : Element() {

    private var mBitmap: Bitmap = bitmap
    private var cropBitmap: Bitmap? = null

    private var realWidth: Int = bitmap.width
    private var realHeight: Int = bitmap.height

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var cropRect = Rect()
    var originalImageInfo = ImageElementEntity()
        private set
    var cropImageInfo = ImageElementEntity()
        private set
    /**
     * Declared after realWidth/realHeight so width and height already hold the bitmap size; init
     * must follow this line because updateRect reads cropRect and realBounds.
     */
    private var realBounds = Rect(0, 0, width, height)

    init {
        updateRect()
    }

    override val width: Int
        get() = realWidth

    override val height: Int
        get() = realHeight

    override val padding: Float
        get() = 0f

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(mMatrix)
        if (!mBitmap.isRecycled) {
            // Source is in bitmap pixels, destination in element space, so the crop is stretched
            // to fill realBounds.
            canvas.drawBitmap(mBitmap, cropRect, realBounds, paint)
        }
        canvas.restore()
    }

    var alpha: Int
        get() = paint.alpha
        set(value) {
            paint.alpha = value
        }

    fun replaceImage(bitmap: Bitmap): Unit {
        mBitmap = bitmap
        // The original id/url is cleared before the upload call; updateRect then recrops the new
        // bitmap to the current size and makes its own upload call.
        setOriginalImageInfo(null,null)
        UploadImageManager.uploadImage(this)
        updateRect()
    }

    val image: Bitmap
        get() = mBitmap

    val cropImage: Bitmap?
        get() = cropBitmap

    val displayImage: Bitmap
        get() = if (cropBitmap != null) cropBitmap!! else mBitmap!!

    fun isCropState(): Boolean {
        return cropBitmap != null
    }

    var cropBound: Rect
        get() = cropRect
        set(rect) {
        cropRect.set(rect)
        val realRatio: Float = realWidth.toFloat() / realHeight
        val targetRatio: Float = rect.width().toFloat() / rect.height()
        // Size is kept when ratios agree within 0.01; otherwise it becomes the crop scaled to fit
        // the bitmap, e.g. bitmap 1000x800, crop 200x100 gives scaleX 5, scaleY 8, scale 5, size
        // 1000x500.
        if (Math.abs(realRatio - targetRatio) > 0.01f) {
            val scaleX = mBitmap.width.toFloat() / cropRect.width()
            val scaleY = mBitmap.height.toFloat() / cropRect.height()
            val scale = Math.min(scaleX, scaleY)
            realWidth = (cropRect.width() * scale).toInt()
            realHeight = (cropRect.height() * scale).toInt()
            realBounds = Rect(0, 0, realWidth, realHeight)
        }
        updateCropBitmap()
        }

    // Centre-crops the bitmap to the aspect ratio of the element's size.
    private fun updateRect() {
        val bitmapWidth = mBitmap.width
        val bitmapHeight = mBitmap.height
        val realWidth = realWidth
        val realHeight = realHeight
        val realWidthFloat = realWidth.toFloat()
        val realHeightFloat = realHeight.toFloat()
        val scaleX = realWidthFloat / bitmapWidth
        val scaleY = realHeightFloat / bitmapHeight

        // Element 400x300 over a new 800x800 bitmap gives scale 0.5, crop 800x600 centred as
        // (0,100,800,700); right after construction scale is 1 and the crop is the whole bitmap.
        val scale = Math.max(scaleX, scaleY)
        val adjustedWidth = (realWidthFloat / scale).toInt()
        val adjustedHeight = (realHeightFloat / scale).toInt()
        val left = (bitmapWidth - adjustedWidth) / 2
        val top = (bitmapHeight - adjustedHeight) / 2
        val right = left + adjustedWidth
        val bottom = top + adjustedHeight

        cropRect.set(
            Math.max(0, left),
            Math.max(0, top),
            Math.min(bitmapWidth, right),
            Math.min(bitmapHeight, bottom)
        )
        updateCropBitmap()
    }

    private fun updateCropBitmap() {
        // A cropped copy exists only when cropRect differs from realBounds; after construction
        // both span the full bitmap, so none is made.
        cropBitmap = if (cropRect != realBounds) {
            mBitmap.crop(cropRect)
        } else {
            null
        }
        // currentImageInfo now falls back to the original info until setCropImageInfo is called
        // again.
        setCropImageInfo(null,null)
        UploadImageManager.uploadImage(this)
    }

    fun setOriginalImageInfo(imageId:String?,imageUrl: String?){
        originalImageInfo.imageId = imageId
        originalImageInfo.imageUrl = imageUrl
    }
    fun setCropImageInfo(imageId:String?,imageUrl: String?){
        cropImageInfo.imageId = imageId
        cropImageInfo.imageUrl = imageUrl
    }
    val currentImageInfo: ImageElementEntity?
        get() {
        // An entry counts only when its url is non-empty; the id is not checked.
        return if(!cropImageInfo.imageUrl.isNullOrEmpty()){
            cropImageInfo
        }else if(!originalImageInfo.imageUrl.isNullOrEmpty()){
            originalImageInfo
        }else{
            null
        }
    }

    val currentImageSize: Size
        get() {
        return if(isCropState()){
            Size(cropBitmap!!.width,cropBitmap!!.height)
        }else{
            Size(mBitmap!!.width,mBitmap!!.height)
        }
    }

    val cropExtraScale: Float
        get() {
        if(!isCropState()) return 1f
        val cropWidth = cropBound.width()
        val cropHeight = cropBound.height()
        if(cropWidth==0||cropHeight==0) return 1f
        // With the 1000x500 element and 200x100 crop above, this gives 5.
        val scaleX = width.toFloat() / cropWidth
        val scaleY = height.toFloat() / cropHeight
        return Math.min(scaleX, scaleY)
    }

    override fun clone(): Element {
        // The clone gets a new id and its own paint, bitmap copies, rects and info objects, so
        // changing these on the clone leaves this element's untouched.
        val cloneElement = super.clone() as ImageElement
        cloneElement.id = generateElementId(ElementType.IMAGE)
        cloneElement.paint = Paint(paint)
        cloneElement.mBitmap = mBitmap.copy(mBitmap.config!!, true)
        cloneElement.cropBitmap = cropBitmap?.copy(mBitmap.config!!, true)
        cloneElement.cropRect = Rect(cropRect)
        cloneElement.realBounds = Rect(realBounds)
        cloneElement.originalImageInfo = originalImageInfo.copy()
        cloneElement.cropImageInfo = cropImageInfo.copy()
        return cloneElement
    }

}
