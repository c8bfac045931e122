// Stand-in for com.opendanmaku.DanmakuItem (open-danmaku library), which no registry serves.
package com.opendanmaku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DanmakuItem implements IDanmakuItem {
    private final CharSequence text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int step;
    private int x, y;

    public DanmakuItem(Context context, CharSequence text, int startX) {
        this(context, text, startX, 0, 0, 0, 1f);
    }

    public DanmakuItem(Context context, CharSequence text, int startX, int startY, int textColorResId, int textSizeSp, float speedFactor) {
        this.text = text;
        x = startX;
        y = startY;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        paint.setColor(textColorResId == 0 ? Color.WHITE : context.getResources().getColor(textColorResId));
        // A dark shadow keeps the default white text readable on a light background.
        paint.setShadowLayer(2 * dm.density, 0, 0, Color.DKGRAY);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp == 0 ? 16 : textSizeSp, dm));
        step = Math.max(1, Math.round(2 * dm.density * speedFactor));
    }

    @Override
    public void setStartPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean move() {
        x -= step;
        return x + paint.measureText(text, 0, text.length()) > 0;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawText(text, 0, text.length(), x, y, paint);
    }
}
