package com.renvolia.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ButtonStyles {
  /** The login page gives the button a 32 dp margin on each side. */
  private static final int LOGIN_BUTTON_MARGIN_DP = 32;

  /**
   * The one-key login button's width in dp: the screen's width less both margins.
   */
  public static int getLoginButtonWidth(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    // Example: 1080 px at density 2.88 is 375 dp, less 64, giving a 311 dp button.
    return Math.round(metrics.widthPixels / metrics.density) - 2 * LOGIN_BUTTON_MARGIN_DP;
  }
}
