/*
 * Sets up the shop screen layout as a shell with no network or location code. The list is bound
 * once to an empty adapter, and pull-to-refresh and load-more only run 300 ms timers that end
 * their animations. City picking, the distance sort icon toggle and opening search go through the
 * shared onClick and onActivityResult handlers.
 */
package com.garvora.chuichuishuidianuser.fragement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.CityPickerActivity;
import com.garvora.chuichuishuidianuser.activity.SearchActivity;
import com.garvora.chuichuishuidianuser.adapter.Scond_Shoper_Adapter;
import com.garvora.chuichuishuidianuser.bean.ADInfo;
import com.garvora.chuichuishuidianuser.view.DividerItemDecoration;

import java.util.ArrayList;

public class ShopFragement_old extends BaseFragement implements Scond_Shoper_Adapter.OnitemClick, View.OnClickListener {
    private RecyclerView recycle;
    private Scond_Shoper_Adapter adapter;
    /**
     * Empty list given to the adapter in initLoad; nothing in this class adds to it.
     */
    private ArrayList<ADInfo> list;
    private LinearLayout citySelect, searchLin;
    //城市名称存储
    private TextView currentCity;
    private static final int REQUEST_CODE_PICK_CITY = 0;
    /**
     * Flips on each tap on linDistance and chooses which pair of sort icons is shown.
     */
    private boolean sort = true;
    //点击排序
    private LinearLayout linDistance;
    private ImageView icon_1, icon_2;
    private XRefreshView xRefreshView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frament_shop, container, false);
        initView(view);
        return view;
    }


    private void initView(View view) {
        icon_1 = (ImageView) view.findViewById(R.id.icon_1);
        icon_2 = (ImageView) view.findViewById(R.id.icon_2);
        linDistance = (LinearLayout) view.findViewById(R.id.linDistance);
        currentCity = (TextView) view.findViewById(R.id.currentCity);
        citySelect = (LinearLayout) view.findViewById(R.id.citySelect);
        searchLin = (LinearLayout) view.findViewById(R.id.searchLin);
        xRefreshView = (XRefreshView) view.findViewById(R.id.xrefreshview);
        recycle = (RecyclerView) view.findViewById(R.id.recycle);
        // initLoad uses every view looked up above, so it must run after them.
        initLoad();
    }

    private void initLoad() {
        //允许加载更多
        xRefreshView.setPullLoadEnable(true);
        //固定Item高度
        recycle.setHasFixedSize(true);
        //下拉时间
        xRefreshView.setPinnedTime(400);
        //水平移动
        xRefreshView.setMoveForHorizontal(true);
        //加载数据的个数
        xRefreshView.setPreLoadCount(4);
        //是否静默加载
        xRefreshView.setSilenceLoadMore(true);
        //设置下拉刷新与上拉加载的回调
        load();
        // Click listeners are attached after load has registered the refresh callbacks.
        oncliCk();
        list = new ArrayList<>();
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The adapter is created once over the empty list, and its item listener is set before it
        // is attached.
        adapter = new Scond_Shoper_Adapter(getActivity(), list);
        adapter.setOnitemClick(ShopFragement_old.this);
        recycle.setAdapter(adapter);
    }

    /**
     * 点击事件集合
     */
    private void oncliCk() {
        citySelect.setOnClickListener(this);
        linDistance.setOnClickListener(this);
        searchLin.setOnClickListener(this);
    }

    private void load() {
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After 300 ms the refresh header is stopped. getActivity is checked before
                // posting to the UI thread because the fragment may detach during the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                        xRefreshView.stopRefresh();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {

                    public int mLoadCount;

                    @Override
                    public void run() {
                        // mLoadCount belongs to the new runnable created on each load-more, so it
                        // starts at 0 and nothing here increments it. At 5 or more, loading would
                        // be marked complete; below that, the footer is simply stopped.
                        if (mLoadCount >= 5) {
                            xRefreshView.setLoadComplete(true);
                        } else {
                            xRefreshView.stopLoadMore();
                        }
                    }
                }, 300);
            }
        });
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the city picker result is handled; a non-OK result or missing data leaves
        // currentCity unchanged.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            // 城市选择
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String city = data.getStringExtra("picked_city");
                    currentCity.setText(city);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Ids that are not matched by a case are ignored.
        switch (v.getId()){
            case R.id.citySelect:
                Intent intent2 = new Intent(getActivity(), CityPickerActivity.class);
                startActivityForResult(intent2, REQUEST_CODE_PICK_CITY);
                break;
            case R.id.linDistance:
                if (sort){
                    sort = false;
                    icon_1.setImageResource(R.mipmap.paixu_sel_1);
                    icon_2.setImageResource(R.mipmap.xiala);
                }else{
                    sort = true;
                    icon_1.setImageResource(R.mipmap.paixu);
                    icon_2.setImageResource(R.mipmap.paixu_sel);
                }
                break;
            case R.id.searchLin:
                Intent intent = new Intent(getActivity(),SearchActivity.class);
                startActivity(intent);
                break;
        }
    }
}
