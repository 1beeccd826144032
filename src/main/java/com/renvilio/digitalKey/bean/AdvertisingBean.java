/*
 * Loads the bundled advertising.json and exposes it as nested beans. getProducts reads the asset
 * as UTF-8 text, and fastjson fills AdvertisingBean and its nested classes through their setters,
 * so each property name must match a JSON key. The root holds one DataBeanX, which carries the URL
 * prefix, the head entries, the body lists and the product rows in data. Each product row has four
 * fixed slots, first to fourth, whose names match the values the body lists hold.
 */
package com.renvilio.digitalKey.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * @ClassName: AdvertisingBean
 * @Description: 发现页的数据，随应用打包在 assets/advertising.json
 */
public class AdvertisingBean {

    /**
     * The path is relative to the assets root. The file is read again on every call; nothing is
     * cached.
     */
    private static final String FILE_NAME = "advertising.json";

    /**
     * Stays null if the JSON has no data key.
     */
    private DataBeanX data;

    /**
     * 读取发现页数据，读不到时返回 null
     */
    public static AdvertisingBean getProducts(Context context) {
        // try-with-resources closes the stream on both the return path and the exception path.
        // IOUtils.toString reads the whole file into one string before fastjson parses it.
        try (InputStream inputStream = context.getAssets().open(FILE_NAME)) {
            return JSON.parseObject(IOUtils.toString(inputStream, StandardCharsets.UTF_8), AdvertisingBean.class);
        } catch (IOException e) {
            return null;
        }
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Every nested class is static, so it can be created on its own with its no-argument
     * constructor. A missing key leaves the matching field null.
     */
    public static class DataBeanX {
        private String url;          //图片地址的前缀
        private List<HeadBean> head; //轮播图
        private BodyBean body;       //最新、热门各包含哪几个产品
        private List<DataBean> data; //产品

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<HeadBean> getHead() {
            return head;
        }

        public void setHead(List<HeadBean> head) {
            this.head = head;
        }

        public BodyBean getBody() {
            return body;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One head entry. The strings first to fourth, fileName, name and describe are taken from
         * the JSON as they are; pictureCount is 0 when its key is missing.
         */
        public static class HeadBean {
            private String first;
            private String second;
            private String third;
            private String fourth;
            private String fileName;
            private String name;
            private String describe;
            private int pictureCount;
            private String pictureType;

            public String getFirst() {
                return first;
            }

            public void setFirst(String first) {
                this.first = first;
            }

            public String getSecond() {
                return second;
            }

            public void setSecond(String second) {
                this.second = second;
            }

            public String getThird() {
                return third;
            }

            public void setThird(String third) {
                this.third = third;
            }

            public String getFourth() {
                return fourth;
            }

            public void setFourth(String fourth) {
                this.fourth = fourth;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public int getPictureCount() {
                return pictureCount;
            }

            public void setPictureCount(int pictureCount) {
                this.pictureCount = pictureCount;
            }

            public String getPictureType() {
                return pictureType;
            }

            public void setPictureType(String pictureType) {
                this.pictureType = pictureType;
            }
        }

        /**
         * Both lists hold slot names, not product objects, and the names are the same as
         * DataBean's four properties. Either list is null when its key is absent.
         */
        public static class BodyBean {
            private List<String> news;    //最新，取值 "first" ~ "fourth"
            private List<String> popular; //热门，取值 "first" ~ "fourth"

            public List<String> getNews() {
                return news;
            }

            public void setNews(List<String> news) {
                this.news = news;
            }

            public List<String> getPopular() {
                return popular;
            }

            public void setPopular(List<String> popular) {
                this.popular = popular;
            }
        }

        /**
         * One row of up to four products in fixed slots. A slot missing from the JSON is null, so
         * readers must check each one.
         */
        public static class DataBean {
            private ProductBean first;
            private ProductBean second;
            private ProductBean third;
            private ProductBean fourth;

            public ProductBean getFirst() {
                return first;
            }

            public void setFirst(ProductBean first) {
                this.first = first;
            }

            public ProductBean getSecond() {
                return second;
            }

            public void setSecond(ProductBean second) {
                this.second = second;
            }

            public ProductBean getThird() {
                return third;
            }

            public void setThird(ProductBean third) {
                this.third = third;
            }

            public ProductBean getFourth() {
                return fourth;
            }

            public void setFourth(ProductBean fourth) {
                this.fourth = fourth;
            }

            /**
             * A product's name, describe, fileName, pictureType and pictureCount, read from the
             * JSON as they are. pictureCount defaults to 0 when its key is missing.
             */
            public static class ProductBean {
                private String name;
                private String describe;
                private String fileName;
                private String pictureType;
                private int pictureCount;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDescribe() {
                    return describe;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getPictureType() {
                    return pictureType;
                }

                public void setPictureType(String pictureType) {
                    this.pictureType = pictureType;
                }

                public int getPictureCount() {
                    return pictureCount;
                }

                public void setPictureCount(int pictureCount) {
                    this.pictureCount = pictureCount;
                }
            }
        }
    }
}
