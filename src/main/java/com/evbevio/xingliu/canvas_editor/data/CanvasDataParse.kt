/*
 * Converts canvas elements between three forms: web frame data (top-left x/y, width, height,
 * rotation in degrees, opacity 0–1), the app's stored entity form (center point, scale, rotation
 * and alpha as JSON), and live editor elements whose Android Matrix holds the transform. The
 * loading functions fetch each child bitmap with Glide in its own IO coroutine and write each
 * result into the slot matching the child's position, so order is kept and failed or unsupported
 * children drop out. The export functions copy an element's matrix into the shared scratch Matrix,
 * undo the view's own transform with convertToOriginalMatrix, and read position, rotation and
 * scale from it. The network helpers create a frame on the server and then read it back.
 */
package com.evbevio.xingliu.canvas_editor.data

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.data.entity.ElementType
import com.evbevio.xingliu.canvas_editor.data.entity.ImageElementSyncDataByApp
import com.evbevio.xingliu.canvas_editor.data.entity.ImageElementSyncDataByWeb
import com.evbevio.xingliu.canvas_editor.data.entity.TextElementSyncDataByApp
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.elements.TextElement
import com.evbevio.xingliu.canvas_editor.elements.base.Element
import com.evbevio.xingliu.canvas_editor.extensions.rotation
import com.evbevio.xingliu.canvas_editor.extensions.scaleX
import com.evbevio.xingliu.canvas_editor.extensions.scaleY
import com.evbevio.xingliu.canvas_editor.extensions.mapXYPoint
import com.evbevio.xingliu.canvas_editor.weight.colorpicker.toColorString
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CanvasDataEntity
import com.evbevio.xingliu.data.bean.CanvasElementEntity
import com.evbevio.xingliu.data.bean.FrameElementData
import com.evbevio.xingliu.data.bean.ImageElementData
import com.evbevio.xingliu.data.bean.TextElementData
import com.evbevio.xingliu.network.NetResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.math.cos
import kotlin.math.sin

// 临时复用变量
private val tmpPoint = FloatArray(2)
/**
 * tmpMatrix and tmpPoint are shared by every convertTo function here; each call overwrites them
 * before reading, so calls that overlap on different threads would corrupt each other's values.
 */
private val tmpMatrix = Matrix()

/**
 * 将web数据反序列化为APP元素
 */
suspend fun CanvasDataEntity.Element.convertWebFrameToElements(
    context: Context
): List<Element>? {
    // Null means "not a frame" or "no children", while an empty list means children existed but
    // every one was skipped or failed.
    if (type != "frame") {
        return null
    }
    if (elements.isNullOrEmpty()) {
        return null
    }
    // One slot per child index lets the concurrent async blocks write without locking or
    // reordering; non-image children and failures leave their slot null, and filterNotNull removes
    // them at the end.
    val results = arrayOfNulls<Element>(elements!!.size)
    coroutineScope {
        // Glide's submit().get() blocks its thread, hence Dispatchers.IO; coroutineScope plus
        // awaitAll guarantees every slot is written before results is read.
        elements!!.mapIndexed { index, element ->
            async(Dispatchers.IO) {
                if (element.type == "image") {
                    // runCatching keeps a failed load inside this block, so the async does not
                    // fail and its siblings in coroutineScope are not cancelled; the child simply
                    // becomes null.
                    results[index] = runCatching {
                        // 加载bitmap
                        val bitmap = Glide.with(context)
                            .asBitmap()
                            .load(element.url)
                            .submit()
                            .get()
                        // 创建图片元素
                        val imageElement = element.id?.let { ImageElement(bitmap, it) } ?: ImageElement(bitmap)
                        // 设置透明度
                        imageElement.alpha = (255 * (element.opacity ?: 1.0f)).toInt()

                        // 设置矩阵变化
                        val curX = element.x?.toFloat() ?: 0f
                        // Missing x, y and rotation default to 0, and missing width or height
                        // default to the bitmap size, which gives a scale of 1.
                        val curY = element.y?.toFloat() ?: 0f
                        val rotation = element.rotation?.toFloat() ?: 0f
                        val originWidth = imageElement.width.toFloat()
                        val originHeight = imageElement.height.toFloat()
                        val curWidth = element.width?.toFloat() ?: originWidth
                        val curHeight = element.height?.toFloat() ?: originHeight
                        // Scale is the target size over the bitmap size, e.g. a 200px-wide bitmap
                        // with width 100 gives scaleWidth 0.5.
                        val scaleWidth = curWidth / originWidth
                        val scaleHeight = curHeight / originHeight
                        // 以图片左上角为起点计算变换
                        imageElement.matrix.postScale(scaleWidth, scaleHeight, 0f, 0f)
                        imageElement.matrix.postTranslate(curX, curY)
                        imageElement.matrix.postRotate(rotation, curX, curY)
                        imageElement
                    }.getOrNull()
                }
            }
        }.awaitAll()
    }

    return results.filterNotNull()
}

