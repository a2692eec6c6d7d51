/*
 * Abstract policy supplying start and end spacing and applying given start and end margins to a
 * view's margin layout params.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class MarginPolicy {
   public abstract int getStartSpacing();

   public abstract int getEndSpacing();

   public abstract void applyMargins(ViewGroup.MarginLayoutParams params, int start, int end);
}
