/*
 * An input field for the PIN that reports the back key to a listener before the input method sees
 * it. PinActivity uses this to restore its layout when the keyboard is dismissed.
 */
package com.valsaro.pushhandlersdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;

public class PinEditText extends TextInputEditText {

    public KeyImeChangeListener keyImeListener;

    public interface KeyImeChangeListener {
        public void onKeyIme(int keyCode, KeyEvent event);
    }

    public void setKeyImeChangeListener(KeyImeChangeListener listener) {
        keyImeListener = listener;
    }

    public PinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {

        // Only the back key is forwarded. If no listener is set, the key is ignored here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (keyImeListener != null) {
                keyImeListener.onKeyIme(keyCode, event);
            }
        }

        // Returning false leaves the key unconsumed, so the system still closes the keyboard as
        // usual.
        return false;
    }
}
