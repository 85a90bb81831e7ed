/*
 * Maps a color theme to a style resource, using custom-font variants when the CUSTOM_FONT feature
 * is available.
 */
package app.ui;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.R;

import core.CoreFacade;

public class ThemeStyles {

    private static int customFontStyle(InstabugColorTheme colorTheme) {
        // Any theme other than light, null included, falls to the dark variant, in both branches.
        if (colorTheme == InstabugColorTheme.InstabugColorThemeLight) {
            return R.style.InstabugSdkTheme_Light_CustomFont;
        } else {
            return R.style.InstabugSdkTheme_Dark_CustomFont;
        }
    }

    public static int getThemeStyle(InstabugColorTheme colorTheme) {
        if (!CoreFacade.isFeatureAvailable("CUSTOM_FONT"))
            return (colorTheme == InstabugColorTheme.InstabugColorThemeLight) ?
                    R.style.InstabugSdkTheme_Light : R.style.InstabugSdkTheme_Dark;
        else return customFontStyle(colorTheme);
    }
}
