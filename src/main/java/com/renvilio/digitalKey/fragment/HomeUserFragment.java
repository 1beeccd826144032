/*
 * Lists the user's lessees in a RecyclerView backed by mData, refilled from HomeUserViewModel's
 * lessees LiveData through fillData. Deleting a row goes through removeLessees; the deletePosition
 * observer then drops that row locally and reloads the list, while edit opens EditLesseeActivity
 * with the row's userId. The list reloads about 500 ms after the fragment resumes or becomes
 * visible. The add icons ask for camera permission, and the setting icons open a privacy notice
 * dialog.
 */
package com.renvilio.digitalKey.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.EditLesseeActivity;
import com.renvilio.digitalKey.adapter.LesseeAdapter;
import com.renvilio.digitalKey.databinding.FragmentHomeUserBinding;
import com.renvilio.digitalKey.db.bean.lessee;
import com.renvilio.digitalKey.fragment.base.BaseFragment;
import com.renvilio.digitalKey.viewmodels.HomeUserViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeUserFragment extends BaseFragment implements View.OnClickListener {
    private FragmentHomeUserBinding binding;
    private HomeUserViewModel viewModel;
    private LesseeAdapter lesseeAdapter;
    /**
     * Handed to LesseeAdapter in initViews; fillData and the delete observer change it in place
     * and then call notifyDataSetChanged, and they never reassign it.
     */
    public List<lessee> mData = new ArrayList<>();
    public boolean canRequest = true;

    /**
     * Privacy notice markup with one link, rendered with Html.fromHtml in showPrivacy.
     */
    String html = "我们非常重视用户隐私。我们深知个人信息对您的重要性，并承诺会按法律法规要求、参考业界成熟的安全标准，" +
            "尽全力保护您的个人信息安全可控。为此，我们特制定本" +
            "<a href='https://privacy.example/%E6%88%91%E7%9A%84%E9%97%A8%E9%92%A5%E5%8C%99-%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE.html'>《我的门钥匙隐私政策》</a>" +
            "，以便您详细了解我们将如何收集、使用、传输、保存及披露您的个人信息及您享有何种权利。";

    @Override
    protected void getViewModel() {
        viewModel = setViewModel(HomeUserViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_user, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        binding.rvCompany.setLayoutManager(new LinearLayoutManager(getContext()));
        lesseeAdapter = new LesseeAdapter(getContext(), mData);
        binding.rvCompany.setAdapter(lesseeAdapter);
    }

    @Override
    protected void setListener() {
        binding.ivAdd.setOnClickListener(this);
        binding.ivAdd1.setOnClickListener(this);
        binding.ivSetting.setOnClickListener(this);
        binding.ivSetting1.setOnClickListener(this);
        lesseeAdapter.setClickCallBack(new LesseeAdapter.ClickCallBack() {
            @Override
            public void deleteClick(int position) {
                // A row with an empty userId cannot be deleted; a toast is shown and no request is
                // sent.
                if (TextUtils.isEmpty(mData.get(position).getUserId())) {
                    toast("userId is null");
                    return;
                } else {
                    // The position is passed along so that the view model can report it back
                    // through deletePosition.
                    viewModel.removeLessees(position, mData.get(position).getUserId());
                }
            }

            @Override
            public void editClick(String userId) {
                //编辑
                Intent intent = new Intent(getActivity(), EditLesseeActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        });
        viewModel.lessees.observe(this, this::fillData);
        viewModel.deletePosition.observe(this, integer -> {
            // intValue() selects List.remove(int), so the row at that index is removed instead of
            // an element equal to the Integer.
            mData.remove(integer.intValue());
            lesseeAdapter.notifyDataSetChanged();
            // Reloads after the local removal so that mData matches the server list again.
            viewModel.getLessee();
        });
    }

    @Override
    protected void initViewData() {
        viewModel.getLessee();
    }


    @Override
    protected void setTitle() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
            case R.id.iv_add1:
                // Both add icons ask for the camera permission with request code 100; the callback
                // given here does nothing.
                requestPermission(Manifest.permission.CAMERA, "获取照片相机权限！", 100, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                break;
            case R.id.iv_setting:
            case R.id.iv_setting1:
                showPrivacy();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check skips the reload while viewModel has not been assigned yet.
        if (!hidden && viewModel != null) {
            getLessee();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (canRequest) {
            getLessee();
        }
    }

    private void getLessee() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The delayed thread waits 500 ms before getLessee; an interruption is only
                    // logged and the load still runs.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                viewModel.getLessee();
            }
        }).start();
    }

    private void fillData(List<lessee> lessees) {
        // An empty list shows the not-bound panel in place of the list.
        if (lessees.size() <= 0) {
            binding.rlNotBinding.setVisibility(View.VISIBLE);
            binding.rlHasBinding.setVisibility(View.GONE);
        } else {
            binding.rlNotBinding.setVisibility(View.GONE);
            binding.rlHasBinding.setVisibility(View.VISIBLE);
        }
        // Clearing and refilling mData keeps the same list object the adapter was given.
        mData.clear();
        mData.addAll(lessees);
        lesseeAdapter.notifyDataSetChanged();
    }

    public void showPrivacy() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_privacy_show, null);
        // Hides the bottom button row, so the dialog is informational only.
        view.findViewById(R.id.ll_btn_bottom).setVisibility(View.GONE);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("隐私政策授权提示");
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(Html.fromHtml(html));
        // Without LinkMovementMethod the link in the HTML would be drawn but could not be tapped.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .show();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        // Sizes the dialog to 4/5 of the screen width and 1/2 of its height; for example, a
        // 1080×2400 screen gives 864×1200 pixels.
        layoutParams.width = dm.widthPixels * 4 / 5;
        layoutParams.height = dm.heightPixels * 1 / 2;
        alertDialog.setCancelable(true); // 允许取消
        alertDialog.getWindow().setAttributes(layoutParams);
        // With a transparent window background, only the inflated layout's own shape is visible
        // around the content.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
