// Stand-in for the China Mobile one-key login SDK (a sign-in service, not rebuilt):
// it shows no page and signs no one in. It reads the operator from the SIM, keeps the page's
// config and listeners, reports the page as shown on loginAuth and answers the token request as
// not signed in, unless a test's own call has set the answer. One helper serves an application.
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class GenAuthnHelper {
    private static final String PAGE_SHOWN = "200087";
    private static final String NOT_SIGNED_IN = "{\"resultCode\":\"200010\",\"desc\":\"not signed in\"}";
    private static final List<String> MOBILE = Arrays.asList("46000", "46002", "46004", "46007", "46008");
    private static final List<String> UNICOM = Arrays.asList("46001", "46006", "46009");
    private static final List<String> TELECOM = Arrays.asList("46003", "46005", "46011");
    private static GenAuthnHelper instance;

    private final Context applicationContext;
    private GenAuthThemeConfig authThemeConfig;
    private GenLoginPageInListener pageInListener;
    private boolean authPageShowing;
    private boolean tokenResultSet;
    private JSONObject tokenResult;

    private GenAuthnHelper(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized GenAuthnHelper getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.applicationContext != applicationContext) {
            instance = new GenAuthnHelper(applicationContext);
        }
        return instance;
    }

    /** operatorType: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 none or another. */
    public JSONObject getNetworkType(Context context) {
        String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        int type = MOBILE.contains(operator) ? 1 : UNICOM.contains(operator) ? 2 : TELECOM.contains(operator) ? 3 : 0;
        try {
            return new JSONObject().put("operatorType", String.valueOf(type));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
        authThemeConfig = config;
    }

    public GenAuthThemeConfig getAuthThemeConfig() {
        return authThemeConfig;
    }

    public void setPageInListener(GenLoginPageInListener listener) {
        pageInListener = listener;
    }

    /** Sets what later token requests get; null stands for an answer without a result. */
    public void setTokenResult(JSONObject result) {
        tokenResultSet = true;
        tokenResult = result;
    }

    public void loginAuth(String appId, String appKey, GenTokenListener listener, int requestCode) {
        authPageShowing = true;
        try {
            if (pageInListener != null) {
                pageInListener.onLoginPageInComplete(PAGE_SHOWN, new JSONObject().put("resultCode", PAGE_SHOWN));
            }
            listener.onGetTokenComplete(requestCode, tokenResultSet ? tokenResult : new JSONObject(NOT_SIGNED_IN));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isAuthPageShowing() {
        return authPageShowing;
    }

    public void quitAuthActivity() {
        authPageShowing = false;
    }
}
