/*
 * Static helpers for an Android app: resource lookups through the application singleton with
 * fallback defaults, emptiness checks for lists, strings, JSON arrays and maps, toast display,
 * layout-parameter changes, click debouncing, keyboard hiding, window dimming and timestamp
 * formatting. The toast and last-click fields are static, so every caller in the process shares
 * one toast and one click timestamp.
 */
package com.velvinor.neuedu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velvinor.neuedu.application.NeuEduApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class UIHelper {

	/**
	 * Holds the most recently shown toast so the next message can cancel it and replace it instead
	 * of queueing behind it.
	 */
	private static Toast toast;
	/**
	 * 给看不到的控件设置宽高为零
	 */
	public static final int WH_ZERO = -100;
	/** 上次点击的时间,防止重复点击事件 */
	private static long lastOneClickTime;

	public static int getColor(int resId) {
		// Returns 0 when the application singleton is not yet available, so callers get a default
		// rather than a NullPointerException; the other resource getters below fall back to null
		// or "" in the same way.
		if (NeuEduApplication.getInstance() == null) {
			return 0;
		} else
			return NeuEduApplication.getInstance().getResources()
					.getColor(resId);
	}

	public static Drawable getDrawable(int resId) {
		if (NeuEduApplication.getInstance() == null) {
			return null;
		} else
			return NeuEduApplication.getInstance().getResources()
					.getDrawable(resId);
	}

	/**
	 * 获取尺寸
	 * 
	 * @param resId
	 * @return
	 */
	public static float getDimens(int resId) {
		if (NeuEduApplication.getInstance() == null) {
			return 0;
		} else
			return NeuEduApplication.getInstance().getResources()
					.getDimension(resId);
	}

	/**
	 * 获取string.xml中的文字信息
	 * 
	 * @return
	 */
	public static String getString(int resid) {
		if (NeuEduApplication.getInstance() == null) {
			return "";
		} else
			return NeuEduApplication.getInstance().getResources()
					.getString(resid);
	}

	/**
	 * 获取string.xml中的文字信息
	 * 
	 * @return
	 */
	public static String getString(int resid, Object... formatArgs) {
		if (NeuEduApplication.getInstance() == null) {
			return "";
		} else
			return NeuEduApplication.getInstance().getResources()
					.getString(resid, formatArgs);
	}

	/**
	 * 判断List是不是空的
	 * 
	 * @param list
	 * @return
	 */
	public static <E> boolean isNullForList(List<E> list) {
		if (list == null || list.size() <= 0) {
			return true;
		} else
			return false;
	}

	public static boolean isNullForString(String params) {
		// The literal text "null" counts as empty, as well as null and "".
		boolean temp = params == null || params.equals("")
				|| "null".equals(params);
		if (TextUtils.isEmpty("")) {
		}
		return temp;
	}

	public static <E> boolean isNullForJSONArray(JSONArray list) {
		if (list == null || list.length() <= 0) {
			return true;
		} else
			return false;
	}

	public static boolean isNullForMap(Map m) {
		if (m == null || m.size() <= 0) {
			return true;
		} else
			return false;
	}

	private static Toast showToast_inner(Context cont, String msg, int duration) {
		// Cancelling first means rapid calls show only the newest message.
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(cont, msg, 0/* Toast.LENGTH_SHORT */);
		toast.show();
		return toast;
	}

	/**
	 * 使用默认时间显示toast短信息
	 *
	 * @param cont
	 * @param msg
	 * @return
	 */
	public static Toast showToast(Context cont, String msg) {
		return showToast_inner(NeuEduApplication.getInstance(), msg, 0);
	}

	/**
	 * 指定时间长短显示toast短信息
	 *
	 * @param cont
	 * @param msg
	 * @param duration
	 *            {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
	 * @return
	 */
	public static Toast showToast(Context cont, String msg, int duration) {
		return showToast_inner(NeuEduApplication.getInstance(), msg, duration);
	}

	/**
	 * 使用默认时间显示toast短信息
	 *
	 * @param msg
	 * @return
	 */
	public static Toast showToast(String msg) {
		return showToast_inner(NeuEduApplication.getInstance(), msg, 0);
	}

	/**
	 * 设置控件layoutparams 的高度、宽度、左边距、右边距、上边距、下边距
	 *
	 * @param view
	 * @param h
	 *            -1:match_parent -2:wrap_content >0:指定高度
	 * @param w
	 *            same as h
	 * @param margintop
	 *            <=0:不设置上边距 >0:指定值
	 * @param marginbottom
	 *            <=0:不设置下边距 >0:指定值
	 * @param marginleft
	 *            0:不设置左边距 <0:左边距设为0 >0:指定值
	 * @param marginright
	 *            <=0:不设置右边距 >0:指定值
	 */
	public static void setLaroutLP(View view, int h, int w, int margintop,
			int marginbottom, int marginleft, int marginright) {
		// The cast requires the view's current layout params to be LinearLayout.LayoutParams,
		// normally because the parent is a LinearLayout; any other type throws ClassCastException.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view
				.getLayoutParams();
		// Only positive sizes, -1 and -2 are applied; other values such as 0 leave the height
		// unchanged, which is why WH_ZERO (-100) is needed to request zero, for example h=-100
		// sets height 0 while h=0 keeps the old height.
		if (h > 0 || h == -1 || h == -2) {
			lp.height = h;
		}
		if (h == WH_ZERO) {
			lp.height = 0;
		}

		if (w > 0 || w == -1 || w == -2) {
			lp.width = w;
		}

		if (w == WH_ZERO) {
			lp.width = 0;
		}

		if (margintop > 0) {
			lp.topMargin = margintop;
		}

		if (marginbottom > 0) {
			lp.bottomMargin = marginbottom;
		}

		if (marginleft > 0) {
			lp.leftMargin = marginleft;
		}

		// A negative left margin resets it to 0, while 0 keeps the current value.
		if (marginleft < 0) {
			lp.leftMargin = 0;
		}

		if (marginright > 0) {
			lp.rightMargin = marginright;
		}
		view.setLayoutParams(lp);

	}
	/**	
	 * 防止重复点击事件 慎用
	 */
	public static boolean isFastClick(int during) {
		long time = System.currentTimeMillis();
		long timeD = time - lastOneClickTime;
		// The timestamp is updated on every call, even a blocked one, so steady clicks closer
		// together than during keep returning true; with during=500, calls at 1000 ms and 1300 ms
		// give timeD=300 and return true.
		lastOneClickTime = time;
		if (timeD <= during) {
			return true;
		} else {
			return false;
		}
	}

	public static void colseInputMethod(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Focus is requested before hiding so the view supplies a window token from the focused
		// window; a view not yet attached has no token to hide against.
		view.requestFocus();
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 设置添加屏幕的背景透明度
	 * 
	 * @param bgAlpha
	 */
	public static void setBackgroundAlpha(float bgAlpha, Context context) {
		// The context must be an Activity; any other context, or any failure here, is swallowed
		// and leaves the window unchanged.
		try {
			((Activity) context).getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			WindowManager.LayoutParams lp = ((Activity) context).getWindow()
					.getAttributes();
			lp.alpha = bgAlpha;
			((Activity) context).getWindow().setAttributes(lp);
		} catch (Exception e) {
		}

	}

	public static String TimeStamp2Date(String timestampString, String formats) {
		String date = "";
		SimpleDateFormat sdf = null;
		// A null, empty or "null" format falls back to the default pattern.
		if (isNullForString(formats)) {
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		} else {
			sdf = new SimpleDateFormat(formats);
		}
		// The string is parsed as epoch milliseconds; non-numeric text throws
		// NumberFormatException, and "0" with the default pattern formats as the epoch in the
		// device's default time zone.
		Long timestamp = new Long(timestampString);
		date = sdf.format(new java.util.Date(timestamp));
		return date;
	}
}
