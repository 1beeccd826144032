/*
 * Home screen that shows the devices both as swipeable pages and as a horizontal strip. Both
 * adapters share one devices list, and each entry's selectState marks which strip item matches the
 * current page. Swiping a page or tapping a strip item resets every state to 0 and sets the chosen
 * one to 1. When findAll returns no devices, the rl_not_binding panel is shown, and tapping it
 * opens AddDeviceActivity. The refresh icon restarts this screen.
 */
package com.renvilio.digitalKey.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.HttpBaseActivity;
import com.renvilio.digitalKey.adapter.DeviceItemAdapter;
import com.renvilio.digitalKey.adapter.ExhibitionHomeViewPagerAdapter;
import com.renvilio.digitalKey.bean.DeviceModel;
import com.renvilio.digitalKey.bean.DeviceResponse;
import com.renvilio.digitalKey.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionHomeActivity extends HttpBaseActivity implements View.OnClickListener {

    private ViewPager2 view_pager;
    private RecyclerView recycler_view;
    private ImageView iv_mine, iv_refresh;
    private RelativeLayout rl_not_binding;

    private ExhibitionHomeViewPagerAdapter adapter;
    private DeviceItemAdapter deviceAdapter;

    /**
     * Shared by reference with both the pager adapter and the strip adapter, so a change here must
     * be followed by notifying both of them.
     */
    private List<DeviceModel> devices = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_exhibition_home);
    }

    @Override
    protected void initViews() {
        checkPermission();

        view_pager = findViewById(R.id.view_pager);
        recycler_view = findViewById(R.id.recycler_view);
        rl_not_binding = findViewById(R.id.rl_not_binding);
        iv_mine = findViewById(R.id.iv_mine);
        iv_refresh = findViewById(R.id.iv_refresh);

        adapter = new ExhibitionHomeViewPagerAdapter(this, devices);
        view_pager.setAdapter(adapter);

        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        deviceAdapter = new DeviceItemAdapter(devices);
        recycler_view.setAdapter(deviceAdapter);
    }

    @Override
    protected void setTitle() {
    }

    @Override
    protected void setListener() {
        rl_not_binding.setOnClickListener(this);

        // This keeps exactly one strip item selected. For example, swiping to page 2 of 3 leaves
        // the states as 0, 0, 1, and the strip then scrolls so that item is visible.
        view_pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                for (int i = 0; i < devices.size(); i++) {
                    devices.get(i).setSelectState(0);
                }
                devices.get(position).setSelectState(1);
                deviceAdapter.notifyDataSetChanged();
                recycler_view.scrollToPosition(position);
            }
        });

        iv_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExhibitionHomeActivity.this, MineActivity.class);
                startActivity(intent);
            }
        });

        // Refresh finishes everything and starts a new instance of this screen, which loads the
        // devices again through initViewData.
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appManager.finishAllActivity();
                Intent intent = new Intent(ExhibitionHomeActivity.this, ExhibitionHomeActivity.class);
                startActivity(intent);
            }
        });

        // The marking is done here as well as in onPageSelected, so the strip still updates when
        // pos is already the current page and the pager reports no page change.
        deviceAdapter.setOnItemClickListener(new DeviceItemAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int pos) {

                view_pager.setCurrentItem(pos);
                for (int i = 0; i < devices.size(); i++) {
                    devices.get(i).setSelectState(0);
                }
                devices.get(pos).setSelectState(1);
                deviceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initViewData() {

        findAllDevice();
    }


    /**
     * rl_not_binding is the only view registered with this listener. The other icons use their own
     * anonymous listeners.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.rl_not_binding) {
            startActivity(new Intent(this, AddDeviceActivity.class));
        }
    }

    private void findAllDevice() {

        showLoading(false);
        getData(Request.Method.GET,
                "https://api.vendor.example/saas/mini/device/findAll",
                response -> {
                    dismissLoading();
                    processResponse(response, "https://api.vendor.example/saas/mini/device/findAll", null, null,
                            data -> {
                        DeviceResponse deviceResponse = JSONObject.parseObject(data.toString(), DeviceResponse.class);
                        devices.clear();
                        // Any missing level of the reply, or an empty content list, shows the "not
                        // bound" panel and returns before either adapter is notified.
                        if (deviceResponse == null ||
                                deviceResponse.getData() == null ||
                                deviceResponse.getData().getContent() == null ||
                                deviceResponse.getData().getContent().isEmpty()) {
                            rl_not_binding.setVisibility(View.VISIBLE);
                            return;
                        }
                        rl_not_binding.setVisibility(View.GONE);
                        devices.addAll(deviceResponse.getData().getContent());
                        // The first device is marked selected only when there are two or more.
                        // With exactly one device, its selectState is left as parsed.
                        if (devices.size() > 1) {
                            devices.get(0).setSelectState(1);
                        }
                        // Both adapters are notified because they read the same list.
                        adapter.notifyDataSetChanged();
                        deviceAdapter.notifyDataSetChanged();
                    });
                },
                error -> {
                    dismissLoading();
                    processError(error,"https://api.vendor.example/saas/mini/device/findAll","");
                },
                Utils.getAuthHeader());
    }
}
