/*
 * Tests the native login module registered as "QuecOneKeyLogin" together with the GenAuthnHelper
 * it talks to. Before each test the React host builds its context, and the test takes the module
 * from it along with the helper singleton. login() stores the answer the helper will give next and
 * then calls getLoginToken. The promise resolves with the token on code 103000 and rejects with a
 * code otherwise, or stays pending while the login page is shown (code 200020). That page is then
 * checked for its quit and back codes, the operator line, privacy texts, language and the JS
 * event. Further tests cover the SIM check and dismiss().
 */
package com.renvolia.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.benlg.iotmotor.R;
import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.renvolia.MainApplication;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {
    /**
     * All four fields are set again in startHost before each test.
     */
    private MainApplication app;
    private ReactApplicationContext reactContext;
    private RNQuecAppBusinessLoginRegisterPswModule module;
    private GenAuthnHelper sdk;

    @Before
    public void startHost() {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        // The context is read straight after the call, so the setup relies on it being ready once
        // the call returns.
        reactContext = manager.getCurrentReactContext();
        module = (RNQuecAppBusinessLoginRegisterPswModule) reactContext.getNativeModule("QuecOneKeyLogin");
        // Answers set on this helper are the ones getLoginToken receives, and its theme config is
        // what the module last applied.
        sdk = GenAuthnHelper.getInstance(app);
    }

    /**
     * The language code is the only value that varies; titles come wrapped in 《》, which the page
     * is expected to strip.
     */
    private static ReadableMap params(String language) {
        return JavaOnlyMap.of("appId", "300012", "appKey", "key", "userProtocol", "https://u", "privacyProtocol",
            "https://p", "userProtocolTitle", "《用户协议》", "privacyProtocolTitle", "《隐私政策》",
            "oneKeyLoginTitle", "一键登录", "protocolDetail", "我已阅读并同意《条款》", "loginAgreeTip", "请勾选协议",
            "languageCode", language);
    }

    /**
     * A null answer leaves whatever answer the helper holds; the language is always zh-CN.
     */
    private PromiseImpl login(String answer) throws Exception {
        if (answer != null) {
            sdk.setTokenResult(new JSONObject(answer));
        }
        PromiseImpl promise = new PromiseImpl();
        module.getLoginToken(params("zh-CN"), promise);
        return promise;
    }

    @Test
    public void operatorLineFollowsTheSimOperator() {
        // Each case pairs a SIM operator code with the expected service line; an empty code gives
        // the generic platform line.
        String[][] cases = {{"46000", "中国移动提供认证服务"}, {"46001", "中国联通提供认证服务"},
            {"46011", "中国电信提供认证服务"}, {"", "互联网能力开放平台提供认证服务"}};
        for (String[] c : cases) {
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(c[0]);
            // A new module is built and initialized after each operator change, and the line is
            // then read from its theme builder's content view.
            RNQuecAppBusinessLoginRegisterPswModule fresh = (RNQuecAppBusinessLoginRegisterPswModule)
                new LoginReactPackage().createNativeModules(new ReactApplicationContext(app)).get(0);
            fresh.initialize();
            TextView line = fresh.mThemeConfigBuilder.build().getAuthContentView().findViewById(R.id.tv_serve_login);
            // The operator code is the failure message, so a failed case shows which operator
            // broke.
            assertEquals(c[0], c[1], line.getText().toString());
        }
    }

    @Test
    public void getLoginTokenResolvesTheTokenOnSuccess() throws Exception {
        PromiseImpl promise = login("{\"resultCode\":103000,\"token\":\"tk-1\"}");
        assertFalse(promise.isRejected());
        assertEquals("tk-1", promise.getValue());
    }

    @Test
    public void getLoginTokenRejectsFailedAnswers() throws Exception {
        // Without a set answer the helper's default fails; the rejection carries the helper's JSON
        // text, and its code is that JSON's resultCode as a string.
        PromiseImpl notSignedIn = login(null);
        assertTrue(notSignedIn.isRejected());
        JSONObject sdkAnswer = new JSONObject((String) notSignedIn.getValue());
        assertEquals(notSignedIn.getCode(), String.valueOf(sdkAnswer.getInt("resultCode")));

        sdk.setTokenResult(null);
        PromiseImpl nullResult = new PromiseImpl();
        module.getLoginToken(params("zh-CN"), nullResult);
        // A null answer is rejected with code "-1".
        assertEquals("-1", nullResult.getCode());

        // An answer with no resultCode is rejected with "-2", and code 200020 settles nothing,
        // because the page stays open.
        assertEquals("-2", login("{\"desc\":\"no code\"}").getCode());
        assertFalse(login("{\"resultCode\":200020}").isSettled());
    }

    @Test
    public void quitButtonAndBackRejectThePendingLogin() throws Exception {
        PromiseImpl quit = login("{\"resultCode\":200020}");
        // A pending login leaves the auth page showing until the user acts.
        assertTrue(sdk.isAuthPageShowing());
        sdk.getAuthThemeConfig().getAuthContentView().findViewById(R.id.bt_out_login).performClick();
        // The quit button rejects with "-3" and closes the page.
        assertEquals("-3", quit.getCode());
        assertFalse(sdk.isAuthPageShowing());

        PromiseImpl back = login("{\"resultCode\":200020}");
        sdk.getAuthThemeConfig().getGenBackPressedListener().onBackPressed();
        // Pressing back rejects with "-4".
        assertEquals("-4", back.getCode());
    }

    @Test
    public void pageInTellsJsTheDialogIsShown() throws Exception {
        login("{\"resultCode\":200020}");
        // Opening the page must first emit oneKeyLoginDialog to JS with isShow true.
        ReactContext.JSCall call = reactContext.getJSCalls().get(0);
        assertEquals("emit", call.method);
        assertEquals("oneKeyLoginDialog", call.args[0]);
        assertTrue(((ReadableMap) call.args[1]).getBoolean("isShow"));
    }

    @Test
    public void privacyTextsAndLanguageReachTheLoginPage() throws Exception {
        login("{\"resultCode\":200020}");
        GenAuthThemeConfig config = sdk.getAuthThemeConfig();
        // Worked example: "我已阅读并同意《条款》" loses its brackets and gains the operator placeholder and
        // the auto-register note. It is followed by each title without 《》 and its URL, and four
        // empty slots.
        assertArrayEquals(new String[]{"我已阅读并同意条款$$运营商条款$$，首次登录自动注册新账号", "用户协议", "https://u",
            "隐私政策", "https://p", "", "", "", ""}, config.getPrivacyAlignment());
        // zh-CN maps to language type 0; the en-US call below maps to 2.
        assertEquals(0, config.getAppLanguageType());

        module.getLoginToken(params("en-US"), new PromiseImpl());
        assertEquals(2, sdk.getAuthThemeConfig().getAppLanguageType());

        // the optional texts and languageCode left out: the page still opens and the answer arrives
        sdk.setTokenResult(new JSONObject("{\"resultCode\":103000,\"token\":\"tk-2\"}"));
        PromiseImpl bare = new PromiseImpl();
        module.getLoginToken(JavaOnlyMap.of("appId", "300012", "appKey", "key"), bare);
        config = sdk.getAuthThemeConfig();
        // Without languageCode the type is 2, the same as for en-US.
        assertEquals(2, config.getAppLanguageType());
        // Without titles and URLs, the titles become empty and the URLs null, and the text keeps
        // only the placeholder and the note.
        assertArrayEquals(new String[]{"$$运营商条款$$，首次登录自动注册新账号", "", null, "", null, "", "", "", ""},
            config.getPrivacyAlignment());
        assertEquals("tk-2", bare.getValue());
    }

    @Test
    public void simCardNumberRejectsWithoutSim() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // With no SIM, getSimCardNumber rejects with "-1"; once the SIM is ready it resolves with
        // "1".
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        PromiseImpl absent = new PromiseImpl();
        module.getSimCardNumber(absent);
        assertEquals("-1", absent.getCode());

        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        PromiseImpl ready = new PromiseImpl();
        module.getSimCardNumber(ready);
        assertFalse(ready.isRejected());
        assertEquals("1", ready.getValue());
    }

    @Test
    public void dismissClosesTheLoginPage() throws Exception {
        login("{\"resultCode\":200020}");
        // dismiss() must close a page opened by a pending login.
        module.dismiss();
        assertFalse(sdk.isAuthPageShowing());
    }
}
