/*
 * Builds path iterators backed by AndroidPathIterator, which by default approximate conics as
 * quadratics within a 0.25 tolerance. Platform segment types from androidx.graphics.path are
 * translated one to one into this package's segment types.
 */
package unnamed

import androidx.graphics.path.PathSegment as PlatformPathSegment

/**
 * Creates a [PathIterator] over the segments of [path].
 */
fun PathIterator(
    path: Path,
    conversionMethod: PathIterator.ConicEvaluation = PathIterator.ConicEvaluation.AsQuadratics,
    tolerance: Float = 0.25f
): PathIterator = AndroidPathIterator(path, conversionMethod, tolerance)

/** Maps a platform segment type to the matching [PathSegment.Type]. */
internal fun PlatformPathSegment.Type.toPathSegmentType(): PathSegment.Type = when (this) {
    // With no else branch, the when must cover every platform type, Done included, to compile.
    PlatformPathSegment.Type.Move -> PathSegment.Type.Move
    PlatformPathSegment.Type.Line -> PathSegment.Type.Line
    PlatformPathSegment.Type.Quadratic -> PathSegment.Type.Quadratic
    PlatformPathSegment.Type.Conic -> PathSegment.Type.Conic
    PlatformPathSegment.Type.Cubic -> PathSegment.Type.Cubic
    PlatformPathSegment.Type.Close -> PathSegment.Type.Close
    PlatformPathSegment.Type.Done -> PathSegment.Type.Done
}
