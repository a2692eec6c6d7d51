package unnamed;

/**
 * Holds shimmerBox's arguments so the composable can be called again on recomposition with the
 * same values.
 */
public final class ComposeContentLambda3 implements Function2 {
    public ComposeContentLambda3(ShimmerBrush brushVar, ShimmerModifier modifierVar, float fHorizontalSpacing, float fVerticalSpacing, float fCornerRadius, int changed, int defaults) {
        this.brushHolder = brushVar;
        this.modifierHolder = modifierVar;
        this.widthHolder = fHorizontalSpacing;
        this.heightHolder = fVerticalSpacing;
        this.spacingHolder = fCornerRadius;
        this.changedFlag = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Setting bit 0 of the changed flags forces the call to run instead of being skipped.
        ShimmerKt.shimmerBox(this.brushHolder, this.modifierHolder, this.widthHolder, this.heightHolder, this.spacingHolder, (Composer)obj, BitMaskUtil.updateChangedFlags(this.changedFlag | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }

    public final ShimmerBrush brushHolder;
    public final float widthHolder;
    public final float heightHolder;
    public final float spacingHolder;
    public final ShimmerModifier modifierHolder;
    public final int changedFlag;
    public final int defaultFlags;

}
