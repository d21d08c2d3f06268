/*
 * Builds a full-screen dialog that shows a study summary card with a background image and an
 * avatar, and lets the user share or save a snapshot of that card. Back presses and outside
 * touches do not close it. The constructor fills in the card and wires the buttons through
 * initView before the dialog is shown, and onCreate later stretches the window to the display
 * size. A share or save tap draws the share area as it looks at that moment into a bitmap with
 * createBitmapWithWiew. It then passes that bitmap to the social share SDK for WeChat Moments or
 * chat, or to ImageUtil for the gallery.
 */
package com.velvinor.neuedu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.entity.response.StudyDataResponse;
import com.velvinor.neuedu.listener.ComfirmListener;
import com.velvinor.neuedu.utils.AppUtils;
import com.velvinor.neuedu.utils.ImageUtil;
import com.velvinor.neuedu.utils.PermissionUtil;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.text.DecimalFormat;

/**
 * 学习中心：分享弹框
 */
public class StudyShareDialog extends Dialog {
    /**
     * Activity that ShareAction is started from; the separate context argument is used for
     * inflation, image loading and toasts.
     */
    private Activity activity;
    private StudyDataResponse.DataBean dataBean;
    private String bgUrl;
    private String avatarUrl;
    /**
     * Receives the results of both WeChat shares; it is handed straight to ShareAction.
     */
    private UMShareListener umShareListener;

    public StudyShareDialog(Context context, Activity activity, StudyDataResponse.DataBean dataBean,
                            String bgUrl, String avatarUrl, UMShareListener umShareListener) {
        super(context, R.style.PremissionDialog);
        this.dataBean = dataBean;
        this.bgUrl = bgUrl;
        this.avatarUrl = avatarUrl;
        this.umShareListener = umShareListener;
        this.activity = activity;
        // Must run after the assignments above because initView reads dataBean, bgUrl and
        // avatarUrl at once; called earlier it would see null fields.
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the window to the full display width and height, e.g. a 1080x2340 display gives a
        // 1080x2340 window.
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        Point size = new Point();
        defaultDisplay.getSize(size);
        layoutParams.width = size.x;
        layoutParams.height = size.y;
        getWindow().setAttributes(layoutParams);
    }

    public void initView(Context context) {
        DecimalFormat df = new DecimalFormat("0.00");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_study_share, null);
        setContentView(view);
        setCancelable(false);//不响应返回键
        setCanceledOnTouchOutside(false);//不响应外部点击
        getWindow().setWindowAnimations(R.style.dialog_anim_center);
        ImageView imageView = view.findViewById(R.id.iv_share_image);
        RequestOptions myOptions = new RequestOptions();
        // The placeholder shows while the background loads, and the fallback shows when bgUrl is
        // null.
        myOptions.placeholder(R.mipmap.share_image_demo);
        myOptions.fallback(R.mipmap.share_image_demo);
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(context).load(bgUrl).apply(myOptions).into(imageView);

        ImageView imgAvatar = view.findViewById(R.id.img_avatar_share);
        RequestOptions myOptions2 = new RequestOptions();
        myOptions2.placeholder(R.mipmap.ic_default_head);
        myOptions2.fallback(R.mipmap.ic_default_head);
        RequestOptions requestOptions2 = RequestOptions.circleCropTransform();
        Glide.with(context).load(avatarUrl).apply(myOptions2).into(imgAvatar);

        TextView tvTodayHour = view.findViewById(R.id.tv_today_hour_share);
        // todayHour arrives as a string; Float.parseFloat throws NumberFormatException on
        // non-numeric text and NullPointerException on null. The float is divided by the double
        // 0.9 and formatted to two decimals, e.g. "2.7" gives 3.00 and "1" gives 1.11.
        String s = df.format(Float.parseFloat(dataBean.getTodayHour()) / 0.9);
        tvTodayHour.setText(s);

        TextView tvTotalHour = view.findViewById(R.id.tv_total_hour_share);
        // Same conversion for total hours, e.g. "9" becomes 10.00.
        String s1 = df.format(Float.parseFloat(dataBean.getTotalHour()) / 0.9);
        tvTotalHour.setText(s1);

