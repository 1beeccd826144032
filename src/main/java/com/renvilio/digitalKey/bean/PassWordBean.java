/*
 * Immutable pair of a state and an int flag, fixed at construction; only state can be read through
 * a getter.
 */
package com.renvilio.digitalKey.bean;

/**
 * @ClassName: PassWordBean
 * @Description: 是否设置了应用密码，flag 标记是哪次查询
 */
public class PassWordBean {

    private final boolean state;
    private final int flag;

    public PassWordBean(boolean state, int flag) {
        this.state = state;
        this.flag = flag;
    }

    public boolean isState() {
        return state;
    }
}
