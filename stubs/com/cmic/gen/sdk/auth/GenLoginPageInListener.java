// Stand-in for the China Mobile one-key login SDK (a sign-in service, not rebuilt):
// told when the login page has come in.
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenLoginPageInListener {
    void onLoginPageInComplete(String resultCode, JSONObject result);
}