        TextView tvCourseQuantity = view.findViewById(R.id.tv_course_quantity_share);
        tvCourseQuantity.setText(dataBean.getCourseCount());

        View tvCircle = view.findViewById(R.id.tv_share_circle);
        tvCircle.setOnClickListener(v -> {
            // Any value other than 2 from isUserAuth blocks sharing and opens the authentication
            // prompt instead.
            if (NeuEduApplication.getAppConfig().isUserAuth() != 2) {
                //未登录或未实名制认证，弹出认证提示
                DialogFactory.showUserAuthDialog(context);
                return;
            }
            // Checked before the snapshot is built, so no bitmap is made when WeChat is missing.
            if (!AppUtils.isWeixinIntalled(context)) {
                ToastUtils.show(context, "没有安装微信");
                return;
            }
            // The snapshot is taken at tap time, so it shows whatever the card holds then,
            // including a placeholder if an image download has not finished.
            RelativeLayout areaShare = view.findViewById(R.id.ll_share_area);
            Bitmap bit1 = createBitmapWithWiew(areaShare);
            UMImage image1 = new UMImage(context, bit1);
            // Text is empty; only the image carries content. Success, error and cancel are
            // reported to umShareListener.
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withText("")
                    .withMedia(image1)
                    .setCallback(umShareListener).share();
        });

        View tvWx = view.findViewById(R.id.tv_share_wx);
        tvWx.setOnClickListener(v -> {
            if (NeuEduApplication.getAppConfig().isUserAuth() != 2) {
                //未登录或未实名制认证，弹出认证提示
                DialogFactory.showUserAuthDialog(context);
                return;
            }
            if (!AppUtils.isWeixinIntalled(context)) {
                ToastUtils.show(context, "没有安装微信");
                return;
            }
            RelativeLayout areaShare = view.findViewById(R.id.ll_share_area);
            Bitmap bit = createBitmapWithWiew(areaShare);
            UMImage image = new UMImage(context, bit);
            // Same flow as the Moments button, aimed at a WeChat chat.
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText("")
                    .withMedia(image)
                    .setCallback(umShareListener).share();
        });

        View tvCamera = view.findViewById(R.id.tv_share_camera);
        tvCamera.setOnClickListener(v -> {
            // Saving needs storage read and write permission; without it an explanation dialog
            // comes first.
            boolean b = PermissionUtil.checkWriteAndReadStoragePermission(context);
            if (b) {//已有权限
                RelativeLayout areaShare = view.findViewById(R.id.ll_share_area);
                Bitmap bit = createBitmapWithWiew(areaShare);
                boolean isSuccess = ImageUtil.saveImageToGallery(context, bit);
                if (isSuccess) {
                    Toast.makeText(NeuEduApplication.getInstance().getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(NeuEduApplication.getInstance().getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                //未授权
                DialogFactory.showCommonRequestPermissionDialog(context, "存储权限说明", "便于您使用该功能把分享图片保存到本地，请您确认授权,否则无法使用该功能。", new ComfirmListener() {
                    @Override
                    public void onCancel() {
                        ToastUtils.show(context, "已取消授权");
                    }

                    @Override
                    public void onSubmit() {
                        // Only starts the system permission request; the save is not retried here,
                        // so the user taps the button again after granting.
                        PermissionUtil.requestWriteAndReadStoragePermission(context);
                    }
                });
            }
        });
        View btnClose = view.findViewById(R.id.iv_share_close);
        // The only dismiss call in this dialog, since back presses and outside touches were
        // disabled in initView.
        btnClose.setOnClickListener(v -> dismiss());
    }

    /**
     * 生成图片
     */
    private static Bitmap createBitmapWithWiew(View view) {
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        // 存储bitmap到画布上
        Canvas canvas = new Canvas(bitmap);
        // Draws the view and its children at their laid-out size. At 4 bytes per pixel, a
        // 1000x1500 area takes about 6 MB. A view with zero width or height would already have
        // made createBitmap throw IllegalArgumentException; the click handlers only run once the
        // dialog is on screen.
        view.draw(canvas);
        return bitmap;
    }
}
