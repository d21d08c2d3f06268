// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no registry serves.
// Only the members this app calls; the wheel picker is replaced by the framework's DatePickerDialog.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final DatePickerDialog dialog;

    private TimePickerView(Builder builder) {
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        // Only a date is ever picked, with the time of day at midnight: the library's ALL,
        // HOURS_MINS and MONTH_DAY_HOUR_MIN types also pick hours and minutes, but this stub
        // ignores that and shows a date dialog for every Type, and for YEAR_MONTH it still shows
        // the day, then sets it to 1.
        dialog = new DatePickerDialog(builder.context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, builder.type == Type.YEAR_MONTH ? 1 : dayOfMonth);
            builder.listener.onTimeSelect(picked.getTime(), view);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (builder.startDate != null) {
            dialog.getDatePicker().setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            dialog.getDatePicker().setMaxDate(builder.endDate.getTimeInMillis());
        }
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.ALL;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** Limits the years that can be picked, both ends included. */
        public Builder setRange(int startYear, int endYear) {
            startDate = Calendar.getInstance();
            startDate.clear();
            startDate.set(startYear, Calendar.JANUARY, 1);
            endDate = Calendar.getInstance();
            endDate.clear();
            endDate.set(endYear, Calendar.DECEMBER, 31);
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
