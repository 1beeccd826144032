/*
 * Shows a banner of head items and a product list, both fed by observers on DiscoverViewModel
 * LiveData, with three tabs that switch the product category. A tab click asks the view model for
 * a new category and restyles the tabs, and the product observer then refills the list. Clicking a
 * banner item or a product row sends the same four fields into AdvertisingActivity through the
 * four-argument startActivity helper. The hooks depend on order: viewModel must exist before
 * initViews reads it, and productAdapter must exist before setListener attaches to it.
 */
package com.renvilio.digitalKey.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.AdvertisingActivity;
import com.renvilio.digitalKey.adapter.ImageNetAdapter;
import com.renvilio.digitalKey.adapter.ProductAdapter;
import com.renvilio.digitalKey.bean.BannerDataBean;
import com.renvilio.digitalKey.bean.ProductModel;
import com.renvilio.digitalKey.databinding.FragmentHomeDiscoverBinding;
import com.renvilio.digitalKey.fragment.base.BaseFragment;
import com.renvilio.digitalKey.viewmodels.DiscoverViewModel;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class HomeDiscoverFragment extends BaseFragment implements View.OnClickListener, ProductAdapter.OnItemClickListener {

    private DiscoverViewModel viewModel;
    private FragmentHomeDiscoverBinding binding;
    /**
     * Created in initViews and refilled by the product observer; setListener dereferences it, so
     * initViews has to run first.
     */
    private ProductAdapter productAdapter;

    @Override
    protected void getViewModel() {
        // initViews reads viewModel.getProduct(), so this assignment has to happen before it.
        viewModel = setViewModel(DiscoverViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_discover, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        productAdapter = new ProductAdapter(getContext());
        // Seeds the list with whatever the product LiveData holds at this moment; later lists
        // arrive through the observer registered in setListener.
        productAdapter.setList(viewModel.getProduct().getValue());
        binding.rvProduct.setAdapter(productAdapter);
    }

    @Override
    protected void setListener() {
        binding.tvAll.setOnClickListener(this);
        binding.tvChoiceness.setOnClickListener(this);
        binding.tvNews.setOnClickListener(this);
        productAdapter.setOnItemClickListener(this);
        viewModel.getHeadData().observe(this, new Observer<List<BannerDataBean>>() {
            @Override
            public void onChanged(List<BannerDataBean> bannerDataBeans) {
                // Every headData emission builds a new ImageNetAdapter and registers the lifecycle
                // observer, circle indicator, gallery effect (50, 10) and click listener again on
                // the same banner; it reads getValue(), which holds the list just delivered.
                binding.banner.setAdapter(new ImageNetAdapter(viewModel.getHeadData().getValue()))
                        .addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                        .setIndicator(new CircleIndicator(getActivity()))
                        .setBannerGalleryEffect(50, 10)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object o, int position) {
                                // The banner passes the clicked data object, which comes from the
                                // BannerDataBean list given to ImageNetAdapter, so the cast
                                // matches.
                                BannerDataBean bean= (BannerDataBean) o;
                                startActivity(bean.getPictureType(),bean.getFileName(),bean.getPictureCount(),bean.getUrl());
                            }
                        });
            }
        });
        viewModel.getProduct().observe(this, new Observer<List<ProductModel>>() {
            @Override
            public void onChanged(List<ProductModel> productModels) {
                // Each new product list, for example after a tab switch, replaces the adapter's
                // list.
                productAdapter.setList(productModels);
            }
        });
    }

    @Override
    protected void initViewData() {
        // Starts the product load; results reach the screen only through the observer on
        // getProduct().
        viewModel.getProducts(context);
    }

    @Override
    protected void setTitle() {

    }

    @Override
    public void onClick(View v) {
        // Each tab sends its category key ("all", "popular" or "news") and passes its own TextView
        // first to setSelectBg so it becomes the highlighted one.
        switch (v.getId()) {
            case R.id.tv_all:
                viewModel.changeData("all");
                setSelectBg(binding.tvAll, binding.tvChoiceness, binding.tvNews);
                break;
            case R.id.tv_choiceness:
                viewModel.changeData("popular");
                setSelectBg(binding.tvChoiceness, binding.tvAll, binding.tvNews);
                break;
            case R.id.tv_news:
                viewModel.changeData("news");
                setSelectBg(binding.tvNews, binding.tvAll, binding.tvChoiceness);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Guards against a LiveData with no value yet; position is a row index into the same list
        // the adapter was given.
        if (viewModel.getProduct() != null && viewModel.getProduct().getValue() != null) {
            startActivity(viewModel.getProduct().getValue().get(position).getPictureType(), viewModel.getProduct().getValue().get(position).getFileName(), viewModel.getProduct().getValue().get(position).getPictureCount(), viewModel.getProduct().getValue().get(position).getUrl());
        }
    }

    /**
     * Highlights one tab with a blue background and white text, and resets the other two to a
     * white background with #858597 text, so the three tabs show exactly one selection.
     */
    public void setSelectBg(TextView selected, TextView no1, TextView no2) {
        selected.setBackgroundResource(R.drawable.bg_shape_14_blue);
        selected.setTextColor(Color.WHITE);
        no1.setBackgroundResource(R.drawable.bg_shape_14_white);
        no1.setTextColor(Color.parseColor("#858597"));
        no2.setBackgroundResource(R.drawable.bg_shape_14_white);
        no2.setTextColor(Color.parseColor("#858597"));
    }

    /**
     * Packs the item fields as "type", "fileName", "pictureCount" and "url" (the base address).
     */
    public void startActivity(String type, String fileName, int count, String url) {
        Intent intent = new Intent(getActivity(), AdvertisingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("fileName", fileName);
        intent.putExtra("pictureCount", count);
        intent.putExtra("url", url);
        // Calls the framework's startActivity(Intent), not this four-argument overload, so there
        // is no recursion.
        startActivity(intent);
    }
}
