/*
 * Shows a vertical list of numbered pictures whose addresses are built from intent extras.
 * initViews reads the base url, file name, type suffix and picture count, closes the screen when
 * the type is empty or the count is 0, and attaches AdvertisingAdapter to mData; initViewData then
 * fills mData and refreshes the adapter.
 */
package com.renvilio.digitalKey.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.BaseActivity;
import com.renvilio.digitalKey.adapter.AdvertisingAdapter;
import com.renvilio.digitalKey.databinding.ActivityAdvertisingBinding;

import java.util.ArrayList;
import java.util.List;

public class AdvertisingActivity extends BaseActivity {
    private String url;
    private String fileName;
    private String type;
    private int pictureCount;
    /**
     * The same list instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is how rows appear.
     */
    public List<String> mData = new ArrayList<>();
    private AdvertisingAdapter adapter;
    private ActivityAdvertisingBinding binding;

    @Override
    protected void getViewModel() {

    }

    @Override
    protected void getViewBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advertising);
    }

    @Override
    protected void setTitle() {

    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        fileName = intent.getStringExtra("fileName");
        type = intent.getStringExtra("type");
        pictureCount = intent.getIntExtra("pictureCount", 0);
        // getIntExtra returns the default 0 when the extra is absent, so an intent without
        // pictureCount also ends the screen.
        if (TextUtils.isEmpty(type) || pictureCount == 0) {
            finish();
            return;
        }

        RecyclerView rv_advertising = findViewById(R.id.rv_advertising);
        rv_advertising.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AdvertisingAdapter(this, this.mData);
        rv_advertising.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        binding.ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initViewData() {
        // Example with url "u", fileName "f", type ".jpg" and count 2: entries "u/f/1.jpg" and
        // "u/f/2.jpg"; the index starts at 1 and type is appended directly after it.
        for (int i = 1; i <= this.pictureCount; i++) {
            this.mData.add(url + "/" + fileName + "/" + i + type);
        }
        this.adapter.notifyDataSetChanged();
    }

}
