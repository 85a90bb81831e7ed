/*
 * Tracks soft-keyboard visibility and text-field focus for one activity by registering two
 * listeners on its window's root view. A KeyboardLayoutListener compares heights on each layout
 * pass and reports changes through notifyKeyboardVisibility to the callback. This object, as the
 * global focus listener, forwards EditText focus changes to the core input field tracker. The
 * activity is held weakly, so once it is collected every lookup yields null and attaching,
 * detection and removal do nothing. unregisterListeners detaches both listeners.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.view.ViewUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class KeyboardFocusMonitor implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Package-visible so KeyboardLayoutListener can read the activity, and it must be assigned
     * before that listener is built because the listener's constructor reads it.
     */
    final WeakReference activityRef;
    private final KeyboardVisibilityCallback keyboardCallback;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardFocusMonitor(Activity activity, KeyboardVisibilityCallback keyboardVisibilityCallback) {
        activityRef = new WeakReference<>(activity);
        keyboardCallback = keyboardVisibilityCallback;
        layoutListener = new KeyboardLayoutListener(this);
        attachLayoutListener((Activity) activityRef.get());
        attachFocusListener((Activity) activityRef.get());
    }

    final void notifyKeyboardVisibility(boolean z) {
        keyboardCallback.onKeyboardVisibilityChanged(z);
    }

    private void attachFocusListener(Activity activity) {
        View findRootView = findRootView(activity);
        if (findRootView != null) {
            findRootView.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        }
    }

    private void attachLayoutListener(Activity activity) {
        View findRootView = findRootView(activity);
        if (findRootView != null) {
            findRootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    View findRootView(Activity activity) {
        if (activity != null) {
            return activity.getWindow().getDecorView().getRootView();
        }
        return null;
    }

    public final void unregisterListeners() {
        Reference reference = activityRef;
        if (reference != null) {
            View findRootView = findRootView((Activity) reference.get());
            if (findRootView != null) {
                findRootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                findRootView.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
            }
        }
    }

    // The keyboard counts as shown when the visible frame is more than 100dp shorter than the root view.
    public final boolean isKeyboardVisible(Activity activity) {
        boolean keyboardVisible = false;
        if (activity == null) {
            return false;
        }
        View findRootView = findRootView(activity);
        if (findRootView != null) {
            Rect visibleFrame = new Rect();
            findRootView.getWindowVisibleDisplayFrame(visibleFrame);
            // Example: a 2000px root over a 1200px visible frame differs by 800px; at a density
            // where 100dp is 275px, that exceeds the threshold and counts as visible.
            if (activity.getWindow().getDecorView().getRootView().getHeight() - visibleFrame.height()
                    > ViewUtils.convertDpToPx(activity, 100.0F)) {
                keyboardVisible = true;
            }
        }
        return keyboardVisible;
    }

    @Override
    public void onGlobalFocusChanged(View view, View view2) {
        if (view2 != null) {
            if (view2 instanceof EditText) {
                // Refocusing the same EditText is ignored, while a different one, or focus
                // arriving from nothing, is stored weakly and reported with both the old and new
                // views.
                if (view == null || view != view2) {
                    CoreServiceLocator.getInputFieldTracker().setFocusedInputField(new WeakReference<>(view2));
                    CoreServiceLocator.getInputFieldTracker().onInputFieldFocusChanged(view, view2);
                    return;
                }
                return;
            }
            // Focus moved to a non-text view, so the tracker drops the stored field and marks
            // input unfocused; a null new focus changes nothing.
            CoreServiceLocator.getInputFieldTracker().setFocusedInputField(null);
            CoreServiceLocator.getInputFieldTracker().setInputFieldFocused(false);
        }
    }
}
