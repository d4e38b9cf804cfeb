// Stand-in for imgselector's ImageSelector: opens the image picker for a result.
package io.github.lijunguan.imgselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ImageSelector {
    /** Request code of startSelect; the picked paths come back under "selected_result". */
    public static final int REQUEST_SELECT = 0x100;
    private static final ImageSelector INSTANCE = new ImageSelector();
    private int mMaxCount = 9;
    private boolean mShowCamera;

    public static ImageSelector getInstance() {
        return INSTANCE;
    }

    /** Only images can be picked here, so the mode (image or video) is not used. */
    public void setSelectModel(int selectModel) {
    }

    /** The picker has no toolbar, so the colour is not used. */
    public void setToolbarColor(int toolbarColor) {
    }

    public void setShowCamera(boolean showCamera) {
        mShowCamera = showCamera;
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    /** The picker is a list, so the column count is not used. */
    public void setGridColumns(int gridColumns) {
    }

    public void startSelect(Context context) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class)
                .putExtra("show_camera", mShowCamera)
                .putExtra("max_select_count", mMaxCount)
                .putExtra("select_count_mode", mMaxCount > 1 ? 1 : 0)
                .putExtra(MultiImageSelectorActivity.EXTRA_RESULT_KEY, "selected_result");
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_SELECT);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
