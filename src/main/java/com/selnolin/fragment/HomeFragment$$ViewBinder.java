/*
 * Connects a HomeFragment to the views of its inflated layout and later undoes that link. bind
 * creates an InnerUnbinder. Its constructor looks up each required view in source through the
 * Finder and writes it into the matching field of the fragment. For the 24 clickable views it also
 * installs a listener that forwards to HomeFragment.onClick. The InnerUnbinder keeps those 24
 * views in its own fields so that unbind can remove the listeners, clear the fragment's view
 * fields and drop its reference to the fragment, and unbind can succeed only once.
 */
package com.selnolin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.rollviewpager.RollPagerView;
import com.selnolin.secondhand_house.R;
import com.selnolin.view.FlipTextView;
import com.selnolin.view.MyListView;

/**
 * ButterKnife's ViewBinder for HomeFragment and its subclasses. It sits in the same package as
 * HomeFragment, which lets it assign the BindView fields that have no access modifier.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {

    /**
     * finder decides how views are searched and source is the object searched, here the root view
     * that HomeFragment passes to ButterKnife.bind; both go straight to the InnerUnbinder.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All the work happens in the InnerUnbinder constructor. When this returns, every required
        // view is assigned, unless an exception has been thrown; the returned object is what
        // unbinding needs.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound fragment and the clickable views so the bindings can be reversed; its
     * lifetime runs from the constructor to one successful unbind call.
     */
    protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
        /**
         * Set in the constructor and nulled at the end of unbind; a null here is how unbind
         * recognises a second call.
         */
        protected T target;

        /**
         * Each of these 24 fields keeps one view that received a click listener, and unbind uses
         * them to remove those listeners. They are assigned in the constructor in a different
         * order than they are declared, so pair them by the assignment that names them, not by
         * position.
         */
        private View view2131559313;
        private View view2131559317;
        private View view2131559320;
        private View view2131559323;
        private View view2131559326;
        private View view2131559346;
        private View view2131559345;
        private View view2131559347;
        private View view2131559348;
        private View view2131559349;
        private View view2131559350;
        private View view2131559329;
        private View view2131559332;
        private View view2131559335;
        private View view2131559338;
        private View view2131559352;
        private View view2131559358;
        private View view2131559359;
        private View view2131559362;
        private View view2131559365;
        private View view2131559368;
        private View view2131559314;
        private View view2131559343;
        private View view2131559315;

        /**
         * Throws if any required view is absent from source, so a layout that lacks one of these
         * ids fails at bind time instead of leaving a null field. The description string passed
         * with each lookup names the field and method involved and becomes part of that failure's
         * message.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            // The listeners below capture the final parameter, not this field, so they keep
            // calling this fragment until unbind detaches them from their views.
            this.target = target;

            // Scratch variable reused for every clickable view: looked up once, cast into its
            // fragment field, remembered in one of the view fields above, then given its listener.
            View view;
            // findRequiredView returns a plain View; the castView call that follows converts it to
            // the declared type of tvFragment1City and reports the description string if the
            // layout holds a different view class.
            view = finder.findRequiredView(source, R.id.tv_fragment1_city, "field 'tvFragment1City' and method 'onClick'");
            target.tvFragment1City = finder.castView(view, R.id.tv_fragment1_city, "field 'tvFragment1City'");
            // Kept so unbind can clear this listener; without it the view would go on calling into
            // the fragment after unbinding.
            view2131559313 = view;
            // DebouncingOnClickListener passes a click to doClick and ignores further clicks that
            // arrive before its posted re-enable runs, so a quick double tap opens one screen
            // instead of two. That ignore window is shared by every DebouncingOnClickListener, not
            // kept per view.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every listener in this constructor forwards to the one onClick method, which
                    // tells the views apart by their id.
                    target.onClick(p0);
                }
            });
            // The search entry is bound as a TextView and only reacts to clicks, which
            // HomeFragment.onClick turns into opening SearchActivity.
            view = finder.findRequiredView(source, R.id.et_fragment1_search, "field 'etFragment1Search' and method 'onClick'");
            target.etFragment1Search = finder.castView(view, R.id.et_fragment1_search, "field 'etFragment1Search'");
            view2131559314 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // Views with no click handling are fetched and cast in one step by
            // findRequiredViewAsType and need no entry among the view fields.
            target.rpFragmentAreaBanner = finder.findRequiredViewAsType(source, R.id.rp_fragment_area_banner, "field 'rpFragmentAreaBanner'", RollPagerView.class);
            target.ivFragment11 = finder.findRequiredViewAsType(source, R.id.iv_fragment1_1, "field 'ivFragment11'", ImageView.class);
            target.tvFragment11 = finder.findRequiredViewAsType(source, R.id.tv_fragment1_1, "field 'tvFragment11'", TextView.class);
            // Tiles 1 to 8 follow one pattern: the icon and the label are plain fields that
            // getdata later fills from the server reply, and only the enclosing LinearLayout takes
            // clicks.
            view = finder.findRequiredView(source, R.id.ll_fragment1_1, "field 'llFragment11' and method 'onClick'");
            target.llFragment11 = finder.castView(view, R.id.ll_fragment1_1, "field 'llFragment11'");
            view2131559317 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.ivFragment12 = finder.findRequiredViewAsType(source, R.id.iv_fragment1_2, "field 'ivFragment12'", ImageView.class);
            target.tvFragment12 = finder.findRequiredViewAsType(source, R.id.tv_fragment1_2, "field 'tvFragment12'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_fragment1_2, "field 'llFragment12' and method 'onClick'");
            target.llFragment12 = finder.castView(view, R.id.ll_fragment1_2, "field 'llFragment12'");
            view2131559320 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.ivFragment13 = finder.findRequiredViewAsType(source, R.id.iv_fragment1_3, "field 'ivFragment13'", ImageView.class);
            target.tvFragment13 = finder.findRequiredViewAsType(source, R.id.tv_fragment1_3, "field 'tvFragment13'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_fragment1_3, "field 'llFragment13' and method 'onClick'");
            target.llFragment13 = finder.castView(view, R.id.ll_fragment1_3, "field 'llFragment13'");
            view2131559323 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.ivFragment14 = finder.findRequiredViewAsType(source, R.id.iv_fragment1_4, "field 'ivFragment14'", ImageView.class);
            target.tvFragment14 = finder.findRequiredViewAsType(source, R.id.tv_fragment1_4, "field 'tvFragment14'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_fragment1_4, "field 'llFragment14' and method 'onClick'");
            target.llFragment14 = finder.castView(view, R.id.ll_fragment1_4, "field 'llFragment14'");
            view2131559326 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.ivFragment15 = finder.findRequiredViewAsType(source, R.id.iv_fragment1_5, "field 'ivFragment15'", ImageView.class);
            target.tvFragment15 = finder.findRequiredViewAsType(source, R.id.tv_fragment1_5, "field 'tvFragment15'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_fragment1_5, "field 'llFragment15' and method 'onClick'");
            target.llFragment15 = finder.castView(view, R.id.ll_fragment1_5, "field 'llFragment15'");
            view2131559329 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.ivFragment16 = finder.findRequiredViewAsType(source, R.id.iv_fragment1_6, "field 'ivFragment16'", ImageView.class);
            target.tvFragment16 = finder.findRequiredViewAsType(source, R.id.tv_fragment1_6, "field 'tvFragment16'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_fragment1_6, "field 'llFragment16' and method 'onClick'");
            target.llFragment16 = finder.castView(view, R.id.ll_fragment1_6, "field 'llFragment16'");
            view2131559332 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.ivFragment17 = finder.findRequiredViewAsType(source, R.id.iv_fragment1_7, "field 'ivFragment17'", ImageView.class);
            target.tvFragment17 = finder.findRequiredViewAsType(source, R.id.tv_fragment1_7, "field 'tvFragment17'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_fragment1_7, "field 'llFragment17' and method 'onClick'");
            target.llFragment17 = finder.castView(view, R.id.ll_fragment1_7, "field 'llFragment17'");
            view2131559335 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.ivFragment18 = finder.findRequiredViewAsType(source, R.id.iv_fragment1_8, "field 'ivFragment18'", ImageView.class);
            target.tvFragment18 = finder.findRequiredViewAsType(source, R.id.tv_fragment1_8, "field 'tvFragment18'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_fragment1_8, "field 'llFragment18' and method 'onClick'");
            target.llFragment18 = finder.castView(view, R.id.ll_fragment1_8, "field 'llFragment18'");
            view2131559338 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // tvFragment1Dingzhi takes clicks, while its container llFragment1Dingzhi on the
            // following line is bound without a listener.
            view = finder.findRequiredView(source, R.id.tv_fragment1_dingzhi, "field 'tvFragment1Dingzhi' and method 'onClick'");
            target.tvFragment1Dingzhi = finder.castView(view, R.id.tv_fragment1_dingzhi, "field 'tvFragment1Dingzhi'");
            view2131559352 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.llFragment1Dingzhi = finder.findRequiredViewAsType(source, R.id.ll_fragment1_dingzhi, "field 'llFragment1Dingzhi'", LinearLayout.class);
            target.ivFragment19 = finder.findRequiredViewAsType(source, R.id.iv_fragment1_9, "field 'ivFragment19'", ImageView.class);
            target.tvFragment19 = finder.findRequiredViewAsType(source, R.id.tv_fragment1_9, "field 'tvFragment19'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_fragment1_9, "field 'llFragment19' and method 'onClick'");
            target.llFragment19 = finder.castView(view, R.id.ll_fragment1_9, "field 'llFragment19'");
            view2131559359 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.ivFragment110 = finder.findRequiredViewAsType(source, R.id.iv_fragment1_10, "field 'ivFragment110'", ImageView.class);
            target.tvFragment110 = finder.findRequiredViewAsType(source, R.id.tv_fragment1_10, "field 'tvFragment110'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_fragment1_10, "field 'llFragment110' and method 'onClick'");
            target.llFragment110 = finder.castView(view, R.id.ll_fragment1_10, "field 'llFragment110'");
            view2131559362 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.ivFragment111 = finder.findRequiredViewAsType(source, R.id.iv_fragment1_11, "field 'ivFragment111'", ImageView.class);
            target.tvFragment111 = finder.findRequiredViewAsType(source, R.id.tv_fragment1_11, "field 'tvFragment111'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_fragment1_11, "field 'llFragment111' and method 'onClick'");
            target.llFragment111 = finder.castView(view, R.id.ll_fragment1_11, "field 'llFragment111'");
            view2131559365 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.ivFragment112 = finder.findRequiredViewAsType(source, R.id.iv_fragment1_12, "field 'ivFragment112'", ImageView.class);
            target.tvFragment112 = finder.findRequiredViewAsType(source, R.id.tv_fragment1_12, "field 'tvFragment112'", TextView.class);
            // The list view is bound like the other plain views; its item clicks are set up in
            // HomeFragment.init, not here.
            target.mylistview = finder.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", MyListView.class);
            view = finder.findRequiredView(source, R.id.tuijian_more, "field 'tuijian_more' and method 'onClick'");
            target.tuijian_more = finder.castView(view, R.id.tuijian_more, "field 'tuijian_more'");
            view2131559358 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_fragment1_12, "field 'llFragment112' and method 'onClick'");
            target.llFragment112 = finder.castView(view, R.id.ll_fragment1_12, "field 'llFragment112'");
            view2131559368 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.img_more_information, "field 'img_more_information' and method 'onClick'");
            target.img_more_information = finder.castView(view, R.id.img_more_information, "field 'img_more_information'");
            view2131559343 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.tvFragmentAreaScan = finder.findRequiredViewAsType(source, R.id.tv_fragment_area_scan, "field 'tvFragmentAreaScan'", FlipTextView.class);
            target.mRefresh = finder.findRequiredViewAsType(source, R.id.srl_fragment1, "field 'mRefresh'", SwipeRefreshLayout.class);
            view = finder.findRequiredView(source, R.id.img_ajd, "field 'img_ajd' and method 'onClick'");
            target.img_ajd = finder.castView(view, R.id.img_ajd, "field 'img_ajd'");
            view2131559345 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.img_hkt, "field 'img_hkt' and method 'onClick'");
            target.img_hkt = finder.castView(view, R.id.img_hkt, "field 'img_hkt'");
            view2131559346 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // In HomeFragment.onClick, a click on rlMap takes the same path as llFragment18: both
            // call tiaozhuan(7).
            view = finder.findRequiredView(source, R.id.rl_map, "field 'rlMap' and method 'onClick'");
            target.rlMap = finder.castView(view, R.id.rl_map, "field 'rlMap'");
            view2131559315 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // The radio buttons and their group get no listener here; HomeFragment.init attaches
            // the check-change listener that reloads the data.
            target.rbtSecondhouse = finder.findRequiredViewAsType(source, R.id.rbt_secondhouse, "field 'rbtSecondhouse'", RadioButton.class);
            target.rbtNewhouse = finder.findRequiredViewAsType(source, R.id.rbt_newhouse, "field 'rbtNewhouse'", RadioButton.class);
            target.rbtRenthouse = finder.findRequiredViewAsType(source, R.id.rbt_renthouse, "field 'rbtRenthouse'", RadioButton.class);
            target.rgHouseType = finder.findRequiredViewAsType(source, R.id.rg_house_type, "field 'rgHouseType'", RadioGroup.class);
            // These last four views get a click listener but no fragment field. The description
            // therefore mentions only the method, and unbind has no fragment field to clear for
            // them.
            view = finder.findRequiredView(source, R.id.tv_tuijian, "method 'onClick'");
            view2131559347 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_jinqi, "method 'onClick'");
            view2131559348 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_pinggu, "method 'onClick'");
            view2131559349 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_fangdai, "method 'onClick'");
            view2131559350 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        /**
         * Reverses the constructor in three steps: fragment fields first, then the listeners, then
         * the fragment reference.
         */
        @Override
        public void unbind() {
            // Copied into a local so the null check and all the field clears below work on one
            // reference.
            T target = this.target;
            // A second unbind lands here, because the last step of the first one clears
            // this.target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the fragment's view fields lets the old view tree be collected while the
            // fragment object itself lives on.
            target.tvFragment1City = null;
            target.etFragment1Search = null;
            target.rpFragmentAreaBanner = null;
            target.ivFragment11 = null;
            target.tvFragment11 = null;
            target.llFragment11 = null;
            target.ivFragment12 = null;
            target.tvFragment12 = null;
            target.llFragment12 = null;
            target.ivFragment13 = null;
            target.tvFragment13 = null;
            target.llFragment13 = null;
            target.ivFragment14 = null;
            target.tvFragment14 = null;
            target.llFragment14 = null;
            target.ivFragment15 = null;
            target.tvFragment15 = null;
            target.llFragment15 = null;
            target.ivFragment16 = null;
            target.tvFragment16 = null;
            target.llFragment16 = null;
            target.ivFragment17 = null;
            target.tvFragment17 = null;
            target.llFragment17 = null;
            target.ivFragment18 = null;
            target.tvFragment18 = null;
            target.llFragment18 = null;
            target.tvFragment1Dingzhi = null;
            target.llFragment1Dingzhi = null;
            target.ivFragment19 = null;
            target.tvFragment19 = null;
            target.llFragment19 = null;
            target.ivFragment110 = null;
            target.tvFragment110 = null;
            target.llFragment110 = null;
            target.ivFragment111 = null;
            target.tvFragment111 = null;
            target.llFragment111 = null;
            target.ivFragment112 = null;
            target.tvFragment112 = null;
            target.mylistview = null;
            target.tuijian_more = null;
            target.llFragment112 = null;
            target.img_more_information = null;
            target.tvFragmentAreaScan = null;
            target.mRefresh = null;
            target.img_ajd = null;
            target.img_hkt = null;
            target.rlMap = null;
            target.rbtSecondhouse = null;
            target.rbtNewhouse = null;
            target.rbtRenthouse = null;
            target.rgHouseType = null;

            // Each clickable view loses its listener before its reference is dropped. The listener
            // holds the fragment, so leaving it in place would keep the fragment reachable from
            // the views.
            view2131559313.setOnClickListener(null);
            view2131559313 = null;
            view2131559314.setOnClickListener(null);
            view2131559314 = null;
            view2131559317.setOnClickListener(null);
            view2131559317 = null;
            view2131559320.setOnClickListener(null);
            view2131559320 = null;
            view2131559323.setOnClickListener(null);
            view2131559323 = null;
            view2131559326.setOnClickListener(null);
            view2131559326 = null;
            view2131559329.setOnClickListener(null);
            view2131559329 = null;
            view2131559332.setOnClickListener(null);
            view2131559332 = null;
            view2131559335.setOnClickListener(null);
            view2131559335 = null;
            view2131559338.setOnClickListener(null);
            view2131559338 = null;
            view2131559352.setOnClickListener(null);
            view2131559352 = null;
            view2131559359.setOnClickListener(null);
            view2131559359 = null;
            view2131559362.setOnClickListener(null);
            view2131559362 = null;
            view2131559365.setOnClickListener(null);
            view2131559365 = null;
            view2131559358.setOnClickListener(null);
            view2131559358 = null;
            view2131559368.setOnClickListener(null);
            view2131559368 = null;
            view2131559343.setOnClickListener(null);
            view2131559343 = null;
            view2131559345.setOnClickListener(null);
            view2131559345 = null;
            view2131559346.setOnClickListener(null);
            view2131559346 = null;
            view2131559315.setOnClickListener(null);
            view2131559315 = null;
            view2131559347.setOnClickListener(null);
            view2131559347 = null;
            view2131559348.setOnClickListener(null);
            view2131559348 = null;
            view2131559349.setOnClickListener(null);
            view2131559349 = null;
            view2131559350.setOnClickListener(null);
            view2131559350 = null;

            // Cleared last so that the guard at the top of this method rejects any later call.
            this.target = null;
        }
    }
}
