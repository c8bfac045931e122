// Stand-in for com.opendanmaku.DanmakuView (open-danmaku library), which no registry serves.
package com.opendanmaku;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class DanmakuView extends View {
    final LinkedList<IDanmakuItem> queue = new LinkedList<>();
    private final List<IDanmakuItem> showing = new ArrayList<>();
    private final Set<IDanmakuItem> backups = new HashSet<>();
    private int gap, row;

    // One frame: launch the next queued item now and then, move the shown ones, requeue backups that left.
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int lineHeight = (int) (28 * getResources().getDisplayMetrics().density);
            if (--gap <= 0 && getWidth() > 0 && !queue.isEmpty()) {
                IDanmakuItem item = queue.removeFirst();
                int rows = Math.max(1, getHeight() / lineHeight);
                item.setStartPosition(getWidth(), lineHeight * (row++ % rows + 1) - lineHeight / 4);
                showing.add(item);
                gap = 40;
            }
            for (Iterator<IDanmakuItem> it = showing.iterator(); it.hasNext(); ) {
                IDanmakuItem item = it.next();
                if (!item.move()) {
                    it.remove();
                    if (backups.contains(item)) {
                        queue.addLast(item);
                    }
                }
            }
            invalidate();
            postDelayed(this, 16);
        }
    };

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addItem(List<IDanmakuItem> items, boolean backup) {
        queue.addAll(items);
        if (backup) {
            backups.addAll(items);
        }
    }

    public void addItemToHead(IDanmakuItem item) {
        queue.addFirst(item);
    }

    public void show() {
        removeCallbacks(tick);
        post(tick);
    }

    public void hide() {
        removeCallbacks(tick);
    }

    public void clear() {
        queue.clear();
        showing.clear();
        backups.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (IDanmakuItem item : showing) {
            item.draw(canvas);
        }
    }
}
