// Stand-in for material-dialogs core 0.9.6.0 (com.afollestad.materialdialogs), which needs the pre-AndroidX
// support library. Only the members this app calls: a Dialog built from a custom view, or a single-choice list.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

public class MaterialDialog extends Dialog {

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    private View customView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        if (builder.title == null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (builder.customViewRes != 0) {
            customView = LayoutInflater.from(builder.context).inflate(builder.customViewRes, null);
        } else if (builder.items != null) {
            customView = listView(builder);
        }
        if (customView != null) {
            // A dialog window wraps its content, so give the view the 280dp dialog width the 关于考试 layout sets itself.
            customView.setMinimumWidth((int) (280 * builder.context.getResources().getDisplayMetrics().density));
            setContentView(customView);
        }
        setTitle(builder.title);
        if (builder.backgroundColor != null && getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        }
        setCancelable(builder.cancelable);
    }

    private ListView listView(Builder builder) {
        ListView list = new ListView(builder.context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_single_choice, builder.items));
        if (builder.selectedIndex >= 0) {
            list.setItemChecked(builder.selectedIndex, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (builder.singleChoiceCallback == null
                    || builder.singleChoiceCallback.onSelection(this, view, position, builder.items.get(position))) {
                dismiss();
            }
        });
        return list;
    }

    public View getCustomView() {
        return customView;
    }

    public static class Builder {
        private final Context context;
        private int customViewRes;
        private Integer backgroundColor;
        private boolean cancelable = true;
        private CharSequence title;
        private List<CharSequence> items;
        private int selectedIndex = -1;
        private ListCallbackSingleChoice singleChoiceCallback;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * wrapInScrollView is ignored in this stub, unlike material-dialogs, which wraps the
         * inflated layout in a ScrollView when it is true.
         */
        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            customViewRes = layoutRes;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = Arrays.asList(items);
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
