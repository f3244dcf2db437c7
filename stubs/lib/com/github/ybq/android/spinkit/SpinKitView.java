// Stand-in for SpinKit's SpinKitView (not on Maven Central), written from the app's use (a loading
// indicator it shows and hides): a progress bar whose indeterminate drawable is a turning ring arc.
package com.github.ybq.android.spinkit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import app.ui.spinner.SpinnerSprite;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        // Style and color attributes given in XML are ignored, so this stub always shows a white
        // 270-degree ring arc, whereas SpinKit's view reads its style and color attributes.
        setIndeterminateDrawable(new RingArc());
    }

    static final class RingArc extends SpinnerSprite {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int color = Color.WHITE;

        RingArc() {
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void drawSelf(Canvas canvas) {
            if (drawBounds == null) return;
            android.graphics.Rect square = wrapBounds(drawBounds);
            float stroke = Math.max(2f, square.width() / 10f);
            paint.setStrokeWidth(stroke);
            paint.setColor(color);
            paint.setAlpha(Color.alpha(color) * alpha / 255);
            RectF oval = new RectF(square);
            oval.inset(stroke / 2, stroke / 2);
            canvas.drawArc(oval, 0, 270, false, paint);
        }

        @Override
        public int getColor() {
            return color;
        }

        @Override
        public void setColor(int color) {
            this.color = color;
        }

        @Override
        public ValueAnimator createAnimator() {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            return animator;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            rotation = (Float) animation.getAnimatedValue();
            super.onAnimationUpdate(animation);
        }
    }
}
