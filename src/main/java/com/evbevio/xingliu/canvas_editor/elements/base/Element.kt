package com.evbevio.xingliu.canvas_editor.elements.base

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

abstract class Element : Cloneable{
    // For auto placement
    var needAutoPlacement = false

    /**Matrix instance to translate, resize and rotate the sticker   */
    protected var mMatrix: Matrix = Matrix()

    /**Matrix values used to get the current sticker scale, angle, ...  */
    private val matrixValues = FloatArray(9)

    /**Buffers used by the hit test in [contains] */
    private val unRotatedWrapperCorner = FloatArray(8)
    /**
     * Scratch buffers reused by every call, so overlapping calls on one element overwrite each
     * other's values.
     */
    private val unRotatedPoint = FloatArray(2)
    private val boundPoints = FloatArray(8)
    private val mappedBounds = FloatArray(8)
    private val trappedRect = RectF()
    private val tmp = FloatArray(2)
    var isVisibility = true

    val currentScale: Float
        get() = getMatrixScale(mMatrix)

    val currentHeight: Float
        get() {
            val height = this.height
            val scale = getMatrixScale(mMatrix)
            return height * scale
        }

    val currentWidth: Float
        get() {
            val width = this.width
            val scale = getMatrixScale(mMatrix)
            return width * scale
        }

    val currentAngle: Float
        get() = getMatrixAngle(mMatrix)

    /**
     * Get the sticker's bound without the matrix applied
     *
     * @return the sticker bound
     */
    private val bound: RectF
        get() {
            val outBound = RectF()
            getBound(outBound)
            return outBound
        }

    /**
     * Returns the live instance: changing it moves the element, unlike assigning matrix, which copies
     * values in.
     */
    var matrix: Matrix
        get() = mMatrix
        set(matrix) {
            mMatrix.set(matrix)
        }

    val isIdentity: Boolean
        get() = mMatrix.isIdentity()

    /**
     * sets sticker points to its borders, length = 8 because it'll use [Matrix.mapPoints] later
     *
     * @param points sticker points to be set
     */
    fun getBoundPoints(points: FloatArray) {
        // Corners in order top-left, top-right, bottom-left, bottom-right, pushed outward by
        // padding. With width 100 and padding 10, x spans -10 to 110.
        points[0] = 0 / 2f - padding
        points[1] = 0 / 2f - padding

        points[2] = width + padding
        points[3] = 0 / 2f - padding

        points[4] = 0 / 2f - padding
        points[5] = height + padding

        points[6] = width + padding
        points[7] = height + padding
    }

    /**
     * map the policy bound points to the custom ones, used to map the current sticker points when its scaled/translated/rotated
     *
     * @param dst destination points of policy bound points
     * @param src policy bound points
     */
    fun getMappedPoints(dst: FloatArray, src: FloatArray) {
        mMatrix.mapPoints(dst, src)
    }

    /**
     * map the bound points (to calculate the mapped border RectF) with current matrix
     *
     * @param pts
     */
    fun getMappedPoints(pts: FloatArray) {
        mMatrix.mapPoints(pts)
    }

