package unnamed

import androidx.compose.runtime.internal.ComposableLambda

object ButtonLambdas {
    /**
     * Index 9 of ComposableContent2 draws the "Add an account" row, not invite text.
     */
    @JvmField
    val inviteContent = ComposableLambda(false, 984421546, ComposableContent2(9))

    @JvmField
    val releaseContent = ComposableLambda(false, -1387497754, pm0(6))

    @JvmField
    val supportContent = ComposableLambda(false, -1872443003, p60(8))

    @JvmField
    val maxContent = ComposableLambda(false, -615376939, ComposeLambdaDispatcher(4))
}
