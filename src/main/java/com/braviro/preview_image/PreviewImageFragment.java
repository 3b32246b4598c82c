/*
 * Shows one preview page. onCreateView inflates the page, reads "photo_url" and an optional
 * "photo_rect" from the fragment arguments, and loads the image into a SmoothImageView. The
 * activity calls animateIn and animateOut, which pass the stored rectangle to the view's
 * transform. A tap on the image asks the host activity to exit the preview.
 */
package com.braviro.preview_image;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.PreviewImageLoader;

public class PreviewImageFragment extends Fragment {

    private RelativeLayout rootLayout;
    private SmoothImageView imageView;
    private Rect photoRect;

    private Activity hostActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.photo_fragment, null);
        hostActivity = getActivity();
        rootLayout = (RelativeLayout) fragmentView.findViewById(R.id.rl_fragment_root);
        imageView = (SmoothImageView) fragmentView.findViewById(R.id.iv_photo);
        // Lets the user zoom the image out to half its fitted size.
        imageView.setMinimumScale(0.5f);
        imageView.setOnViewTapListener((view, x, y) -> onViewTap(view, x, y));

        Bundle args = getArguments();
        // Without a "photo_url", no image is loaded and photoRect stays null, so the transforms
        // get a null rectangle.
        if (args != null && args.containsKey("photo_url")) {
            String imageUrl = args.getString("photo_url");
            photoRect = (Rect) args.getParcelable("photo_rect");
            PreviewImageLoader.load(getContext(), imageView, imageUrl);
        }
        return fragmentView;
    }

    /**
     * Casts the host without a check, so the fragment must be hosted by PreviewImageActivity.
     */
    private void onViewTap(View view, float x, float y) {
        ((PreviewImageActivity) hostActivity).exitPreview();
    }

    /**
     * Needs onCreateView to have run already, because imageView is only assigned there.
     */
    public void animateIn(SmoothImageView.TransformListener listener) {
        imageView.transformIn(photoRect, listener);
    }

    public void animateOut(SmoothImageView.TransformListener listener) {
        // Clearing the page background lets the screen behind show through while the image shrinks
        // to its rectangle.
        rootLayout.setBackgroundColor(Color.TRANSPARENT);
        imageView.transformOut(photoRect, listener);
    }

    /**
     * Lets code outside the fragment send a tap through the same exit path as a tap on the image.
     */
    public static void dispatchViewTap(PreviewImageFragment fragment, View view, float x, float y) {
        fragment.onViewTap(view, x, y);
    }
}
