/*
 * Builds full-screen tag-filter popups over a list of groups, each holding selectable items, and
 * keeps the whole selection inside those beans as check flags, so the caller's list is changed in
 * place. showpopu stacks every group with an item grid, while showzufang lists the groups beside
 * the items of one group, tracked by the static arpoition. In both, OK dismisses the popup, runs
 * duotag to turn each group's checked item ids into a comma-joined label_value, then calls the
 * PopupWindowCallBack. Reset clears item checks without closing.
 */
package com.selnolin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnolin.Application;
import com.selnolin.adapter.SahngquanListAdapter;
import com.selnolin.mobile.SearchAllM;
import com.selnolin.secondhand_house.R;
import com.selnolin.view.CustomGridView;
import com.selnolin.view.MyListView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class popugv {
    /**
     * This is the index of the group picked in showzufang's left list. Being static, it outlives
     * each popup, so the next showzufang call reopens on that group, which must then be a valid
     * index into the list passed.
     */
    public static int arpoition = 0;

    /**
     * Each group becomes a row showing its name and a grid of its items. Taps flip check flags
     * directly on the caller's beans.
     */
    public static void showpopu(final Context context, View windows, final List<SearchAllM.DataBean.MoreListBean> data, final PopupWindowCallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.popu_zufangduoxuan, null);
        // The popup fills its parent; v_pop_divider is the tap area that closes it without
        // applying.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View v_pop_divider = view.findViewById(R.id.v_pop_divider);
        View v_pop_divider_top = view.findViewById(R.id.v_pop_divider_top);
        MyListView list = (MyListView) view.findViewById(R.id.ll_ztag);
        Button bt_zufang_ok = (Button) view.findViewById(R.id.bt_zufang_ok);
        Button bt_zufang_no = (Button) view.findViewById(R.id.bt_zufang_no);
        // Closing here, by outside touch or by back, keeps toggled flags on the beans but skips
        // duotag and the callback. label_value therefore keeps its earlier text.
        v_pop_divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        final CommonAdapter listdapter = new CommonAdapter<SearchAllM.DataBean.MoreListBean>(context, R.layout.item_tag, data) {
            @Override
            public void convert(ViewHolder holder, final SearchAllM.DataBean.MoreListBean areaListBean) {
                TextView tv_tagname = holder.getView(R.id.tv_tagname);
                tv_tagname.setText(areaListBean.getLabel_name());

                CustomGridView gv_tag = holder.getView(R.id.gv_tag);
                final CommonAdapter adapter = new CommonAdapter<SearchAllM.DataBean.MoreListBean.ListBean>(context, R.layout.item_popu_gv, areaListBean.getList()) {
                    @Override
                    public void convert(ViewHolder holder, SearchAllM.DataBean.MoreListBean.ListBean data) {
                        TextView tv = holder.getView(R.id.cb_gv_name);
                        tv.setText(data.getLabel_name());
                        ViewGroup.LayoutParams para;
                        para = tv.getLayoutParams();
                        // Items are laid out four to a row. With Application.wid of 1080, each
                        // cell is (1080 - 120) / 4 = 240 wide.
                        para.width = (Application.wid - 120) / 4;
                        para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        tv.setLayoutParams(para);
                        // A check of 1 draws accent text on the lvkuang frame; any other value
                        // draws gray text on baikuang.
                        if (data.getCheck() == 1) {
                            tv.setTextColor(context.getResources().getColor(com.dalong.flowlayout.R.color.colorAccent));
                            tv.setBackgroundResource(R.drawable.lvkuang);
                        } else {
                            tv.setTextColor(context.getResources().getColor(R.color.gray));
                            tv.setBackgroundResource(R.drawable.baikuang);
                        }
                    }
                };
                gv_tag.setAdapter(adapter);
                gv_tag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // A group whose id is "1" is single-choice: the tapped item toggles and
                        // every other item in it is cleared, so at most one stays checked. Tapping
                        // the checked item leaves none. For example, with item 0 checked, tapping
                        // item 2 sets item 0 to 0 and item 2 to 1. Other groups toggle only the
                        // tapped item.
                        if (areaListBean.getId().equals("1")) {
                            for (int k = 0; k < areaListBean.getList().size(); k++) {
                                if (i == k) {
                                    if (areaListBean.getList().get(i).getCheck() == 1) {
                                        areaListBean.getList().get(i).setCheck(0);
                                    } else {
                                        areaListBean.getList().get(i).setCheck(1);
                                    }
                                } else {
                                    areaListBean.getList().get(k).setCheck(0);
                                }
                            }
                        } else {
                            if (areaListBean.getList().get(i).getCheck() == 1) {
                                areaListBean.getList().get(i).setCheck(0);
                            } else {
                                areaListBean.getList().get(i).setCheck(1);
                            }
                        }
                        // Only this group's grid is redrawn; the outer list is not notified.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        list.setAdapter(listdapter);
        bt_zufang_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // duotag runs before doWork, so label_value already reflects the checks when the
                // callback fires. doWork always receives two empty strings; the result travels
                // through the list itself.
                duotag(data);
                callBack.doWork("", "");
            }
        });
        bt_zufang_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset keeps the popup open and leaves label_value untouched until OK is pressed.
                for (int i = 0; i < data.size(); i++) {
                    for (int k = 0; k < data.get(i).getList().size(); k++) {
                        data.get(i).getList().get(k).setCheck(0);
                    }
                }
                listdapter.notifyDataSetChanged();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_anim_style);
        // PopupWindow on older platform versions only closes on outside touch when a background is
        // set. An empty BitmapDrawable supplies one without drawing anything.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Below Android 7.0 the popup drops down under the anchor with the top divider hidden.
        // From 7.0 on, it is placed at the anchor's own screen coordinates with that divider
        // shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            v_pop_divider_top.setVisibility(View.GONE);
            popupWindow.showAsDropDown(windows);
        } else {
            v_pop_divider_top.setVisibility(View.VISIBLE);
            int[] location = new int[2];
            windows.getLocationOnScreen(location);
            popupWindow.showAtLocation(windows, Gravity.NO_GRAVITY, location[0], location[1]);
        }
        popupWindow.update();
    }

    //把选中项的id用逗号拼接到label_value
    public static void duotag(List<SearchAllM.DataBean.MoreListBean> data) {
        // Every group with at least one item is first cleared to "", so a group with nothing
        // checked ends with an empty label_value. A group whose list is empty keeps its old value,
        // because the inner loop never runs for it.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                data.get(i).setLabel_value("");
            }
        }
        for (int i = 0; i < data.size(); i++) {
            StringBuffer qing = new StringBuffer("");
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                if (data.get(i).getList().get(j).getCheck() == 1) {
                    // For example, checked ids "3" and "7" build "3,7,", and the delete below
                    // drops the trailing comma to give "3,7".
                    qing.append(data.get(i).getList().get(j).getId());
                    qing.append(",");
                }
            }
            if (!TextUtils.isEmpty(qing.toString())) {
                qing.delete((qing.toString()).length() - 1,
                        qing.toString().length());
                data.get(i).setLabel_value(qing.toString());
            }
        }
    }

    /**
     * The left list names the groups and the right list shows group arpoition's items through
     * SahngquanListAdapter. State, selection rules, reset and OK work as in showpopu.
     */
    public static void showzufang(final Context context, View windows, final ArrayList<SearchAllM.DataBean.MoreListBean> data, final PopupWindowCallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.popu_zufangmore, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View v_pop_divider = view.findViewById(R.id.v_pop_divider);
        View v_pop_divider_top = view.findViewById(R.id.v_pop_divider_top);
        final ListView list_key = (ListView) view.findViewById(R.id.list_key);
        final ListView list_value = (ListView) view.findViewById(R.id.list_value);
        Button bt_zufang_ok = (Button) view.findViewById(R.id.bt_zufang_ok);
        Button bt_zufang_no = (Button) view.findViewById(R.id.bt_zufang_no);
        v_pop_divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Highlights the remembered group on open. This throws IndexOutOfBoundsException when the
        // list has no element at arpoition.
        data.get(arpoition).setCheck(1);
        final CommonAdapter keydapter = new CommonAdapter<SearchAllM.DataBean.MoreListBean>(context, R.layout.layout_one_textview, data) {
            @Override
            public void convert(ViewHolder holder, SearchAllM.DataBean.MoreListBean group) {
                TextView tv_one_text = holder.getView(R.id.tv_one_text);
                tv_one_text.setText(group.getLabel_name());
                if (group.getCheck() == 1) {
                    tv_one_text.setTextColor(context.getResources().getColor(com.dalong.flowlayout.R.color.colorAccent));
                    tv_one_text.setBackgroundColor(context.getResources().getColor(com.dalong.flowlayout.R.color.white));
                } else {
                    tv_one_text.setTextColor(context.getResources().getColor(R.color.black));
                    tv_one_text.setBackgroundColor(context.getResources().getColor(R.color.bg));
                }
            }
        };
        list_key.setAdapter(keydapter);
        // The right list is backed by the chosen group's own item list, so flags set through it
        // land on the shared beans.
        SahngquanListAdapter valuedapter = new SahngquanListAdapter(context, R.layout.layout_one_textview, data.get(arpoition).getList());
        list_value.setAdapter(valuedapter);
        bt_zufang_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                duotag(data);
                callBack.doWork("", "");
            }
        });
        bt_zufang_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < data.size(); i++) {
                    for (int k = 0; k < data.get(i).getList().size(); k++) {
                        data.get(i).getList().get(k).setCheck(0);
                    }
                }
                // A new adapter over the current group's items redraws the cleared flags. Group
                // highlight flags stay as they were.
                SahngquanListAdapter valuedapter = new SahngquanListAdapter(context, R.layout.layout_one_textview, data.get(arpoition).getList());
                valuedapter.notifyDataSetChanged();
                list_value.setAdapter(valuedapter);
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_anim_style);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            v_pop_divider_top.setVisibility(View.GONE);
            popupWindow.showAsDropDown(windows);
        } else {
            v_pop_divider_top.setVisibility(View.VISIBLE);
            int[] location = new int[2];
            windows.getLocationOnScreen(location);
            popupWindow.showAtLocation(windows, Gravity.NO_GRAVITY, location[0], location[1]);
        }
        popupWindow.update();
        list_key.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Switching groups updates the static index, moves the single highlight to the
                // tapped group and swaps the right list to that group's items. Checks in other
                // groups are kept.
                arpoition = position;
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCheck(0);
                }
                data.get(position).setCheck(1);
                keydapter.notifyDataSetChanged();
                SahngquanListAdapter valuedapter = new SahngquanListAdapter(context, R.layout.layout_one_textview, data.get(position).getList());
                list_value.setAdapter(valuedapter);
            }
        });
        list_value.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The rule is the same as showpopu: group "1" toggles the tapped item and clears
                // its siblings, while other groups toggle only that item. The adapter is then
                // recreated, which redraws the list.
                if (data.get(arpoition).getId().equals("1")) {
                    for (int k = 0; k < data.get(arpoition).getList().size(); k++) {
                        if (i == k) {
                            if (data.get(arpoition).getList().get(i).getCheck() == 1) {
                                data.get(arpoition).getList().get(i).setCheck(0);
                            } else {
                                data.get(arpoition).getList().get(i).setCheck(1);
                            }
                        } else {
                            data.get(arpoition).getList().get(k).setCheck(0);
                        }
                    }
                } else {
                    if (data.get(arpoition).getList().get(i).getCheck() == 1) {
                        data.get(arpoition).getList().get(i).setCheck(0);
                    } else {
                        data.get(arpoition).getList().get(i).setCheck(1);
                    }
                }
                SahngquanListAdapter valuedapter = new SahngquanListAdapter(context, R.layout.layout_one_textview, data.get(arpoition).getList());
                list_value.setAdapter(valuedapter);
            }
        });
    }

    /**
     * popwindow回调接口
     */
    public interface PopupWindowCallBack {
        /**
         * Called on OK with an empty key and value, after duotag has stored the selection in the
         * beans.
         */
        void doWork(String key, String value);

        void onDismiss();
    }
}
