/*
 * Exposes one-key phone-number login to JavaScript through the GenAuthnHelper SDK. When React
 * Native initializes the module, init fetches the SDK instance, inflates a custom authorization
 * layout, labels it by carrier and prepares a shared theme builder. getLoginToken then completes
 * that builder with caller-supplied protocol texts and language. It wires the quit button, back
 * key and token listener to one promise, and opens the authorization page; dismiss closes the
 * page. These methods all use state set in init, so they must run after initialize.
 */
package com.renvolia.login;

import android.content.Context;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.benlg.iotmotor.R;
import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenBackPressedListener;
import com.cmic.gen.sdk.view.GenLoginClickListener;
import com.renvolia.utils.ButtonStyles;
import com.renvolia.utils.Logger;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.json.JSONException;
import org.json.JSONObject;

public class RNQuecAppBusinessLoginRegisterPswModule extends ReactContextBaseJavaModule {
  /**
   * Request code handed to loginAuth with every token request.
   */
  private static final int CMCC_SDK_REQUEST_LOGIN_AUTH_CODE = 3333;
  private final ReactApplicationContext reactContext;
  private GenAuthnHelper mAuthnHelper;
  private ImageView mImageView;
  private Button buttonOut;
  /**
   * Created in init with the fixed styling and completed in each getLoginToken call; later calls
   * reuse and overwrite this same builder.
   */
  GenAuthThemeConfig.Builder mThemeConfigBuilder;

