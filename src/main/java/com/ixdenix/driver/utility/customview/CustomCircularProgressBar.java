package com.ixdenix.driver.utility.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.ixdenix.driver.R;

/**
 * A circular countdown ring: a grey track with an arc that covers progress / max of the circle,
 * starting at the top and running clockwise or anticlockwise.
 */
public class CustomCircularProgressBar extends View {

    private static final long ANIMATION_DURATION_MS = 500L;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private float mProgress = 0f;
    private float maxProgress = 100f;
    private float targetProgress = 0f;
    private boolean clockwise = true;
    private boolean roundedCorner = false;
    private ValueAnimator animator;

    public CustomCircularProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.grey_color));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.color_green));
    }

    public float getMProgress() {
        return mProgress;
    }

    public void setMProgress(float progress) {
        cancelAnimation();
        mProgress = progress;
        targetProgress = progress;
        invalidate();
    }

    public void setMProgress(double progress) {
        setMProgress((float) progress);
    }

    public void setMProgress(long progress) {
        setMProgress((float) progress);
    }

    public void setMProgress(int progress) {
        setMProgress((float) progress);
    }

    /** The colour of the progress arc. */
    public int getMColor() {
        return progressPaint.getColor();
    }

    public void setMColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float max) {
        maxProgress = max;
        invalidate();
    }

    public void setMaxProgress(double max) {
        setMaxProgress((float) max);
    }

    public void setMaxProgress(long max) {
        setMaxProgress((float) max);
    }

    public boolean isClockwise() {
        return clockwise;
    }

    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
        invalidate();
    }

    public boolean isRoundedCorner() {
        return roundedCorner;
    }

    public void setRoundedCorner(boolean roundedCorner) {
        this.roundedCorner = roundedCorner;
        progressPaint.setStrokeCap(roundedCorner ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    /** The value the ring is animating towards, or showing when no animation runs. */
    public float getProgressWithAnimation() {
        return targetProgress;
    }

    /** Animates the ring from its current progress to the given one. */
    public void setProgressWithAnimation(float progress) {
        animateTo(progress, 0L);
    }

    public void setProgressWithAnimation(long progress) {
        setProgressWithAnimation((float) progress);
    }

    /** Animates the ring to the given progress, starting after delay milliseconds. */
    public void setProgressWithAnimation(long progress, long delay) {
        animateTo(progress, delay);
    }

    public void animateProgress(long progress, long delay) {
        animateTo(progress, delay);
    }

    public void setProgress(float progress) {
        setMProgress(progress);
    }

    public void setProgress(long progress) {
        setMProgress(progress);
    }

    private void animateTo(float progress, long delay) {
        cancelAnimation();
        targetProgress = progress;
        animator = ValueAnimator.ofFloat(mProgress, progress);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.setStartDelay(delay);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = progressPaint.getStrokeWidth() / 2f;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(contentWidth, contentHeight);
        float left = getPaddingLeft() + (contentWidth - diameter) / 2f;
        float top = getPaddingTop() + (contentHeight - diameter) / 2f;
        arcBounds.set(left + inset, top + inset, left + diameter - inset, top + diameter - inset);

        canvas.drawOval(arcBounds, trackPaint);
        if (maxProgress <= 0f) {
            return;
        }
        float fraction = Math.max(0f, Math.min(1f, mProgress / maxProgress));
        float sweep = 360f * fraction;
        canvas.drawArc(arcBounds, -90f, clockwise ? sweep : -sweep, false, progressPaint);
    }
}
