package com.valsaro.actions;

/**
 * The view, menu-item and destination ids of the step-up screens (ActionsActivity, WebViewActivity), under the
 * names their callers use.
 */
public final class ViewIds {
    public static final int navHostFragmentId = R.id.nav_host_fragment;
    public static final int toolbarId = R.id.toolbar;
    public static final int toolbar = R.id.toolbar;
    public static final int titleTextId = R.id.titleText;
    public static final int selectDestinationId = R.id.selectDestination;
    public static final int securityQuestionDestinationId = R.id.securityQuestionDestination;
    public static final int closeButtonId = R.id.close_button;
    public static final int closeButton = R.id.close_button;
    public static final int webView = R.id.webView;
    public static final int progressBar = R.id.progressBar;
    public static final int loadingBar = R.id.loadingBar;
}
