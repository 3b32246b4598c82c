package unnamed;

/** A tap on a gallery page. */
public interface OnGalleryItemClickListener {
    void onItemClick(GalleryImageState state, int position);
}
