/*
 * Builds the matrix that maps a view's local coordinates to window coordinates. transformMatrix
 * resets the matrix to identity, then mapToRoot recurses to the topmost View ancestor first. Each
 * level then applies onto its parent's transform, in this order: undo the scroll offset, add the
 * view's position in its parent (the window location at the root), then apply its own non-identity
 * transform. values and windowLocation are scratch arrays shared by every call, so calls must not
 * overlap.
 */
package unnamed

import android.graphics.Matrix
import android.view.View
import android.view.ViewParent

class ViewMatrixMapper(val values: FloatArray, marker: DefaultConstructorMarker?) : MatrixToWindowCalculator {
    val windowLocation: IntArray = IntArray(2)

    override fun transformMatrix(view: View, matrix: FloatArray) {
        MatrixOps.reset(matrix)
        mapToRoot(view, matrix)
    }

    fun mapToRoot(view: View, matrix: FloatArray) {
        var viewParent = view.getParent()
        val values = this.values
        if (viewParent is View) {
            val view2 = viewParent as View
            mapToRoot(view2, matrix)
            MatrixTransforms.`_access$preTranslate_cG2Xzmc`(matrix, -view.getScrollX().toFloat(), -view.getScrollY().toFloat(), values)
            MatrixTransforms.`_access$preTranslate_cG2Xzmc`(matrix, view.getLeft().toFloat(), view.getTop().toFloat(), values)
        } else {
            val windowLocation = this.windowLocation
            view.getLocationInWindow(windowLocation)
            MatrixTransforms.`_access$preTranslate_cG2Xzmc`(matrix, -view.getScrollX().toFloat(), -view.getScrollY().toFloat(), values)
            MatrixTransforms.`_access$preTranslate_cG2Xzmc`(matrix, windowLocation[0].toFloat(), windowLocation[1].toFloat(), values)
        }
        val matrix2 = view.getMatrix()
        // An identity matrix is skipped, which saves a copy and a multiply.
        if (!matrix2.isIdentity()) { // identity check
            AndroidMatrices.setFrom(matrix2, values)
            MatrixTransforms.`_access$preTransform_JiSxe2E`(matrix, values)
        }
    }
}
