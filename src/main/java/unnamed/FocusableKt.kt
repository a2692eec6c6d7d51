package unnamed

fun f93.focusable(
    enabled: Boolean = true,
    interactionSource: pc3? = null
): f93 {
    // When disabled, f93.a.v is chained instead of xy1, and interactionSource is ignored.
    return l(if (enabled) xy1(interactionSource) else f93.a.v)
}
