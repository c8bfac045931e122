/*
 * Header view that draws a stroked circle in a strip of fixed height size, centered across its
 * width; PowerRefreshLayout uses size both as the slide distance and as the refresh threshold.
 */
package com.velrovan.screen.powerrefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class CircleHeaderView extends View {
    final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleHeaderView(Context context) {
        super(context);
        // At density 2: size 112 px, stroke 7 px, radius 28 px.
        size = (int) (56 * getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 16f);
        paint.setColor(0xFFFF6A8A);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(size, widthMeasureSpec), size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, size / 2f, size / 4f, paint);
    }
}
