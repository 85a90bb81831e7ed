/*
 * Shows, hides, rebrands and tints a badge made of a container, a logo image and a text view
 * inside a given view tree. Visibility and content depend on the white labeling feature state and
 * on whether custom branding is on. The badge shows the default logo and localized text when white
 * labeling is off, shows the theme's custom logo with no text when both are on, and is hidden when
 * only white labeling is on. Tinting applies only while white labeling is off and the container is
 * visible.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.instabug.library.CoreState;
import com.instabug.library.Feature;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.R;
import com.instabug.library.settings.SettingsStore;

import core.CoreFacade;

/**
 * Manages the visibility and tint of the "powered by" badge.
 */
public final class PoweredByBadge {

    public static final PoweredByBadge INSTANCE = new PoweredByBadge();

    private PoweredByBadge() {
    }

    /**
     * Only the light and dark themes have custom logos; any other theme value gives null, which
     * clears the logo image.
     */
    private Bitmap getLogoBitmapForTheme() {
        if (CoreState.getColorTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            return SettingsStore.getInstance().getLightCustomLogo();
        }
        if (CoreState.getColorTheme() == InstabugColorTheme.InstabugColorThemeDark) {
            return SettingsStore.getInstance().getDarkCustomLogo();
        }
        return null;
    }

    private boolean isWhiteLabelingEnabled() {
        return CoreFacade.getFeatureState("WHITE_LABELING") == Feature.State.ENABLED;
    }

    private static void hidePoweredBy(View rootView) {
        LinearLayout container = rootView.findViewById(R.id.instabug_pbi_container);
        if (container == null) {
            return;
        }
        container.setVisibility(View.GONE);
    }

    /**
     * Every lookup must succeed, otherwise the badge is left as it was, visibility included.
     */
    private static void showPoweredBy(View rootView) {
        LinearLayout container = rootView.findViewById(R.id.instabug_pbi_container);
        if (container == null) {
            return;
        }
        ImageView logo = rootView.findViewById(R.id.image_instabug_logo);
        if (logo == null) {
            return;
        }
        TextView text = rootView.findViewById(R.id.text_view_pb);
        if (text == null) {
            return;
        }
        Context context = rootView.getContext();
        if (context == null) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        if (!INSTANCE.isWhiteLabelingEnabled()) {
            logo.setImageResource(R.drawable.ibg_core_ic_instabug_logo);
            text.setText(
                    LocalizedStrings.getString(
                            CoreFacade.getLocale(context),
                            R.string.instabug_str_powered_by_instabug,
                            context
                    )
            );
        } else if (SettingsStore.getInstance().isCustomBrandingEnabled()) {
            Bitmap logoBitmap = INSTANCE.getLogoBitmapForTheme();
            logo.setImageBitmap(logoBitmap);
            text.setVisibility(View.GONE);
        }
    }

    public static final void applyPoweredByVisibility(View view) {
        // White labeling off shows the default badge, on with custom branding shows the branded
        // badge, and on without it hides the container; a null view is ignored in every case.
        if (!INSTANCE.isWhiteLabelingEnabled() || SettingsStore.getInstance().isCustomBrandingEnabled()) {
            if (view != null) {
                showPoweredBy(view);
            }
        } else if (view != null) {
            hidePoweredBy(view);
        }
    }

    public static final void setPoweredByColor(View view, int color) {
        if (INSTANCE.isWhiteLabelingEnabled()) {
            return;
        }

        LinearLayout container = view == null
                ? null
                : view.findViewById(R.id.instabug_pbi_container);
        if (container == null) {
            return;
        }
        // A hidden badge keeps its colors, so applyPoweredByVisibility must show it before tinting
        // or the color is skipped.
        if (container.getVisibility() == View.GONE || container.getVisibility() == View.INVISIBLE) {
            return;
        }

        ImageView logo = view.findViewById(R.id.image_instabug_logo);
        if (logo == null) {
            return;
        }

        TextView text = view.findViewById(R.id.text_view_pb);
        if (text == null) {
            return;
        }

        // SRC_ATOP recolors the logo's drawn pixels while keeping its transparent areas.
        logo.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        text.setTextColor(color);
    }

    public static final void applyThemeColor(
            View view,
            Integer lightTheme,
            Integer darkTheme
    ) {
        if (INSTANCE.isWhiteLabelingEnabled()) {
            return;
        }

        Context context = view == null ? null : view.getContext();
        if (context == null) {
            return;
        }

        // Example: with the light theme and a non-null lightTheme resource, that resource is
        // resolved to a color and applied; with the dark theme and a null darkTheme, or with any
        // other theme, nothing changes.
        Integer colorRes = null;
        if (CoreState.getColorTheme() == InstabugColorTheme.InstabugColorThemeLight && lightTheme != null) {
            colorRes = lightTheme;
        } else if (CoreState.getColorTheme() == InstabugColorTheme.InstabugColorThemeDark && darkTheme != null) {
            colorRes = darkTheme;
        }

        if (colorRes == null) {
            return;
        }

        int color = ContextCompat.getColor(context, colorRes);
        setPoweredByColor(view, color);
    }
}
