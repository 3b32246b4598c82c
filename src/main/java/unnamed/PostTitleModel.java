/*
 * Holds a post title styled with spans and a list of tag name pairs built from category names. The
 * constructor sets the title and loads the tags. Each tag is filled from the photo items that the
 * group cache builds for the given names.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;

import com.braviro.bobo.AppContext;

import java.util.ArrayList;
import java.util.List;

public class PostTitleModel {
    private SpannableStringBuilder title;
    private List<NamePair> tags;

    public PostTitleModel(String title, List<String> cateNames) {
        setTitle(title);
        loadTags(cateNames);
    }

    public List<NamePair> getTags() {
        return tags;
    }

    /**
     * Tags are appended, so repeated calls add to the list; with null or empty names the list
     * stays null if it was never created.
     */
    public void loadTags(List<String> cateNames) {
        if (!CollectionUtils.isEmpty(cateNames)) {
            List<PhotoInfo> categoryByCodes = AppContext.component().groupCache().buildItems(cateNames);
            if (tags == null) {
                tags = new ArrayList<>();
            }
            for (PhotoInfo bean : categoryByCodes) {
                NamePair namePair = new NamePair();
                // Each side falls back to the other field: with an empty path and thumb URL "x",
                // both names become "x".
                namePair.setTargetName(StringUtils.isEmpty(bean.getPath()) ? bean.getThumbUrl() : bean.getPath());
                namePair.setSourceName(StringUtils.isEmpty(bean.getThumbUrl()) ? bean.getPath() : bean.getThumbUrl());
                tags.add(namePair);
            }
        }
    }

    public SpannableStringBuilder getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // The previous title is replaced by a newly styled one at sp_17 size.
        this.title = styleTitle(new SpannableStringBuilder(title));
    }

    @NonNull
    private SpannableStringBuilder styleTitle(SpannableStringBuilder postTitle) {
        return TextSpanUtils.applySpans(postTitle,
                ViewUtils.getDimensionPixelSize(R.dimen.sp_17));
    }
}
