/*
 * Composes a Surface whose colors and tonal elevation fall back to defaults derived from the theme
 * when the caller leaves them out, following Compose's restart-group protocol. Bits in defaults
 * mark the omitted parameters. Bits in changed and dirty track which inputs differ from the
 * previous composition, and when none do, the whole body is skipped. The restart scope keeps the
 * resolved values for the next recomposition.
 */
package unnamed

/**
 * Draws [content] on a surface; missing colors and elevation are resolved from the color scheme,
 * and the elevation is remembered and used as the surface shadow.
 */
fun DrawStyledContent(
    modifier: Modifier,
    shape: Shape,
    colors: SurfaceColors?,
    tonalElevation: SurfaceElevation?,
    content: ComposableContent,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val group = composer.startRestartGroup(1359693790)
    var dirty = changed or (if (group.changed(shape)) 32 else 16)
    var resolvedColors = colors
    dirty = dirty or (if ((defaults and 4) == 0 && group.changed(colors)) 256 else 128)
    var resolvedElevation = tonalElevation
    dirty = dirty or (if ((defaults and 8) == 0 && group.changed(tonalElevation)) 2048 else 1024) or 0x6000
    // Runs the body unless the change bits show that every input is unchanged and skipping is
    // allowed.
    if (group.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
        group.startDefaults()
        // If defaults were resolved in an earlier pass and are still valid, the default
        // expressions are skipped; only the change bits set above for the omitted parameters are
        // cleared. The colors bits 128 and 256 lie inside 0x380.
        if ((changed and 1) != 0 && !group.defaultsInvalid) {
            group.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if ((defaults and 4) != 0) {
                // An omitted colors argument is derived from the ColorScheme read from the
                // composition local.
                resolvedColors = SurfaceDefaults.colors(group.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme)
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                resolvedElevation = SurfaceDefaults.elevation(63, 0.0f)
                dirty = dirty and 0x1c00.inv()
            }
        }
        group.endDefaults()
        // Both values are asserted non-null, so passing null without setting the matching defaults
        // bit throws here.
        val containerColor = resolvedColors!!.containerColor
        val contentColor = resolvedColors.contentColor
        val elevation = resolvedElevation!!.elevation
        group.startReplaceGroup(-1763481333)
        group.startReplaceGroup(167751211)
        var remembered = group.rememberedValue()
        // The state is created only on first composition and reused afterwards, so the shadow
        // keeps the elevation first seen.
        if (remembered === Composer.Companion.Empty) {
            remembered = SnapshotStates.`mutableStateOf$default`(Dp.box_impl(elevation), null, 2, null)
            group.updateRememberedValue(remembered)
        }
        val shadowElevation: State = remembered as MutableState
        group.end(false)
        group.end(false)
        Surfaces.Surface(
            modifier,
            shape,
            containerColor,
            contentColor,
            0.0f,
            (shadowElevation.value as Dp).unbox_impl(),
            null,
            ComposableLambdas.rememberComposableLambda(-97109725, DrawStyledContentBody(content), group),
            group,
            dirty and 0x70 or 0xd80006,
            16,
        )
    } else {
        group.skipToGroupEnd()
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        // The restart block captures the resolved colors and elevation together with the original
        // changed and defaults masks.
        scope.block = DrawStyledContentRestart(modifier, shape, resolvedColors, resolvedElevation, content, changed, defaults)
    }
}
