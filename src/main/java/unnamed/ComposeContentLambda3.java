/*
 * Recomposition callback that re-runs ShimmerKt.shimmerBox with the brush, modifier, three floats
 * and flags captured at creation. It uses the Composer passed as the first argument and ignores
 * the second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda3 implements Function2 {
    public ComposeContentLambda3(Brush brushVar, Modifier modifierVar, float fHorizontalSpacing, float fVerticalSpacing, float fCornerRadius, int changed, int defaults) {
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
        // The changed flags get their lowest bit set before going through
        // ComposeFlags.updateChangedFlags, while defaultFlags passes through unchanged.
        ShimmerKt.shimmerBox(this.brushHolder, this.modifierHolder, this.widthHolder, this.heightHolder, this.spacingHolder, (Composer)obj, ComposeFlags.INSTANCE.updateChangedFlags(this.changedFlag | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }

    public final Brush brushHolder;
    public final float widthHolder;
    public final float heightHolder;
    public final float spacingHolder;
    public final Modifier modifierHolder;
    public final int changedFlag;
    public final int defaultFlags;

}
