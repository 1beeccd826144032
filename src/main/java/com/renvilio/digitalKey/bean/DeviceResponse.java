/*
 * Wraps the device list as data.content. Either level is null when its key is missing, so readers
 * check data before content.
 */
package com.renvilio.digitalKey.bean;

import java.util.List;

/**
 * @ClassName: DeviceResponse
 * @Description: 设备列表返回的数据
 */
public class DeviceResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<DeviceModel> content;

        public List<DeviceModel> getContent() {
            return content;
        }

        public void setContent(List<DeviceModel> content) {
            this.content = content;
        }
    }
}