/**
 * 将web数据反序列化为APP元素
 */
suspend fun CanvasDataEntity.Element.convertWebFrameElementsToAppElements(
    context: Context
): List<CanvasElementEntity>? {
    if (type != "frame") {
        return null
    }
    if (elements.isNullOrEmpty()) {
        return null
    }
    // Same slot-per-child scheme as the function above, but the output is a stored entity, and no
    // live element is built.
    val results = arrayOfNulls<CanvasElementEntity>(elements!!.size)
    coroutineScope {
        elements!!.mapIndexed { index, element ->
            async(Dispatchers.IO) {
                if (element.type == "image") {
                    results[index] = runCatching {
                        // 加载bitmap
                        val bitmap = Glide.with(context)
                            .asBitmap()
                            .load(element.url)
                            .submit()
                            .get()
                        // 获取原始宽高
                        val originWidth = bitmap.width.toFloat()
                        val originHeight = bitmap.height.toFloat()
                        // 计算缩放比例
                        val curWidth = element.width?.toFloat() ?: originWidth
                        val curHeight = element.height?.toFloat() ?: originHeight
                        val scaleWidth = curWidth / originWidth
                        val scaleHeight = curHeight / originHeight

                        // 获取旋转及其正余弦
                        val rotationDegrees = element.rotation?.toFloat() ?: 0f
                        val rotationRadians = Math.toRadians(rotationDegrees.toDouble())
                        val cos = cos(rotationRadians).toFloat()
                        val sin = sin(rotationRadians).toFloat()

                        // 由左上角位置计算旋转后的中心点在画布上的位置
                        // 原始未旋转后: newX = curX + curWidth / 2
                        // 原始未旋转后: newY = curY + curHeight / 2
                        // 旋转后: newY = curY + curHeight / 2 * cos + curWidth / 2 * sin
                        // 旋转后: newX = curX + curWidth / 2 * cos - curHeight / 2 * sin
                        // 由上计算中心点相对左上角点(0,0)的偏移(dx, dy) (旋转后)
                        // dx = curWidth / 2 * cos - curHeight / 2 * sin
                        // dy = curHeight / 2 * cos + curWidth / 2 * sin
                        val dx = cos * (curWidth / 2) - sin * (curHeight / 2)
                        val dy = cos * (curHeight / 2) + sin * (curWidth / 2)

                        val curX = element.x?.toFloat() ?: 0f
                        val curY = element.y?.toFloat() ?: 0f

                        val newX = curX + dx
                        val newY = curY + dy
                        // Opacity 0.5 gives 127 because toInt truncates 127.5.
                        val alpha = (255 * (element.opacity ?: 1.0f)).toInt()

                        // 创建元素数据
                        val elementData = ImageElementData(newX, newY, scaleWidth, scaleHeight,
                            rotationDegrees, alpha, element.url?:"")

                        // elementData holds the Gson JSON of ImageElementData, which is the format
                        // convertAppFrameToElements parses back.
                        CanvasElementEntity(
                            elementId = element.id,
                            elementTypeName = "image",
                            elementCover = element.url,
                            width = originWidth,
                            height = originHeight,
                            elementData = Gson().toJson(elementData)
                        )
                    }.getOrNull()
                }
            }
        }.awaitAll()
    }

    return results.filterNotNull()
}

