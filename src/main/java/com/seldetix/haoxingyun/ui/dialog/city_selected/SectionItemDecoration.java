package com.seldetix.haoxingyun.ui.dialog.city_selected;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Draws a band with the section letter above the first city of each letter. Rows before the cities
 * (the adapter's header) get no band.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    private final List<City> data;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final float textLeft;

    /**
     * textSize is the letter's size in px (the caller's "titleHeight", R.dimen.sp_15); titleHeight is
     * the band's height in px.
     */
    public SectionItemDecoration(Context context, List<City> data, int bgColor, int textSize, int textColor,
                                 int titleHeight) {
        this.data = data;
        this.titleHeight = titleHeight;
        bgPaint.setColor(bgColor);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textLeft = 16 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Index of the child's city in data, or -1 for a header row.
     */
    private int sectionStart(RecyclerView parent, View child) {
        int i = parent.getChildAdapterPosition(child) - (parent.getAdapter().getItemCount() - data.size());
        if (i < 0 || i >= data.size()) {
            return -1;
        }
        return i == 0 || !data.get(i).getLetter().equals(data.get(i - 1).getLetter()) ? i : -1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (sectionStart(parent, view) != -1) {
            outRect.top = titleHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int j = 0; j < parent.getChildCount(); j++) {
            View child = parent.getChildAt(j);
            int i = sectionStart(parent, child);
            if (i == -1) {
                continue;
            }
            int bottom = child.getTop();
            c.drawRect(left, bottom - titleHeight, right, bottom, bgPaint);
            float baseline = bottom - titleHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            c.drawText(data.get(i).getLetter(), left + textLeft, baseline, textPaint);
        }
    }
}
