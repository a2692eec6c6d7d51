package unnamed

object ButtonLambdas {
    /**
     * Index 9 of ComposableContent2 draws the "Add an account" row, not invite text.
     */
    @JvmField
    val inviteContent = hm0(false, 984421546, ComposableContent2(9))

    @JvmField
    val releaseContent = hm0(false, -1387497754, pm0(6))

    @JvmField
    val supportContent = hm0(false, -1872443003, p60(8))

    @JvmField
    val maxContent = hm0(false, -615376939, ComposeLambdaDispatcher(4))
}
