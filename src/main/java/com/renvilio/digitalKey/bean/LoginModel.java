/*
 * Response that adds data, holding a token and an extra block with userId and userName, to
 * BaseModel's code and msg. The (code, msg) constructor builds a result with no data, so getData
 * returns null for it.
 */
package com.renvilio.digitalKey.bean;

/**
 * @ClassName: LoginModel
 * @Description: 登录返回的数据
 */
public class LoginModel extends BaseModel {

    private DataBean data;

    public LoginModel() {
    }

    public LoginModel(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without a LoginModel; extra is null when the response has
     * none.
     */
    public static class DataBean {
        private String token;
        private ExtraBean extra;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }
    }

    public static class ExtraBean {
        private String userId;
        private String userName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
