package unnamed;

/** The zoom state of the picture a gallery pager shows: whether the pager may turn, and whether it is at an edge. */
public class GalleryImageState {
    public boolean zoomed, atLeftEdge, atRightEdge;

    public boolean canScrollPager() { return !zoomed; }
}
