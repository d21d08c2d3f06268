// Stand-in for the Umeng one-key verify SDK's helper, which no registry serves. The carrier's one-key sign-in
// page is not rebuilt: the helper keeps what the app registers and never opens a page.
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class UMVerifyHelper {
    private final Map<String, UMAuthRegisterViewConfig> registeredViews = new LinkedHashMap<>();
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig authUIConfig;

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void addAuthRegistViewConfig(String name, UMAuthRegisterViewConfig config) {
        registeredViews.put(name, config);
    }

    public void removeAuthRegisterViewConfig() {
        registeredViews.clear();
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        authUIConfig = config;
    }

    /**
     * Does nothing, since this stub never opens a page; the SDK's call closes its open sign-in
     * page.
     */
    public void quitLoginPage() {
    }

    /** Asks for the one-key sign-in page, which is not available here: no page opens and no token comes. */
    public void getLoginToken(Context context, int timeout) {
    }

    /** The custom view registered under name, or null (what the page would show). */
    public UMAuthRegisterViewConfig getAuthRegisterViewConfig(String name) {
        return registeredViews.get(name);
    }
}
