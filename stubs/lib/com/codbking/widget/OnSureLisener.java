// Stand-in for PickTime (com.codbking.widget.OnSureLisener): called with the picked date when the sure button is pressed.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
