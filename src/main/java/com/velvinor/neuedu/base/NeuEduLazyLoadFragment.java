package com.velvinor.neuedu.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.event.NeuEduMessageEvent;
import com.velvinor.neuedu.utils.Tools;
import com.velvinor.neuedu.utils.CommonNetUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the pager and tab fragments. initData() is the lazy-load entry of a fragment whose view
 * this base builds (getLayoutId() and initView(), or super.onCreateView): it runs once the fragment
 * is resumed and visible to the user (setUserVisibleHint from a pager, or resumed as the current
 * page), and again after the view has been destroyed and rebuilt. A fragment that builds its own
 * view loads its data itself. The fragment is registered with EventBus for NeuEduMessageEvent
 * while it exists.
 */
public abstract class NeuEduLazyLoadFragment extends Fragment {

    /**
     * Simple name of the runtime subclass, so each page logs under its own tag.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * Set once initData() has run for the current view.
     */
    private boolean isDataLoaded;

    /**
     * Set while the view in use is the one this base built, so initData() is this base's to call.
     */
    private boolean isLazyView;

    private ProgressDialog progressDialog;

    /**
     * The activity this fragment is attached to; null before onAttach.
     */
    protected Activity mActivity;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is taken to be an Activity; any other context fails this cast.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws on a second register of the same object, so the check keeps a repeated
        // onCreate harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // A subclass that overrides onCreateView without calling super leaves this false, and
        // lazyLoad then never calls initData.
        isLazyView = true;
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can set the hint before the fragment is resumed; then onResume does the load
        // instead.
        if (isVisibleToUser && isResumed()) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint defaults to true, so a fragment not held by a pager loads on its first resume.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // The flag is set before initData so a visibility change raised inside initData cannot
        // start a second load.
        if (isLazyView && !isDataLoaded) {
            isDataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing both flags makes the rebuilt view load again once it is visible.
        isDataLoaded = false;
        isLazyView = false;
        // The dialog is closed together with the view so it does not stay over the screen.
        hideProgress();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate; the view can be destroyed and rebuilt while the
        // fragment stays subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NeuEduMessageEvent event) {
    }

    /**
     * The hosting activity, or null while the fragment is not attached.
     */
    protected BaseFragmentActivity getHoldingActivity() {
        return (BaseFragmentActivity) getActivity();
    }

    /**
     * Uses the application context, so a reply that arrives after the fragment left its activity
     * can still be shown.
     */
    public void showMsg(String msg) {
        Toast.makeText(NeuEduApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a modal "加载中..." dialog over the hosting activity; nothing is shown while the
     * fragment is detached or the activity is finishing.
     */
    public void showProgress() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // One dialog is created and reused, bound to the activity attached when it was first
        // shown.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中...");
            // Not cancelable, so only hideProgress closes it.
            progressDialog.setCancelable(false);
        }
        // Repeated calls while it is showing do nothing, so a single hideProgress closes it.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns null when the text is not valid JSON for the class.
     */
    public <T> T parseJson(String jsonString, Class<T> cls) {
        return CommonNetUtils.parseJson(jsonString, cls);
    }

    /**
     * Loads an avatar url into the view; a blank url shows the default head.
     */
    public void showAvatar(String url, ImageView imageView) {
        // The default head is shown while loading, on a failed load and for a null model.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .fallback(R.mipmap.ic_default_head);
        // A blank url is passed as null so Glide shows the fallback instead of attempting a load.
        Glide.with(this).load(Tools.isBlank(url) ? null : url).apply(options).into(imageView);
    }
}
