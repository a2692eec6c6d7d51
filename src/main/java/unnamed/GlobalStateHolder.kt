package unnamed

object GlobalStateHolder {
    /**
     * A single process-wide slot. It stays null until something assigns a painter.
     */
    var instance: CanvasPainter? = null
}
