/*
 * Provides 4x4 float matrix helpers on flat 16-element row-major arrays, plus a few View and
 * Configuration utilities. preTranslate and preTransform both end in preMultiply, which builds
 * each result cell with dot. preMultiply writes back only after all sixteen cells are computed, so
 * the result is still correct when matrix and other are the same array. The view helpers walk
 * parent links, mask a configuration diff, or choose content-capture behaviour by SDK level.
 */
package unnamed

import android.content.res.Configuration
import android.os.Build
import android.view.View

/**
 * This shared instance lets callers reuse one object instead of creating a new TypeCastFunction
 * each time.
 */
@JvmField
val castFunction: TypeCastFunction = TypeCastFunction.INSTANCE

/** Dot product of row [row] of [m1] and column [column] of [m2], both 4x4 row-major. */
fun dot(m1: FloatArray, row: Int, m2: FloatArray, column: Int): Float {
    // For example, row 2 starts at index 8, so this reads m1[8..11] against m2[column],
    // m2[4+column], m2[8+column] and m2[12+column].
    val rowStart = row * 4
    return m1[rowStart] * m2[column] +
        m1[rowStart + 1] * m2[4 + column] +
        m1[rowStart + 2] * m2[8 + column] +
        m1[rowStart + 3] * m2[12 + column]
}

internal fun containsDescendant(ancestor: View, descendant: View): Boolean {
    // A view is not its own descendant, so passing the same view gives false.
    if (descendant == ancestor) {
        return false
    }
    // This walks up the parent links and returns true at the first parent identical to ancestor,
    // or false once the root is passed.
    var current = descendant.parent
    while (current != null) {
        if (current === ancestor) {
            return true
        }
        current = current.parent
    }
    return false
}

// True when the change touches any of the configuration bits that affect window metrics.
internal fun diffForWindowMetricsChanged(configuration: Configuration, other: Configuration): Boolean {
    return (configuration.diff(other) and 0xafff1d80.toInt()) != 0
}

internal fun getContentCaptureSessionCompat(view: View): CaptureSession? {
    val sdk = Build.VERSION.SDK_INT
    // On API 30 and above, the view is marked important before the session lookup.
    if (sdk >= 30) {
        ContentCaptureShims.Api30.markImportant(view)
    }
    if (sdk >= 29) {
        val session = ContentCaptureShims.Api29.getSession(view)
        if (session != null) {
            return PlatformCaptureSession(session, view)
        }
    }
    // This is reached below API 29, or when the platform returns no session.
    return null
}

internal fun preTransform(matrix: FloatArray, other: FloatArray) {
    preMultiply(matrix, other)
}

internal fun preTranslate(matrix: FloatArray, x: Float, y: Float, temp: FloatArray) {
    // temp is scratch space that is reset and overwritten, so its previous contents are lost;
    // afterwards matrix holds the translation times matrix.
    Matrix4.reset(temp)
    Matrix4.translate(temp, x, y)
    preMultiply(matrix, temp)
}

/** Replaces [matrix] with [other] x [matrix]; all values are computed before any is written back. */
fun preMultiply(matrix: FloatArray, other: FloatArray) {
    // Cell (r, c) is row r of other dotted with column c of matrix; for example, v12 is row 1 of
    // other against column 2 of matrix.
    val v00 = dot(other, 0, matrix, 0)
    val v01 = dot(other, 0, matrix, 1)
    val v02 = dot(other, 0, matrix, 2)
    val v03 = dot(other, 0, matrix, 3)
    val v10 = dot(other, 1, matrix, 0)
    val v11 = dot(other, 1, matrix, 1)
    val v12 = dot(other, 1, matrix, 2)
    val v13 = dot(other, 1, matrix, 3)
    val v20 = dot(other, 2, matrix, 0)
    val v21 = dot(other, 2, matrix, 1)
    val v22 = dot(other, 2, matrix, 2)
    val v23 = dot(other, 2, matrix, 3)
    val v30 = dot(other, 3, matrix, 0)
    val v31 = dot(other, 3, matrix, 1)
    val v32 = dot(other, 3, matrix, 2)
    val v33 = dot(other, 3, matrix, 3)
    matrix[0] = v00
    matrix[1] = v01
    matrix[2] = v02
    matrix[3] = v03
    matrix[4] = v10
    matrix[5] = v11
    matrix[6] = v12
    matrix[7] = v13
    matrix[8] = v20
    matrix[9] = v21
    matrix[10] = v22
    matrix[11] = v23
    matrix[12] = v30
    matrix[13] = v31
    matrix[14] = v32
    matrix[15] = v33
}
