/*
 * Describes an immutable shape made of four corner shapes, four corner sizes and four edges, built
 * either directly or through the mutable nested Builder. fromAttributes reads corner families and
 * sizes from a styled attribute array into a Builder, using readCornerSize to turn dimension or
 * fraction values into radii. toBuilder copies a model back into a Builder for editing, and build
 * turns the Builder into a new model. isRoundRect tells whether the shape is a plain rounded
 * rectangle for a given bounds.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.TypedValue;

public class ShapeAppearanceModel implements ShapeAppearanceProvider {
    public final CornerShape topLeftCorner;
    public final CornerShape topRightCorner;
    public final CornerShape bottomRightCorner;
    public final CornerShape bottomLeftCorner;
    public final CornerRadius topLeftCornerSize;
    public final CornerRadius topRightCornerSize;
    public final CornerRadius bottomRightCornerSize;
    public final CornerRadius bottomLeftCornerSize;
    public final EdgeShape topEdge;
    public final EdgeShape rightEdge;
    public final EdgeShape bottomEdge;
    public final EdgeShape leftEdge;

    /**
     * Defaults: round corners with zero absolute sizes and plain edges, the same values the
     * Builder's no-argument constructor uses.
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = new RoundCornerShape();
        this.topRightCorner = new RoundCornerShape();
        this.bottomRightCorner = new RoundCornerShape();
        this.bottomLeftCorner = new RoundCornerShape();
        this.topLeftCornerSize = new AbsoluteCornerRadius(0.0f);
        this.topRightCornerSize = new AbsoluteCornerRadius(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerRadius(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerRadius(0.0f);
        this.topEdge = new EdgeShape();
        this.rightEdge = new EdgeShape();
        this.bottomEdge = new EdgeShape();
        this.leftEdge = new EdgeShape();
    }

    /**
     * Copies the builder's references as they stand. Later reassignments of builder fields do not
     * reach this model, but the corner, size and edge objects themselves are shared.
     */
    public ShapeAppearanceModel(final Builder builder, final BuilderTag buildertag) {
        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
        this.bottomLeftCorner = builder.bottomLeftCorner;
        this.topLeftCornerSize = builder.topLeftCornerSize;
        this.topRightCornerSize = builder.topRightCornerSize;
        this.bottomRightCornerSize = builder.bottomRightCornerSize;
        this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
        this.topEdge = builder.topEdge;
        this.rightEdge = builder.rightEdge;
        this.bottomEdge = builder.bottomEdge;
        this.leftEdge = builder.leftEdge;
    }

    /**
     * The array is recycled in the finally block even when a read throws, so the caller must not
     * use it afterwards. Example: index 0 holds 1 and index 3 is absent, so topLeftFamily is 1.
     * Edges are not read and stay as the Builder's plain defaults.
     */
    public static Builder fromAttributes(final TypedArray typedArray, final AbsoluteCornerRadius defaultSize) {
        Builder builder;
        try {
            // Each corner falls back to the shared family (index 0) and the shared size (index 5).
            final int cornerFamily = typedArray.getInt(0, 0);
            final int topLeftFamily = typedArray.getInt(3, cornerFamily);
            final int topRightFamily = typedArray.getInt(4, cornerFamily);
            final int bottomRightFamily = typedArray.getInt(2, cornerFamily);
            final int bottomLeftFamily = typedArray.getInt(1, cornerFamily);
            // The shared size at index 5 falls back to defaultSize, and each per-corner size falls
            // back to that shared result. A model with no size attributes at all therefore uses
            // defaultSize on every corner.
            final CornerRadius cornerSize = readCornerSize(typedArray, 5, defaultSize);
            final CornerRadius topLeftSize = readCornerSize(typedArray, 8, cornerSize);
            final CornerRadius topRightSize = readCornerSize(typedArray, 9, cornerSize);
            final CornerRadius bottomRightSize = readCornerSize(typedArray, 7, cornerSize);
            final CornerRadius bottomLeftSize = readCornerSize(typedArray, 6, cornerSize);
            builder = new Builder();
            builder.topLeftCorner = ShapeUtils.createCornerShape(topLeftFamily);
            builder.topLeftCornerSize = topLeftSize;
            builder.topRightCorner = ShapeUtils.createCornerShape(topRightFamily);
            builder.topRightCornerSize = topRightSize;
            builder.bottomRightCorner = ShapeUtils.createCornerShape(bottomRightFamily);
            builder.bottomRightCornerSize = bottomRightSize;
            builder.bottomLeftCorner = ShapeUtils.createCornerShape(bottomLeftFamily);
            builder.bottomLeftCornerSize = bottomLeftSize;
        }
        finally {
            typedArray.recycle();
        }
        return builder;
    }

    /**
     * Type 5 is TypedValue.TYPE_DIMENSION and type 6 is TYPE_FRACTION. Any other type, or an
     * absent value, returns fallback unchanged.
     */
    public static CornerRadius readCornerSize(final TypedArray typedArray, final int n, final CornerRadius fallback) {
        final TypedValue peekValue = typedArray.peekValue(n);
        if (peekValue != null) {
            final int type = peekValue.type;
            if (type == 5) {
                // Converts to whole pixels for the current display. Example: 12dp at density 2.0
                // gives an absolute radius of 24.
                return new AbsoluteCornerRadius(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
            }
            if (type == 6) {
                // A base of 1 keeps the fraction as a plain ratio. Example: 50% becomes a relative
                // radius of 0.5.
                return new RelativeCornerRadius(peekValue.getFraction(1.0f, 1.0f));
            }
        }
        return fallback;
    }

    /**
     * The model has no per-state variants, so every drawable state and every snapshot resolve to
     * this same instance.
     */
    @Override
    public final ShapeAppearanceModel withDrawableState(final int[] array) {
        return this;
    }

    @Override
    public final ShapeAppearanceModel snapshot() {
        return this;
    }

    @Override
    public final boolean isComplex() {
        return false;
    }

    /**
     * Edges must be exactly EdgeShape, because getClass equality rejects subclasses, while corners
     * only need to be instances of RoundCornerShape, which admits subclasses. All four sizes must
     * resolve to the identical float for rectF. Example: resolved sizes 8, 8, 8 and 4 give false.
     */
    public final boolean isRoundRect(final RectF rectF) {
        boolean defaultEdges;
        if (this.leftEdge.getClass().equals(EdgeShape.class) && this.rightEdge.getClass().equals(EdgeShape.class) && this.topEdge.getClass().equals(EdgeShape.class) && this.bottomEdge.getClass().equals(EdgeShape.class)) {
            defaultEdges = true;
        }
        else {
            defaultEdges = false;
        }
        final float size = this.topLeftCornerSize.resolve(rectF);
        boolean noMatch = false;
        boolean uniformSizes;
        if (this.topRightCornerSize.resolve(rectF) == size && this.bottomLeftCornerSize.resolve(rectF) == size && this.bottomRightCornerSize.resolve(rectF) == size) {
            uniformSizes = true;
        }
        else {
            uniformSizes = false;
        }
        boolean result = false;
        check: {
            if (defaultEdges && uniformSizes) {
                result = noMatch;
                if (this.topRightCorner instanceof RoundCornerShape) {
                    result = noMatch;
                    if (this.topLeftCorner instanceof RoundCornerShape) {
                        result = noMatch;
                        if (this.bottomRightCorner instanceof RoundCornerShape) {
                            if (this.bottomLeftCorner instanceof RoundCornerShape) {
                                result = true;
                                break check;
                            }
                            result = noMatch;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builder(0) starts with null fields, so defaults are assigned first and then overwritten with
     * this model's references. Calling build on the result unchanged gives a model whose fields
     * refer to the same objects as this one.
     */
    public final Builder toBuilder() {
        final Builder builder = new Builder(0);
        builder.topLeftCorner = new RoundCornerShape();
        builder.topRightCorner = new RoundCornerShape();
        builder.bottomRightCorner = new RoundCornerShape();
        builder.bottomLeftCorner = new RoundCornerShape();
        builder.topLeftCornerSize = new AbsoluteCornerRadius(0.0f);
        builder.topRightCornerSize = new AbsoluteCornerRadius(0.0f);
        builder.bottomRightCornerSize = new AbsoluteCornerRadius(0.0f);
        builder.bottomLeftCornerSize = new AbsoluteCornerRadius(0.0f);
        builder.topEdge = new EdgeShape();
        builder.rightEdge = new EdgeShape();
        builder.bottomEdge = new EdgeShape();
        new EdgeShape();
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.topLeftCornerSize = this.topLeftCornerSize;
        builder.topRightCornerSize = this.topRightCornerSize;
        builder.bottomRightCornerSize = this.bottomRightCornerSize;
        builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        builder.topEdge = this.topEdge;
        builder.rightEdge = this.rightEdge;
        builder.bottomEdge = this.bottomEdge;
        builder.leftEdge = this.leftEdge;
        return builder;
    }

    /**
     * Prints only the four corner sizes, in the order top-left, top-right, bottom-right,
     * bottom-left. Corner shapes and edges are left out.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(this.topLeftCornerSize);
        sb.append(", ");
        sb.append(this.topRightCornerSize);
        sb.append(", ");
        sb.append(this.bottomRightCornerSize);
        sb.append(", ");
        sb.append(this.bottomLeftCornerSize);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Holds public, mutable fields that build copies by reference into a new model. Further edits
     * to the builder after build do not change models already built.
     */
    public static final class Builder {
        public CornerShape topLeftCorner;
        public CornerShape topRightCorner;
        public CornerShape bottomRightCorner;
        public CornerShape bottomLeftCorner;
        public CornerRadius topLeftCornerSize;
        public CornerRadius topRightCornerSize;
        public CornerRadius bottomRightCornerSize;
        public CornerRadius bottomLeftCornerSize;
        public EdgeShape topEdge;
        public EdgeShape rightEdge;
        public EdgeShape bottomEdge;
        public EdgeShape leftEdge;

        public Builder() {
            this.topLeftCorner = new RoundCornerShape();
            this.topRightCorner = new RoundCornerShape();
            this.bottomRightCorner = new RoundCornerShape();
            this.bottomLeftCorner = new RoundCornerShape();
            this.topLeftCornerSize = new AbsoluteCornerRadius(0.0f);
            this.topRightCornerSize = new AbsoluteCornerRadius(0.0f);
            this.bottomRightCornerSize = new AbsoluteCornerRadius(0.0f);
            this.bottomLeftCornerSize = new AbsoluteCornerRadius(0.0f);
            this.topEdge = new EdgeShape();
            this.rightEdge = new EdgeShape();
            this.bottomEdge = new EdgeShape();
            this.leftEdge = new EdgeShape();
        }

        public final ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(this, null);
        }

        /**
         * Gives each corner its own absolute radius of n and leaves corner shapes and edges
         * untouched.
         */
        public final void setAllCornerSizes(float n) {
            this.topLeftCornerSize = new AbsoluteCornerRadius(n);
            this.topRightCornerSize = new AbsoluteCornerRadius(n);
            this.bottomRightCornerSize = new AbsoluteCornerRadius(n);
            this.bottomLeftCornerSize = new AbsoluteCornerRadius(n);
        }

        // Leaves every field unset; the caller fills them in.
        public Builder(int i) {}
    }
}
