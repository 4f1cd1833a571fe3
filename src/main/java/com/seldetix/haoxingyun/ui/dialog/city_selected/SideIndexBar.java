/*
 * Shows index letters spaced evenly down the view and turns touches into letter choices. onDraw
 * and onTouchEvent split the height into the same equal slices, one per letter. currentIndex holds
 * the slice last reported, so sliding calls the listener only on entering a new slice, and lifting
 * the finger resets it.
 */
package com.seldetix.haoxingyun.ui.dialog.city_selected;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical strip of index letters. Touching or sliding reports the letter under the finger each
 * time it changes; lifting the finger reports index -1.
 */
public class SideIndexBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    private OnIndexChangedListener listener;
    private int currentIndex = -1;

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF666666);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public void setData(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / letters.size();
        // ascent is negative and descent positive, so subtracting their mean centres the glyphs in
        // the slice: ascent -11 and descent 3 put the baseline 4 px below the slice centre.
        float centerOffset = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), getWidth() / 2f, itemHeight * i + itemHeight / 2 - centerOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Declining ACTION_DOWN when there are no letters means the rest of that gesture is not
        // delivered here.
        if (letters.isEmpty()) {
            return false;
        }
        // Each letter owns an equal slice of the height; touches outside snap to the nearest end.
        int index = Math.max(0, Math.min(letters.size() - 1, (int) (event.getY() / getHeight() * letters.size())));
        // Worked: a height of 260 with 26 letters makes y 55 give 5.5, cut to 5, while y -10 gives
        // -1 and clamps to 0.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != currentIndex) {
                    currentIndex = index;
                    if (listener != null) {
                        listener.onIndexChanged(letters.get(index), index);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                if (listener != null) {
                    // The letter passed is the one under the lift point, with index -1 marking the
                    // end, so the next touch reports afresh.
                    listener.onIndexChanged(letters.get(index), -1);
                }
                break;
        }
        // Returning true for every action, including ones the switch skips, keeps the rest of the
        // gesture coming.
        return true;
    }

    public interface OnIndexChangedListener {
        void onIndexChanged(String letter, int index);
    }
}
