/*
 * Shows the user's collected house listings in a paged, pull-to-refresh list whose rows open a
 * detail screen or can be swiped to delete, plus a clear-all action. onViewCreated registers for
 * events, sets up the views in init and calls getData for page 1. Each successful response fills
 * the shared list and advances pageNum, and onFinally redraws the adapter and toggles the empty
 * hint. A pull to refresh, scrolling near the end, a CollectEvent or a detail-screen result all go
 * back through getData. clearList posts a delete for one house or for all of them and, on success,
 * updates the same list in place.
 */
package com.selnolin.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnolin.Application;
import com.selnolin.config.AppConfig;
import com.selnolin.event.CollectEvent;
import com.selnolin.mobile.SimpleListM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.secondhand_house.HouseDetailActivity;
import com.selnolin.secondhand_house.R;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.MD5Utils;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CollectFragment extends Fragment {

    /**
     * ButterKnife.bind in onCreateView fills these fields, so none may be used before the view
     * exists; they stay package-visible so the binder can write them.
     */
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_right)
    ImageView ivNavRight;
    @BindView(R.id.lv_collect)
    RecyclerView lvCollect;
    @BindView(R.id.srl_collect)
    SwipeRefreshLayout srlCollect;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    /**
     * Kept as a field because the scroll listener reads item counts and positions from it.
     */
    public LinearLayoutManager linearLayoutManager;

    /**
     * The adapter is built on this very list instance, so every change to it must be followed by
     * an adapter notify call before the rows match.
     */
    private ArrayList<SimpleListM.DataBean> list = new ArrayList<>();
    HouseAdapter houseAdapter;
    private Request<String> mRequest;
    /**
     * Set when a scroll starts a page load and cleared in onFinally, so a burst of scroll events
     * starts only one request.
     */
    private boolean isLoadingMore;


    public static CollectFragment instantiation() {
        return new CollectFragment();
    }

    /**
     * Number of the next page to request: it starts at 1, goes up after each successful response
     * and is reset to 1 for a refresh.
     */
    private int pageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect, container, false);
        // Binding has to happen here, before onViewCreated runs init, which dereferences the bound
        // views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // With pageNum at 1, the first response replaces rather than appends to any list kept from
        // an earlier view of this fragment.
        pageNum = 1;
        init();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets the empty-state tip and image, the list's layout and adapter, and the refresh, scroll,
     * touch and clear-all listeners.
     */
    private void init() {
        tvHintTips.setText("您还没有收藏~");
        ivHint.setImageResource(R.mipmap.z1);

        // The spinner is shown at once because onViewCreated calls getData right after init;
        // onFinally turns it off.
        srlCollect.setRefreshing(true);
        srlCollect.setColorSchemeResources(com.dalong.flowlayout.R.color.colorAccent);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        lvCollect.setLayoutManager(linearLayoutManager);
        lvCollect.setItemAnimator(new DefaultItemAnimator());

        houseAdapter = new HouseAdapter(getActivity(), R.layout.item_swipe_house_list, list);
        lvCollect.setAdapter(houseAdapter);

        srlCollect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying first empties the screen at once; pageNum 1 also makes
                // doWork clear again before adding the fresh page.
                list.clear();
                houseAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData();
            }
        });

        //加载更多
        lvCollect.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: with 20 items, a load starts once the last visible position reaches 18
                // while scrolling down; scrolling up (dy not above 0) never loads.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        // Set before getData so scroll events during the request see the flag and
                        // skip.
                        isLoadingMore = true;
                        getData();
                    }
                }
            }
        });

        lvCollect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches are consumed while refreshing.
                return srlCollect.isRefreshing();
            }
        });

        // The right-hand icon opens the clear-all confirmation; onFinally shows it only while the
        // list has items.
        ivNavRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to every non-null fragment this fragment holds.
        FragmentManager fm = getChildFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment f : fragments) {
                if (f != null) {
                    f.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

        // A detail screen opened from a row that returns result code 2 for this request code
        // triggers another getData with the current pageNum.
        if (requestCode == RESULT_CODE_FAV) {
            if (resultCode == 2) {
                getData();
            }
        }
    }

    /**
     * Request code used when a row starts the detail screen and matched in onActivityResult.
     */
    private static final int RESULT_CODE_FAV = 1010;

    /**
     * Builds a signed POST for the Index.CollectList service: the signature is the MD5 of nonce,
     * timestamp, token and service name, so the name in the signature must match the service
     * parameter.
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", "" + Params.app_timestamp);
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp +
                Params.app_token + "Index.CollectList"));

        // Uses the stored uid, or an empty string if none is saved, and the current pageNum as the
        // page.
        mRequest.add("service", "Index.CollectList")
                .add("uid", AppConfig.getInstance().getString("uid", ""))
                .add("page", pageNum);

        CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener<SimpleListM>
                (getActivity(), true, SimpleListM.class) {

            @Override
            public void doWork(SimpleListM data, String code) {
                // Example: pageNum 1 clears the list, adds page 1 and becomes 2; the next scroll
                // load then asks for page 2 and appends.
                if (pageNum == 1)
                    list.clear();

                // pageNum moves on only here, in the success path, so a failed request repeats the
                // same page next time.
                pageNum++;
                list.addAll(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                srlCollect.setRefreshing(false);
                houseAdapter.notifyDataSetChanged();
                isLoadingMore = false;

                // With an empty list, the hint appears and the clear-all icon hides; with any
                // items, the reverse.
                if (list.size() == 0) {
                    llHint.setVisibility(View.VISIBLE);
                    ivNavRight.setVisibility(View.GONE);
                } else {
                    llHint.setVisibility(View.GONE);
                    ivNavRight.setVisibility(View.VISIBLE);
                }
            }

        }, false);
    }

    /**
     * Renders each DataBean into an item_swipe_house_list row with a swipe-out delete button and a
     * tappable content area.
     */
    public class HouseAdapter extends CommonAdapter<SimpleListM.DataBean> {

        public HouseAdapter(Context context, int layoutId, List<SimpleListM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final SimpleListM.DataBean s, final int position) {
            View Line = holder.getView(R.id.house_line);
            SwipeLayout swipeLayout = holder.getView(R.id.sl_item_swipe_house_delete);
            // PullOut mode slides the delete button in along with the row content.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

            holder.setText(R.id.tv_house_lv_name, s.getHouse_title());
            // Example type line: room text, area followed by ㎡, then facing, separated by two
            // spaces.
            holder.setText(R.id.tv_house_lv_type, s.getHouse_room() + "  " + s.getHouse_area()
                    + "㎡  " + s.getHouse_facing());
            holder.setText(R.id.tv_house_lv_total, s.getHouse_price() + "万");
            holder.setText(R.id.tv_house_lv_price, s.getHouse_price_single() + "元/㎡");
            holder.setText(R.id.tv_house_lv_addr, s.getCommunity_name());

            Glide.with(mContext).load(s.getHouse_logo()).dontAnimate().centerCrop()
                    .placeholder(R.mipmap.pic_shouye).error(R.mipmap.pic_shouye)
                    .into((ImageView) holder.getView(R.id.iv_house_lv_pic));

            // Up to three of the house's labels are shown, each in its own slot.
            ArrayList<SimpleListM.DataBean.HouseLabelBean> label = new ArrayList<>();
            label.addAll(s.getHouse_label());

            // Example: two labels show the tag row with the first and second slots filled and hide
            // the third; no labels hide the whole tag row.
            if (label.size() > 0) {
                holder.setVisible(R.id.ll_house_lv_tag, true);
                holder.setVisible(R.id.tv_house_lv_any, true);
                holder.setText(R.id.tv_house_lv_any, label.get(0).getName());

            } else
                holder.setVisible(R.id.ll_house_lv_tag, false);

            if (label.size() > 1) {
                holder.setVisible(R.id.ll_house_lv_tag, true);
                holder.setVisible(R.id.tv_house_lv_tran, true);
                holder.setText(R.id.tv_house_lv_tran, label.get(1).getName());

            } else
                holder.setVisible(R.id.tv_house_lv_tran, false);

            if (label.size() > 2) {
                holder.setVisible(R.id.ll_house_lv_tag, true);
                holder.setVisible(R.id.tv_house_lv_jing, true);
                holder.setText(R.id.tv_house_lv_jing, label.get(2).getName());

            } else
                holder.setVisible(R.id.tv_house_lv_jing, false);

            // Hides the separator under the last row only; views are reused, so every other row
            // sets it visible again.
            if (position == list.size() - 1)
                Line.setVisibility(View.GONE);
            else
                Line.setVisibility(View.VISIBLE);

            // Tapping the content opens the detail screen with the house id, started from the host
            // activity with RESULT_CODE_FAV.
            holder.setOnClickListener(R.id.fl_item_swipe_house_content, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), HouseDetailActivity.class);
                    intent.putExtra("id", s.getHouse_id());
                    getActivity().startActivityForResult(intent, RESULT_CODE_FAV);
                }
            });

            holder.setOnClickListener(R.id.tv_item_swipe_house_delete, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // the bound position goes stale once earlier rows are removed
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        clearList(current, s.getHouse_id());
                    }
                }
            });
        }
    }

    /**
     * Posts Index.CollectDelete: an empty cid sends type 1 to delete everything, otherwise type 2
     * with that id; pos is used only for a single delete.
     */
    private void clearList(final int pos, final String cid) {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", "" + Params.app_timestamp);
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp +
                Params.app_token + "Index.CollectDelete"));

        mRequest.add("service", "Index.CollectDelete")
                .add("uid", AppConfig.getInstance().getString("uid", ""));

        if (TextUtils.isEmpty(cid)) {
            mRequest.add("type", "1");
        } else {
            mRequest.add("type", "2")
                    .add("id", cid);
        }

        CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener<JSONObject>
                (getActivity(), false, null) {

            @Override
            public void doWork(JSONObject data, String code) {
                // Mirrors the request on success: a full clear resets the adapter, a single delete
                // removes one row and animates it.
                if (TextUtils.isEmpty(cid)) {
                    list.clear();
                    houseAdapter.notifyDataSetChanged();
                } else {
                    list.remove(pos);
                    houseAdapter.notifyItemRemoved(pos);
                }

                // Only the switch to empty needs handling here, since the hint was already hidden
                // while the list had items.
                if (list.size() == 0) {
                    ivNavRight.setVisibility(View.GONE);
                    llHint.setVisibility(View.VISIBLE);
                }
            }

        }, true);
    }

    /**
     * Builds a two-button confirmation: the first button only dismisses, the second dismisses and
     * clears every collected house.
     */
    private void showTipDialog() {
        final NormalDialog dialog = new NormalDialog(getActivity());
        dialog.title("提示").titleTextColor(getResources().getColor(R.color.black))
                .titleTextSize(15)
                .content("要清空全部收藏吗?").contentTextSize(13)
                .contentTextColor(getResources().getColor(R.color.gray))
                .btnText("取消", "确定").btnNum(2)
                .style(NormalDialog.STYLE_TWO)
                .btnTextColor(getResources().getColor(R.color.lan)
                        , getResources().getColor(com.dalong.flowlayout.R.color.colorAccent))
                .btnTextSize(15f, 15f)
                .widthScale(0.8f)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .cornerRadius(7)
                .show();

        dialog.setCancelable(true);
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // An empty id makes clearList send the delete-all type; the position 0 is
                        // then not used.
                        clearList(0, "");
                    }
                });
    }

    /**
     * Delivered on the main thread because it touches views; it arrives only between the register
     * in onViewCreated and the unregister in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollect(CollectEvent event) {
        Logger.e("updateCollect");
        srlCollect.setRefreshing(true);
        // The list is emptied without notifying the adapter; the redraw happens in onFinally once
        // the reload ends.
        list.clear();
        pageNum = 1;
        getData();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops events from reaching views that are about to be released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null)
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

}
