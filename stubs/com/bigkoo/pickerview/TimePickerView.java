// Stand-in for the Android-PickerView library's TimePickerView (com.bigkoo.pickerview): a bottom sheet with
// wheels for year, month and (for a full date) day, a "取消" and a "确定" button; "确定" hands the chosen date to
// the listener. The choice is kept between the start and end dates it is given (either may be null: no bound).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends Dialog {

    /** Which wheels are shown. */
    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        /**
         * @param date the chosen date, at midnight (the first of the month for YEAR_MONTH)
         * @param v    the view the picker was shown for: none here (null)
         */
        void onTimeSelect(Date date, View v);
    }

    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    private final Calendar startDate;
    private final Calendar endDate;
    private final OnTimeSelectListener listener;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    public TimePickerView(Context context, Type type, Calendar startDate, Calendar endDate,
                          OnTimeSelectListener listener) {
        super(context);
        this.startDate = startDate;
        this.endDate = endDate;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", Gravity.START | Gravity.CENTER_VERTICAL);
        TextView submit = button(context, "确定", Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(cancel);
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = wheel(context, startDate != null ? startDate.get(Calendar.YEAR) : FIRST_YEAR,
                endDate != null ? endDate.get(Calendar.YEAR) : LAST_YEAR);
        monthPicker = wheel(context, 1, 12);
        dayPicker = wheel(context, 1, 31);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        wheels.addView(dayPicker);
        if (type == Type.YEAR_MONTH) {
            dayPicker.setVisibility(View.GONE);
        }
        root.addView(wheels);
        setContentView(root);

        // Starts on today, moved into the allowed range.
        Calendar initial = clamp(Calendar.getInstance());
        yearPicker.setValue(initial.get(Calendar.YEAR));
        monthPicker.setValue(initial.get(Calendar.MONTH) + 1);
        dayPicker.setValue(type == Type.YEAR_MONTH ? 1 : initial.get(Calendar.DAY_OF_MONTH));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
                // A day past the month's end (e.g. 31 in April) means its last day.
                chosen.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(),
                        chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
                dismiss();
                TimePickerView.this.listener.onTimeSelect(clamp(chosen).getTime(), null);
            }
        });

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private Calendar clamp(Calendar date) {
        if (startDate != null && date.before(startDate)) {
            date.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && date.after(endDate)) {
            date.setTimeInMillis(endDate.getTimeInMillis());
        }
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    private static NumberPicker wheel(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(false);
        picker.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static TextView button(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(gravity);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }
}
