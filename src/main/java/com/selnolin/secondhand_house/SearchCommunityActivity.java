/*
 * Lets the user pick a residential community within an area and returns that choice to the calling
 * screen. onCreate binds the views, reads area_id from the launching intent and runs a first query
 * with an empty keyword. Editing the search box, or pressing search with text in it, clears
 * searchList and calls getData. getData posts a community-list request whose listener appends the
 * results to that same list, refreshes the adapter and toggles the empty hint. Tapping a row sends
 * back the community's id, name, area name and area id with RESULT_OK, and the screen closes.
 */
package com.selnolin.secondhand_house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.SearchCommunityM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchCommunityActivity extends BaseActivity {

    @BindView(R.id.et_title_search)
    EditText et_Search;
    @BindView(R.id.tv_title_search_cancel)
    TextView tvTitleSearchCancel;
    @BindView(R.id.lv_community_list)
    RecyclerView lv_Search;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    /**
     * Built over searchList in init_title. getData's listener refreshes it after each response.
     */
    MyAdapter adapter;

    String area_id;    //区域id
    String keyword = "";//搜索关键字

    /**
     * Holds the rows of the latest query. It is cleared before each new query because doWork only
     * appends, so without the clear, results from earlier queries would pile up.
     */
    List<SearchCommunityM.DataBean> searchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_community);
        ButterKnife.bind(this);
        init_title("选择小区");
        // No default is set here, so a missing extra leaves area_id null, and that null goes into
        // every request.
        area_id = getIntent().getStringExtra("area_id");
        // The first load runs with keyword still "", so it lists the area's communities before
        // anything is typed.
        getData();
    }

    /**
     * Sets up the empty-hint text, a vertical list bound to searchList, and the two search-box
     * listeners.
     */
    @Override
    public void init_title() {
        super.init_title();
        tvHintTips.setText("没有小区信息~");
        lv_Search.setLayoutManager(new LinearLayoutManager(this));
        lv_Search.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyAdapter(baseContext, R.layout.item_message_tv, searchList);
        lv_Search.setAdapter(adapter);

        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (it returns true). Other actions
                // return false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive())
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                    // Empty text shows a toast and leaves the current list and keyword unchanged.
                    if (!TextUtils.isEmpty(et_Search.getText().toString())) {
                        keyword = et_Search.getText().toString();
                        searchList.clear();
                        getData();
                    } else CommonUtil.showToask(baseContext, "请输入您要搜索的内容");
                    return true;
                }
                return false;
            }
        });

        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every change, including deleting the last character. Typing "ab"
                // issues two requests, and an emptied box re-queries with keyword "".
                keyword = et_Search.getText().toString();
                searchList.clear();
                getData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void getData() {
        super.getData();
        // The service field selects the endpoint on the single HttpIP.IP address. city_id is sent
        // both as a header and as a form field.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId()); // 添加到请求头。
        mRequest.add("service", "Classify.CommunityList");
        mRequest.add("area_id", area_id);
        mRequest.add("keyword", keyword);
        mRequest.add("city_id", Application.getInstance().getCityId());
        getRequest(new CustomHttpListener<SearchCommunityM>(baseContext, true, SearchCommunityM.class) {
            @Override
            public void doWork(SearchCommunityM data, String code) {
                // Appends rather than replaces, so it depends on the caller having cleared
                // searchList first.
                searchList.addAll(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                // The adapter refresh and the hint toggle do not check isSucceed. A failed request
                // or zero rows leaves the list empty, which shows llHint. One or more rows hides
                // it.
                super.onFinally(obj, code, isSucceed);
                adapter.notifyDataSetChanged();
                if (searchList.size() > 0) llHint.setVisibility(View.GONE);
                else llHint.setVisibility(View.VISIBLE);
            }
        }, "Classify.CommunityList");
    }

    /**
     * Every click routed to this handler closes the screen, whichever view was tapped.
     */
    @Override
    public void doClick(View view) {
        finish();
    }

    private class MyAdapter extends CommonAdapter<SearchCommunityM.DataBean> {
        public MyAdapter(Context context, int layoutId, List<SearchCommunityM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SearchCommunityM.DataBean s, final int position) {
            holder.setText(R.id.tv_item_message, s.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("id", searchList.get(position).getId());
                    intent.putExtra("name", searchList.get(position).getName());
                    intent.putExtra("area_name", searchList.get(position).getArea_name());
                    intent.putExtra("area_id", searchList.get(position).getArea_id());
                    // The caller receives these four extras through its activity result. The
                    // screen closes right after.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
