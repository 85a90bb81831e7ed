package com.valsaro.actions;

/** The layout of the step-up screen (ActionsActivity). */
public final class LayoutIds {
    public static final int actionsActivityLayout = R.layout.activity_actions;
}
