/*
 * Receives the keyboard's new visibility each time it changes.
 */
package app.ui;

public interface KeyboardVisibilityCallback {
    void onKeyboardVisibilityChanged(boolean keyboardVisible);
}
