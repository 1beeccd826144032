/*
 * Turns the advertising data loaded by AdvertisingBean.getProducts into a banner list and product
 * lists for the discover screen. getProducts passes the data to setHeaderData, which publishes
 * banners on headData. It also passes it to setProduct, which fills newsList, popularList and a
 * de-duplicated allList, then publishes allList on products. changeData swaps which of the three
 * lists products holds. The same list objects are reused across loads, so a list already handed to
 * an observer is cleared and refilled by the next getProducts call.
 */
package com.renvilio.digitalKey.viewmodels;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.renvilio.digitalKey.bean.AdvertisingBean;
import com.renvilio.digitalKey.bean.BannerDataBean;
import com.renvilio.digitalKey.bean.ProductModel;

import java.util.ArrayList;
import java.util.List;

public class DiscoverViewModel extends BaseViewModel {
    public MutableLiveData<List<BannerDataBean>> headData;//头部的
    public MutableLiveData<List<ProductModel>> products; //尾部产品
    /**
     * The union of popularList and newsList, with one entry per product name and popular entries
     * first.
     */
    public List<ProductModel> allList = new ArrayList<>();
    public List<ProductModel> newsList = new ArrayList<>();
    public List<ProductModel> popularList = new ArrayList<>();

    public DiscoverViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<BannerDataBean>> getHeadData() {
        if (headData == null) {
            headData = new MutableLiveData<>();
        }
        return headData;
    }

    /**
     * Lazily creates the products LiveData. getProducts, setProduct and changeData all reach
     * products through this getter, so the field stays null until one of them runs.
     */
    public MutableLiveData<List<ProductModel>> getProduct() {
        if (products == null) {
            products = new MutableLiveData<>();
        }
        return products;
    }

    public void getProducts(Context context) {
        AdvertisingBean advertisingBean = AdvertisingBean.getProducts(context);
        // With no data, products is set to null and the banner LiveData is left unchanged.
        if (advertisingBean == null) {
            getProduct().setValue(null);
        } else {
            setHeaderData(advertisingBean);
            setProduct(advertisingBean);
        }
    }

    /**
     * 设置头部数据
     */
    private void setHeaderData(AdvertisingBean advertisingBean) {
        List<BannerDataBean> headData = new ArrayList<>();
        List<AdvertisingBean.DataBeanX.HeadBean> head = advertisingBean.getData().getHead();
        String url = advertisingBean.getData().getUrl();
        // Each head entry adds up to four banners, one for each non-empty first to fourth field.
        // Each banner shares that entry's file name, name, description and picture count and type.
        for (int i = 0; i < head.size(); i++) {
            AdvertisingBean.DataBeanX.HeadBean bean = head.get(i);
            if (!TextUtils.isEmpty(bean.getFirst())) {
                // The banner address is the base url joined directly to the field, with no
                // separator added; url "base/" and first "a.png" give "base/a.png".
                headData.add(new BannerDataBean(url + bean.getFirst(), bean.getFileName(), bean.getName(), bean.getDescribe(), bean.getPictureCount(), bean.getPictureType()));
            }
            if (!TextUtils.isEmpty(bean.getSecond())) {
                headData.add(new BannerDataBean(url + bean.getSecond(), bean.getFileName(), bean.getName(), bean.getDescribe(), bean.getPictureCount(), bean.getPictureType()));
            }

            if (!TextUtils.isEmpty(bean.getThird())) {
                headData.add(new BannerDataBean(url + bean.getThird(), bean.getFileName(), bean.getName(), bean.getDescribe(), bean.getPictureCount(), bean.getPictureType()));
            }

            if (!TextUtils.isEmpty(bean.getFourth())) {
                headData.add(new BannerDataBean(url + bean.getFourth(), bean.getFileName(), bean.getName(), bean.getDescribe(), bean.getPictureCount(), bean.getPictureType()));
            }
        }
        getHeadData().setValue(headData);
    }

