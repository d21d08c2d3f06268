/*
 * A FrameLayout that can replace its own content with one of four inflated state views: loading,
 * load failed, no data and no network. Each show method for a state removes any state view, hides
 * every remaining child, adds the chosen view and plays a short scale-in. showLoadSuccess removes
 * all the state views and makes the remaining children visible again. Only the failed and
 * no-network views pass clicks on to the reload listener.
 */
package com.velvinor.neuedu.statelayout;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.velvinor.neuedu.R;

public class MultiStateLayout extends FrameLayout{
	/**
	 * Each stays null when its layout attribute is missing, and the matching show method then does
	 * nothing.
	 */
	private View viewLoading,viewLoadFailed,viewNoData,viewNoNetwork;

	private OnStateViewClickedListener onStateViewClickedListener;

	public static final int STATE_LOADING = 0;
	public static final int STATE_LOAD_SUCCESS = 1;
	public static final int STATE_LOAD_FAILED = 2;
	public static final int STATE_NO_DATA = 3;
	public static final int STATE_NO_NETWORK = 4;

	/**
	 * Chains to the three-argument constructor, which reads the state layouts from attrs.
	 */
	public MultiStateLayout(Context context) {
		this(context, null);
	}

	public MultiStateLayout(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public MultiStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		parseAttrs(context, attrs);
	}

	private void parseAttrs(Context context,AttributeSet attrs){
		// getResourceId returns the -1 default when an attribute is unset, which is the value
		// tested below.
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MultiStateLayout, 0, 0);
		// indices into R.styleable.MultiStateLayout
		int layoutIdLoading = typedArray.getResourceId(2,-1);
		int layoutIdLoadFailed = typedArray.getResourceId(0,-1);
		int layoutIdNoData = typedArray.getResourceId(3,-1);
		int layoutIdNoNetwork = typedArray.getResourceId(4,-1);
		typedArray.recycle();

		// Inflated with attachToRoot false, so each view is built now but only added as a child
		// when shown.
		if(layoutIdLoading != -1)
			viewLoading = LayoutInflater.from(context).inflate(layoutIdLoading,this, false);
		if(layoutIdLoadFailed != -1){
			viewLoadFailed = LayoutInflater.from(context).inflate(layoutIdLoadFailed,this, false);
			// Clicks are ignored until a listener is set with setOnStateViewClickedListener.
			viewLoadFailed.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(onStateViewClickedListener != null){
						onStateViewClickedListener.onReload();
					}
				}
			});
		}
		if(layoutIdNoData != -1)
			viewNoData = LayoutInflater.from(context).inflate(layoutIdNoData,this, false);
		if(layoutIdNoNetwork != -1){
			viewNoNetwork = LayoutInflater.from(context).inflate(layoutIdNoNetwork,this, false);
			viewNoNetwork.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(onStateViewClickedListener != null){
						onStateViewClickedListener.onReload();
					}
				}
			});
		}
	}

	public void showLoading() {
		if(viewLoading != null)
			withAnimation(viewLoading);
	}

	public void showLoadSuccess() {
		// State views are removed before showAllChild so they are not among the children made
		// visible.
		removeView(viewLoadFailed);
		removeView(viewNoData);
		removeView(viewNoNetwork);
		removeView(viewLoading);
		showAllChild();
	}

	public void showLoadFailed() {
		if(viewLoadFailed != null)
			withAnimation(viewLoadFailed);
	}

	public void showNoData() {
		if(viewNoData != null)
			withAnimation(viewNoData);
	}

	public void showNoNetwork() {
		if(viewNoNetwork != null)
			withAnimation(viewNoNetwork);
	}

	private void withAnimation(View view) {
		// Removing first keeps a state view from being added a second time, which addView would
		// reject because the view would already have a parent.
		removeViews();
		// Hiding runs before addView, so the newly added state view stays visible.
		hideAllChild();

		addView(view);

		// Scales both axes together from 0.8 to 1 over 200 ms, decelerating.
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f);
		ObjectAnimator animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f);
		set.setDuration(200);
		set.setInterpolator(new DecelerateInterpolator());
		set.play(animScaleX).with(animScaleY);
		set.start();

	}

	private void removeViews() {
		removeView(viewLoading);
		removeView(viewLoadFailed);
		removeView(viewNoNetwork);
		removeView(viewNoData);
	}

	/**
	 * Sets every current child to GONE, including the layout's normal content.
	 */
	private void hideAllChild() {
		int count = this.getChildCount();
		for(int i=0;i<count;i++){
			View child = getChildAt(i);
			child.setVisibility(GONE);
		}
	}

	/**
	 * Makes every child visible, including any that were hidden for other reasons.
	 */
	private void showAllChild() {
		int count = this.getChildCount();
		for(int i=0;i<count;i++){
			View child = getChildAt(i);
			child.setVisibility(VISIBLE);
		}
	}

	public void setOnStateViewClickedListener(OnStateViewClickedListener listener) {
		this.onStateViewClickedListener = listener;
	}

	/**
	 * Called when the failed or no-network view is clicked.
	 */
	public interface OnStateViewClickedListener {
		void onReload();
	}
}
