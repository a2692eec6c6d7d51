/*
 * Acts as a draw callback with two modes, set by which constructor is used. Mode 0 fills the area
 * with a diagonal accent gradient, adds a highlight band placed by the progress value, and then
 * punches holes at the points and along the segments between them. Mode 1 passes a Long frame
 * value and its stored objects to ProgressPainter.onFrame. Fields are typed loosely and cast back
 * in invoke to match the mode.
 */
package unnamed

class ProgressDrawLambda : Function1<Any, Any> {
    /**
     * 0 from the first constructor and 1 from the second; invoke's casts depend on this matching
     * what that constructor stored.
     */
    @JvmField val mode: Int
    @JvmField val callback: Function1<Any, Any>
    @JvmField val colors: Any?
    @JvmField val points: Any?
    @JvmField val radius: Float
    @JvmField val progress: ReadableState

    constructor(callback: Function1<Any, Any>, colors: ThemeColors2, points: List<*>, radius: Float, progress: InfiniteAnimation.ValueState
    ) {
        this.mode = 0
        this.callback = callback
        this.colors = colors
        this.points = points
        this.radius = radius
        this.progress = progress
    }

    constructor(colors: SeekState, radius: Float, either: WaveHolder, progress: ProgressWave, callback: Function1<Any, Any>
    ) {
        this.mode = 1
        this.colors = colors
        this.radius = radius
        this.points = either
        this.progress = progress
        this.callback = callback
    }

    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                val colors = colors as ThemeColors2
                val points = points as List<Offset>
                val scope = p1 as DrawScope2
                // Reports the canvas size to callback on every draw, before anything is painted.
                callback.invoke(scope.size)

                // Runs from the top-left corner to the bottom-right corner, with the accent a
                // little fainter in the middle.
                val gradient = Brush.linearGradient(
                    listOf(
                        colors.accent.copy(alpha = 0.92f),
                        colors.accent.copy(alpha = 0.72f),
                        colors.accent.copy(alpha = 0.92f),
                    ),
                    Offset(0.0f, 0.0f),
                    Offset(scope.size.width, scope.size.height),
                )
                scope.drawRect(gradient)

                // Highlight band that moves with the progress value.
                val highlightColors = listOf(
                    Color.Transparent,
                    Color.White.copy(alpha = 0.22f),
                    Color.Transparent,
                )
                // The band starts at the progress value and spans 260 units across; a value of 100
                // gives a gradient from (100, 0) to (360, height).
                val highlightStart = (progress.value as Number).toFloat()
                val highlightEnd = (progress.value as Number).toFloat() + 260.0f
                scope.drawRect(
                    Brush.linearGradient(
                        highlightColors,
                        Offset(highlightStart, 0.0f),
                        Offset(highlightEnd, scope.size.height),
                    )
                )

                // Clear the points and the segments between them.
                for (point in points) {
                    // BlendMode.Clear erases whatever lies under the circle, whatever the color,
                    // so each point becomes a hole in the gradient.
                    scope.drawCircle(Color.Transparent, radius, point, blendMode = BlendMode.Clear)
                }
                // Starting at 1 joins each point to the one before it, so fewer than two points
                // draw no line. A width of twice the radius matches the circles.
                for (i in 1 until points.size) {
                    scope.drawLine(
                        Color.Transparent,
                        points[i - 1],
                        points[i],
                        radius * 2.0f,
                        LineCap.Round,
                        blendMode = BlendMode.Clear,
                    )
                }
                return Unit
            }
            else -> {
                val gradients = colors as SeekState
                val targetEdge = points as WaveHolder
                val waveHolder = progress as ProgressWave
                val mask = p1 as Long

                // Reads the state's current value, which the painter requires to be a
                // GradientHolder.
                val alphaPath = gradients.value
                ProgressPainter.onFrame(
                    alphaPath as GradientHolder,
                    mask,
                    radius,
                    targetEdge,
                    waveHolder,
                    callback
                )
                return Unit
            }
        }
    }
}
