/*
 * Mutable description of one key type: name and describe text, an int mipmap value, a type string
 * and a select flag. These start as null, 0 and false until set.
 */
package com.renvilio.digitalKey.bean;

/**
 * @ClassName: KeyTypeBean
 * @Description: 钥匙类型
 */
public class KeyTypeBean {

    private String name;
    private String describe;
    private int mipmap;
    /**
     * isSelect is its getter, following the boolean bean naming.
     */
    private boolean select;
    private String type;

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

    public int getMipmap() {
        return mipmap;
    }

    public void setMipmap(int mipmap) {
        this.mipmap = mipmap;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