    /**
     * 解析产品数据
     */
    private void setProduct(AdvertisingBean advertisingBean) {
        String url = advertisingBean.getData().getUrl();
        AdvertisingBean.DataBeanX.BodyBean body = advertisingBean.getData().getBody();
        List<AdvertisingBean.DataBeanX.HeadBean> head = advertisingBean.getData().getHead();
        List<AdvertisingBean.DataBeanX.DataBean> data = advertisingBean.getData().getData();
        List<String> news = body.getNews();
        List<String> popular = body.getPopular();
        // Built afresh on each call, so a second load does not repeat the products.
        newsList.clear();
        popularList.clear();
        allList.clear();
        // The lists are filled only when head has at least four entries; with fewer, all three
        // lists stay empty and an empty allList is published. Products are always read from
        // data.get(0), so data needs at least one entry here.
        if (head.size() > 3) {//当有四行数据的情况下
            //最新
            if (news.contains("first")) {
                // The picture address is url + "/" + file name + "/0" + picture type, so url base,
                // file name f and picture type .png give base/f/0.png.
                newsList.add(new ProductModel(data.get(0).getFirst().getName(), data.get(0).getFirst().getDescribe(), data.get(0).getFirst().getFileName(), data.get(0).getFirst().getPictureType(), data.get(0).getFirst().getPictureCount(), url + "/" + data.get(0).getFirst().getFileName() + "/0" + data.get(0).getFirst().getPictureType(), url));
            }
            if (news.contains("second")) {
                newsList.add(new ProductModel(data.get(0).getSecond().getName(), data.get(0).getSecond().getDescribe(), data.get(0).getSecond().getFileName(), data.get(0).getSecond().getPictureType(), data.get(0).getSecond().getPictureCount(), url + "/" + data.get(0).getSecond().getFileName() + "/0" + data.get(0).getSecond().getPictureType(), url));
            }
            if (news.contains("third")) {
                newsList.add(new ProductModel(data.get(0).getThird().getName(), data.get(0).getThird().getDescribe(), data.get(0).getThird().getFileName(), data.get(0).getThird().getPictureType(), data.get(0).getThird().getPictureCount(), url + "/" + data.get(0).getThird().getFileName() + "/0" + data.get(0).getThird().getPictureType(), url));
            }
            if (news.contains("fourth")) {
                newsList.add(new ProductModel(data.get(0).getFourth().getName(), data.get(0).getFourth().getDescribe(), data.get(0).getFourth().getFileName(), data.get(0).getFourth().getPictureType(), data.get(0).getFourth().getPictureCount(), url + "/" + data.get(0).getFourth().getFileName() + "/0" + data.get(0).getFourth().getPictureType(), url));
            }

            //热门
            if (popular.contains("first")) {
                popularList.add(new ProductModel(data.get(0).getFirst().getName(), data.get(0).getFirst().getDescribe(), data.get(0).getFirst().getFileName(), data.get(0).getFirst().getPictureType(), data.get(0).getFirst().getPictureCount(), url + "/" + data.get(0).getFirst().getFileName() + "/0" + data.get(0).getFirst().getPictureType(), url));
            }
            if (popular.contains("second")) {
                popularList.add(new ProductModel(data.get(0).getSecond().getName(), data.get(0).getSecond().getDescribe(), data.get(0).getSecond().getFileName(), data.get(0).getSecond().getPictureType(), data.get(0).getSecond().getPictureCount(), url + "/" + data.get(0).getSecond().getFileName() + "/0" + data.get(0).getSecond().getPictureType(), url));
            }
            if (popular.contains("third")) {
                popularList.add(new ProductModel(data.get(0).getThird().getName(), data.get(0).getThird().getDescribe(), data.get(0).getThird().getFileName(), data.get(0).getThird().getPictureType(), data.get(0).getThird().getPictureCount(), url + "/" + data.get(0).getThird().getFileName() + "/0" + data.get(0).getThird().getPictureType(), url));
            }
            if (popular.contains("fourth")) {
                popularList.add(new ProductModel(data.get(0).getFourth().getName(), data.get(0).getFourth().getDescribe(), data.get(0).getFourth().getFileName(), data.get(0).getFourth().getPictureType(), data.get(0).getFourth().getPictureCount(), url + "/" + data.get(0).getFourth().getFileName() + "/0" + data.get(0).getFourth().getPictureType(), url));

            }

        }
        // Popular entries go in before news entries, so when both lists hold the same name, the
        // popular entry is the one kept below.
        allList.addAll(popularList);
        allList.addAll(newsList);
        // 按名称去重
        for (int i = 0; i < allList.size(); i++) {
            for (int j = allList.size() - 1; j > i; j--) {
                if (allList.get(i).getName().equals(allList.get(j).getName())) {
                    allList.remove(j);
                }
            }
        }
        getProduct().setValue(allList);

    }

    /**
     * Publishes one of the lists built by setProduct; a tag other than news, popular or all leaves
     * products unchanged.
     */
    public void changeData(String tag) {
        switch (tag) {
            case "news":
                getProduct().setValue(newsList);
                break;
            case "popular":
                getProduct().setValue(popularList);
                break;
            case "all":
                getProduct().setValue(allList);
                break;
        }
    }
}
