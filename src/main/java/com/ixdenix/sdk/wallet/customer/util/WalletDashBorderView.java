/*
 * Draws a dashed vertical line down the middle of the view, over a bitmap the size of the view.
 * The constructor sets up the dash paint and takes its colour from the dashColor attribute, with
 * the wallet_dash_border colour as the default. onSizeChanged builds the bitmap and the path, and
 * onDraw paints the bitmap and then the path. Drawing therefore needs a size pass first, because
 * the bitmap is null until onSizeChanged runs.
 */
package com.ixdenix.sdk.wallet.customer.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixdenix.sdk.wallet.customer.R;

public class WalletDashBorderView extends View {

    private Paint dashPaint;
    private Path borderPath;
    private Paint bitmapPaint;
    private Bitmap bitmap;

    public WalletDashBorderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletDashBorderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs);
    }

    private void initFromAttributes(AttributeSet attrs){
        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(2f);
        // The stroke is 2 px wide, with dashes and gaps of 10 px each, and it starts with a dash.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10.0F, 10.0F}, 0.0F);
        dashPaint.setPathEffect(dashPathEffect);

        borderPath = new Path();
        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WalletDashBorderView);
        int color = a.getColor(R.styleable.WalletDashBorderView_dashColor, ViewUtil.getColor(this.getContext(), R.color.wallet_dash_border));
        // Recycling hands the TypedArray back for reuse, so it must not be read after this.
        a.recycle();

        dashPaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawPath(borderPath, dashPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each resize replaces the bitmap with a new ARGB_8888 one, which starts fully
        // transparent.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The path is reset, so each size change keeps a single line. With the control point
        // on the line, quadTo draws a straight vertical centre line.
        borderPath.reset();
        // w/2 is integer division, so a view 101 px wide draws its line at x = 50.
        borderPath.moveTo(w/2, 0);
        borderPath.quadTo(w/2,h /2, w/2, h);
    }
}
