package com.rockerhieu.emojicon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.rockerhieu.emojicon.emoji.Emojicon;

/**
 * A stand-in for rockerhieu's EmojiconsFragment (emojicon library, not served), for running here: an empty
 * emoji panel of the given height; input and backspace act on the editor as the library's do.
 */
public class EmojiconsFragment extends Fragment {
    private int height;

    public interface OnEmojiconListener {
        void onEmojiconBackspaceClicked(View v);

        void onEmojiconClicked(Emojicon emojicon);
    }

    public static EmojiconsFragment newInstance(boolean useSystemDefault, int height) {
        EmojiconsFragment fragment = new EmojiconsFragment();
        fragment.height = height;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout panel = new FrameLayout(inflater.getContext());
        panel.setMinimumHeight(height);
        return panel;
    }

    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
    }

    public static void backspace(EditText editText) {
        editText.dispatchKeyEvent(new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL));
    }
}
