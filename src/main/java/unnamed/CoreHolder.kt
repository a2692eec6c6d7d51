package unnamed

object CoreHolder {
    /**
     * This is shared across the process and stays null until assigned.
     */
    var provider: CanvasPainter? = null
}
