/*
 * Declares a single-method handler that may throw IOException. Loading its companion creates
 * shared state and one BeginToken.
 */
package unnamed

import java.io.IOException

public fun interface RequestHandler2 {
  @Throws(IOException::class)
  public fun handle(request: HandlerRequest, context: HandlerContext): HandlerResult

  public companion object {
    @JvmField
    public val sharedState: BackgroundKt2 = BackgroundKt2()

    @JvmField
    public val beginFlag: Boolean = run {
      BeginToken()
      true
    }
  }
}
