/*
 * Shows a clock number that turns over like a split-flap card, using two stacked digit views: one
 * holds the value shown now and one the value that comes next. startFlip fills the next view and
 * starts an 800 ms scroll, and dispatchDraw maps the scroll offset to a 0–180 degree turn. Each
 * frame it draws the still halves of both cards, the turning half through a Camera rotation, and a
 * shadow on that half. When the scroll ends, the views swap digits, and another flip starts while
 * fewer than targetCount have run. onMeasure and onLayout must run before a flip, because they set
 * the sizes and half rects that drawing uses.
 */
package com.rq.clock.ui.floatwindow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.rq.clock.R;

public class FlipFloatLayout extends FrameLayout {
    /**
     * FLip的目标值
     */
    public int targetCount;
    /**
     * 当前Flip了多少次
     */
    public int timesCount;
    /**
     * View的宽度
     */
    public int viewWidth;
    /**
     * View的高度
     */
    public int viewHeight;

    /**
     * Reused on every animation frame; camera.save and camera.restore in dispatchDraw keep one
     * frame's rotation from adding to the next.
     */
    public Camera camera = new Camera();
    public Matrix matrix = new Matrix();
    /**
     * Upper and lower halves of this view, set in onLayout; during a flip each still half shows a
     * different card.
     */
    public Rect topRect = new Rect();
    public Rect bottomRect = new Rect();
    public Scroller scroller;
    /**
     * When true, the still top half shows the current card, the still bottom half shows the next,
     * and the turning flap starts on the bottom half; false swaps all three.
     */
    public boolean forward = true;

    /**
     * 要设置的值
     */
    public DigitFloatView nextView;

    /**
     * 原本的值
     */
    public DigitFloatView currentView;

    /**
     * Paints for the shadow over the turning flap; dispatchDraw sets their alpha from the angle on
     * each frame.
     */
    public Paint darkPaint = new Paint();
    public Paint lightPaint = new Paint();
    public boolean is24Hour = false;

    /**
     * 记录是否正在翻期
     */
    public boolean flipping = false;

    public FlipFloatLayout(Context context) {
        super(context, null);
    }

    public FlipFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Attributes are read by their FlipLayout styleable index. A resource id of -1 means no
        // background resource was given.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlipLayout);
        int bgResId = a.getResourceId(R.styleable.FlipLayout_flipTextBackground, -1);
        int bgColor = 0;
        if (-1 == bgResId) {
            bgColor = a.getColor(R.styleable.FlipLayout_flipTextBackground, 0x00);
        }
        float textSize = a.getDimension(R.styleable.FlipLayout_flipTextSize, 64);
        float density = context.getResources().getDisplayMetrics().density;
        int textColor = a.getColor(R.styleable.FlipLayout_flipTextColor, 0);
        a.recycle();

