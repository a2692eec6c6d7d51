/*
 * Listens to an animation on the bottom app bar and acts only when that animation ends without
 * being cancelled. At the end it swaps in any pending menu resource read through access$2100, then
 * calls m on the bar with the stored fab, passing whether such a resource was pending.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter
{
	public boolean cancelled;
	public final BottomAppBar bottomAppBar;
	public final androidx.appcompat.widget.b fab;
	
	public BottomAppBarAnimationListener(final BottomAppBar bottomAppBar, final androidx.appcompat.widget.b fab) {
        this.bottomAppBar = bottomAppBar;
        this.fab = fab;
    }
	
	@Override
	public final void onAnimationCancel(final Animator animator) {
        this.cancelled = true;
    }

	@Override
	public final void onAnimationEnd(final Animator animator) {
        // Android calls onAnimationCancel before onAnimationEnd, so a cancelled run sets this flag
        // first and then skips the menu swap and the call to m.
        if (this.cancelled) {
            return;
        }
        final BottomAppBar bottomAppBar = this.bottomAppBar;
        final boolean b = BottomAppBar.access$2100(bottomAppBar) != 0;
        final int pendingMenuResId = BottomAppBar.access$2100(bottomAppBar);
        if (pendingMenuResId != 0) {
            bottomAppBar.getMenu().clear();
            bottomAppBar.c(pendingMenuResId);
        }
        bottomAppBar.m(this.fab, 0, false, b);
    }
}
