/*
 * Shows a grid of picked photos in which an empty string stands for the add-picture cell. Each
 * cell is sized from the screen width and shows a local file or http URL through Universal Image
 * Loader. Its delete button edits the path list and refreshes the grid.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.Application;
import com.selnolin.secondhand_house.R;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;

public class PicturAdapter extends CommonAdapter<String> {

    /**
     * Refers to the list passed to the constructor, so edits made by the delete button are made to
     * that caller's list.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();

    public PicturAdapter(Context context, int layoutId, ArrayList<String> datas) {
        super(context, layoutId, datas);
        mSelectPath = datas;
    }

    @Override
    public void convert(ViewHolder holder, final String s) {
        ImageView iv = holder.getView(R.id.iv_pic_item_img);
        RelativeLayout rl = holder.getView(R.id.rl);
        ViewGroup.LayoutParams params = rl.getLayoutParams();
        // Square cells: an Application.wid of 1080 gives (1080-50)/4 = 257 after integer division,
        // used for both width and height.
        params.width = (Application.wid - 50) / 4;
        params.height = params.width;
        rl.setLayoutParams(params);

        ImageView del = holder.getView(R.id.iv_pic_item_del);
        if (s.equals("")) {
            iv.setImageResource(R.drawable.pic_tu);
            del.setVisibility(View.GONE);
        } else {
            if (s.contains("http")) {
                ImageLoader.getInstance().displayImage(s, iv);
            } else {
                ImageLoader.getInstance().displayImage("file://" + s, iv);
            }

            del.setVisibility(View.VISIBLE);
        }
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete first drops every placeholder, then every entry equal to s, so duplicates
                // of one path all go, and then appends one placeholder at the end. i-- keeps the
                // loop from skipping the element that slides into a removed slot.
                for (int i = 0; i < mSelectPath.size(); i++) {
                    if (mSelectPath.get(i).equals("")) {
                        mSelectPath.remove(i--);
                    }
                }

                for (int i = 0; i < mSelectPath.size(); i++) {
                    if (mSelectPath.get(i).equals(s)) {
                        mSelectPath.remove(i--);
                    }
                }

                mSelectPath.add("");
                notifyDataSetChanged();
            }
        });
    }
}