  public RNQuecAppBusinessLoginRegisterPswModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  /**
   * Sets mAuthnHelper, buttonOut and mThemeConfigBuilder, which the React methods dereference.
   */
  private void init() {
    Logger.info("one key login init");
    mAuthnHelper = GenAuthnHelper.getInstance(reactContext);

    // The layout serves only as the parent that lets inflate build matching LayoutParams; with
    // attachToRoot false, the inflated view is not added to it.
    RelativeLayout relativeLayout = new RelativeLayout(reactContext);
    relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    LayoutInflater inflater = (LayoutInflater) reactContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    final View view = inflater.inflate(R.layout.myphone_layout, relativeLayout, false);

    // Its click handler is attached in getLoginToken, where the handler can reach that call's
    // promise.
    buttonOut = view.findViewById(R.id.bt_out_login);

    TextView textViewTitle = view.findViewById(R.id.tv_serve_login);
    JSONObject jsonObject = mAuthnHelper.getNetworkType(reactContext);
    // Stays "-1" when operatorType is missing or unreadable, which selects the default label
    // below.
    String opType = "-1";
    try {
      opType = jsonObject.getString("operatorType");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Operator type "1", "2" or "3" picks a carrier-specific label; any other value, including
    // "-1", gets the generic platform label.
    switch (opType) {
      case "1":
        textViewTitle.setText("中国移动提供认证服务");
        break;
      case "2":
        textViewTitle.setText("中国联通提供认证服务");
        break;
      case "3":
        textViewTitle.setText("中国电信提供认证服务");
        break;
      default:
        textViewTitle.setText("互联网能力开放平台提供认证服务");
        break;
    }

    // 配置授权界面参数
    mThemeConfigBuilder = new GenAuthThemeConfig.Builder()
      .setStatusBar(Color.BLACK, false)
      .setAuthContentView(view)
      .setNumberSize(26, true) // 设置手机号码字体大小
      .setNumberColor(Color.WHITE)//设置手机号码字体颜色
      .setNumFieldOffsetY(195)//设置手机号码认证布局y偏移
      .setLogBtnOffsetY(330)//设置登录按钮y偏移
      .setLogBtn(ButtonStyles.getLoginButtonWidth(reactContext), 56)
      .setLogBtnMargin(32, 32)
      .setLogBtnImgPath("bg_onekeylogin_button")//设置登录按钮图片
      .setCheckBoxImgPath("bg_onekeylogin_checkbox", "bg_onekeylogin_checkbox_un", 15, 15) //设置checkbox背景图片
      .setLogBtnText("", Color.WHITE, 16, false) //设置登录按钮文字
      .setPrivacyText(13,0x8cffffff, 0xffff7908, false, false)
      .setClauseColor(0x8cffffff, 0xffff7908)
      .setPrivacyMargin(32, 32)
      .setPrivacyOffsetY(500)
      .setPrivacyState(false)
      .setWindowBottom(0)
      .setLogBtnClickListener(new GenLoginClickListener() {
        // Both click callbacks only print; the token arrives through the GenTokenListener passed
        // to loginAuth.
        @Override
        public void onLoginClickComplete(Context context, final JSONObject jsonObject) {
          //LogBtn按钮点击回调
          System.out.println("onLoginClickComplete");
        }

        @Override
        public void onLoginClickStart(Context context, final JSONObject jsonObject) {
          System.out.println("onLoginClickStart");
        }
      })
      .setAuthPageActIn("onekey_in", "onekey_out").setAuthPageActOut("onekey_in", "onekey_out");


  }

  @ReactMethod
  protected void dismiss() {
    // Closes the authorization page; init must have run first, since it assigns mAuthnHelper.
    mAuthnHelper.quitAuthActivity();
  }

  /**
   *
   * 获取token
   * @param params appId, appKey, Promise promise
   *
   * promise 对象返回 loginToken
   *
   */
  @ReactMethod
  protected void getLoginToken(ReadableMap params, final Promise promise) {

    // appId and appKey are read without hasKey checks and go straight to loginAuth; all the other
    // keys are optional.
    String appId = params.getString("appId");
    String appKey = params.getString("appKey");
    Logger.debug("appId: " + appId);

    // Optional values default to null, except the three texts later passed through replaceAll,
    // which default to empty strings so that call has a string to work on.
    String userProtocol = null;
    String privacyProtocol = null;
    String userProtocolTitle = "";//用户协议
    String privacyProtocolTitle = "";//隐私政策
    String onekeyLoginTitle = null;//一键免密登录
    String protocolDetail = "";//我已阅读并同意
    String checkTipText = null;//请勾选协议
    String language = null;

    if (params.hasKey("userProtocol")) {
      userProtocol = params.getString("userProtocol");
      Logger.debug("userProtocol-:" + userProtocol);
    }
    if (params.hasKey("privacyProtocol")) {
      privacyProtocol = params.getString("privacyProtocol");
      Logger.debug("privacyProtocol-:" + privacyProtocol);
    }
    if (params.hasKey("userProtocolTitle")) {
      userProtocolTitle = params.getString("userProtocolTitle");
      Logger.debug("userProtocolTitle-:" + userProtocolTitle);
    }
    if (params.hasKey("privacyProtocolTitle")) {
      privacyProtocolTitle = params.getString("privacyProtocolTitle");
      Logger.debug("privacyProtocolTitle-:" + privacyProtocolTitle);
    }
    if (params.hasKey("oneKeyLoginTitle")) {
      onekeyLoginTitle = params.getString("oneKeyLoginTitle");
      Logger.debug("oneKeyLoginTitle-:" + onekeyLoginTitle);
    }
    if (params.hasKey("protocolDetail")) {
      protocolDetail = params.getString("protocolDetail");
      Logger.debug("protocolDetail-:" + protocolDetail);
    }
    if (params.hasKey("loginAgreeTip")) {
      checkTipText = params.getString("loginAgreeTip");
      Logger.debug("loginAgreeTip-:" + checkTipText);
    }

    if (params.hasKey("languageCode")) {
      language = params.getString("languageCode");
      Logger.debug("languageCode-:" + language);
    }

    // setOnClickListener replaces any earlier listener, so the quit button rejects only the latest
    // call's promise, with code "-3", and then closes the page.
    buttonOut.setOnClickListener(view -> {
      promise.reject("-3", "quit");
      mAuthnHelper.quitAuthActivity();
    });

    // 授权页点击登录按钮回调监听，根据返回码进行相应的处理
    GenTokenListener mTokenListener = (code, jObj) -> {
      // A null result rejects with "-1" before any field is read.
      if (jObj == null) {
        promise.reject("-1", "jObj is null");
        return;
      }
      String jsonString = jObj.toString();
      Logger.info("get token result received");
      try {
        int resultCode = jObj.getInt("resultCode");
        // 200020 leaves the promise unsettled, and 103000 resolves it with the token. Any other
        // code rejects with that code as a string and the full JSON; for example, resultCode 5
        // rejects with code "5".
        if (resultCode == 200020) {
          // 不需处理
        } else if (resultCode == 103000) {
          // 成功的情况下返回的结果信息
          String token = jObj.getString("token");
          promise.resolve(token);
        } else {
          promise.reject(String.valueOf(resultCode), jsonString);
        }
      } catch (Exception e) {
        // A missing or non-numeric field, such as an absent resultCode or token, ends here with
        // code "-2".
        Logger.error(e);
        promise.reject("-2", e.toString());
      }
    };

    // 设置授权页拉起的的回调监听，根据返回码进行相应的处理
    mAuthnHelper.setPageInListener((code, jsonObject) -> {
      //授权页动画结束时，输出返回码和获取token的结果
      Logger.info("onLoginPageInComplete resultCode: " + code + " ,JSONObject: " + jsonObject);
      // Only logs; the dialog event below is emitted for every code, not just 200087.
      if (code.equals("200087")) {
        Logger.info("授权页面成功调起");
      }

      // JS listeners on oneKeyLoginDialog receive { isShow: true } each time the page-in callback
      // fires.
      WritableMap params1 = Arguments.createMap();
      params1.putBoolean("isShow", true);
      reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit("oneKeyLoginDialog", params1);
    });

    // 根据 app 配置 语种type
    mThemeConfigBuilder.setAppLanguageType("zh-CN".equals(language) ? 0 : 2);

    // protocolDetail, userProtocolTitle and privacyProtocolTitle stay empty when absent; the title
    // brackets are removed, e.g. "《用户协议》" becomes "用户协议".
    mThemeConfigBuilder.setPrivacyAlignment(
      //PrivacyAlignment[0] Text
      protocolDetail.replaceAll("《|》","") + "$$运营商条款$$，首次登录自动注册新账号",
      //PrivacyAlignment[1] ClauseBaseName
      userProtocolTitle.replaceAll("《|》",""),
      //PrivacyAlignment[2] ClauseBaseUrl
      userProtocol,
      //PrivacyAlignment[3] ClauseNameOne
      privacyProtocolTitle.replaceAll("《|》",""),
      //PrivacyAlignment[4] ClauseUrlOne
      privacyProtocol,
      //PrivacyAlignment[5] ClauseNameTwo
      "",
      //PrivacyAlignment[6] ClauseUrlTwo
      "",
      //PrivacyAlignment[7] ClauseNameThree
      "",
      //PrivacyAlignment[8] ClauseUrlThree
      ""
    );

    // login button
    mThemeConfigBuilder.setLogBtnText(onekeyLoginTitle);
    // 请勾选协议提示
    mThemeConfigBuilder.setCheckTipText(checkTipText);

    // Pressing back on the authorization page rejects the promise with code "-4".
    mThemeConfigBuilder.setGenBackPressedListener(new GenBackPressedListener() {
      @Override
      public void onBackPressed() {
        promise.reject("-4", "onPress back");
      }
    });

    // Builds after all per-call settings so the page uses this call's texts; the language type
    // among them is 0 for "zh-CN" and 2 for any other or absent code.
    mAuthnHelper.setAuthThemeConfig(mThemeConfigBuilder.build());
    // The outcome reaches JS only through the promise, settled by the token listener, the quit
    // button or the back handler.
    mAuthnHelper.loginAuth(appId, appKey, mTokenListener, CMCC_SDK_REQUEST_LOGIN_AUTH_CODE);
  }

  @ReactMethod
  protected void getSimCardNumber(Promise promise) {
    TelephonyManager tm = (TelephonyManager) reactContext.getSystemService(Context.TELEPHONY_SERVICE);
    // Only the UNKNOWN and ABSENT SIM states reject, with code "-1".
    switch (tm.getSimState()) {
      case TelephonyManager.SIM_STATE_UNKNOWN:
      case TelephonyManager.SIM_STATE_ABSENT:
        promise.reject("-1","Sim is null");
        break;
    }
    // The resolved value is the fixed string "1", not a number read from the SIM.
    promise.resolve("1");
  }

  @Override
  public void initialize() {
    // React Native calls initialize once the module is set up, so init runs before the React
    // methods that depend on its fields.
    super.initialize();
    init();
  }

  @Override
  @NonNull
  public String getName() {
    // JavaScript reaches this module as NativeModules.QuecOneKeyLogin.
    return "QuecOneKeyLogin";
  }
}
