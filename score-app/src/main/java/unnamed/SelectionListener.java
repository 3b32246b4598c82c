package unnamed;

/** Row actions of the score app's match lists: the follow star (toggleSelection) and clearing a selection. */
public interface SelectionListener {
    default void toggleSelection(String id) { }
    default void onSelectionCleared(String id) { }
}
