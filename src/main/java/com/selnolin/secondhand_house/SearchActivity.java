/*
 * Runs the search screen for new homes, second-hand homes and rentals. A type string ("1", "2",
 * "3") decides which hot-keyword list fills the grid and which result screen a search opens.
 * onCreate binds the views, then init_title fixes the type and wires both lists and the keyboard
 * search action before getData requests the keyword lists. onResume reloads the comma-joined
 * history saved in AppConfig into the list that MyAdapter displays. type is shared state: the
 * network callback, the keyboard handler and the hot-keyword clicks read it, and the type popup
 * changes it through doclick.
 */
package com.selnolin.secondhand_house;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.KeyWordM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用户搜索选择界面(新房、二手房和租房)
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_ss)
    LinearLayout ll_ss;
    @BindView(R.id.et_title_search)
    EditText etTitleSearch;
    @BindView(R.id.tv_ss_type)
    TextView tvSsType;
    @BindView(R.id.tv_title_search_cancel)
    TextView tvTitleSearchCancel;
    @BindView(R.id.tv_hindtips)
    TextView tv_HintTips;
    @BindView(R.id.lv_search_hot)
    RecyclerView lvSearchHot;
    @BindView(R.id.lv_search_history)
    RecyclerView lv_Search;
    @BindView(R.id.activity_search)
    LinearLayout activitySearch;
    @BindView(R.id.viewx)
    View xianv;

    //搜锁显示的title
    String keyword = "";
    /**
     * Comma-joined history as stored under the "searchHistory" key in AppConfig, e.g. "a,b,c".
     */
    private String searchHistory = "";

    /**
     * Trimmed text of the latest keyboard search.
     */
    private String searchConditions = "";
    /**
     * Stays empty until a non-empty stored history is split, and is reset to empty when the
     * history is cleared.
     */
    private String[] searchHistoryArr = new String[]{};

    /**
     * Backing list of MyAdapter. The adapter holds this same instance, so the list is changed in
     * place rather than replaced.
     */
    private List<String> list = new ArrayList<>();
    MyAdapter adapter;

    Intent intent;
    /**
     * Last keyword response. It is null until the request in getData succeeds, which doclick
     * checks before reading it.
     */
    KeyWordM KeywordListM;
    KeyAdapter keyAdapter;

    private PopupWindow mPopWin;
    /**
     * Screen x and y of xianv, filled only on the Android N and later branch of showpopu.
     */
    private int location[];

    int tag = 0;

    /**
     * Stays "1" unless a string "tag" extra or a popup choice changes it.
     */
    String type = "1";//判断是新房还是二手房和租房

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        transparentStatusBar(false);

        tvTitleSearchCancel.setOnClickListener(this);
        tv_HintTips.setOnClickListener(this);
        tvSsType.setOnClickListener(this);

        tag = getIntent().getIntExtra("tag",0);

        // init_title creates the history adapter that showHistory later notifies from onResume. It
        // also sets type before getData's callback reads it.
        init_title();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing first stops each resume from appending the stored entries again. Without it,
        // two resumes with history "a,b" would show a, b, a, b.
        list.clear();
        showHistory();

    }

    private void showHistory() {
        searchHistory = AppConfig.getInstance().getString("searchHistory", "");
        // An empty stored string keeps the current array instead of splitting, because
        // "".split(",") would yield one empty entry.
        if (!TextUtils.isEmpty(searchHistory)) {
            searchHistoryArr = searchHistory.split(",");
        }
        for (int i = 0; i < searchHistoryArr.length; i++) {
            list.add(searchHistoryArr[i]);
        }

        adapter.notifyDataSetChanged();

        // The hint also acts as the clear button: its text shows whether any history exists, and
        // onClick clears only when the list is non-empty.
        if (list.size() > 0) {
            tv_HintTips.setText("清空历史记录");
        } else {
            tv_HintTips.setText("没有任何搜索历史");
        }
    }

    @Override
    public void init_title() {
        super.init_title();

        // Without a string "tag" extra, the type selector stays visible and type is "1". With one,
        // the selector is hidden and type comes from the extra; any value other than "1", "2" or
        // "3" leaves type at "1".
        if (TextUtils.isEmpty(getIntent().getStringExtra("tag"))) {
            type = "1";
        } else {
            tvSsType.setVisibility(View.GONE);
            switch (getIntent().getStringExtra("tag")) {
                case "1":
                    type = "1";
                    break;
                case "2":
                    type = "2";
                    break;
                case "3":
                    type = "3";
                    break;
            }
        }

        // Hot keywords go in a four-column grid. Its adapter is set only when the keyword response
        // arrives.
        gridLayoutManager = new GridLayoutManager(baseContext, 4);
        lvSearchHot.setLayoutManager(gridLayoutManager);
        lvSearchHot.setItemAnimator(new DefaultItemAnimator());

        lv_Search.setLayoutManager(new LinearLayoutManager(this));
        lv_Search.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyAdapter(SearchActivity.this, R.layout.item_search_history, list);

        lv_Search.setAdapter(adapter);

        etTitleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard search action is handled and consumed. Other actions return
                // false, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v
                            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    /*隐藏软键盘*/
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    //判断搜索框是否含有内容
                    if (!TextUtils.isEmpty(etTitleSearch.getText().toString())) {
                        searchConditions = etTitleSearch.getText().toString().trim();
                        searchHistory = AppConfig.getInstance().getString("searchHistory", "");
                        if (TextUtils.isEmpty(searchHistory)) {
                            searchHistory = searchConditions;
                        } else {
                            // Duplicates are skipped by exact match against the split entries.
                            // With "a,b" stored, searching "c" gives "a,b,c", while searching "b"
                            // leaves it unchanged.
                            if (!Arrays.asList(searchHistory.split(",")).contains(searchConditions)) {
                                searchHistory = searchHistory + "," + searchConditions;
                            }
                        }

                        // Only the "2" branch writes the updated history back to AppConfig, so
                        // searches of the other types leave the stored history as it was.
                        switch (type) {
                            case "3":
                                intent = new Intent();
                                intent.setClass(baseContext, ZuFangTuiJianActivity.class);
                                intent.putExtra("keyword", etTitleSearch.getText().toString().trim());
                                intent.putExtra("title", etTitleSearch.getText().toString().trim());
                                startActivity(intent);
                                break;
                            case "1":
                                intent = new Intent();
                                // The new-home screen gets a string "tag" of "3", while the
                                // second-hand screen below gets an int tag of 2.
                                intent.putExtra("tag", "3");
                                intent.setClass(baseContext, XinFangTuiJianActivity.class);
                                intent.putExtra("keyword", etTitleSearch.getText().toString().trim());
                                intent.putExtra("title", etTitleSearch.getText().toString().trim());
                                startActivity(intent);
                                break;
                            case "2":
                                AppConfig.getInstance().putString("searchHistory", searchHistory);
                                intent = new Intent();
                                intent.setClass(baseContext, HouseSortListActivity.class);
                                intent.putExtra("tag", 2);
                                intent.putExtra("title", etTitleSearch.getText().toString().trim());
                                intent.putExtra("keyword", etTitleSearch.getText().toString().trim());
                                startActivity(intent);
                                break;

                        }
                    } else {
                        CommonUtil.showToask(baseContext, "请输入您要搜索的内容");
                    }
                    flag = true;
                }

                return flag;
            }
        });

    }

    @Override
    public void getData() {
        super.getData();
        // POSTs to HttpIP.IP with the current city id as a header, asking the Building.KeywordList
        // service.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.KeywordList");

        getRequest(new CustomHttpListener<KeyWordM>(baseContext, true, KeyWordM.class) {
            @Override
            public void doWork(KeyWordM data, String code) {
                KeywordListM = data;
                // The response carries three lists, and the mapping is not in numeric order: type
                // "1" shows list_2, "2" shows list_1 and "3" shows list_3. type is read when the
                // response arrives, so a popup choice made while the request is pending decides
                // which list appears.
                switch (type) {
                    case "1":
                        keyAdapter = new KeyAdapter(baseContext, R.layout.item_city_list, KeywordListM.getData().getList_2());
                        lvSearchHot.setAdapter(keyAdapter);

                        break;
                    case "2":
                        keyAdapter = new KeyAdapter(baseContext, R.layout.item_city_list, KeywordListM.getData().getList_1());
                        lvSearchHot.setAdapter(keyAdapter);
                        break;
                    case "3":
                        keyAdapter = new KeyAdapter(baseContext, R.layout.item_city_list, KeywordListM.getData().getList_3());
                        lvSearchHot.setAdapter(keyAdapter);
                        break;
                }
            }
        }, "Classify.KeywordList", false);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_search_cancel:
                finish();
                break;
            case R.id.tv_hindtips:

                // Clearing stores an empty string, which showHistory treats as no history. It also
                // resets the array so a later showHistory cannot re-add the old entries.
                if (list.size() > 0) {
                    AppConfig.getInstance().putString("searchHistory", "");
                    searchHistoryArr = new String[]{};
                    list.clear();
                    adapter.notifyDataSetChanged();

                    tv_HintTips.setText("没有任何搜索历史");
                }
                break;
            case R.id.tv_ss_type:
                showpopu();
                break;
        }
    }

    /**
     * A new popup is built on every tap of the type label, and doclick dismisses the one created
     * last.
     */
    private void showpopu() {
        LinearLayout llLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.popu_type, null);

        mPopWin = new PopupWindow(llLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWin.setFocusable(true);
        mPopWin.setOutsideTouchable(true);
        // A focusable, outside-touchable popup with a background drawable set closes when the user
        // touches outside it.
        mPopWin.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopWin.update();

        //判断是否是Android7.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mPopWin.showAsDropDown(ll_ss, 0, 0);
        } else {
            location = new int[2];
            xianv.getLocationOnScreen(location);
            mPopWin.showAtLocation(xianv, Gravity.NO_GRAVITY, location[0], location[1]);
        }
    }

    /**
     * Handles a choice in the type popup and always dismisses it afterwards. Before the keyword
     * response has arrived the hot list is left as it is; the response fills it for the chosen type.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.tv_ss_kfs:
                tvSsType.setText("新房");
                type = "1";


                // Each choice uses the same list mapping as getData. A null list for the chosen
                // type hides the hot grid, and a later non-null choice shows it again.
                if (KeywordListM != null && KeywordListM.getData().getList_2() != null) {
                    lvSearchHot.setVisibility(View.VISIBLE);
                    putdata(KeywordListM.getData().getList_2());
                } else if (KeywordListM != null) {
                    lvSearchHot.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_ss_esf:
                tvSsType.setText("二手房");
                type = "2";

                if (KeywordListM != null && KeywordListM.getData().getList_1() != null) {
                    lvSearchHot.setVisibility(View.VISIBLE);
                    putdata(KeywordListM.getData().getList_1());
                } else if (KeywordListM != null) {
                    lvSearchHot.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_ss_zf:
                tvSsType.setText("租房");
                type = "3";

                if (KeywordListM != null && KeywordListM.getData().getList_3() != null) {
                    lvSearchHot.setVisibility(View.VISIBLE);
                    putdata(KeywordListM.getData().getList_3());
                } else if (KeywordListM != null) {
                    lvSearchHot.setVisibility(View.GONE);
                }
                break;
        }
        // Dismiss runs for every view id, including ones the switch does not handle. mPopWin is
        // assigned only in showpopu, so showpopu must have run first.
        mPopWin.dismiss();
    }

    /**
     * Builds a fresh KeyAdapter instead of updating the current one, so the grid shows exactly the
     * list passed in.
     */
    public void putdata(List<KeyWordM.DataBean.List1Bean> listdata) {
        keyAdapter = new KeyAdapter(baseContext, R.layout.item_city_list, listdata);
        lvSearchHot.setAdapter(keyAdapter);
    }

    /**
     * Shows the search history rows. A tap opens the second-hand result list for that entry
     * whatever the current type, then closes this screen.
     */
    private class MyAdapter extends CommonAdapter<String> {

        public MyAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final String s, int position) {
            TextView view = holder.getView(R.id.tv_item_one_text);
            holder.setText(R.id.tv_item_one_text, s);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent();
                    intent.setClass(baseContext, HouseSortListActivity.class);
                    intent.putExtra("keyword", s);
                    intent.putExtra("title", s);
                    intent.putExtra("tag", 2);
                    startActivity(intent);
                    // finish removes the search screen from the back stack, so returning from the
                    // results skips it.
                    finish();
                }
            });
        }
    }

    /**
     * Shows the hot-keyword grid cells. A tap routes the keyword by type like the keyboard search,
     * but does not add it to the history or finish this screen.
     */
    public class KeyAdapter extends CommonAdapter<KeyWordM.DataBean.List1Bean> {

        public KeyAdapter(Context context, int layoutId, List<KeyWordM.DataBean.List1Bean> datas) {
            super(context, layoutId, datas);
        }


        @Override
        protected void convert(ViewHolder holder, final KeyWordM.DataBean.List1Bean s, int position) {
            holder.setText(R.id.tv_city, s.getKeyword());
            holder.setBackgroundRes(R.id.tv_city, R.drawable.rec_bg_white_stroke_divider);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped keyword is stored in the activity field keyword before the intent
                    // is built.
                    keyword = s.getKeyword();
                    switch (type) {
                        case "1":
                            intent = new Intent();
                            intent.putExtra("tag", "3");
                            intent.setClass(baseContext, XinFangTuiJianActivity.class);
                            intent.putExtra("keyword", keyword);
                            intent.putExtra("title", keyword);
                            startActivity(intent);
                            break;
                        case "2":
                            intent = new Intent();
                            intent.putExtra("tag", 2);
                            intent.setClass(baseContext, HouseSortListActivity.class);
                            intent.putExtra("keyword", keyword);
                            intent.putExtra("title", keyword);
                            startActivity(intent);
                            break;
                        case "3":
                            intent = new Intent();
                            intent.setClass(baseContext, ZuFangTuiJianActivity.class);
                            intent.putExtra("keyword", keyword);
                            intent.putExtra("title", keyword);
                            startActivity(intent);
                            break;
                    }

                }
            });
        }
    }

}
