// Stand-in for the China Mobile one-key login SDK (a sign-in service, not rebuilt):
// the login page's settings. It keeps the page's view, texts and listeners; the looks that only
// a drawn page would show are taken and dropped.
package com.cmic.gen.sdk.view;

import android.view.View;

public class GenAuthThemeConfig {
    private final View authContentView;
    private final int appLanguageType;
    private final String[] privacyAlignment;
    private final GenLoginClickListener loginClickListener;
    private final GenBackPressedListener backPressedListener;

    GenAuthThemeConfig(Builder builder) {
        authContentView = builder.authContentView;
        appLanguageType = builder.appLanguageType;
        privacyAlignment = builder.privacyAlignment;
        loginClickListener = builder.loginClickListener;
        backPressedListener = builder.backPressedListener;
    }

    public View getAuthContentView() {
        return authContentView;
    }

    public int getAppLanguageType() {
        return appLanguageType;
    }

    /** The privacy line's text, then the name and address of each clause in turn. */
    public String[] getPrivacyAlignment() {
        return privacyAlignment;
    }

    public GenLoginClickListener getLoginClickListener() {
        return loginClickListener;
    }

    public GenBackPressedListener getGenBackPressedListener() {
        return backPressedListener;
    }

    public static class Builder {
        private View authContentView;
        private int appLanguageType;
        private String[] privacyAlignment;
        private GenLoginClickListener loginClickListener;
        private GenBackPressedListener backPressedListener;

        public Builder setAuthContentView(View view) {
            authContentView = view;
            return this;
        }

        public Builder setAppLanguageType(int type) {
            appLanguageType = type;
            return this;
        }

        public Builder setPrivacyAlignment(String... textAndClauses) {
            privacyAlignment = textAndClauses;
            return this;
        }

        public Builder setLogBtnClickListener(GenLoginClickListener listener) {
            loginClickListener = listener;
            return this;
        }

        public Builder setGenBackPressedListener(GenBackPressedListener listener) {
            backPressedListener = listener;
            return this;
        }

        public Builder setStatusBar(int color, boolean lightText) {
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogBtn(int width, int height) {
            return this;
        }

        public Builder setLogBtnMargin(int left, int right) {
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            return this;
        }

        public Builder setCheckBoxImgPath(String checked, String unchecked, int width, int height) {
            return this;
        }

        public Builder setLogBtnText(String text, int color, int size, boolean bold) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            return this;
        }

        public Builder setPrivacyText(int size, int textColor, int clauseColor, boolean center, boolean bold) {
            return this;
        }

        public Builder setClauseColor(int textColor, int clauseColor) {
            return this;
        }

        public Builder setPrivacyMargin(int left, int right) {
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            return this;
        }

        /**
         * The checked state is dropped as well, so nothing here holds whether the privacy box
         * starts ticked, unlike the SDK, whose login page opens with the box in the state given
         * here.
         */
        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setCheckTipText(String text) {
            return this;
        }

        public Builder setWindowBottom(int bottom) {
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return this;
        }

        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig(this);
        }
    }
}
