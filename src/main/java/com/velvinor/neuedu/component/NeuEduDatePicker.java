/*
 * Chainable wrapper around the pickerview library's TimePickerView.Builder. Each setter forwards
 * its value to the builder and returns this, and show builds a picker from the current settings.
 * The chosen date is handed to the OnDateSelected callback.
 */
package com.velvinor.neuedu.component;

import android.content.Context;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class NeuEduDatePicker {
    TimePickerView.Builder builder;
    private OnDateSelected onDateSelected;

    public interface OnDateSelected {
        void select(Date date);
    }

    public NeuEduDatePicker(Context context) {
        builder = new TimePickerView.Builder(context, (date, v) -> {
            // The listener field is read when a date is picked, not when the builder is made.
            // setOnDateSelected may therefore be called later, but it must be called before the
            // user confirms a date.
            onDateSelected.select(date);
        });
    }

    public NeuEduDatePicker show() {
        // Each call builds a new picker, so settings changed after show only apply to later show
        // calls.
        builder.build().show();
        return this;
    }

    public NeuEduDatePicker setType(TimePickerView.Type type) {
        builder.setType(type);
        return this;
    }

    public NeuEduDatePicker setDate(Calendar calendar) {
        builder.setDate(calendar);
        return this;
    }

    public NeuEduDatePicker setRange(int start, int end) {
        builder.setRange(start, end);
        return this;
    }

    public NeuEduDatePicker setRangDate(Calendar startData, Calendar endData) {
        builder.setRangDate(startData, endData);
        return this;
    }

    public NeuEduDatePicker setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
        return this;
    }
}
