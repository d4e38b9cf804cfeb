/*
 * Shows message categories fetched from the server in a pull-to-refresh list, with an
 * image-and-text hint when the list is empty. onCreateView inflates and binds the views.
 * onViewCreated then sets up the list and swipe listener in initView and starts the first load
 * with getData. getData posts a signed request whose listener fills messageList, the one list the
 * adapter was built with. It then redraws the rows, stops the spinner and shows or hides the hint.
 * Tapping a row opens MessageItemActivity for that category.
 */
package com.selnolin.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnolin.Application;
import com.selnolin.mobile.MessageTypeM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.secondhand_house.MessageItemActivity;
import com.selnolin.secondhand_house.R;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.MD5Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MessageFragment extends Fragment {
    public Request<String> mRequest;
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.lv_message)
    RecyclerView lvMessage;
    @BindView(R.id.srl_message)
    SwipeRefreshLayout srlMessage;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    /**
     * Never reassigned: the adapter was built with this instance, so updates are made in place
     * with clear and addAll.
     */
    private ArrayList<MessageTypeM.DataBean> messageList = new ArrayList<>();
    MessageAdapter messageAdapter;
    public LinearLayoutManager linearLayoutManager;

    public static MessageFragment instantiation() {
        return new MessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Binding must finish before onViewCreated runs initView, which uses every bound field.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        getData();
    }

    /**
     * 页面可见时才显示视图
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null until onCreateView returns, so calls before then only update the menu
        // state.
        if (this.getView() != null)
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化控件
     */
    public void initView() {
        ivHint.setImageResource(R.mipmap.no_msg);
        // The hint starts hidden even though the list is empty; it appears only after a load
        // finishes or fails offline.
        llHint.setVisibility(View.GONE);
        tvHintTips.setText("暂无消息");

        // The spinner shows at once for the first load, and both branches of getData turn it off.
        srlMessage.setRefreshing(true);
        srlMessage.setColorSchemeResources(R.color.colorAccent);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        lvMessage.setLayoutManager(linearLayoutManager);
        lvMessage.setItemAnimator(new DefaultItemAnimator());
        messageAdapter = new MessageAdapter(getActivity(), R.layout.item_message, messageList);
        lvMessage.setAdapter(messageAdapter);
        srlMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the list first keeps old rows from showing while the reload is in
                // flight. Notifying is skipped when there was nothing to remove, and offline,
                // where nothing is fetched.
                if (messageList.size() > 0 && CommonUtil.isNetworkAvailable(getActivity()) != 0) {
                    messageList.clear();
                    messageAdapter.notifyDataSetChanged();
                }
                // Called even offline, so that getData's offline branch stops the spinner the
                // swipe started.
                getData();
            }
        });
    }

    /**
     * 获取消息列表分类
     */
    public void getData() {
        // With no network no request is sent, so the spinner and hint are set here as onFinally
        // would set them.
        if (CommonUtil.isNetworkAvailable(getActivity()) == 0) {
            //没有网络
            CommonUtil.showToask(getActivity(), "当前无网络连接，请检查网络设置");
            srlMessage.setRefreshing(false);
            llHint.setVisibility(messageList.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            // Every call posts to the same address; the service parameter picks the operation.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.addHeader("city_id", Application.getInstance().getCityId());
            mRequest.add("app_nonce", Params.app_nonce);
            mRequest.add("app_timestamp", Params.app_timestamp + "");
            // The signature is the MD5 of nonce, timestamp, token and service name joined in that
            // order. The service string here must therefore match the one sent on the next line.
            mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Issue.NewsTypeList"));
            mRequest.add("service", "Issue.NewsTypeList");
            mRequest.add("port", "1");

            CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener<MessageTypeM>(getActivity(), true, MessageTypeM.class) {
                @Override
                public void doWork(MessageTypeM bean, String msg) {
                    // Clearing then adding keeps the same list the adapter holds; addAll needs a
                    // non-null list from getData.
                    messageList.clear();
                    messageList.addAll(bean.getData());
                }

                @Override
                public void onFinally(JSONObject result, String s, boolean isSuccess) {
                    super.onFinally(result, s, isSuccess);
                    // The redraw and hint follow messageList's size alone, not isSuccess. Whenever
                    // this runs with an empty list, such as after an empty result, the hint shows.
                    messageAdapter.notifyDataSetChanged();
                    srlMessage.setRefreshing(false);
                    if (messageList.size() == 0) {
                        llHint.setVisibility(View.VISIBLE);
                    } else {
                        llHint.setVisibility(View.GONE);
                    }
                }
            }, false);
        }

    }

    /**
     * An inner class, so convert can read messageList and call getActivity and startActivity on
     * the fragment.
     */
    public class MessageAdapter extends CommonAdapter<MessageTypeM.DataBean> {

        public MessageAdapter(Context context, int layoutId, List<MessageTypeM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final MessageTypeM.DataBean s, int position) {

            View Line = holder.getView(R.id.message_line);
            View Line1 = holder.getView(R.id.message_line1);
            // The last row uses the second divider. With 3 items, positions 0 and 1 show
            // message_line and position 2 shows message_line1. Both views are set every time
            // because row views are reused.
            if (position == messageList.size() - 1) {
                Line.setVisibility(View.GONE);
                Line1.setVisibility(View.VISIBLE);
            } else {
                Line1.setVisibility(View.GONE);
                Line.setVisibility(View.VISIBLE);
            }

            ImageView img_message = holder.getView(R.id.img_message);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_content = holder.getView(R.id.tv_content);
            tv_title.setText(s.getName());
            tv_content.setText(s.getContent());
            // The image shows guang_gao while loading and icon_moren if loading fails; the request
            // is tied to the activity.
            Glide.with(getActivity()).load(s.getLogo()).placeholder(R.mipmap.guang_gao).error(R.mipmap.icon_moren).centerCrop().into(img_message);
            // A new listener replaces the old one on each bind, so a reused row opens the bean it
            // now shows. s is final so the listener can capture it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MessageItemActivity.class);
                    // Extras are read by key, so renaming these strings changes what the opened
                    // screen receives.
                    intent.putExtra("tag", 0);
                    intent.putExtra("id", s.getId());
                    intent.putExtra("title", s.getName());
                    startActivity(intent);

                }
            });
        }
    }
}
