/*
 * Shows the located city passed by the caller above a list built from the cities array, and
 * returns whichever entry is tapped through pick, which also ends the screen.
 */
package com.pelrorio.youtu.me.common.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.common.util.DataUtil;

import net.qiye.gaotu.R;

/**
 * The city picker: the located city (extra "gpsCity") first, then the list of cities. The pick
 * goes back with result code -3 under "select_city", without the trailing 市.
 */
public class SelectCityActivity extends BaseActivity {
    /**
     * Differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a pick from a
     * back press.
     */
    public static final int RESULT_CITY = -3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        setTopBar("选择城市", "返回");
        final String gpsCity = getIntent().getStringExtra("gpsCity");
        TextView located = (TextView) findViewById(R.id.tv_gps_city);
        // With no located city the label gets no click listener, so only the list can give a
        // result.
        if (DataUtil.isEmpty(gpsCity)) {
            located.setText("定位城市：未能定位");
        } else {
            located.setText("定位城市：" + gpsCity);
            located.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(gpsCity);
                }
            });
        }
        final String[] cities = getResources().getStringArray(R.array.cities);
        ListView list = (ListView) findViewById(R.id.lv_city);
        // The adapter and the click handler both index the same cities array, so their positions
        // match.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(cities[position]);
            }
        });
    }

    private void pick(String city) {
        // replace drops every 市 in the name, not only a final one, so "北京市" goes back as "北京".
        setResult(RESULT_CITY, new Intent().putExtra("select_city", city.replace("市", "")));
        finish();
    }
}
