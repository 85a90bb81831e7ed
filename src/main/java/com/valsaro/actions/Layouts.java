package com.valsaro.actions;

/** The layout of the step-up web screen (WebViewActivity). */
public final class Layouts {
    public static final int webViewLayout = R.layout.activity_actions_web_view;
}
