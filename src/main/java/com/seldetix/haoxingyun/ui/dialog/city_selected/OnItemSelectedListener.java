/*
 * Callback that reports a selected item by its integer position.
 */
package com.seldetix.haoxingyun.ui.dialog.city_selected;

public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
