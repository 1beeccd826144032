/*
 * Shows the user's vouchers as horizontally paged cards, above a strip of key types, with a page
 * indicator and a password on/off switch. Vouchers are reloaded through getAllVoucher about one
 * second after the fragment resumes or becomes visible, and the voucherData observer updates the
 * adapter, the indicator and the bound or unbound panels. A Timer redraws the cards every two
 * seconds so their codes stay current, but it skips a tick while the card list is dragging or
 * settling, which it learns from rvContentState set by the scroll listener. The timer is created
 * in initViews and cancelled in onDestroy.
 */
package com.renvilio.digitalKey.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.PwdVerificationActivity;
import com.renvilio.digitalKey.activity.SettingPwdActivity;
import com.renvilio.digitalKey.adapter.KeyCommonAdapter;
import com.renvilio.digitalKey.adapter.KeyTypeAdapter;
import com.renvilio.digitalKey.adapter.QrAdapterDelegate;
import com.renvilio.digitalKey.bean.PassWordBean;
import com.renvilio.digitalKey.databinding.FragmentHomePassBinding;
import com.renvilio.digitalKey.db.bean.Voucher;
import com.renvilio.digitalKey.fragment.base.BaseFragment;
import com.renvilio.digitalKey.view.CenterLayoutManager;
import com.renvilio.digitalKey.viewmodels.HomeKeyViewModel;
import com.kevin.delegationadapter.DelegationAdapter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 数字钥匙fragmeng
 */
public class HomeKeyFragment extends BaseFragment implements View.OnClickListener {
    private FragmentHomePassBinding binding;
    private HomeKeyViewModel viewModel;
    private KeyTypeAdapter keyTypeAdapter;
    private CenterLayoutManager keyLayoutManager;
    private DelegationAdapter keyDelegationAdapter;
    /**
     * Created by refreshQr and cancelled, with timerTask, in onDestroy.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Index of the card treated as current; it is updated by the scroll listener, reset to 0 when
     * the list shrinks past it, and passed to the indicator.
     */
    private int selectPosition;
    /**
     * rvContent 的滚动状态，尚未滚动时为 -2
     */
    int rvContentState = -2;
    /**
     * Controls only the reload in onResume; onHiddenChanged reloads whether or not this is set.
     */
    public boolean canRequest = true;

