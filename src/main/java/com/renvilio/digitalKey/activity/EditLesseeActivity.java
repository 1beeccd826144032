/*
 * Edits one tenant record chosen by the userId extra. initViewData asks the view model to load
 * that record, the lessees observer binds the view model to the layout once it arrives, and update
 * shows the loading dialog and saves through the view model. The updateResult observer closes
 * loading, then either finishes on success or keeps the screen open for another try.
 */
package com.renvilio.digitalKey.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.BaseActivity;
import com.renvilio.digitalKey.databinding.ActivityEditLesseeBinding;
import com.renvilio.digitalKey.db.bean.lessee;
import com.renvilio.digitalKey.viewmodels.EditLesseeViewModel;

public class EditLesseeActivity extends BaseActivity {
    private String userId;
    private EditLesseeViewModel viewModel;
    private ActivityEditLesseeBinding binding;
    @Override
    protected void getViewModel() {
        this.viewModel = setViewModel(EditLesseeViewModel.class);
    }

    @Override
    protected void getViewBinding() {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_lessee);
    }

    @Override
    protected void setTitle() {

    }

    @Override
    protected void initViews() {
        userId = getIntent().getStringExtra("userId");
        // An empty or missing userId leaves no record to load, so the screen shows a toast and
        // closes.
        if (TextUtils.isEmpty(userId)) {
            toast("未获取到信息");
            finish();
        }
    }

    @Override
    protected void initViewData() {
        viewModel.getLesseeByUserId(userId);
    }

    @Override
    protected void setListener() {
        viewModel.lessees.observe(this, new Observer<lessee>() {
            @Override
            public void onChanged(lessee lessees) {
                // The delivered record is unused; the layout reads its fields through the view
                // model instead.
                binding.setModel(viewModel);
            }
        });
        viewModel.updateResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean updateResult) {
                dismissLoading();
                // On failure the screen stays open with the edited values, so the user can submit
                // again.
                if (updateResult) {
                    toast("修改成功！");
                    finish();
                } else {
                    toast("修改失败，请重试！");
                }
            }
        });
    }

    /**
     * 修改租客信息
     * */
    public void update(View view) {
        // The loading dialog stays up until updateResult reports, and that observer dismisses it
        // on both outcomes.
        showLoading();
        viewModel.update();
    }

    public void back(View view) {
        finish();
    }
}
