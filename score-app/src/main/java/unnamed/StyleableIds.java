/*
 * Re-exports the score app's declare-styleable ids so code outside R can read custom view
 * attributes. Each array lists one view's attributes, and each index constant picks one attribute
 * out of the TypedArray obtained with that array.
 */
package unnamed;

/** The score app's styleables: R.styleable arrays and indexes of the same names. */
public final class StyleableIds {
    /**
     * Pass this array to obtainStyledAttributes; the LabelEditText_* constants below are only
     * valid as indexes into that result.
     */
    public static final int[] LabelEditText = R.styleable.LabelEditText;
    public static final int LabelEditText_label = R.styleable.LabelEditText_label;
    public static final int LabelEditText_labelColor = R.styleable.LabelEditText_labelColor;
    public static final int LabelEditText_labelSize = R.styleable.LabelEditText_labelSize;
    public static final int LabelEditText_labelSpacing = R.styleable.LabelEditText_labelSpacing;
    public static final int LabelEditText_labelStyle = R.styleable.LabelEditText_labelStyle;
    /**
     * Pass this array to obtainStyledAttributes; the TeamView_* indexes belong to it and must not
     * be mixed with LabelEditText's.
     */
    public static final int[] TeamView = R.styleable.TeamView;
    public static final int TeamView_cardHeight = R.styleable.TeamView_cardHeight;
    public static final int TeamView_cardWidth = R.styleable.TeamView_cardWidth;
    public static final int TeamView_padBottom = R.styleable.TeamView_padBottom;
    public static final int TeamView_padTop = R.styleable.TeamView_padTop;
    public static final int TeamView_paintSize = R.styleable.TeamView_paintSize;
}
