/*
 * Sprite built from child sprites that createChildren supplies during construction. Children get
 * this drawable as their callback, share its colour and bounds, start and stop with it, and are
 * drawn after the drawable's own content. The running check, start and stop go through NullChecks
 * on the children array as well as this sprite's own state.
 */
package app.ui.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

import util.NullChecks;

public abstract class CompositeDrawable extends SpinnerSprite {
    public int color;
    public SpinnerSprite[] children;

    public CompositeDrawable() {
        // This runs from the base constructor, before any subclass field initialiser or
        // constructor body, so createChildren cannot depend on subclass fields.
        children = createChildren();
        if (children != null) {
            for (SpinnerSprite child : children) {
                child.setCallback(this);
            }
        }
        onChildrenSet(children);
    }

    public abstract SpinnerSprite[] createChildren();

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        // getChildCount is 0 when children is null, so the loop is skipped; the colour is still
        // kept for getColor.
        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).setColor(color);
        }
    }

    @Override
    public void drawSelf(Canvas canvas) {
        // Do nothing by default.
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawChildren(canvas);
    }

    public void drawChildren(Canvas canvas) {
        if (children != null)
            for (SpinnerSprite child : children) {
                // Saving and restoring around each child keeps a transform or clip one child
                // applies from reaching the next.
                final int saveCount = canvas.save();
                child.draw(canvas);
                canvas.restoreToCount(saveCount);
            }
    }

    public SpinnerSprite getChild(int index) {
        if (children == null) {
            return null;
        }

        return children[index];
    }

    public void onChildrenSet(SpinnerSprite... children) {
        // Do nothing by default.
    }

    @Override
    public boolean isRunning() {
        return NullChecks.isRunning(children) || super.isRunning();
    }

    public int getChildCount() {
        return children == null ? 0 : children.length;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Every child gets the full bounds; subclasses such as RotatingGroupDrawable then narrow
        // each child's draw bounds.
        for (SpinnerSprite child : children) {
            child.setBounds(bounds);
        }
    }

    @Override
    public void start() {
        super.start();
        NullChecks.start(children);
    }

    @Override
    public void stop() {
        super.stop();
        NullChecks.stop(children);
    }

    @Override
    public ValueAnimator createAnimator() {
        // Returns null, so this drawable has no animator of its own beyond its children.
        return null;
    }
}
