/*
 * Records path commands in call order into the commands list, adding one PathCommands entry per
 * call for whatever later reads that list. Nothing is computed or checked here. Relative commands
 * keep their offsets as given, and close or a first draw command is accepted without a preceding
 * moveTo.
 */
package unnamed

class PathBuilder {
    /**
     * Starts with room for 32 commands, and the list grows past that as needed.
     */
    val commands = ArrayList<PathCommands>(32)
    
    fun close() {
        commands.add(PathCommands.Close)
    }
    
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        commands.add(PathCommands.CubicTo(x1, y1, x2, y2, x3, y3))
    }
    
    fun relativeCubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        commands.add(PathCommands.RelativeCubicTo(x1, y1, x2, y2, x3, y3))
    }
    
    fun horizontalTo(x: Float) {
        commands.add(PathCommands.HorizontalTo(x))
    }
    
    fun relativeHorizontalTo(x: Float) {
        commands.add(PathCommands.RelativeHorizontalTo(x))
    }
    
    fun moveTo(x: Float, y: Float) {
        commands.add(PathCommands.MoveTo(x, y))
    }
    
    fun relativeMoveTo(x: Float, y: Float) {
        commands.add(PathCommands.RelativeMoveTo(x, y))
    }
    
    fun lineTo(x: Float, y: Float) {
        commands.add(PathCommands.LineTo(x, y))
    }
    
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        commands.add(PathCommands.QuadTo(x1, y1, x2, y2))
    }
    
    fun relativeQuadTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        commands.add(PathCommands.RelativeQuadTo(dx1, dy1, dx2, dy2))
    }
    
    fun verticalTo(y: Float) {
        commands.add(PathCommands.VerticalTo(y))
    }
    
    fun relativeVerticalTo(y: Float) {
        commands.add(PathCommands.RelativeVerticalTo(y))
    }
}
