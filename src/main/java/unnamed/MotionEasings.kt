package unnamed

object MotionEasings {
    /**
     * The three curves differ only in their first and third arguments.
     */
    val EmphasizedEasing = tw0(0.4f, 0.0f, 0.2f, 1.0f) 
    val DecelerateEasing = tw0(0.0f, 0.0f, 0.2f, 1.0f) 
    val AccelerateEasing = tw0(0.4f, 0.0f, 1.0f, 1.0f) 
    val Shared = SharedEasing()
}
