// Stand-in for PickTime (com.codbking.widget.OnChangeLisener): called with the date each time the picker changes.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
