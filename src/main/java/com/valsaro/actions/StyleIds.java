/*
 * Style resource id constant for the actions theme.
 */
package com.valsaro.actions;

public final class StyleIds {
    public static final int actionsTheme;

    static {
        actionsTheme = 2131755017;
    }
}
