/*
 * Shows one image on a zoomable PhotoView page. The arguments carry either a URL string or an int,
 * chosen by the intUrl flag, plus the SmetaBean used on tap. onCreate reads the arguments back,
 * onCreateView builds the view and tap handling, and onActivityCreated loads the image with Glide.
 * Tapping a panorama image opens InformationDetailActivity with its panorama URL, and any other
 * tap closes the host activity.
 */
package com.selnolin.demo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.selnolin.mobile.SmetaBean;
import com.selnolin.secondhand_house.InformationDetailActivity;
import com.selnolin.secondhand_house.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment {
    private String mImageUrl;
    private int mIntUrl;
    private int intUrl;
    private ImageView iv_banner_3D;
    private PhotoView mImageView;
    private ProgressBar progressBar;
    private PhotoViewAttacher mAttacher;
    private SmetaBean image;
    /**
     * intUrl == -1 selects the bean's URL, and any other value is loaded as an int. image must be
     * non-null because the tap handler reads it.
     */
    public static ImageDetailFragment newInstance( SmetaBean image,int intUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        // intUrl and image go into the arguments too, so a fragment the system recreates has them.
        args.putInt("intUrl", intUrl);
        args.putSerializable("image", image);
        if(intUrl==-1){
            args.putString("url", image.getUrl());
        }else {
            args.putInt("url", intUrl);
        }
        f.setArguments(args);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // intUrl is read first because it decides whether the url key is read as a String or an
        // int. The same key holds a different type in each mode.
        intUrl = getArguments().getInt("intUrl");
        image = (SmetaBean) getArguments().getSerializable("image");
        if(intUrl==-1){
            mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
        }else
        {
            mIntUrl = getArguments() != null ? getArguments().getInt("url") : 0;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        mImageView = (PhotoView) v.findViewById(R.id.image);
        iv_banner_3D= (ImageView) v.findViewById(R.id.iv_banner_3D);
        mAttacher = new PhotoViewAttacher(mImageView);
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View arg0, float arg1, float arg2) {
                // Only the exact string 1 counts as a panorama. Calling equals on the constant
                // means a null flag simply falls to the finish branch.
                if ("1".equals(image.getIs_panorama())) {
                    Intent intent=new Intent(getActivity(),InformationDetailActivity.class);
                    intent.putExtra("url",image.getPanorama_url());
                    intent.putExtra("tag",2);
                    startActivity(intent);
                } else {
                    getActivity().finish();
                }
            }

            @Override
            public void onOutsidePhotoTap() {
                // A tap outside the image always closes the host activity, whether or not the
                // image is a panorama.
                getActivity().finish();
            }
        });
        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        // The progress bar is hidden right away and is not shown again anywhere in this fragment.
        progressBar.setVisibility(View.GONE);
        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Glide's memory cache is cleared before each page loads, so images are decoded again
        // instead of being taken from memory.
        Glide.get(getActivity()).clearMemory();
        if(intUrl==-1){
            Glide.with(this).load(mImageUrl) .error(R.mipmap.icon_moren).into(mImageView);
        }else
        {
            // In int mode Glide treats the value as a resource id. A failed load in either mode
            // shows icon_moren.
            Glide.with(this).load(mIntUrl).error(R.mipmap.icon_moren).into(mImageView);
        }
    }
}