/**
 * 将APP元素反序列化为APP元素
 */
suspend fun CanvasElementEntity.convertAppFrameToElements(
    context: Context
): List<Element>? {
    // Returns null when the entity is not a frame, has no data, or its frame JSON holds no
    // children.
    if (elementTypeName != "frame") {
        return null
    }
    if (elementData.isNullOrEmpty()) {
        return null
    }
    val frameData = Gson().fromJson(elementData, FrameElementData::class.java)
    if (frameData?.elements.isNullOrEmpty()) {
        return null
    }
    // Same slot-per-child scheme; the size is known to be non-zero after the check above.
    val results = arrayOfNulls<Element>(frameData?.elements?.size?:0)
    coroutineScope {
        frameData?.elements?.mapIndexed { index, element ->
            async(Dispatchers.IO) {
                // Only "image" and "text" children are rebuilt; any other type name leaves its
                // slot null.
                when(element.elementTypeName) {
                    "image" -> {
                        results[index] = runCatching {
                            // The inner runCatching turns unparsable image JSON into null and
                            // returns from the outer block early, so no bitmap load is attempted.
                            val imageElementData =
                                runCatching {
                                    Gson().fromJson(element.elementData, ImageElementData::class.java)
                                }.getOrNull() ?: return@runCatching null
                            // 加载bitmap
                            val bitmap = Glide.with(context)
                                .asBitmap()
                                .load(imageElementData.url)
                                .submit()
                                .get()

                            // A stored id is passed to the element; without one the
                            // single-argument constructor is used.
                            val imageElement = element.elementId?.let { ImageElement(bitmap, it) } ?: ImageElement(bitmap)
                            imageElement.alpha = imageElementData.alpha ?: 255

                            // 计算伸缩比例
                            val scaleX = imageElementData.scaleX ?: 1f
                            val scaleY = imageElementData.scaleY ?: 1f
                            // The stored position is the center, so the unrotated top-left is the
                            // center minus half the scaled size: a 200x100 bitmap at scale 0.5
                            // with center (300, 400) gives size 100x50 and top-left (250, 375).
                            val resultWidth = imageElement.width * scaleX
                            val resultHeight = imageElement.height * scaleY
                            val halfWidth = resultWidth / 2f
                            val halfHeight = resultHeight / 2f

                            // 计算旋转后的中心点
                            val centerPointX = imageElementData.centerPointX ?: 0f
                            val centerPointY = imageElementData.centerPointY ?: 0f
                            val curX = centerPointX - halfWidth
                            val curY = centerPointY - halfHeight
                            val rotationDegrees = imageElementData.rotation ?: 0f

                            // 设置矩阵变换以该点为轴心(画布坐标系，中心点坐标为（0，0）)
                            imageElement.matrix.postScale(scaleX, scaleY, 0f, 0f)
                            imageElement.matrix.postTranslate(curX, curY)
                            imageElement.matrix.postRotate(rotationDegrees, centerPointX, centerPointY)
                            imageElement
                        }.getOrNull()
                    }
                    "text" -> {
                        // Gson returns null for null input, which the check below turns into an
                        // empty slot.
                        val textElementData = Gson().fromJson(element.elementData, TextElementData::class.java)

                        if (textElementData == null) {
                            results[index] = null
                            return@async
                        }

                        // Missing style fields fall back to size 60, color #FF333333, and false
                        // for every flag.
                        val textSize = textElementData.fontSize ?: 60 // 文本大小
                        val textContent  = textElementData.text ?: "" // 文本内容
                        val textColor = textElementData.color ?: "#FF333333" // 文本颜色
                        val isVertical = textElementData.isVertical ?: false // 是否垂直显示
                        val align = textElementData.align // 对齐方式
                        val isBold = textElementData.bold ?: false // 加粗
                        val isItalic = textElementData.italic ?: false // 倾斜
                        val hasUnderline = textElementData.underline ?: false // 下划线
                        val hasDeleteLine = textElementData.strikethrough ?: false // 删除线

                        val centerPointX = textElementData.centerPointX ?: 0f
                        val centerPointY = textElementData.centerPointY ?: 0f
                        val rotation = textElementData.rotation ?: 0f

                        val textElementBuilder = TextElement.Builder()
                            .setTextSize(textSize)
                            .setTextContent(textContent)
                            .setTextColor(Color.parseColor(textColor))
                            .setIsVertical(isVertical) // 是否垂直显示
                            .setIsBold(isBold) // 是否加粗
                            .setIsItalic(isItalic) // 是否倾斜
                            .setHasUnderline(hasUnderline) // 是否有下划线
                            .setHasDeleteLine(hasDeleteLine) // 是否有删除线

                        val textElement = element.elementId?.let { textElementBuilder.build(it) } ?: textElementBuilder.build()


                        // 设置矩阵变换以该点为轴心(画布坐标系，中心点坐标为（0，0）)
                        val m = Matrix()
                        // Both branches end with the builder's existing matrix applied after a
                        // translation by the center (setTranslate then postConcat equals
                        // preTranslate), so with an identity matrix the text's local origin lands
                        // on the center.
                        val invertResult = textElement.matrix.invert(m)
                        if (invertResult) {
                            val m = Matrix(textElement.matrix)
                            textElement.matrix.setTranslate(centerPointX, centerPointY)
                            textElement.matrix.postConcat(m)
                        } else {
                            // 无法求逆，可能是由于矩阵的scale=0
                            textElement.matrix.preTranslate(centerPointX, centerPointY)
                        }
                        // Rotation pivots on the stored center, matching the image branch.
                        textElement.matrix.postRotate(rotation, centerPointX, centerPointY)
                        results[index] = textElement
                    }
                    else -> {
                        results[index] = null
                    }
                }
            }
        }?.awaitAll()
    }

    return results.filterNotNull()
}

