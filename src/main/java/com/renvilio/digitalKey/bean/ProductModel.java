/*
 * Immutable product entry whose fields are all set once in the constructor. ProductAdapter shows
 * its name and describe and loads imageUrl as the cover.
 */
package com.renvilio.digitalKey.bean;

/**
 * @ClassName: ProductModel
 * @Description: 发现页的产品，imageUrl 为封面图
 */
public class ProductModel {

    private final String name;
    private final String describe;
    private final String fileName;
    private final String pictureType;
    private final int pictureCount;
    private final String imageUrl;
    private final String url;

    /**
     * Six of the seven parameters are Strings, taken in this order: name, describe, fileName,
     * pictureType, then pictureCount, imageUrl, url. Swapping two Strings still compiles, so
     * callers must keep this order.
     */
    public ProductModel(String name, String describe, String fileName, String pictureType, int pictureCount, String imageUrl, String url) {
        this.name = name;
        this.describe = describe;
        this.fileName = fileName;
        this.pictureType = pictureType;
        this.pictureCount = pictureCount;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPictureType() {
        return pictureType;
    }

    public int getPictureCount() {
        return pictureCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
