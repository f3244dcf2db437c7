/*
 * Composite that lays its children around a circle. Each child gets the same small square at the
 * top centre of the wrapped bounds. When drawn, the canvas is rotated about the bounds centre for
 * each child in turn, spreading them evenly.
 */
package app.ui.spinner;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class RotatingGroupDrawable extends CompositeDrawable {

    @Override
    public void drawChildren(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            SpinnerSprite child = getChild(i);
            final int saveCount = canvas.save();
            // For example, 8 children are drawn at 0, 45, 90 and so on up to 315 degrees.
            int degrees = i * 360 / getChildCount();
            canvas.rotate(degrees, getBounds().centerX(), getBounds().centerY());
            child.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect wrappedBounds = wrapBounds(bounds);
        // The radius is π × width / 3.6 / count; e.g. width 100 with 12 children gives about 7.
        int circleRadius = (int) (Math.PI * wrappedBounds.width() / 3.6f / getChildCount());
        int left = wrappedBounds.centerX() - circleRadius;
        int right = wrappedBounds.centerX() + circleRadius;

        for (int i = 0; i < getChildCount(); i++) {
            SpinnerSprite child = getChild(i);
            child.setDrawBounds(left, wrappedBounds.top, right, wrappedBounds.top + 2 * circleRadius);
        }
    }
}
