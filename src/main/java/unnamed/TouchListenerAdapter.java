/*
 * Forwards each touch on the view to the static TouchHandler.handleTouch with the stored target,
 * then returns false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerAdapter implements View.OnTouchListener {
    public final TouchHandler target;

    public TouchListenerAdapter(TouchHandler target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TouchHandler.handleTouch(this.target, view, event);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
