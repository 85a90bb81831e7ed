/*
 * Hides the soft keyboard for an activity, doing nothing when the activity is null.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        if(activity == null)
            return;
        InputMethodManager inputManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();

        // With no focused view, a new unattached View stands in so a window token can still be
        // read and passed on.
        if (currentFocusedView == null)
            currentFocusedView = new View(activity);

        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }
}
