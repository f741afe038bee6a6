// Stand-in for the China Mobile one-key login SDK (a sign-in service, not rebuilt):
// answers a token request.
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
