/*
 * Supplies one ExhibitionHomeFragment per DeviceModel to a ViewPager2, building each page from
 * that model's real MAC and UUID; the page count follows the size of the list passed in.
 */
package com.renvilio.digitalKey.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvilio.digitalKey.bean.DeviceModel;
import com.renvilio.digitalKey.fragment.ExhibitionHomeFragment;

import java.util.List;

public class ExhibitionHomeViewPagerAdapter  extends FragmentStateAdapter {

    private List<DeviceModel> data;

    public ExhibitionHomeViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<DeviceModel> data) {
        super(fragmentActivity);
        this.data = data;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Called by FragmentStateAdapter when a page is needed; position must be below
        // data.size().
        return ExhibitionHomeFragment.newInstance(
                data.get(position).getRealMac(),data.get(position).getUuid());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