        // The scroller and both digit children are created only in this two-argument constructor,
        // the one layout inflation calls; startFlip and dispatchDraw depend on them.
        scroller = new Scroller(context, new DecelerateInterpolator());
        nextView = new DigitFloatView(context);
        nextView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(12), SizeUtils.dp2px(6), SizeUtils.dp2px(12));
        // nextView is added first, so currentView, added after it, is drawn over it by the normal
        // child pass.
        addView(nextView);
        currentView = new DigitFloatView(context);
        currentView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(12), SizeUtils.dp2px(6), SizeUtils.dp2px(12));
        addView(currentView);
        lightPaint.setColor(0x00);
        lightPaint.setStyle(Paint.Style.STROKE);
        darkPaint.setColor(0xff000000);
        darkPaint.setStyle(Paint.Style.STROKE);

        currentView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public FlipFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A negative value becomes 24, and a value past the clock's range loses one cycle. For
     * example, 13 in 12-hour mode shows 1, 25 in 24-hour mode shows 1, and -1 in 12-hour mode
     * becomes 24 and then 12.
     */
    public void setHour(int value, boolean is24Hour) {
        if (value < 0) {
            value = 24;
        }
        this.is24Hour = is24Hour;
        int showValue = value;
        if (is24Hour) {
            if (value >= 10) {
                if (value > 24) {
                    showValue -= 24;
                }
            }
        } else {
            if (value >= 10) {
                if (value > 12) {
                    showValue -= 12;
                }
            }
        }
        currentView.setShowDigit(showValue);
    }

    /**
     * Negative values are clamped to 0; larger values pass through unchanged.
     */
    public void setCurrentValue(int value) {
        if (value < 10) {
            if (value < 0) {
                value = 0;
            }
        }
        currentView.setShowDigit(value);
    }

    /**
     * Does nothing for a count of zero or less. The first next value is one past the current one:
     * for hours, 24-hour mode wraps 25 to 1 and 12-hour mode wraps 13 to 1; otherwise 60 wraps to
     * 0.
     */
    public void startFlip(int targetCount, boolean forward, boolean isHour, boolean is24Hour) {
        if (targetCount <= 0) {
            return;
        }
        this.targetCount = targetCount;
        this.forward = forward;
        this.is24Hour = is24Hour;
        if (isHour) {
            int value = currentView.getCurrentDigit();
            int setData;
            setData = value + 1;
            if (this.is24Hour) {
                if (setData >= 10) {
                    if (setData > 24) {
                        setData -= 24;
                    }
                }
            } else {
                if (setData >= 10) {
                    if (setData > 12) {
                        setData = 1;
                    }
                }
            }
            nextView.setShowDigit(setData);
        } else {
            int value = currentView.getCurrentDigit();
            int setData;
            setData = value + 1;
            if (setData == 60) {
                setData = 0;
            }
            nextView.setShowDigit(setData);
        }
        flipping = true;
        // The scroll from 0 to viewHeight is the flip's clock, and getDegree turns it into
        // degrees, so viewHeight must already be measured.
        scroller.startScroll(0, 0, 0, viewHeight, 800);
        // This first flip counts as one; dispatchDraw starts any further ones.
        timesCount = 1;
        postInvalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // computeScrollOffset moves the scroller to the current time; once it reports finished,
        // the else branch settles the result.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            // 画出最上部分不动的原始值
            canvas.save();
            canvas.clipRect(topRect);
            drawChild(canvas, forward ? currentView : nextView, 0);
            canvas.restore();

            // 之后再画出最下部分的要设置的值
            // 直接画出来
            canvas.save();
            canvas.clipRect(bottomRect);
            drawChild(canvas, forward ? nextView : currentView, 0);
            canvas.restore();

            canvas.save();
            camera.save();

            // 画30度的时候， 角度为30
            // 画120度的时候，角度是180 - 120
            DigitFloatView itemToDraw;
            float degree = getDegree();
            // The clip is set before the matrix, so it stays in screen space and cuts the rotated
            // card to one half; past 90 degrees the angle is mirrored about 180 so the next card
            // turns back toward flat.
            if (degree > 90) {
                // 120度的时候只画要设置的值
                canvas.clipRect(forward ? topRect : bottomRect);
                camera.rotateX(forward ? degree - 180 : 180 - degree);
                itemToDraw = nextView;
            } else {
                // 30度的时候只画原始值
                canvas.clipRect(forward ? bottomRect : topRect);
                camera.rotateX(forward ? degree : -degree);
                itemToDraw = currentView;
            }

            camera.getMatrix(matrix);
            // Shrinking input by 4 before the camera projection and enlarging it by 4 after keeps
            // the size, but puts points a quarter as far from the projection origin, which weakens
            // the perspective.
            matrix.preScale(0.25F, 0.25F);
            matrix.postScale(4F, 4F);
            // These translations move the pivot to the view's centre, so the card turns about its
            // middle horizontal line instead of the top-left corner.
            matrix.preTranslate(-getWidth() / 2, -getHeight() / 2);
            matrix.postTranslate(getWidth() / 2, getHeight() / 2);
            canvas.concat(matrix);
            if (itemToDraw != null) {
                drawChild(canvas, itemToDraw, 0);
            }

            // 画投影部分
            degree = getDegree();
            int alpha;
            if (degree < 90) {
                // Alpha rises with the tilt, up to 100 of 255 at 90 degrees; 45 degrees gives 50.
                // The rect is drawn after concat, so it turns with the flap.
                alpha = (int) ((degree / 90) * 100);
                darkPaint.setAlpha(alpha);
                lightPaint.setAlpha(alpha);

                canvas.drawRect(forward ? bottomRect : topRect, forward ? darkPaint : lightPaint);
            } else {
                // Past 90 degrees the alpha falls again: 135 gives 50 and 180 gives 0.
                alpha = (int) ((Math.abs(degree - 180) / 90) * 100);
                darkPaint.setAlpha(alpha);
                lightPaint.setAlpha(alpha);

                canvas.drawRect(forward ? topRect : bottomRect, forward ? lightPaint : darkPaint);
            }

            camera.restore();
            canvas.restore();

            // computeScroll is empty, so this repost is what drives the next frame.
            postInvalidate();
        } else {
            // 第一次进来的时候flipping为false，直接画原始数字然后结束即可
            if (flipping) {
                // A flip has just ended, so the cards swap digits: currentView now holds the new
                // value and nextView the old one, and currentView is drawn on top.
                int current = currentView.getCurrentDigit();
                int next = nextView.getCurrentDigit();
                currentView.setShowDigit(next);
                nextView.setShowDigit(current);
                drawChild(canvas, currentView, 0);

            }

            // flipping is cleared once the scroller reports finished, so the swap above runs once
            // per flip.
            if (scroller.isFinished() && !scroller.computeScrollOffset()) {
                flipping = false;
            }

            // Each finished flip starts another until timesCount reaches targetCount, and these
            // later steps only wrap 60 to 0. For example, with current 58, startFlip(3, true,
            // false, …) shows 59, then 0, then 1, and both counters reset to 0.
            if (timesCount < targetCount) {
                timesCount++;
                int incremental = currentView.getCurrentDigit() + 1;
                if (incremental == 60) {
                    incremental = 0;
                }
                nextView.setShowDigit(incremental);
                flipping = true;
                scroller.startScroll(0, 0, 0, viewHeight, 800);
                postInvalidate();
            } else {
                timesCount = 0;
                targetCount = 0;
            }
        }
    }

    public int getCurrentValue() {
        return currentView.getCurrentDigit();
    }

    public int getTimesCount() {
        return timesCount;
    }

    /**
     * The angle is 0 at the start, 90 at half of viewHeight and 180 at the end.
     */
    private float getDegree() {
        return scroller.getCurrY() * 1F / viewHeight * 180;
    }

    @Override
    public void computeScroll() {
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 得到子View的个数 --> 2个
        int childCount = getChildCount();
        // 遍历 --> 重新布局
        for (int i = 0; i < childCount; i++) {
            View itemView = getChildAt(i);
            // Both cards are placed at 0,0 at the full measured size, so they overlap exactly.
            itemView.layout(0, 0, viewWidth, viewHeight);
        }

        topRect.top = 0;
        topRect.left = 0;
        topRect.right = getWidth();
        // The halves use integer division: a height of 201 gives a top half of 0–100 and a bottom
        // half of 100–201.
        topRect.bottom = getHeight() / 2;
        bottomRect.top = getHeight() / 2;
        bottomRect.left = 0;
        bottomRect.right = getWidth();
        bottomRect.bottom = getHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are taken whatever the mode, so wrap_content gets the full size the
        // parent offers.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }


    /**
     * 设置字体
     * @param fontStyle
     */
    public void setFLipFontStyle(String fontStyle) {
        int count = getChildCount();
        for(int i = 0; i< count; i++) {
            View view = getChildAt(i);
            if(view instanceof DigitFloatView) {
                ((DigitFloatView) view).setFontStyle(fontStyle);
            }
        }
    }

    /**
     * 设置数字颜色颜色
     * @param textColor
     */
    public void setFLipTextColor(String textColor) {
        int count = getChildCount();
        for(int i = 0; i< count; i++) {
            View view = getChildAt(i);
            if(view instanceof DigitFloatView) {
                ((DigitFloatView) view).setDigitColor(textColor);
            }
        }
    }

    /**
     * 设置数字大小
     * @param textSize
     */
    public void setFLipTextSize(float textSize) {
        int count = getChildCount();
        for(int i = 0; i< count; i++) {
            // Every child is cast to TextView, and setTextSize reads the value in sp.
            TextView view = (TextView) getChildAt(i);
            if(view != null) {
                view.setTextSize(textSize);
            }
        }
    }

    /**
     * 设置背景
     * @param drawable
     */
    public void setFlipTextBackground(Drawable drawable) {
        int count = getChildCount();
        for(int i = 0; i< count; i++) {
            View view = getChildAt(i);
            if(view != null) {
                // The same Drawable object is set on each child.
                view.setBackground(drawable);
            }
        }
    }

}
