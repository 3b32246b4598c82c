/*
 * Turns a touch's y position into a section row and jumps the company list there. Every event is
 * consumed, so dragging keeps selecting.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.garvavio.mobile.score.activity.select.SelectOPCompanyActivity;

import java.util.List;

/** Sliding over the section index jumps the company list to the section under the finger. */
public class WordListTouchListener implements View.OnTouchListener {
    SelectOPCompanyActivity activity;
    int itemHeight, total;
    List<String> words;

    public WordListTouchListener(SelectOPCompanyActivity activity, int itemHeight, int total, List<String> words) {
        this.activity = activity;
        this.itemHeight = itemHeight;
        this.total = total;
        this.words = words;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Example: itemHeight 40 and y 95 give row 2. Truncation makes y -10 row 0, while y -50
        // gives -1 and is ignored; an itemHeight of 0 always gives row 0.
        int i = itemHeight > 0 ? (int) (e.getY() / itemHeight) : 0;
        // The row must be below both total and the word count, so a mismatch between them cannot
        // index past the list.
        if (i >= 0 && i < total && i < words.size()) activity.onLetterSelected(words.get(i));
        // Returning true consumes the whole gesture, including the move events that follow.
        return true;
    }
}
