package com.velvinor.neuedu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.utils.CommonNetUtils;

/**
 * Base of the fragments shown inside a BaseFragmentActivity. onCreateView inflates getLayoutId()
 * and passes the view to initView; subclasses that inflate their own layout override onCreateView.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Simple name of the runtime subclass, so each screen logs under its own tag.
     */
    protected String TAG = getClass().getSimpleName();

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still applies its layout params.
        View view = inflater.inflate(getLayoutId(), container, false);
        // initView runs before the view is returned, so bound views exist by onViewCreated.
        initView(view, savedInstanceState);
        return view;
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
     * Returns null when the text is not valid JSON for the class.
     */
    public <T> T parseJson(String jsonString, Class<T> cls) {
        return CommonNetUtils.parseJson(jsonString, cls);
    }
}