    /**
     * sets sticker bound
     *
     * @param dst destination rect of sticker bound
     */
    private fun getBound(dst: RectF) {
        dst.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    /**
     * get the sticker's mapped(with matrix) bound
     *
     * @param dst   destination rect of mapped bound
     * @param bound bound to be mapped
     */
    private fun getMappedBound(dst: RectF, bound: RectF) {
        mMatrix.mapRect(dst, bound)
    }

    fun getCenterPoint(dst: PointF) {
        dst.set(1f * width / 2, 1f * height / 2)
    }

    /**
     * src and mappedPoints are caller scratch arrays needing at least two slots; the result lands
     * in dst.
     */
    fun getMappedCenterPoint(dst: PointF, mappedPoints: FloatArray, src: FloatArray) {
        getCenterPoint(dst)
        src[0] = dst.x
        src[1] = dst.y
        getMappedPoints(mappedPoints, src)
        dst.set(mappedPoints[0], mappedPoints[1])
    }

    /**
     * get the scale value based on the input matrix
     *
     * @param matrix matrix to be calculated
     * @return the scale value from matrix, equal to sqrt(mvalues[Matrix.MSCALE_X]^2 + mvalues[Matrix.MSKEW_Y]^2)
     */
    private fun getMatrixScale(matrix: Matrix): Float {
        // The length of the first column gives the scale whatever the rotation: scale 2 rotated
        // 90° has MSCALE_X 0 and MSKEW_Y 2, giving 2. This holds only for uniform scale without
        // skew.
        return sqrt(
            getMatrixValue(matrix, Matrix.MSCALE_X).toDouble().pow(2.0) + getMatrixValue(
                matrix,
                Matrix.MSKEW_Y
            ).toDouble().pow(2.0)
        ).toFloat()
    }

    /**
     * get the x-axis move distance from the matrix (called translateX)
     *
     * @return the x-axis move distance
     */
    val matrixTranslateX: Float
        get() {
        mMatrix.getValues(matrixValues)
        return matrixValues[Matrix.MTRANS_X]
    }

    /**
     * get the y-axis move distance from the matrix (called translateY)
     *
     * @return the y-axis move distance
     */
    val matrixTranslateY: Float
        get() {
        mMatrix.getValues(matrixValues)
        return matrixValues[Matrix.MTRANS_Y]
    }

    /**
     * get the rotate angle value based on the input matrix
     *
     * @param matrix matrix to be calculated
     * @return the rotate angle from matrix, equal to -atan2(mvalues[Matrix.MSKEW_X], mvalues[Matrix.MSCALE_X]) (in degree)
     */
    private fun getMatrixAngle(matrix: Matrix): Float {
        // For a rotation of θ at scale s, MSKEW_X is -s·sinθ and MSCALE_X is s·cosθ, so this
        // returns θ. setRotate(30f) gives 30.
        return Math.toDegrees(-(atan2(getMatrixValue(matrix, Matrix.MSKEW_X).toDouble(), getMatrixValue(
            matrix,
            Matrix.MSCALE_X
        ).toDouble()))).toFloat()
    }

    /**
     * get the value from matrix at valueIndex
     *
     * @param matrix     matrix to be calculated
     * @param valueIndex index of value to be get, should be Matrix.MSKEW_Y, or other value
     * @return the value in matrix
     */
    private fun getMatrixValue(matrix: Matrix, valueIndex: Int): Float {
        // Overwrites the shared matrixValues buffer.
        matrix.getValues(matrixValues)
        return matrixValues[valueIndex]
    }

    abstract val id: String

    abstract val width: Int

    abstract val height: Int

    abstract val padding: Float

    fun contains(x: Float, y: Float): Boolean {
        return contains(tmp.apply {
            this[0] = x
            this[1] = y
        })
    }

    /**
     * check if the input point located in sticker area
     *
     * @param point point to be check
     * @return true if the input point located in sticker area, otherwise false
     */
    operator fun contains(point: FloatArray): Boolean {
        // Undoing the rotation on both the mapped corners and the touch point allows a plain
        // axis-aligned rectangle test. The hit area includes padding.
        val tempMatrix = Matrix()

        tempMatrix.setRotate(-currentAngle)
        getBoundPoints(boundPoints)
        getMappedPoints(mappedBounds, boundPoints)
        tempMatrix.mapPoints(unRotatedWrapperCorner, mappedBounds)
        tempMatrix.mapPoints(unRotatedPoint, point)
        trapToRect(trappedRect, unRotatedWrapperCorner)
        return trappedRect.contains(unRotatedPoint[0], unRotatedPoint[1])
    }

    /**
     * sets rectangle from points (which has 8 rect corners points for rotate sticker)
     *
     * @param r
     * @param array
     */
    private fun trapToRect(r: RectF, array: FloatArray) {
        // The first point replaces the infinite start values, so the rectangle is exactly the
        // corners' extent.
        r.apply {
            set(
                Float.POSITIVE_INFINITY,
                Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY
            )
            var i = 1
            while (i < array.size) {
                // Rounding to one decimal absorbs float noise from rotating and unrotating. For
                // example, 99.99997 becomes 100.0, so edge touches still hit.
                val x = (array[i - 1] * 10).roundToInt() / 10f
                val y = (array[i] * 10).roundToInt() / 10f
                left = min(x, left)
                top = min(y, top)
                right = max(x, right)
                bottom = max(y, bottom)
                i += 2
            }
            sort()
        }
    }

    abstract fun draw(canvas: Canvas)

    public override fun clone(): Element {
        // super.clone is shallow. The matrix is copied so that moving the clone leaves the
        // original in place.
        val clone: Element = super.clone() as Element
        clone.mMatrix = Matrix(mMatrix)
        return clone
    }

    open fun initAutoFitScreen(): Boolean {
        return true
    }
}
