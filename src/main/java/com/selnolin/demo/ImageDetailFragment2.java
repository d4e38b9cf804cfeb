/*
 * Shows one photo of a pager: newInstance stores the URL in the fragment's arguments, and
 * onCreateView loads it with Glide into a zoomable PhotoView. A tap on the photo or outside it
 * finishes the host activity.
 */
package com.selnolin.demo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selnolin.secondhand_house.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One zoomable photo of a pager, loaded from its URL; a tap closes the pager.
 */
public class ImageDetailFragment2 extends Fragment {

    public static ImageDetailFragment2 newInstance(String url) {
        ImageDetailFragment2 f = new ImageDetailFragment2();
        // The URL goes into arguments rather than a field, because the framework re-creates
        // fragments with the empty constructor and restores only the Bundle.
        Bundle args = new Bundle();
        args.putString("url", url);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        PhotoView image = (PhotoView) v.findViewById(R.id.image);
        new PhotoViewAttacher(image).setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                getActivity().finish();
            }

            @Override
            public void onOutsidePhotoTap() {
                getActivity().finish();
            }
        });
        // If the load fails, icon_moren is shown instead.
        Glide.with(this).load(getArguments().getString("url")).error(R.mipmap.icon_moren).into(image);
        return v;
    }
}
