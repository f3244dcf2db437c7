// Stand-in for SpinKit's sprite base (the library is not on Maven Central), written from its users:
// the sprite copies in src/main/java/app/ui/spinner and SpinKitView. A drawable that draws itself
// (drawSelf) turned by `rotation` degrees and runs the animator its subclass creates.
package app.ui.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class SpinnerSprite extends Drawable
        implements Animatable, Drawable.Callback, ValueAnimator.AnimatorUpdateListener {
    public int alpha = 255;
    public float rotation;
    public Rect drawBounds;
    private ValueAnimator animator;

    public abstract void drawSelf(Canvas canvas);

    public abstract int getColor();

    public abstract void setColor(int color);

    /** The animation that start() runs; none by default. */
    public ValueAnimator createAnimator() {
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        // Only the rotation is applied before drawSelf here, while SpinKit's sprite also applies
        // its translation, scale and 3D rotation.
        int saveCount = canvas.save();
        Rect bounds = getBounds();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        drawSelf(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = createAnimator();
            if (animator == null) return;
            animator.addUpdateListener(this);
        }
        if (!animator.isStarted()) animator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        setDrawBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        drawBounds = new Rect(left, top, right, bottom);
    }

    /** The largest square centred in bounds. */
    public Rect wrapBounds(Rect bounds) {
        int half = Math.min(bounds.width(), bounds.height()) / 2;
        return new Rect(bounds.centerX() - half, bounds.centerY() - half, bounds.centerX() + half, bounds.centerY() + half);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }
}
