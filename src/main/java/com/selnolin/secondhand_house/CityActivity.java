/*
 * Shows the server's city list in a grid whose adapter reads the cities list directly. getData
 * refills that list and then tells the adapter to redraw. A tap posts the city's id, name,
 * longitude and latitude on the default EventBus, so any CityEvent subscriber receives it.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.event.CityEvent;
import com.selnolin.mobile.SimpleListM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.yolanda.nohttp.NoHttp;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: the cities the server serves (Classify.CityList). A pick posts CityEvent for the home page
 * and closes the screen.
 */
public class CityActivity extends BaseActivity {

    /**
     * Shared by the adapter and the click handler. Grid positions equal indexes here, so the list
     * is only replaced by clear plus addAll, followed by notifyDataSetChanged.
     */
    private final List<SimpleListM.DataBean> cities = new ArrayList<>();
    private GridView gvCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        init_title("选择城市");
        gvCity = (GridView) findViewById(R.id.gv_city);
        gvCity.setAdapter(new CommonAdapter<SimpleListM.DataBean>(baseContext, R.layout.item_city_list, cities) {
            @Override
            public void convert(ViewHolder holder, SimpleListM.DataBean city) {
                holder.setText(R.id.tv_city, city.getName());
            }
        });
        gvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes cities directly because the adapter was built on this same
                // list.
                SimpleListM.DataBean city = cities.get(position);
                EventBus.getDefault().post(new CityEvent(city.getId(), city.getName(), city.getLng(), city.getLat()));
                finish();
            }
        });
        // The first load starts here; the grid stays empty until the reply arrives.
        getData();
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Classify.CityList");
        // SimpleListM.class lets the listener turn the reply into the typed object that doWork
        // receives.
        getRequest(new CustomHttpListener<SimpleListM>(baseContext, true, SimpleListM.class) {
            @Override
            public void doWork(SimpleListM data, String code) {
                // Clearing first keeps a repeated getData from listing each city twice.
                cities.clear();
                cities.addAll(data.getData());
                ((CommonAdapter<?>) gvCity.getAdapter()).notifyDataSetChanged();
            }
        }, "Classify.CityList");
    }
}
