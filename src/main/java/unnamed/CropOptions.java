/*
 * Holds image-crop settings as a value object that only its nested Builder can construct: callers
 * chain Builder setters, call build(), and the private constructor copies every Builder field
 * across. After that the object exposes getters only, and copy() or clone() yield a shallow
 * duplicate, so both path lists are shared between the original and the copy.
 */
package unnamed;

import android.support.annotation.IntRange;

import cn.finalteam.galleryfinal.widget.crop.CropImageActivity;

import java.util.ArrayList;

public class CropOptions implements Cloneable {

    /**
     * These four protected fields are read through getters; Builder has no setter for cropEnabled,
     * so options made by build() carry false for it.
     */
    protected boolean cropEnabled;
    protected int aspectRatio;
    protected boolean showGridLines;
    protected boolean enableRotate;

    /**
     * Builder has no setters for freeStyle, enableFlip, enableScale, showLoading or the two path
     * lists, so options made by build() carry false or null for them.
     */
    private boolean freeStyle;
    private boolean hideBottomControls;
    private int maxWidth;
    private int maxHeight;
    private CropImageActivity.CropMode cropMode;
    private ArrayList<String> pendingPaths;
    private ArrayList<String> selectedPaths;
    private boolean enableFlip;
    private boolean enableScale;

    private boolean saveEnabled;
    private boolean showLoading;
    private boolean lockAspect;


    public boolean getCropEnabled() {
        return cropEnabled;
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    public boolean getShowGridLines() {
        return showGridLines;
    }

    public boolean getEnableRotate() {
        return enableRotate;
    }

    public boolean getFreeStyle() {
        return freeStyle;
    }

    public boolean getHideBottomControls() {
        return hideBottomControls;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public CropImageActivity.CropMode getCropMode() {
        return cropMode;
    }

    public boolean getEnableFlip() {
        return enableFlip;
    }

    public boolean getEnableScale() {
        return enableScale;
    }

    public boolean getSaveEnabled() {
        return saveEnabled;
    }

    public boolean getShowLoading() {
        return showLoading;
    }

    /**
     * Returns the stored list reference, not a copy, so a caller's changes show up in this object
     * and in any copy() made from it.
     */
    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public ArrayList<String> getPendingPaths() {
        return pendingPaths;
    }

    public boolean getLockAspect() {
        return lockAspect;
    }

    /**
     * Delegates to copy(), which catches the exception itself, so this method never actually
     * throws CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Object.clone copies fields shallowly, so the ArrayList references and cropMode are shared.
     * The catch branch cannot be reached because the class implements Cloneable; if it were, null
     * would be returned.
     */
    public CropOptions copy() {
        CropOptions options = null;
        try {
            options = (CropOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return options;
    }

    private CropOptions(Builder builder) {
        this.cropEnabled = builder.cropEnabled;
        this.aspectRatio = builder.aspectRatio;
        this.showGridLines = builder.showGridLines;
        this.enableRotate = builder.enableRotate;
        this.freeStyle = builder.freeStyle;
        this.hideBottomControls = builder.hideBottomControls;
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.cropMode = builder.cropMode;
        this.selectedPaths = builder.selectedPaths;
        this.pendingPaths = builder.pendingPaths;
        this.enableFlip = builder.enableFlip;
        this.enableScale = builder.enableScale;
        this.saveEnabled = builder.saveEnabled;
        this.showLoading = builder.showLoading;
        this.lockAspect = builder.lockAspect;
    }

    /**
     * Fields start at Java defaults (false, 0, null), and each setter returns this so calls can be
     * chained before build(). A Builder can be reused: build() reads its current values each time
     * without resetting them.
     */
    public static class Builder {
        private boolean cropEnabled;
        private int aspectRatio;
        private boolean showGridLines;
        private boolean enableRotate;

        private boolean freeStyle;
        private boolean hideBottomControls;
        private int maxWidth;
        private int maxHeight;
        private CropImageActivity.CropMode cropMode;
        private boolean enableFlip;
        private boolean enableScale;

        private ArrayList<String> selectedPaths;
        private ArrayList<String> pendingPaths;

        private boolean saveEnabled;
        private boolean showLoading;
        private boolean lockAspect;

        /**
         * Only annotated, not validated: a 0 or negative value is stored as given, and a ratio
         * that is never set stays 0.
         */
        public Builder setAspectRatio(@IntRange(from = 1, to = Integer.MAX_VALUE) int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public Builder setShowGridLines(boolean showGridLines) {
            this.showGridLines = showGridLines;
            return this;
        }

        public Builder setEnableRotate(boolean enableRotate) {
            this.enableRotate = enableRotate;
            return this;
        }

        public Builder setHideBottomControls(boolean hideBottomControls) {
            this.hideBottomControls = hideBottomControls;
            return this;
        }

        public Builder setMaxWidth(@IntRange(from = 1, to = Integer.MAX_VALUE) int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(@IntRange(from = 1, to = Integer.MAX_VALUE) int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setCropMode(CropImageActivity.CropMode cropMode) {
            this.cropMode = cropMode;
            return this;
        }

        public Builder setSaveEnabled(boolean saveEnabled) {
            this.saveEnabled = saveEnabled;
            return this;
        }

        public Builder setLockAspect(boolean lockAspect) {
            this.lockAspect = lockAspect;
            return this;
        }

        public CropOptions build() {
            return new CropOptions(this);
        }
    }
}
