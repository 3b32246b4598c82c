/*
 * Two-column picker built on BasePicker. The constructor appends the first list to the inherited o
 * and keeps the second list. a() builds a horizontal row holding two WheelViews of equal width and
 * fills them from those lists, starting at v and w. The wheel listeners write each scroll back
 * into v, s and w, t. b() then reports v and w to the SelectionListener, so setSelection works
 * only if it is called before a() or before submitting.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braviro.bobo.view.picker.WheelView;
import com.qiniu.R;

import java.util.List;

public class SelectionDialog extends BasePicker {

    private SelectionListener listener;
    private List<String> secondItems;

    public SelectionDialog(Activity activity, List<String> firstItems, List<String> secondItems) {
        super(activity);
        this.o.addAll(firstItems);
        // The second list is kept by reference, so any change made to it before a() runs shows up
        // in the second wheel.
        this.secondItems = secondItems;
        this.n = ResourceUtils.getDimensionPixelSize2(R.dimen.dp_6);
    }

    public void setOnSubmitListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onSubmit(int firstPosition, int secondPosition);
    }

    @Override
    @NonNull
    protected View a() {
        // Only the first list is checked. An empty second list is not rejected here.
        if (o.size() == 0) {
            throw new IllegalArgumentException("please initial data at first, can't be empty");
        }

        LinearLayout ll = new LinearLayout(a);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER);
        WheelView firstWv = new WheelView(a);
        // Integer division: for b = 720 each wheel is 360 wide, and for b = 721 each is still 360.
        int width = b / 2;
        firstWv.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        firstWv.setTextSize(z);
        firstWv.a(A, B);
        firstWv.setLineVisible(D);
        firstWv.setLineColor(C);
        firstWv.setOffset(2);
        ll.addView(firstWv);

        WheelView secondWv = new WheelView(a);
        secondWv.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        secondWv.setTextSize(z);
        secondWv.a(A, B);
        secondWv.setLineVisible(D);
        secondWv.setLineColor(C);
        secondWv.setOffset(2);
        ll.addView(secondWv);

        firstWv.setOnWheelViewListener(FirstWheelListener.create(this));
        secondWv.setOnWheelViewListener(SecondWheelListener.create(this));

        // v and w are passed as the starting positions, so a setSelection call made before a()
        // decides where each wheel opens.
        firstWv.a(o, v);
        secondWv.a(secondItems, w);
        return ll;
    }

    final void onFirstWheelChanged(boolean isUserScroll, int newPosition, String newValue) {
        this.v = newPosition;
        this.s = newValue;
    }

    void onSecondWheelChanged(boolean isUserScroll, int newPosition, String newValue) {
        this.w = newPosition;
        this.t = newValue;
    }

    /**
     * Only updates the stored indexes. It does not move wheels that are already built and does not
     * change s or t.
     */
    public void setSelection(int firstItemPosition, int secondItemPosition) {
        this.v = firstItemPosition;
        this.w = secondItemPosition;
    }

    @Override
    public void b() {
        // With no listener, submitting does nothing. Otherwise it reports the last indexes written
        // by scrolling or by setSelection.
        if (listener != null) {
            Logger.logDebug("call onSubmit(): %s : %s", v, w);
            listener.onSubmit(v, w);
        }
    }

}
