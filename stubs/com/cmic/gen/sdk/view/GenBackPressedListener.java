// Stand-in for the China Mobile one-key login SDK (a sign-in service, not rebuilt):
// told when the user presses back on the login page.
package com.cmic.gen.sdk.view;

public interface GenBackPressedListener {
    void onBackPressed();
}
