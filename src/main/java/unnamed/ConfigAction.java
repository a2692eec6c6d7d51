/*
 * Composes a row when invoked with a ComposeRecorder, passing along the stored modifier,
 * horizontal arrangement, vertical arrangement, vertical alignment, two ints and content. The
 * second argument must be a non-null Integer: a failed cast or the getClass call throws. Its value
 * is never used, and the result is always VoidResult.INSTANCE.
 */
package unnamed;

public final class ConfigAction implements BinaryFunction {
    public final Modifier2 context;
    public final Arrangements.HorizontalSpacing listener;
    public final Arrangements.CenterVertical callback;
    public final Alignments.VerticalAlignment SingletonConfig;
    public final int requestCode;
    public final int flags;
    public final ComposableContent content;

    public ConfigAction(Modifier2 modifier2, Arrangements.HorizontalSpacing horizontalSpacing,
                         Arrangements.CenterVertical centerVertical, Alignments.VerticalAlignment verticalAlignment, int changed, int changed1, ComposableContent composableContent, int i) {
        this.context = modifier2;
        this.listener = horizontalSpacing;
        this.callback = centerVertical;
        this.SingletonConfig = verticalAlignment;
        this.requestCode = changed;
        this.flags = changed1;
        this.content = composableContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeRecorder composer = (ComposeRecorder) obj;
        ((Integer) obj2).getClass();
        // The flags for RowLayout come from a fixed constant passed through BitMaskUtil. They do
        // not depend on either invoke argument or the stored ints.
        int updatedFlags = BitMaskUtil.updateFlags(1573297);
        RowLayout.compose(this.context, this.listener, this.callback, this.SingletonConfig, this.requestCode, this.flags, this.content, composer, updatedFlags);
        return VoidResult.INSTANCE;
    }
}