/**
 * Reports an element's placement in web form (top-left position, displayed size, rotation); only
 * ImageElement is sent to CanvasDataByWebSyncManager, so other element types compute values and
 * have no effect.
 */
fun Element.convertToWebDataSync(
    canvasView: CanvasEditorView
){
    // Copying into tmpMatrix leaves the element's own matrix untouched while
    // convertToOriginalMatrix rewrites the copy into the canvas's original coordinates.
    tmpMatrix.set(matrix)
    canvasView.convertToOriginalMatrix(tmpMatrix)
    tmpMatrix.mapXYPoint(tmpPoint)
    // The position is read from tmpPoint after mapXYPoint has run on the converted matrix.
    val curX = tmpPoint[0].toDouble()
    val curY = tmpPoint[1].toDouble()
    val rotationDiameter = tmpMatrix.rotation.toDouble()
    val originWidth = width
    val originHeight = height
    val scaleWidth = tmpMatrix.scaleX
    val scaleHeight = tmpMatrix.scaleY
    // Displayed size is local size times the matrix scale, e.g. width 200 with scaleX 0.5 gives
    // 100.
    val curWidth = originWidth.toDouble() * scaleWidth
    val curHeight = originHeight.toDouble() * scaleHeight

    when(this) {
        is ImageElement -> {
            // 创建图片元素数据
            CanvasDataByWebSyncManager.addOrChangeImageElement(
                id,
                curX,
                curY,
                curWidth,
                curHeight,
                rotationDiameter,
                imageElement = this
            )
        }
    }
}

/**
 * Performs the same computation as convertToWebDataSync for an image but returns the record
 * instead of handing it to the sync manager.
 */
