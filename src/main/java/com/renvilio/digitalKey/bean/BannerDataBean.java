/*
 * Holds one head picture, its full imageUrl, plus the product fields it leads to. getUrl recovers
 * the base address by cutting the path at the fileName segment.
 */
package com.renvilio.digitalKey.bean;

/**
 * @ClassName: BannerDataBean
 * @Description: 发现页轮播图的一张图片
 */
public class BannerDataBean {

    public String imageUrl;
    private final String fileName;
    private final String name;
    private final String describe;
    private final int pictureCount;
    private final String pictureType;

    public BannerDataBean(String imageUrl, String fileName, String name, String describe, int pictureCount, String pictureType) {
        this.imageUrl = imageUrl;
        this.fileName = fileName;
        this.name = name;
        this.describe = describe;
        this.pictureCount = pictureCount;
        this.pictureType = pictureType;
    }

    /**
     * The base address: imageUrl is the base + "/" + fileName + "/" + picture (assets/advertising.json).
     */
    public String getUrl() {
        // lastIndexOf takes the last "/fileName/" match. For "a/lock/b/lock/1.png" with fileName
        // "lock" it finds index 8 and returns "a/lock/b"; with no match, imageUrl comes back
        // whole.
        int end = imageUrl.lastIndexOf("/" + fileName + "/");
        return end < 0 ? imageUrl : imageUrl.substring(0, end);
    }

    public String getFileName() {
        return fileName;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public int getPictureCount() {
        return pictureCount;
    }

    public String getPictureType() {
        return pictureType;
    }
}
