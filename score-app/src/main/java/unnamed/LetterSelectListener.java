package unnamed;

/** A section letter (主/交/其) picked in the company picker's index. */
public interface LetterSelectListener {
    void onLetterSelected(String letter);
}