fun ImageElement.convertToWebData(
    canvasView: CanvasEditorView
): ImageElementSyncDataByWeb{
    tmpMatrix.set(matrix)
    canvasView.convertToOriginalMatrix(tmpMatrix)
    tmpMatrix.mapXYPoint(tmpPoint)
    val curX = tmpPoint[0].toDouble()
    val curY = tmpPoint[1].toDouble()
    val rotationDiameter = tmpMatrix.rotation.toDouble()
    val originWidth = width
    val originHeight = height
    val scaleWidth = tmpMatrix.scaleX
    val scaleHeight = tmpMatrix.scaleY
    val curWidth = originWidth.toDouble() * scaleWidth
    val curHeight = originHeight.toDouble() * scaleHeight

    // 创建图片元素数据
    return ImageElementSyncDataByWeb(
        id,
        curX,
        curY,
        curWidth,
        curHeight,
        rotationDiameter,
        imageElement = this
    )
}

/**
 * Reports an element in the app's stored form, which convertAppFrameToElements reads back: center
 * point, scale and rotation in the canvas's original coordinates.
 */
fun Element.convertToAppDataSync(
    canvasView: CanvasEditorView
){
    // 获取画布原始尺寸下的矩阵
    tmpMatrix.set(matrix)
    canvasView.convertToOriginalMatrix(tmpMatrix)

    val deviceWidth = width
    val deviceHeight = height
    // The local center (width/2, height/2) mapped through the matrix gives the canvas center; a
    // 100x50 element translated by (10, 20) yields (60, 45).
    tmpPoint[0] = deviceWidth / 2f
    tmpPoint[1] = deviceHeight / 2f
    // 获取到中心点(原始尺寸)
    tmpMatrix.mapPoints(tmpPoint)
    val centerPointX = tmpPoint[0]
    val centerPointY = tmpPoint[1]

    val rotation = tmpMatrix.rotation
    val scaleWidth =  tmpMatrix.scaleX
    val scaleHeight =  tmpMatrix.scaleY

    when(this) {
        is ImageElement -> {
            // 获取绘制缩放比例
            val drawScale = cropExtraScale
            val originBitmapWidth = deviceWidth * drawScale
            val originBitmapHeight = deviceHeight * drawScale
            CanvasDataSyncManager.addOrChangeImageElement(
                id,
                originBitmapWidth,
                originBitmapHeight,
                centerPointX,
                centerPointY,
                drawScale * scaleWidth,
                drawScale * scaleHeight,
                rotation,
                imageElement = this
            )
        }
        is TextElement -> {
            // Text carries its styling from its builder; the color is stored as a string, which
            // the loader turns back into an int with Color.parseColor.
            CanvasDataSyncManager.addOrChangeTextElement(
                id,
                textContent,
                centerPointX = centerPointX,
                centerPointY = centerPointY,
                fontSize = textElementBuilder.textSize().toFloat(),
                rotation = rotation,
                isVertical = textElementBuilder.isVertical(),
                bold = textElementBuilder.isBold(),
                italic = textElementBuilder.isItalic(),
                underline = textElementBuilder.hasUnderline(),
                strikethrough = textElementBuilder.hasDeleteLine(),
                color = textElementBuilder.textColor().toColorString()
            )
        }
    }
}

/**
 * Performs the same computation as the image branch of convertToAppDataSync but returns the record
 * instead of handing it to the sync manager.
 */
fun ImageElement.convertToAppData(
    canvasView: CanvasEditorView
): ImageElementSyncDataByApp{
    // 获取画布原始尺寸下的矩阵
    tmpMatrix.set(matrix)
    canvasView.convertToOriginalMatrix(tmpMatrix)

    val deviceWidth = width
    val deviceHeight = height
    tmpPoint[0] = deviceWidth / 2f
    tmpPoint[1] = deviceHeight / 2f
    // 获取到中心点(原始尺寸)
    tmpMatrix.mapPoints(tmpPoint)
    val centerPointX = tmpPoint[0]
    val centerPointY = tmpPoint[1]

    val rotation = tmpMatrix.rotation
    val scaleWidth =  tmpMatrix.scaleX
    val scaleHeight =  tmpMatrix.scaleY

    // 获取绘制缩放比例
    val drawScale = cropExtraScale
    val originBitmapWidth = deviceWidth * drawScale
    val originBitmapHeight = deviceHeight * drawScale
    return ImageElementSyncDataByApp(
        id,
        originBitmapWidth,
        originBitmapHeight,
        centerPointX,
        centerPointY,
        drawScale * scaleWidth,
        drawScale * scaleHeight,
        rotation,
        imageElement = this
    )
}

