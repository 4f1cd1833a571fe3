/*
 * Builds, in code and without a layout file, a plain Dialog whose content is a white vertical
 * LinearLayout of TextView rows. setItemText rebuilds every row, showPopupWindow shows the dialog
 * and then pins its window to the bottom edge at full width, and dismiss closes it. The click
 * lambdas read the listener field when a row is tapped, not when the rows are built.
 */
package com.seldetix.haoxingyun.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldetix.haoxingyun.ui.dialog.city_selected.OnItemSelectedListener;

/**
 * Dialog at the bottom of the screen listing one text row per item. A click reports the item's
 * position in setItemText order to the listener set at that time (it may be set after showing).
 */
public class BottomPopupOption {
    private final Dialog dialog;
    private final LinearLayout itemsLl;
    private OnItemSelectedListener listener;

    public BottomPopupOption(Context context) {
        dialog = new Dialog(context);
        // Called before setContentView, as Dialog requires for window features, so no title bar
        // sits above the rows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        itemsLl = new LinearLayout(context);
        itemsLl.setOrientation(LinearLayout.VERTICAL);
        itemsLl.setBackgroundColor(Color.WHITE);
        dialog.setContentView(itemsLl);
    }

    public void setItemText(String... items) {
        // Clearing first makes a second call replace the rows rather than append to them, so
        // positions start again at 0.
        itemsLl.removeAllViews();
        // 14dp in pixels for this display, truncated by the cast; at density 2.0 this is 28 px on
        // every side of each row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                itemsLl.getResources().getDisplayMetrics());
        for (int i = 0; i < items.length; i++) {
            // An effectively final copy gives each lambda its own index; with items "A", "B", a
            // tap on the second row reports 1.
            final int position = i;
            TextView itemTv = new TextView(itemsLl.getContext());
            itemTv.setText(items[i]);
            itemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            itemTv.setTextColor(Color.DKGRAY);
            itemTv.setGravity(Gravity.CENTER);
            itemTv.setPadding(padding, padding, padding, padding);
            itemTv.setOnClickListener(v -> {
                // A tap made before any listener is set does nothing.
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            });
            itemsLl.addView(itemTv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void showPopupWindow() {
        dialog.show();
        Window window = dialog.getWindow();
        // Bottom gravity and a MATCH_PARENT width make the rows span the screen along its lower
        // edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setItemClickListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
