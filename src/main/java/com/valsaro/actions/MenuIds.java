/*
 * Menu resource id constants for the actions menu and its close item.
 */
package com.valsaro.actions;

public final class MenuIds {
    public static final int actionsMenu;
    public static final int closeMenuItem;

    static {
        actionsMenu = 2131623936;
        closeMenuItem = 2131623937;
    }
}
