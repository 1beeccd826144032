/*
 * Invites a person by name and phone number. commit checks the inputs, posts them with fixed type
 * and state values to the user insert endpoint, and shows a success or failure toast based on the
 * reply code. Network errors only close the loading view.
 */
package com.renvilio.digitalKey.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.HttpBaseActivity;
import com.renvilio.digitalKey.bean.BaseModel;
import com.renvilio.digitalKey.utils.Utils;

import java.util.HashMap;

public class InviteActivity extends HttpBaseActivity {


    private ImageView iv_back;
    private EditText et_phone,et_name;
    private TextView tv_title;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_invite);
    }

    @Override
    protected void initViews() {

        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
    }

    @Override
    protected void setTitle() {

        tv_title.setText("邀请人员");
    }

    @Override
    protected void setListener() {

        iv_back.setOnClickListener(v->{
            finish();
        });
    }

    @Override
    protected void initViewData() {

    }

    /**
     * This method is public and takes a View, which is the form a layout android:onClick attribute
     * needs. No listener is set for it in setListener.
     */
    public void commit(View view){

        String phone = et_phone.getText().toString();
        String name = et_name.getText().toString();

        // Only the length is checked. For example, a 10-character entry is rejected, while any 11
        // characters, including non-digits, pass.
        if(TextUtils.isEmpty(phone)||phone.length()!=11){
            toast("请填写真实手机号");
            return;
        }
        if(TextUtils.isEmpty(name)){
            toast("请填写姓名");
            return;
        }


        showLoading();
        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("name", name);
        paraMap.put("phone", phone);
        // type 0 and state 1 are sent unchanged with every invite.
        paraMap.put("type", 0);
        paraMap.put("state", 1);

        postData(Request.Method.POST,
                "https://api.vendor.example/saas/mini/user/insert",
                response -> processResponse(response, "https://api.vendor.example/saas/mini/user/insert", null, null,
                        data -> {
                    dismissLoading();
                    BaseModel baseModel = JSONObject.parseObject(data.toString(), BaseModel.class);
                    // Code 1 is the only success value. Every other code shows the failure toast.
                    if (baseModel.getCode() != 1) {
                        toast("邀请失败");
                        return;
                    }
                    toast("邀请成功");
                }),
                error -> dismissLoading(),
                paraMap,Utils.getAuthHeader());

    }
}
