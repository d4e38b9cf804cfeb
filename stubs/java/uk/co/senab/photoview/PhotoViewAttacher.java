// Stand-in for PhotoView's PhotoViewAttacher: reports taps on or outside the picture.
package uk.co.senab.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnClickListener {
    private final ImageView mImageView;
    private OnPhotoTapListener mListener;
    private float mTapX = -1, mTapY = -1;

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    /**
     * Unlike the library's attacher, which zooms and pans and detects taps with gesture detectors,
     * this stub has no zoom and reports taps only through the click listener it installs here.
     */
    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.setOnClickListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTapX = event.getX();
            mTapY = event.getY();
        }
        return false;
    }

    /** A click without a touch (e.g. performClick) counts as a tap at the view's centre. */
    @Override
    public void onClick(View v) {
        float x = mTapX < 0 ? v.getWidth() / 2f : mTapX;
        float y = mTapY < 0 ? v.getHeight() / 2f : mTapY;
        mTapX = mTapY = -1;
        if (mListener == null) {
            return;
        }
        Drawable d = mImageView.getDrawable();
        RectF shown = null;
        if (d != null) {
            shown = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mImageView.getImageMatrix().mapRect(shown);
            shown.offset(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
        }
        if (shown != null && shown.width() > 0 && shown.height() > 0 && shown.contains(x, y)) {
            mListener.onPhotoTap(mImageView, (x - shown.left) / shown.width(), (y - shown.top) / shown.height());
        } else {
            mListener.onOutsidePhotoTap();
        }
    }
}
