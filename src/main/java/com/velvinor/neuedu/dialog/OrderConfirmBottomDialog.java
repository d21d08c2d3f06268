/*
 * Presents an order's payment choice in a bottom sheet. The constructor keeps the order number and
 * price. show() inflates the layout into a separate BottomSheetDialog, binds its views, prints the
 * price with two decimals and starts a balance request. A successful response fills ruantang and
 * relabels the rg_ruantang option with that balance, and onClick then enables or blocks the pay
 * button depending on whether the balance covers the price. The pay button hands a type code, the
 * order number and the price to ButtonClickListener. dismiss() and the close icon act on the inner
 * sheet, so show() must run before either.
 */
package com.velvinor.neuedu.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CoinBalanceResponse;
import com.velvinor.neuedu.utils.Tools;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;

import okhttp3.Call;

public class OrderConfirmBottomDialog extends BottomSheetDialog {
    /**
     * The sheet that is actually shown. It is created in show() and stays null until then.
     */
    BottomSheetDialog dialog;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rg_zhifubao)
    RadioButton rgZhifubao;
    @BindView(R.id.rg_weixin)
    RadioButton rgWeixin;
    @BindView(R.id.rg_ruantang)
    RadioButton rgRuantang;
    @BindView(R.id.tv_pay_button)
    TextView tvPayButton;
    ButtonClickListener buttonClickListener;
    private Context mContext;
    /**
     * Compared with ruantang in onClick and passed back unchanged to gotoPay.
     */
    Double price;
    String orderNo;
    public interface ButtonClickListener {
        void gotoPay( int type, String orderNo , Double price);
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public OrderConfirmBottomDialog(Context context, String orderNo, Double price) {
        super(context);
        mContext=context;
        this.orderNo = orderNo;
        this.price = price;
    }


    /**
     * Balance read from the server. It stays 0 until a successful response arrives, so choosing
     * rg_ruantang before then disables payment whenever price is above 0.
     */
    double ruantang=0d;
    public void show(){
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_confirm, null);
        dialog=new BottomSheetDialog(mContext,  R.style.BottomSheetDialog);
        dialog.setContentView(dialogView);
        dialog.show();
        // Binds this object against dialogView, so the annotated fields and onClick refer to views
        // inside the inner sheet.
        ButterKnife.bind(this, dialogView);
        // Example: a price of 12.5 is shown as "12.50", and 3 as "3.00".
        String pricet = new DecimalFormat("0.00").format(price);
        tvPrice.setText(pricet);
        getCoinBalance();
    }
private void getCoinBalance(){
    // A missing user or a blank token leaves token empty, and the request is still sent.
    UserBean user = NeuEduApplication.getUser_2();
    String token="";
    if(user!=null&&Tools.isNotBlank(user.getToken())){
        token=user.getToken();
    }
    String url=Urls.doGetUserCoinBalanceUrl(token);
    Log.e("17doit.com","get coin balance");
    OkHttpUtils
            .get()
            .tag(this)
            .url(url)
            .build().execute(new StringCallback() {
        // Failures are ignored, so ruantang and the option label keep their previous values.
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            Log.e("17doit.com",response);
            CoinBalanceResponse coinBalanceResponse = parseJson(response, CoinBalanceResponse.class);

            // Only code 200 updates the balance. A body that Gson cannot parse gives null from
            // parseJson and is skipped.
            if(coinBalanceResponse != null && coinBalanceResponse.getCode()==200){
                ruantang = coinBalanceResponse.getData().getCoin();
                rgRuantang.setText("软糖支付（余额："+ruantang+"）");

            }
        }
    });
}
    /**
     * Returns null instead of throwing when Gson rejects the text.
     */
    public <T> T parseJson(String jsonString, Class<T> cls) {
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(jsonString, cls);
        } catch (Exception e) {

        }
        return t;
    }
    /**
     * Closes only the inner sheet; super.dismiss() is not called.
     */
    public void dismiss(){
        dialog.dismiss();
    }

    @OnClick({R.id.iv_close, R.id.rg_zhifubao, R.id.rg_weixin,R.id.rg_ruantang,R.id.tv_pay_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.rg_zhifubao:
                tvPayButton.setEnabled(true);
                tvPayButton.setText("立即支付");
                break;
            case R.id.rg_weixin:
                tvPayButton.setEnabled(true);
                tvPayButton.setText("立即支付");
                break;
            case R.id.rg_ruantang:
                // Example: with ruantang 5.0 and price 9.9 the button is disabled and shows the
                // shortage text, while with ruantang 10.0 it is enabled. The check runs only when
                // the option is tapped, not when the balance arrives later.
                if(rgRuantang.isChecked()&&ruantang<price){
                    tvPayButton.setEnabled(false);
                    tvPayButton.setText("软糖不足");
                }else {
                    tvPayButton.setEnabled(true);
                    tvPayButton.setText("立即支付");
                }

                break;
            case R.id.tv_pay_button:
                if(buttonClickListener != null){
                    // Type codes are 1 for rg_zhifubao and also the default when nothing is
                    // checked, 2 for rg_weixin and 3 for rg_ruantang. If more than one is checked,
                    // the later checks win.
                    int type=1;
                    if(rgWeixin.isChecked()){
                        type=2;
                    }
                    if(rgZhifubao.isChecked()){
                        type=1;
                    }
                    if(rgRuantang.isChecked()){
                        type=3;
                    }
                    buttonClickListener.gotoPay(type,orderNo,price);
                }
                break;
        }
    }
}
