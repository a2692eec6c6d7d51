package unnamed

object SharedStateHolder2 {
    /**
     * A separate process-wide slot, independent of GlobalStateHolder, that starts out null.
     */
    var instance: CanvasPainter? = null
}
