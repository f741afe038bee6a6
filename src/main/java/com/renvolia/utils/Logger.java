package com.renvolia.utils;

import android.util.Log;

/**
 * The app's log, written to android.util.Log under one tag.
 */
public final class Logger {
  private static final String TAG = "IotMotor";

  public static void info(String message) {
    Log.i(TAG, message);
  }

  public static void debug(String message) {
    Log.d(TAG, message);
  }

  public static void error(Throwable throwable) {
    // String.valueOf turns a null throwable into the message "null" instead of failing.
    Log.e(TAG, String.valueOf(throwable), throwable);
  }
}
