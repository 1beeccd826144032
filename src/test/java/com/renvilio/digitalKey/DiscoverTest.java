/*
 * Drives the discover tab of MainActivity and AdvertisingActivity under Robolectric, reading the
 * banner adapter and the bound rows of the product RecyclerView to check what the screen shows.
 * openDiscover must run first in the UI tests: it builds MainActivity, taps the discover tab and
 * waits for four rows. names and color then read the list and the tab text colors after each
 * filter tap. picturesOpened takes the intent a tap started and builds the target activity from
 * it, so each tap needs exactly one call to it.
 */
package com.renvilio.digitalKey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvilio.digitalKey.activity.AdvertisingActivity;
import com.renvilio.digitalKey.activity.MainActivity;
import com.renvilio.digitalKey.bean.BannerDataBean;
import com.renvilio.digitalKey.viewmodels.DiscoverViewModel;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Issue 8: the discover tab of MainActivity (banner, product list, filters) and AdvertisingActivity,
 * with the data shipped in assets/advertising.json.
 */
// A tall screen, so the whole product list is laid out.
@Config(qualifiers = "h900dp")
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    private static final String BASE = "https://static.example.com/discover";

    private MainActivity openDiscover() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_discover).performClick();
        // Four is the full, unfiltered product count, so waiting for it means the products are
        // loaded and bound before any test reads the list.
        TestUtil.waitFor(() -> rv(main).getChildCount() == 4);
        return main;
    }

    private static RecyclerView rv(MainActivity main) {
        return main.findViewById(R.id.rv_product);
    }

    /**
     * Reads the tv_name text of each laid-out row, in order. It first waits until no layout is
     * pending, because right after a filter click the RecyclerView can still hold the rows of the
     * previous filter.
     */
    private static List<String> names(MainActivity main) {
        TestUtil.waitFor(() -> !rv(main).isLayoutRequested());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv(main).getChildCount(); i++) {
            names.add(((TextView) rv(main).getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /**
     * Current text color of a filter tab: the selected tab is white, and the previously selected
     * one takes the other color checked below.
     */
    private static int color(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void bannerShowsHeadPicturesAndFiltersSwitchTheList() {
        MainActivity main = openDiscover();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        List<String> pictures = new ArrayList<>();
        // Loops up to getRealCount and reads data items through the adapter's getData, so the list
        // holds each head's picture once, in data order.
        for (int i = 0; i < banner.getRealCount(); i++) {
            pictures.add(((BannerDataBean) banner.getAdapter().getData(i)).imageUrl);
        }
        // Each head picture is the product folder's banner.jpg, under the same base as that
        // product's gallery pictures.
        assertEquals(Arrays.asList(BASE + "/door_lock/banner.jpg", BASE + "/access_control/banner.jpg",
                BASE + "/turnstile/banner.jpg", BASE + "/cabinet_lock/banner.jpg"), pictures);

        // The all filter lists all four products and is selected on open.
        assertEquals(Arrays.asList("门禁读头", "通道闸机", "智能门锁", "智能柜锁"), names(main));
        assertEquals(Color.WHITE, color(main, R.id.tv_all));

        // The choiceness tab narrows the list to two products and takes the white selected color
        // from tv_all.
        main.findViewById(R.id.tv_choiceness).performClick();
        assertEquals(Arrays.asList("门禁读头", "通道闸机"), names(main));
        assertEquals(Color.WHITE, color(main, R.id.tv_choiceness));
        assertEquals(Color.parseColor("#858597"), color(main, R.id.tv_all));

        // The news tab lists three products in an order of its own, different from the all order,
        // and only one tab is white at a time.
        main.findViewById(R.id.tv_news).performClick();
        assertEquals(Arrays.asList("智能门锁", "门禁读头", "智能柜锁"), names(main));
        assertEquals(Color.WHITE, color(main, R.id.tv_news));
        assertEquals(Color.parseColor("#858597"), color(main, R.id.tv_choiceness));

        // Going back to all restores the full list in its first order, so filtering neither
        // reorders nor drops items in the all data.
        main.findViewById(R.id.tv_all).performClick();
        assertEquals(Arrays.asList("门禁读头", "通道闸机", "智能门锁", "智能柜锁"), names(main));
        assertEquals(Color.WHITE, color(main, R.id.tv_all));
        assertEquals(Color.parseColor("#858597"), color(main, R.id.tv_news));
    }

    @Test
    public void productsLoadedAgainAreNotRepeated() {
        // Builds the view model without a screen and loads twice. The counts equal a single load
        // (news 3, popular 2, all 4), so a second getProducts must replace the lists rather than
        // append, and it must fill them before returning, since nothing is awaited.
        DiscoverViewModel model = new DiscoverViewModel(RuntimeEnvironment.getApplication());
        model.getProducts(RuntimeEnvironment.getApplication());
        model.getProducts(RuntimeEnvironment.getApplication());
        assertEquals(3, model.newsList.size());
        assertEquals(2, model.popularList.size());
        assertEquals(4, model.allList.size());
    }

    /** Starts the AdvertisingActivity the screen asked for and returns the pictures it lists. */
    private static List<String> picturesOpened(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so after a second tap the next
        // intent read here is that tap's.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AdvertisingActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so its extras reach the activity as they would from a
        // real start.
        AdvertisingActivity ad = Robolectric.buildActivity(AdvertisingActivity.class, intent).setup().get();
        RecyclerView list = ad.findViewById(R.id.rv_advertising);
        // The list adapter shows exactly the pictures held in mData.
        assertEquals(ad.mData.size(), list.getAdapter().getItemCount());
        return ad.mData;
    }

    @Test
    public void bannerAndProductTapsOpenThePictureList() {
        MainActivity main = openDiscover();
        // Door lock has three gallery pictures numbered from 1, so its expected list runs from
        // 1.jpg to 3.jpg.
        List<String> doorLock = Arrays.asList(BASE + "/door_lock/1.jpg", BASE + "/door_lock/2.jpg", BASE + "/door_lock/3.jpg");
        rv(main).getChildAt(2).performClick(); // 智能门锁
        assertEquals(doorLock, picturesOpened(main));

        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, and the page
        // clicked is an item view there.
        RecyclerView pager = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // getCurrentItem is an adapter position, and its view holder only exists once the pager
        // has laid that page out, hence the wait.
        TestUtil.waitFor(() -> pager.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null);
        pager.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick(); // first head: door_lock
        // A banner tap and a product tap for the same product open the same picture list.
        assertEquals(doorLock, picturesOpened(main));
    }

    @Test
    public void pictureListClosesWithoutTypeOrCount() {
        // Every extra is set except a usable type, and an empty type makes the activity finish
        // during setup.
        Intent noType = new Intent().putExtra("url", BASE).putExtra("fileName", "door_lock")
                .putExtra("type", "").putExtra("pictureCount", 3);
        assertTrue(Robolectric.buildActivity(AdvertisingActivity.class, noType).setup().get().isFinishing());
        // new Intent(noType) copies the extras, so only type and count change here: a valid type
        // with zero pictures still finishes.
        Intent noCount = new Intent(noType).putExtra("type", ".jpg").putExtra("pictureCount", 0);
        assertTrue(Robolectric.buildActivity(AdvertisingActivity.class, noCount).setup().get().isFinishing());
        // One picture with a non-empty type is enough to keep the screen open.
        assertFalse(Robolectric.buildActivity(AdvertisingActivity.class, new Intent(noCount).putExtra("pictureCount", 1))
                .setup().get().isFinishing());
    }
}
