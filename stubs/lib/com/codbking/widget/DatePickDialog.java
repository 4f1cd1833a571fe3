// Stand-in for PickTime (com.codbking.widget.DatePickDialog): a day picker dialog built on android.widget.DatePicker.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Picks a day on the platform DatePicker, unlike the library's dialog of scroll wheels whose
 * columns follow setType; each change redraws the date line above the picker and calls onChanged,
 * and 确定 dismisses before calling onSure, both with the chosen day at local midnight.
 */
public class DatePickDialog extends Dialog {
    private final TextView title, message;
    private final DatePicker picker;
    private String messageFormat = "yyyy-MM-dd";
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;

    public DatePickDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        title = new TextView(c);
        message = new TextView(c);
        picker = new DatePicker(c);
        Calendar now = Calendar.getInstance();
        picker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), (view, y, m, d) -> {
            showMessage();
            if (onChangeLisener != null) onChangeLisener.onChanged(getSelectedDate());
        });
        Button cancel = new Button(c), sure = new Button(c);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            dismiss();
            if (onSureLisener != null) onSureLisener.onSure(getSelectedDate());
        });
        LinearLayout buttons = new LinearLayout(c);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        title.setGravity(Gravity.CENTER);
        message.setGravity(Gravity.CENTER);
        root.addView(title);
        root.addView(message);
        root.addView(picker);
        root.addView(buttons);
        setContentView(root);
        showMessage();
    }

    /** Days from limit years before today to limit years after. */
    public void setYearLimt(int limit) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -limit);
        picker.setMinDate(c.getTimeInMillis());
        c.add(Calendar.YEAR, 2 * limit);
        picker.setMaxDate(c.getTimeInMillis());
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setType(DateType type) {
        // A DatePicker picks days only, which is TYPE_YMD, the one type the app uses.
    }

    /** Format of the selected date shown above the picker. */
    public void setMessageFormat(String format) {
        messageFormat = format;
        showMessage();
    }

    public void setOnChangeLisener(OnChangeLisener lisener) {
        onChangeLisener = lisener;
    }

    public void setOnSureLisener(OnSureLisener lisener) {
        onSureLisener = lisener;
    }

    private Date getSelectedDate() {
        return new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()).getTime();
    }

    private void showMessage() {
        message.setText(new SimpleDateFormat(messageFormat, Locale.getDefault()).format(getSelectedDate()));
    }
}
