/*
 * An EditText that reports selection changes and lets a listener veto backspace. It wraps the
 * keyboard's input connection so that deletes pass through sendKeyEvent whether the keyboard sends
 * a DEL key or asks to delete one character before the cursor. A true from shouldBlockDelete then
 * swallows that key press.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import unnamed.Logger;

public class SensorEditText extends AppCompatEditText {

    private SensorListener sensorListener;

    public SensorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SensorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SensorEditText(Context context) {
        super(context);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The null check also covers selection changes that arrive before any listener is set,
        // such as during construction.
        if (sensorListener != null) {
            sensorListener.onSelectionChange(selStart, selEnd);
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wrapping here means every keyboard connection to this field goes through the backspace
        // check.
        return new SensorInputConnection(super.onCreateInputConnection(outAttrs), true);
    }


    public void setSensorListener(SensorListener sensorListener) {
        this.sensorListener = sensorListener;
    }


    class SensorInputConnection extends InputConnectionWrapper {

        SensorInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the key-down is checked; a blocked delete returns false, so the wrapped
            // connection never sees it.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                Logger.logDebug("KEYCODE_DEL");
                if (null != sensorListener) {
                    Logger.logDebug("BackSpaceEditText current:%s, len:%s", getText().toString(), getText().toString().length());
                    if (sensorListener.shouldBlockDelete()) {
                        return false;
                    }
                }
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single backspace is sent as key events so the listener can intercept it
            if (beforeLength == 1 && afterLength == 0) {
                // If the down event is blocked, && short-circuits so no up event is sent, and
                // false goes back to the keyboard. Any other delete length, such as removing a
                // selection or a word, bypasses the listener.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL));
            }


            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }


    public interface SensorListener {
        void onSelectionChange(int selStart, int selEnd);

        boolean shouldBlockDelete();
    }
}
