/*
 * Wraps EdgeEffect calls so callers get API 31 pull-distance behaviour where the platform offers
 * it and the older onPull otherwise. Below API 31, getDistance reports 0 and onPullCompat returns
 * the requested delta unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectHelper {
    public static float getDistance(EdgeEffect edgeEffect) {
        return Build.VERSION.SDK_INT >= 31 ? Api31.getDistance(edgeEffect) : 0.0f;
    }

    public static float onPullCompat(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 31) {
            return Api31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        // Older platforms give no consumed-distance result, so the whole delta is returned.
        edgeEffect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    // Calls that need API 31; each falls back when the platform call fails
    public static final class Api31 {
        public static EdgeEffect createEdgeEffect(Context context, AttributeSet attributeSet) {
            try {
                // The attribute-set constructor is tried first; any throwable falls back to the
                // context-only constructor.
                return new EdgeEffect(context, attributeSet);
            } catch (Throwable unused) {
                return new EdgeEffect(context);
            }
        }

        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable unused) {
                return 0.0f;
            }
        }

        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable unused) {
                // On failure the pull is still applied through onPull, but 0 is returned, unlike
                // the pre-31 path, which returns the delta.
                edgeEffect.onPull(deltaDistance, displacement);
                return 0.0f;
            }
        }
    }
}
