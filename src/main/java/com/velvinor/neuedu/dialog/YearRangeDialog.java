/*
 * Lets the user pick a start year and an end year on two wheels, both filled from the
 * edu_year_array resource. show() inflates the layout into a second BottomSheetDialog held in
 * dialog, shows it, and binds the wheel and button fields. Because of that, setDefault and onClick
 * work only after show(). Confirming checks that the start is not later than the end, passes both
 * years to the listener and closes the sheet.
 */
package com.velvinor.neuedu.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.utils.Tools;
import com.aigestudio.wheelpicker.WheelPicker;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 学历年限选择对话框
 */
public class YearRangeDialog extends BottomSheetDialog {
    private Context mContext;
    /**
     * The sheet actually displayed; show() opens this one rather than calling super.show().
     */
    BottomSheetDialog dialog;
    //确定、取消按钮
    @BindView(R.id.btn_submit)
    TextView tvSubmit;
    @BindView(R.id.btn_cancel)
    TextView tvCancel;
    @BindView(R.id.start_year)
    WheelPicker startYearView;
    @BindView(R.id.end_year)
    WheelPicker endYearView;
    ButtonClickListener buttonClickListener;
    /**
     * Shared by both wheels, so a wheel position maps to the same year string in either.
     */
    List<String> yearList;
    String defaultStart;
    String defaultEnd;

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface ButtonClickListener {
        public abstract void ok(String startYear, String endYear);

        public abstract void cancel();
    }

    public YearRangeDialog(Context context) {
        super(context);
        mContext = context;
        String[] arry = context.getResources().getStringArray(R.array.edu_year_array);
        // Arrays.asList gives a fixed-size list backed by the resource array.
        yearList = Arrays.asList(arry);
    }

    public void show() {
        //使用layoutInflater加载自定义的布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_year_range, null);
        dialog = new BottomSheetDialog(mContext);
        //dialog添加视图
        dialog.setContentView(view);

        dialog.show();

        // Binding has to follow inflation and uses the inflated view as its root, so the fields
        // point into the displayed sheet.
        ButterKnife.bind(this, view);

        startYearView.setData(yearList);
        endYearView.setData(yearList);
    }

    //设置选择默认年限
    public void setDefault(String defaultS, String defaultE) {
        this.defaultStart = defaultS;
        this.defaultEnd = defaultE;
        // A blank default falls back to the current year's index. If the current year or a given
        // default is not in the list, indexOf returns -1 and that position is passed to the wheel.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int currentIndex = yearList.indexOf("" + currentYear);
        if (Tools.isNotBlank(defaultS)) {
            int indexOf = yearList.indexOf(defaultS);
            startYearView.setSelectedItemPosition(indexOf);
        } else {
            startYearView.setSelectedItemPosition(currentIndex);
        }
        if (Tools.isNotBlank(defaultE)) {
            int indexOf = yearList.indexOf(defaultE);
            endYearView.setSelectedItemPosition(indexOf);
        } else {
            endYearView.setSelectedItemPosition(currentIndex);
        }
    }

    @OnClick({R.id.btn_submit, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Reads both years from the wheels at tap time, overwriting the stored defaults.
                defaultStart = yearList.get(startYearView.getCurrentItemPosition());
                defaultEnd = yearList.get(endYearView.getCurrentItemPosition());
                // Compared as integers, so entries must be numeric or parseInt throws. Equal years
                // pass; e.g. 2018 to 2018 is accepted, while 2020 to 2018 shows a toast and leaves
                // the sheet open.
                if(Integer.parseInt(defaultStart)>Integer.parseInt(defaultEnd)){
                    ToastUtils.show(getContext(), "结束时间不能小于开始时间");
                    return;
                }
                if (buttonClickListener != null) {
                    buttonClickListener.ok(defaultStart, defaultEnd);
                }
                // Closes the inner sheet created in show().
                dialog.dismiss();
                break;
            case R.id.btn_cancel:
                // Cancel resets both wheels to position 9 and notifies the listener, but does not
                // dismiss the sheet.
                startYearView.setSelectedItemPosition(9);
                endYearView.setSelectedItemPosition(9);
                if (buttonClickListener != null) {
                    buttonClickListener.cancel();
                }
                break;
        }
    }
}
