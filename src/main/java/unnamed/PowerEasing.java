/*
 * Eases an input by taking its exponent-th root after clamping negatives to 0; with exponent 2, an
 * input of 0.25 maps to 0.5.
 */
package unnamed;

public final class PowerEasing implements Transformer {
    public final double exponent;

    public PowerEasing(double d) {
        this.exponent = d;
    }

    @Override // unnamed.Transformer
    public final double ease(double d) {
        if (d < 0.0d) {
            d = 0.0d;
        }
        return Math.pow(d, 1.0d / this.exponent);
    }
}
