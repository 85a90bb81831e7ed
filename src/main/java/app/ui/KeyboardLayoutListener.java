/*
 * Layout listener that re-checks keyboard visibility on each layout pass and notifies the owner
 * only when it differs from the last value.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final KeyboardFocusMonitor owner;
    private boolean keyboardOpen;

    KeyboardLayoutListener(KeyboardFocusMonitor keyboardFocusMonitor) {
        owner = keyboardFocusMonitor;
        // Seeded at construction so the first layout pass does not report the existing state as a
        // change.
        keyboardOpen = owner.isKeyboardVisible((Activity) owner.activityRef.get());
    }

    @Override
    public void onGlobalLayout() {
        boolean currentKeyboardVisibility = owner.isKeyboardVisible((Activity) owner.activityRef.get());
        if (currentKeyboardVisibility != keyboardOpen) {
            owner.notifyKeyboardVisibility(currentKeyboardVisibility);
            keyboardOpen = currentKeyboardVisibility;
        }
    }
}
