package com.renvilio.digitalKey;

/**
 * 数据绑定注册类
 */
public class DataBindingTriggerClass {

}
