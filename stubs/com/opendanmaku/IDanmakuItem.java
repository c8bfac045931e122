// Stand-in for com.opendanmaku.IDanmakuItem (open-danmaku library), which no registry serves.
package com.opendanmaku;

import android.graphics.Canvas;

public interface IDanmakuItem {
    void setStartPosition(int x, int y);

    // Moves one step left; false once the item has left the view.
    boolean move();

    void draw(Canvas canvas);
}
