/*
 * Function whose behaviour depends on mode: mode 0 turns the animated value into a packed offset,
 * and any other mode sets a layer's scale and origin from that value.
 */
package unnamed;

public final class DrawScaleMapper implements Function1 {

    public final int mode;
    public final AnimatedFloat scaleSource;

    public DrawScaleMapper(final AnimatedFloat scaleSource, final int mode) {
        this.mode = mode;
        this.scaleSource = scaleSource;
    }

    @Override
    public final Object invoke(final Object o) {

        int mode = this.mode;
        final AnimatedFloat scaleSource = this.scaleSource;
        switch (mode) {
            default:
                final LayerScope n = (LayerScope)o;
                final float floatValue = ((Number) scaleSource.getValue()).floatValue();
                final float scaled = ScaleMath.targetSize(n, floatValue);
                final float base = ScaleMath.sourceSize(n, floatValue);
                // A zero source size would divide by zero, so the scale falls back to 1; a target
                // of 200 over a source of 100 gives 2.
                n.setScale(base == 0.0f ? 1.0f : (scaled / base));
                n.setOrigin(ScaleMath.ORIGIN);
                break;
            case 0:
                ((LayoutScope)o).getClass();
                // The rounded value goes into the upper 32 bits with zero below, so a value that
                // rounds to 5 is packed as 5L << 32.
                return PackedIntOffset.box_impl((long)Rounding.round(((Number)scaleSource.getValue()).floatValue()) << 32);
        }
        return Unit.INSTANCE;
    }
}
