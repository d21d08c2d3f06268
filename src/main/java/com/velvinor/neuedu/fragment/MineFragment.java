/*
 * Shows the user's profile tab. The view is bound with ButterKnife in onCreateView, then init
 * loads the two switches from the app config and wires pull-to-refresh. loadUserInfo fills the
 * name, avatar, logout button and version from the user held by NeuEduApplication. getAppUserInfo
 * asks the server for the VIP flag and swaps the header background and logo. Both run from
 * initData, onResume and each refresh, and requests tagged with the fragment are cancelled in
 * onDestroyView and onDestroy.
 */
package com.velvinor.neuedu.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.MainActivity;
import com.velvinor.neuedu.activities.WebViewActivity;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.SetPreferencesActivity;
import com.velvinor.neuedu.activities.mine.MyAccountActivity;
import com.velvinor.neuedu.activities.mine.PersonalInfoActivity;
import com.velvinor.neuedu.activities.mine.RecommondCodeActivity;
import com.velvinor.neuedu.activities.mine.SettingsActivity;
import com.velvinor.neuedu.activities.mine.SvipActivity;
import com.velvinor.neuedu.activities.order.OrderListActivity;
import com.velvinor.neuedu.anim.CountDownAnim;
import com.velvinor.neuedu.anim.ShakeAnim;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.CircleImg;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.dialog.ExitDialog;
import com.velvinor.neuedu.dialog.FullScreenImageDialog;
import com.velvinor.neuedu.entity.AppConfigBean;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.getAppUserInfoBean;
import com.velvinor.neuedu.event.NeuEduMessageEvent;
import com.velvinor.neuedu.event.NeuPushChangeEvent;
import com.velvinor.neuedu.listener.CommonAnimListener;
import com.velvinor.neuedu.utils.AppInfoManager;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.ColorUtil;
import com.velvinor.neuedu.utils.DataUtil;
import com.velvinor.neuedu.utils.Tools;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends NeuEduLazyLoadFragment {

  @BindView(R.id.img_top_bg)
  ImageView imgTopBg;
  @BindView(R.id.img_avatar)
  CircleImg imgAvatar;
  @BindView(R.id.tv_user_name)
  TextView tvUserName;
  @BindView(R.id.btn_log_out)
  Button btnLogOut;
  @BindView(R.id.sw_back_play)
  Switch swBackPlay;
  @BindView(R.id.sw_push)
  Switch sw_push;
  @BindView(R.id.tv_clear_cache)
  TextView tvClearCache;
  @BindView(R.id.tv_vip)
  TextView tvVip;
  @BindView(R.id.iv_vip)
  ImageView ivVip;
  @BindView(R.id.ll_vip)
  LinearLayout llVip;
  @BindView(R.id.tv_version)
  TextView tvVersion;
  @BindView(R.id.iv_persenal)
  ImageView ivPersonal;
  @BindView(R.id.refreshLayout)
  SwipeRefreshLayout refreshLayout;
  @BindView(R.id.ll_qualifications)
  LinearLayout ll_qualifications;
  @BindView(R.id.iv_logo)
  ImageView ivLogo;

  private String type;
  /**
   * Config from NeuEduApplication, read in init to set both switches and written back by the two
   * switch clicks.
   */
  AppConfigBean appConfigBean;
  /**
   * Last user read from NeuEduApplication.getUser_2 and null when nobody is stored. Some click
   * cases use it without fetching it again, so they rely on the value last stored by loadUserInfo,
   * onResume, initData or a refresh.
   */
  UserBean userBean;
  /**
   * Last parsed reply of the user-info request; only the isVip value inside its data is used.
   */
  private getAppUserInfoBean getAppUserInfoBeanResponse;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mine;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Lets onCreateOptionsMenu add menu_mine to the host's menu.
    setHasOptionsMenu(true);
  }

  Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding has to happen before init, which touches the bound switches and refresh layout; the
    // Unbinder is released in onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    init();
    return view;
  }

  /**
   * Requests user info with the current token and styles the header by VIP state. Every caller
   * checks userBean for null first, because the token is read here without a check. Errors are
   * ignored, so a failed request leaves the header as it was.
   */
  private void getAppUserInfo() {

    String requestUrl = Urls.getAppUserInfo(userBean.getToken());

    // Tagging with the fragment lets the cancelTag calls in onDestroyView and onDestroy drop this
    // request.
    OkHttpUtils.get()
        .tag(this)
        .url(requestUrl)
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {

          }

          @Override
          public void onResponse(String response, int id) {
            Log.e("demoapp", response);

            getAppUserInfoBeanResponse = parseJson(response, getAppUserInfoBean.class);

            // A reply without data is shown like a non-VIP user: blue background and no logo.
            if (getAppUserInfoBeanResponse.getData() == null) {
              ivLogo.setVisibility(View.GONE);
              imgTopBg.setBackgroundResource(R.mipmap.bluebg);
              return;
            }

            int isVip = getAppUserInfoBeanResponse.getData().getIsVip() ;//0非VIP

            // Any nonzero isVip, for example 1, shows the logo over the SVIP background; 0 gives
            // the blue background with the logo hidden.
            if (isVip != 0) {
              ivLogo.setVisibility(View.VISIBLE);
              imgTopBg.setBackgroundResource(R.mipmap.logo_svip_bg);
            } else {
              imgTopBg.setBackgroundResource(R.mipmap.bluebg);
              ivLogo.setVisibility(View.GONE);
            }
          }
        });
  }

  /**
   * Runs once per created view, right after binding, so the bound fields are set here.
   */
  private void init() {
    appConfigBean = NeuEduApplication.getAppConfig();
    swBackPlay.setChecked(appConfigBean.isBackPlay());
    sw_push.setChecked(appConfigBean.isPush());
    refreshLayout.setColorSchemeColors(ColorUtil.NEUEDU_COLOR_BLUE);
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Re-reads the user so that a sign-in or sign-out since the last load is picked up.
        userBean = NeuEduApplication.getUser_2();

        if (userBean != null) {
          getAppUserInfo();
        }

        // loadUserInfo also ends the refresh spinner, while the VIP request finishes later on its
        // own.
        loadUserInfo();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    OkHttpUtils.getInstance().cancelTag(this);
  }

  /**
   * Rebuilds the top of the page from the stored user. The user counts as signed in only when the
   * bean is non-null and its token is non-blank. Otherwise the logout button hides, the name shows
   * the sign-in prompt and the avatar is reset with an empty path.
   */
  private void loadUserInfo() {
    // The returned instance is not used; the user is read through the static getter on the next
    // line.
    NeuEduApplication.getInstance();
    userBean = NeuEduApplication.getUser_2();
    if (userBean != null && Tools.isNotBlank(userBean.getToken())) {

      // A blank avatar path leaves whatever image is already shown.
      if (Tools.isNotBlank(userBean.getAvatar())) {
        showAvatar(userBean.getAvatar(), imgAvatar);
      }

      // With no nickname, the phone number passed through Tools.starPhone is shown instead.
      String nickname =
          Tools.isNotBlank(userBean.getNickName()) ? userBean.getNickName() : Tools
              .starPhone(userBean.getPhone());
      tvUserName.setText(nickname);
      btnLogOut.setVisibility(View.VISIBLE);
    } else {
      btnLogOut.setVisibility(View.GONE);
      tvUserName.setText("登录/注册");
      showAvatar("", imgAvatar);
    }

    tvVersion.setText("V " + AppInfoManager.getAppVersion());


    // Ends the pull-to-refresh spinner, so every refresh finishes here whether or not the VIP
    // request has returned.
    if (refreshLayout != null) {
      refreshLayout.setRefreshing(false);
    }


  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_mine, menu);
  }


  @Override
  public void onResume() {
    super.onResume();
    // Runs on each return to the tab, so changes made in login or profile screens show up here.
    loadUserInfo();

    userBean = NeuEduApplication.getUser_2();

    if (userBean != null) {
      getAppUserInfo();
    }
  }

  /**
   * Returning true consumes the long press, so the click bound to the same view does not also
   * fire.
   */
  @OnLongClick({R.id.img_avatar, R.id.tv_version})
  public boolean OnLongClick(View view) {
    switch (view.getId()) {
      case R.id.img_avatar:
        ShakeAnim.viewCenterCircleShake(400, -1, imgAvatar, null);
        break;
      case R.id.tv_version:
        DialogFactory.showVersionDialog(getContext());
        break;
    }
    return true;
  }

  /**
   * One handler for every tappable row, label and switch on the page.
   */
  @OnClick( {R.id.ll_vip, R.id.ll_history, R.id.ll_service, R.id.ll_clear_cache, R.id.btn_log_out,
      R.id.ll_my_prefen, R.id.ll_user_agreement, R.id.ll_secret, R.id.ll_filings, R.id.img_avatar,
      R.id.sw_back_play, R.id.sw_push, R.id.ll_account, R.id.ll_personnal, R.id.ll_recommon_code,
      R.id.tv_user_name, R.id.ll_order, R.id.ll_settings, R.id.ll_qualifications})
  public void onClick(View view) {
    // When ClickUtil.check returns true for this view id, the tap is dropped.
    if (ClickUtil.check(view.getId())) {
      return;
    }

    // One intent serves most branches, each setting its own target class before starting it.
    Intent intent = new Intent();
    switch (view.getId()) {
      // The cast expects the avatar to hold a BitmapDrawable, whose bitmap the dialog shows full
      // screen.
      case R.id.img_avatar:
        FullScreenImageDialog fullScreenImageDialog = new FullScreenImageDialog(getContext(),
            ((BitmapDrawable) imgAvatar.getDrawable()).getBitmap());
        fullScreenImageDialog.show();
        break;
      case R.id.ll_account:
        // This case fetches the user again before the login check, so it sees the latest sign-in
        // state.
        userBean = NeuEduApplication.getUser_2();
        if (userBean != null && !Tools.isBlank(userBean.getToken())) {
          intent.setClass(getHoldingActivity(), MyAccountActivity.class);
        } else {
          intent.setClass(getHoldingActivity(), LoginActivity.class);
        }
        startActivity(intent);
        break;
      case R.id.ll_vip:

        // Checks userBean as last stored, without fetching it again.
        if (userBean != null && !Tools.isBlank(userBean.getToken())) {
          intent.setClass(getHoldingActivity(), SvipActivity.class);
        } else {
          intent.setClass(getHoldingActivity(), LoginActivity.class);
        }

        startActivity(intent);
        break;
      case R.id.ll_personnal:
        if (userBean != null && !Tools.isBlank(userBean.getToken())) {
          intent.setClass(getHoldingActivity(), PersonalInfoActivity.class);
          startActivity(intent);
        } else {
          intent.setClass(getHoldingActivity(), LoginActivity.class);
          startActivity(intent);
        }
        break;
      case R.id.ll_order:
        //查看用户订单
        userBean = NeuEduApplication.getUser_2();
        if (userBean != null && !Tools.isBlank(userBean.getToken())) {
          intent.setClass(getHoldingActivity(), OrderListActivity.class);
        } else {
          intent.setClass(getHoldingActivity(), LoginActivity.class);
        }
        startActivity(intent);
        break;

      //学习记录
      case R.id.ll_history:
        ((MainActivity) getHoldingActivity()).setCurrentPager(2);
        break;
      case R.id.ll_recommon_code:
        userBean = NeuEduApplication.getUser_2();
        if (userBean != null && !Tools.isBlank(userBean.getToken())) {
          intent.setClass(getHoldingActivity(), RecommondCodeActivity.class);
          startActivity(intent);
        } else {
          intent.setClass(getHoldingActivity(), LoginActivity.class);
          startActivity(intent);
        }

        break;
      // Only a signed-out tap goes anywhere; for a signed-in user the tap does nothing.
      case R.id.tv_user_name:
        // 未登录时跳转登录
        if (userBean == null || Tools.isBlank(userBean.getToken())) {
          intent.setClass(getHoldingActivity(), LoginActivity.class);
          startActivity(intent);
          return;
        }

        break;
      case R.id.sw_back_play:
        // The switch has already toggled when the click arrives, so isChecked is the new value
        // written into the config.
        appConfigBean.setBackPlay(swBackPlay.isChecked());
        break;
      case R.id.sw_push:
        appConfigBean.setPush(sw_push.isChecked());

        // Notifies EventBus subscribers of NeuPushChangeEvent that the push setting changed.
        EventBus.getDefault().post(new NeuPushChangeEvent(1));
        break;

      //客服
      case R.id.ll_service:
        DialogFactory.showFloatDialogRes(getContext(), R.mipmap.img_customer_service);
        break;
      case R.id.ll_filings:
        //备案查询
        intent.setClass(getHoldingActivity(), WebViewActivity.class);
        // The page title and address go to WebViewActivity as the title and url extras.
        intent.putExtra("title", "备案查询");
        intent.putExtra("url", "https://beian.miit.gov.cn/");
        startActivity(intent);
        break;
      case R.id.ll_secret:
        //隐私政策
        intent.setClass(getHoldingActivity(), WebViewActivity.class);
        intent.putExtra("title", "隐私政策");
        intent.putExtra("url", Urls.USER_SECRET_LINK);
        startActivity(intent);
        break;
      case R.id.ll_user_agreement:
        //用户协议
        intent.setClass(getHoldingActivity(), WebViewActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", Urls.USER_SERVICE_LINK);
        startActivity(intent);
        break;
      // CountDownAnim counts the shown figure down from the current cache size to 0, and the cache
      // is only cleared in onFinish once the animation ends.
      case R.id.ll_clear_cache:
        //清除缓存
        CountDownAnim.runFloat("M", "", DataUtil.getTotalCacheSizeWithoutUnit(getContext()), 0, 500,
            tvClearCache,
            new CommonAnimListener() {
              @Override
              public void onFinish() {
                DataUtil.clearAllCache(getContext());
                // Puts the text at zero once the cache has been emptied.
                tvClearCache.setText("0.00M");
                ToastUtils.show(getActivity(), "清理成功");
              }

              @Override
              public void onStart() {

              }
            });
        break;
      case R.id.btn_log_out:
        // Asks for confirmation first; the stored user is cleared only after the server accepts
        // the logout.
        doLogout();
        break;
      case R.id.ll_settings:
        intent.setClass(getHoldingActivity(), SettingsActivity.class);
        startActivity(intent);
        break;
      case R.id.ll_my_prefen:
        // The preferences screen gets its own intent, while the shared intent is used for the
        // login fallback.
        if (userBean != null && !Tools.isBlank(userBean.getToken())) {
          Intent intent1 = new Intent();
          intent1.setClass(getHoldingActivity(), SetPreferencesActivity.class);
          startActivity(intent1);
        } else {
          intent.setClass(getHoldingActivity(), LoginActivity.class);
          startActivity(intent);
        }
        break;
      case R.id.ll_qualifications:

        // Opens the qualifications image in the preview viewer with its download button hidden.
        ImagePreview
            .getInstance()
            .setContext(getActivity())
            .setImage("https://files.example/upload/%E8%AF%81%E7%85%A7%E5%9B%BE.png")
            .setShowDownButton(false)
            .start();
        break;
    }
  }

  /**
   * Requests CALL_PHONE and dials the fixed number only when every requested permission is
   * granted. A permanent denial opens the app's permission settings page; any other denial is only
   * logged.
   */
  private void checkCallPhonePermission() {
    XXPermissions.with(this)
        .permission("android.permission.CALL_PHONE")
        .request(new OnPermissionCallback() {
          @Override
          public void onGranted(List<String> permissions, boolean all) {
            if (all) {
              Intent intent = new Intent(Intent.ACTION_CALL);
              Uri data = Uri.parse("tel:01000000000");
              intent.setData(data);
              MineFragment.this.startActivity(intent);
            } else {
              Log.e("sample.example uri", "未获取权限无法使用");
            }
          }

          @Override
          public void onDenied(List<String> permissions, boolean never) {
            if (never) {
              Log.e("sample.example uri", "请手动授予存储权限");
              // 如果是被永久拒绝就跳转到应用权限系统设置页面
              XXPermissions.startPermissionActivity(getHoldingActivity(), permissions);
            } else {
              Log.e("sample.example uri", "获取存储权限失败");
            }
          }
        });
  }

  /**
   * Shows ExitDialog. On confirm it sends the logout request with the current token, and a reply
   * code of 200 clears the user in NeuEduApplication and on the bean, then redraws the page. Any
   * other code shows the reply's data as a message, and cancel only logs.
   */
  private void doLogout() {
    ExitDialog exitDialog = new ExitDialog(getContext());
    exitDialog.setButtonClickListener(new ExitDialog.ButtonClickListener() {
      @Override
      public void ok() {

        String requestUrl = Urls.doLogoutUrl(userBean.getToken());

        Log.e("demoapp.example", "logout request");
        OkHttpUtils.get()
            .tag(this)
            .url(requestUrl)
            .build()
            .execute(new StringCallback() {
              @Override
              public void onError(Call call, Exception e, int id) {

              }

              @Override
              public void onResponse(String response, int id) {
                Log.e("demoapp.example", response);
                CommonResponse parseJson = parseJson(response, CommonResponse.class);
                if (parseJson.getCode() == 200) {
                  NeuEduApplication.clearUser();
                  userBean.clearUserInfo();
                  // Returns before touching views if the fragment's view is gone by the time the
                  // reply arrives.
                  if (getView() == null) {
                    return;
                  }
                  loadUserInfo();
                  // Re-reads the user after clearing; only a non-null result starts the VIP
                  // request.
                  userBean = NeuEduApplication.getUser_2();

                  if (userBean != null) {
                    getAppUserInfo();
                  }

                  loadUserInfo();
                } else {
                  showMsg(parseJson.getData());
                }
              }
            });
      }

      @Override
      public void cancel() {
        Log.e("demoapp.example", "取消退出");
      }
    });
    exitDialog.show();
  }

  @Override
  public void onMessageEvent(NeuEduMessageEvent event) {
    super.onMessageEvent(event);
    // The switch has no cases, so events get only the superclass handling.
    switch (event.getType()) {

    }
  }

  @Override
  public void initData() {

    // Draws the page from the stored user, starts the VIP request when a user exists, then draws
    // again.
    loadUserInfo();


    userBean = NeuEduApplication.getUser_2();

    if (userBean != null) {
      getAppUserInfo();
    }
    loadUserInfo();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the ButterKnife bindings, and the cancel that follows drops tagged requests whose
    // replies would otherwise write to unbound views.
    unbinder.unbind();
    OkHttpUtils.getInstance().cancelTag(this);
  }

  /**
   * Left empty because all view setup happens in onCreateView through init.
   */
  @Override
  protected void initView(View view, Bundle savedInstanceState) {

  }
}
