/*
 * Holds one shared RestartableLambda instance built around a MergedLambda.
 */
package unnamed

object TypefaceDefaults {

    val defaultSpec = RestartableLambda(false, 1782011929, MergedLambda(6))
}
