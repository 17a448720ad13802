/*
 * Builds one flat list of rows: the located-city section first, then letter sections of the sorted
 * cities. The whole list is rebuilt each time the location state changes. initData loads and sorts
 * the cities, shows the list with a locating row, and starts a one-shot location request. Its
 * answer reaches onLocationChanged, which replaces that row with the city name or a failure text.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.LocateState;
import com.garvora.chuichuishuidianuser.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * City list: the located city first, then the cities of R.array.city_list ("name|pinyin") sorted
 * by pinyin under their first letters. A tapped city goes back as the "picked_city" result.
 */
public class CityPickerActivity extends BaseActivity implements AMapLocationListener {

    /**
     * Each entry is one "name|pinyin" item split on the bar. [0] is the text shown and returned;
     * [1] orders the list and picks the section letter.
     */
    private final List<String[]> cities = new ArrayList<>();
    /**
     * Text of each list row and, per row, the city it picks: null for a letter header, "" for
     * the located row while it has no city.
     */
    private final List<String> rows = new ArrayList<>();
    private final List<String> picks = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Starts at LOCATING so that the first list, built before any location answer arrives, shows
     * "正在定位…".
     */
    private int locateState = LocateState.LOCATING;
    private String locatedCity;
    private AMapLocationClient locationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_citypicker;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("选择城市");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows) {
            @Override
            public boolean isEnabled(int position) {
                // isEmpty is true for both null and "", so headers and a located row without a
                // city cannot be tapped. As a result, onItemClick only ever returns a city name.
                return !TextUtils.isEmpty(picks.get(position));
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Set on every call because convertView may be a recycled row of the other kind.
                // Only headers (null pick) turn grey; the "" located row stays white.
                view.setBackgroundColor(picks.get(position) == null ? Color.parseColor("#eeeeee") : Color.WHITE);
                return view;
            }
        };
        ListView listView = (ListView) findViewById(R.id.city_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("picked_city", picks.get(position)));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        for (String item : getResources().getStringArray(R.array.city_list)) {
            // The split pattern is a regex, so the bar is escaped. Every item needs a bar, since
            // the sort reads [1].
            cities.add(item.split("\\|"));
        }
        Collections.sort(cities, new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                // String.compareTo compares char by char, so "beijing" sorts before "changsha".
                return a[1].compareTo(b[1]);
            }
        });
        showCities();
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        // A single request that also asks for address data, so that a successful answer can carry
        // a city name.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null answer, any error code other than 0, or an empty city name all count as FAILED.
        if (location != null && location.getErrorCode() == 0 && !TextUtils.isEmpty(location.getCity())) {
            locateState = LocateState.SUCCESS;
            locatedCity = location.getCity();
        } else {
            locateState = LocateState.FAILED;
        }
        showCities();
    }

    private void showCities() {
        rows.clear();
        picks.clear();
        // PinyinUtils names the located city's section "定位" from its pinyin "0".
        addRow(PinyinUtils.getFirstLetter("0"), null);
        if (locateState == LocateState.SUCCESS) {
            addRow(locatedCity, locatedCity);
        } else {
            addRow(locateState == LocateState.LOCATING ? "正在定位…" : "定位失败", "");
        }
        // Starts as null, so the first city always opens a section. After that, a header is added
        // only when the letter differs from the previous city's. For pinyins "baoding", "beijing",
        // "changsha", if getFirstLetter gives the same letter for the first two, the rows are:
        // header, two cities, header, one city.
        String section = null;
        for (String[] city : cities) {
            String letter = PinyinUtils.getFirstLetter(city[1]);
            if (!letter.equals(section)) {
                addRow(letter, null);
                section = letter;
            }
            addRow(city[0], city[0]);
        }
        // ArrayAdapter wraps rows itself, so notifying it is enough to display the rebuilt lists.
        adapter.notifyDataSetChanged();
    }

    private void addRow(String text, String pick) {
        rows.add(text);
        picks.add(pick);
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before the base teardown. The client always exists here,
        // because initData runs during onCreate.
        locationClient.onDestroy();
        super.onDestroy();
    }
}