/**
 * Only the center, rotation, font size and styling are stored for text; the matrix scale is not
 * read.
 */
fun TextElement.convertToAppData(
    canvasView: CanvasEditorView
): TextElementSyncDataByApp{
    // 获取画布原始尺寸下的矩阵
    tmpMatrix.set(matrix)
    canvasView.convertToOriginalMatrix(tmpMatrix)

    val deviceWidth = width
    val deviceHeight = height
    tmpPoint[0] = deviceWidth / 2f
    tmpPoint[1] = deviceHeight / 2f
    // 获取到中心点(原始尺寸)
    tmpMatrix.mapPoints(tmpPoint)
    val centerPointX = tmpPoint[0]
    val centerPointY = tmpPoint[1]

    val rotation = tmpMatrix.rotation
    return TextElementSyncDataByApp(
        id,
        textContent,
        centerPointX = centerPointX,
        centerPointY = centerPointY,
        fontSize = textElementBuilder.textSize().toFloat(),
        rotation = rotation,
        isVertical = textElementBuilder.isVertical(),
        bold = textElementBuilder.isBold(),
        italic = textElementBuilder.isItalic(),
        underline = textElementBuilder.hasUnderline(),
        strikethrough = textElementBuilder.hasDeleteLine(),
        color = textElementBuilder.textColor().toColorString()
    )
}

/**
 * 向服务器查询当前元素
 */
suspend fun queryElement(projectId: String, elementId: String): CanvasElementEntity? = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher; any result other than NetResult.Success, including an error
    // response, yields null.
    val query = hashMapOf<String, Any>(
        "projectId" to projectId,
        "elementId" to elementId
    )
    val elementResult = HttpApiFactory.getCanvasApiService().queryCanvasElement(query)
    return@withContext if (elementResult is NetResult.Success) elementResult.data else null
}

/**
 * 创建frame数据
 */
suspend fun createFrameData(
    projectId: String,
    elementId: String,
    width: Int,
    height: Int,
    elements: List<CanvasElementEntity>? = null // frame内包含的元素
) = withContext(Dispatchers.IO) {
    // 构造frame数据
    val frameElementData = FrameElementData(elements = elements?.toMutableList() ?: mutableListOf())
    // The frame's children are sent as FrameElementData JSON; a null list becomes an empty list,
    // so the JSON always contains a list.
    val frameQuery = hashMapOf<String, Any>(
        "projectId" to projectId,
        "elementId" to elementId,
        "width" to width,
        "height" to height,
        "elementTypeName" to "frame",
        "elementData" to Gson().toJson(frameElementData)
    )
    // The create call's result is not inspected; the returned value comes only from the follow-up
    // query.
    HttpApiFactory.getCanvasApiService().createCanvasElement(frameQuery)

    // Returns the server's copy of the frame, or null if the query does not succeed.
    return@withContext queryElement(projectId, elementId)
}

/**
 * Builds "element-<type>-" followed by 8 characters drawn independently from 36 lowercase letters
 * and digits, which gives 36^8 (about 2.8 trillion) possible suffixes; uniqueness is not checked.
 */
fun generateElementId(elementType: ElementType): String {
    val allChar = "abcdefghijklmnopqrstuvwxyz0123456789"
    val randomChars = List(8) { allChar.random() }.joinToString("")
    return "element-${elementType.type}-$randomChars"
}
