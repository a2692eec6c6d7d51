package unnamed

import android.view.View

/**
 * Transforms the given [matrix] values for a [View].
 */
interface ViewMatrixTransformer {
    /**
     * Returns nothing, so any result must be written into matrix or view.
     */
    fun transformMatrix(view: View, matrix: FloatArray)
}
