// Stand-in for NiceSpinner (org.angmarch.views), which no registry serves. Only the members this app calls,
// on the framework's Spinner.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

public class NiceSpinner extends Spinner {

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DROPDOWN);
    }

    public void attachDataSource(List<String> data) {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, data));
    }

    public int getSelectedIndex() {
        return getSelectedItemPosition();
    }
}