    @Override
    protected void getViewModel() {
        viewModel = setViewModel(HomeKeyViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_pass, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        CenterLayoutManager typeLayoutManager = new CenterLayoutManager(getContext());
        typeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvType.setLayoutManager(typeLayoutManager);
        // The type strip is built from the options value as it stands at this moment.
        keyTypeAdapter = new KeyTypeAdapter(getContext(), viewModel.getOptions().getValue());
        binding.rvType.setAdapter(keyTypeAdapter);

        keyLayoutManager = new CenterLayoutManager(getContext());
        keyLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvContent.setLayoutManager(keyLayoutManager);
        // Each voucher is drawn by whichever of the two registered delegates accepts that item, so
        // one list can mix both card kinds.
        keyDelegationAdapter = new DelegationAdapter();
        keyDelegationAdapter.addDelegate(new QrAdapterDelegate());
        keyDelegationAdapter.addDelegate(new KeyCommonAdapter());
        binding.rvContent.setAdapter(keyDelegationAdapter);

        // 设置整页滚动效果：添加PagerSnapHelper
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // Makes each fling settle on exactly one card, which is what lets the first completely
        // visible item count as the current page.
        pagerSnapHelper.attachToRecyclerView(binding.rvContent);

        // Must run after keyDelegationAdapter is created, because it calls notifyDataSetChanged on
        // it directly.
        refreshQr();
    }


    @Override
    protected void setListener() {
        // Only the first type is active; tapping any other position just shows a "coming soon"
        // toast.
        keyTypeAdapter.setClickCallBack(position -> {
            if (position != 0) {
                toast("敬请期待！");
            }
        });
        binding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /**
                 * 滚动三种状态的变化：
                 * state_dragging：手指触碰拖动recyclerview开始滑动，state此时变为 1
                 * state_settling：手指拖动后抬起手指。recyclerview处于动画行为或惯性滑动状态；此时state变为2
                 * state_idle：滚动结束后，滚动的动画或惯性结束；此时state变为0
                 */
                rvContentState = newState;
                // Recomputed on every scroll state change, including dragging, not only when idle.
                // While no page is wholly in view (-1), the last position stays.
                int firstPosition = keyLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstPosition != RecyclerView.NO_POSITION) {
                    selectPosition = firstPosition;
                }
                // Zero or one voucher hides the indicator, because there is nothing to page
                // between.
                if (viewModel.voucherData.getValue().size() <= 1) {
                    binding.indicator.setVisibility(View.GONE);
                } else {
                    binding.indicator.setVisibility(View.VISIBLE);
                    // For example, with 3 vouchers and the second card settled, this calls
                    // onPageChanged(3, 1).
                    binding.indicator.onPageChanged(viewModel.voucherData.getValue().size(), selectPosition);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        binding.switchPwd.setOnClickListener(this);
        // Each password-state value switches the icon between open and closed through dispose.
        viewModel.pwdState.observe(this, this::dispose);
        viewModel.voucherData.observe(this, new Observer<List<Voucher>>() {
            @Override
            public void onChanged(List<Voucher> vouchers) {
                disposeVouchers(vouchers);
            }
        });

        binding.tvBinding.setOnClickListener(this);
    }

    private void disposeVouchers(List<Voucher> vouchers) {
        // Clamps a stale index: if selectPosition is 2 and the new list has 2 items, it falls back
        // to 0 before the indicator uses it.
        if (vouchers.size() <= selectPosition) {
            selectPosition = 0;
        }

        keyDelegationAdapter.setDataItems(vouchers);


        if (vouchers.size() <= 1) {
            binding.indicator.setVisibility(View.GONE);
        } else {

            binding.indicator.setVisibility(View.VISIBLE);
            binding.indicator.onPageChanged(vouchers.size(), selectPosition);

        }
        // An empty list shows the not-bound panel in place of the card area.
        if (vouchers.size() <= 0) {
            binding.rlHasBinding.setVisibility(View.GONE);
            binding.rlNotBinding.setVisibility(View.VISIBLE);
        } else {
            binding.rlHasBinding.setVisibility(View.VISIBLE);
            binding.rlNotBinding.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewData() {

        int size = 0;

        // Sizes the indicator from any list already cached in the view model, starting at page 0,
        // before the delayed reload replaces it.
        if (viewModel.voucherData.getValue() == null || viewModel.voucherData.getValue().size() == 0) {
            size = 0;
        } else {
            size = viewModel.voucherData.getValue().size();
        }
        if (size <= 1) {
            binding.indicator.setVisibility(View.GONE);
        } else {
            binding.indicator.setVisibility(View.VISIBLE);
            binding.indicator.onPageChanged(size, 0);
        }
        getAllVoucherDelayed();
    }


    @Override
    protected void viewState(boolean isHide) {
        super.viewState(isHide);
    }

    @Override
    protected void setTitle() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_pwd:
                changeSwitch();
                break;
            case R.id.tv_binding:
                // Asks for the camera permission with request code 100; the callback given here
                // does nothing.
                requestPermission(Manifest.permission.CAMERA, "获取照片相机权限！", 100, new Runnable() {
                    @Override
                    public void run() {
                    }
                });

                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-queries the password state each time the fragment resumes, so the switch icon is
        // refreshed after the password screens opened by changeSwitch return.
        setSwitch();
        if (canRequest) {
            getAllVoucherDelayed();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getAllVoucherDelayed();
        }
    }

    private void setSwitch() {
        viewModel.getApplicationPwd(0);
    }

    private void changeSwitch() {
        Intent intent;
        // When the password is on, the switch opens verification tagged "cancel"; when it is off,
        // it opens password setup.
        if (viewModel.pwdState.getValue().isState()) {
            intent = new Intent(getContext(), PwdVerificationActivity.class);
            intent.putExtra("tag", "cancel");
        } else {
            intent = new Intent(getContext(), SettingPwdActivity.class);
        }
        startActivity(intent);
    }

    private void dispose(PassWordBean passWordBean) {
        boolean state = passWordBean.isState();
        binding.switchPwd.setImageResource(state ? R.mipmap.ic_pwd_open : R.mipmap.ic_pwd_close);
    }

    private void getAllVoucherDelayed() {
        // Runs on a plain thread that sleeps 1000 ms and then calls getAllVoucher. An interruption
        // is only logged and the load still runs, and separate onResume and onHiddenChanged calls
        // each start their own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                viewModel.getAllVoucher();
            }
        }).start();
    }

    /**
     * 每两秒刷新一次二维码，让实现秒级自动刷新
     */
    private void refreshQr() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // A tick does nothing while the adapter has no cards.
                if (keyDelegationAdapter != null && keyDelegationAdapter.getDataCount() > 0) {
                    // 手指拖动或惯性滑动时不刷新
                    if (rvContentState == RecyclerView.SCROLL_STATE_DRAGGING || rvContentState == RecyclerView.SCROLL_STATE_SETTLING) {
                        return;
                    }
                    // TimerTask runs on the Timer's own thread, so the adapter refresh is posted
                    // to the UI thread.
                    requireActivity().runOnUiThread(() -> {
                        keyDelegationAdapter.notifyDataSetChanged();
                    });
                }
            }
        };
        // The first tick comes 2000 ms after scheduling and then one every 2000 ms.
        timer.schedule(timerTask, 2000, 2000);
        // Draws the cards once right away instead of waiting for the first tick.
        keyDelegationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks; the task is cancelled as well.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }
}
