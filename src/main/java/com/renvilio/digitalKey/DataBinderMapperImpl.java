/*
 * Maps inflated layouts to their generated binding classes for the data binding framework. A
 * layout resource id is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP,
 * then the root view's tag must equal that layout's "layout/<name>_0" string before the matching
 * BindingImpl is built. InnerLayoutIdLookup runs the same mapping backwards, from tag string to
 * resource id, and InnerBrLookup turns binding variable ids into their names. Each table is filled
 * in a static initializer, so it is complete before any method of this class reads it.
 */
package com.renvilio.digitalKey;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvilio.digitalKey.databinding.ActivityAdvertisingBindingImpl;
import com.renvilio.digitalKey.databinding.ActivityApplicationPwdBindingImpl;
import com.renvilio.digitalKey.databinding.ActivityBindingApplicationBindingImpl;
import com.renvilio.digitalKey.databinding.ActivityEditLesseeBindingImpl;
import com.renvilio.digitalKey.databinding.ActivityMainBindingImpl;
import com.renvilio.digitalKey.databinding.ActivitySettingPwdBindingImpl;
import com.renvilio.digitalKey.databinding.ActivitySplashBindingImpl;
import com.renvilio.digitalKey.databinding.FragmentHomeDiscoverBindingImpl;
import com.renvilio.digitalKey.databinding.FragmentHomePassBindingImpl;
import com.renvilio.digitalKey.databinding.FragmentHomeUserBindingImpl;
import com.renvilio.digitalKey.databinding.ItemKeyBindingImpl;
import com.renvilio.digitalKey.databinding.ItemKeyQrBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the local indices 1 to 12; SparseIntArray.get returns 0
     * for an absent key, which is why no local index is 0 and callers test for a value above 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    /**
     * Local indices run densely from 1 so the switch in getDataBinder can branch on them; adding a
     * layout needs a new constant, a put in the static block, a switch case and a tag entry in
     * InnerLayoutIdLookup, all kept in step.
     */
    private static final int LAYOUT_ACTIVITYADVERTISING = 1;

    private static final int LAYOUT_ACTIVITYAPPLICATIONPWD = 2;

    private static final int LAYOUT_ACTIVITYBINDINGAPPLICATION = 3;

    private static final int LAYOUT_ACTIVITYEDITLESSEE = 4;

    private static final int LAYOUT_ACTIVITYMAIN = 5;

    private static final int LAYOUT_ACTIVITYSETTINGPWD = 6;

    private static final int LAYOUT_ACTIVITYSPLASH = 7;

    private static final int LAYOUT_FRAGMENTHOMEDISCOVER = 8;

    private static final int LAYOUT_FRAGMENTHOMEPASS = 9;

    private static final int LAYOUT_FRAGMENTHOMEUSER = 10;

    private static final int LAYOUT_ITEMKEY = 11;

    private static final int LAYOUT_ITEMKEYQR = 12;

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertising, LAYOUT_ACTIVITYADVERTISING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_application_pwd, LAYOUT_ACTIVITYAPPLICATIONPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_application, LAYOUT_ACTIVITYBINDINGAPPLICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_lessee, LAYOUT_ACTIVITYEDITLESSEE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_pwd, LAYOUT_ACTIVITYSETTINGPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_discover, LAYOUT_FRAGMENTHOMEDISCOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_pass, LAYOUT_FRAGMENTHOMEPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_user, LAYOUT_FRAGMENTHOMEUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key, LAYOUT_ITEMKEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key_qr, LAYOUT_ITEMKEYQR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.item_key gives 11 and leads to the ItemKeyBindingImpl case, while a
        // layout missing from the table gives 0 and skips straight to the final return of null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag was not inflated from one of these binding layouts, so the
            // method fails here before any case is tried.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag of its own layout; any other tag throws, so a
            // binding is never built over a view tree from another layout.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYADVERTISING: {
                    // equals is called on the string literal, so a tag of another type simply
                    // compares false and reaches the exception below instead of throwing a cast
                    // error.
                    if ("layout/activity_advertising_0".equals(tag)) {
                        return new ActivityAdvertisingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_advertising is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAPPLICATIONPWD: {
                    if ("layout/activity_application_pwd_0".equals(tag)) {
                        return new ActivityApplicationPwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_application_pwd is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBINDINGAPPLICATION: {
                    if ("layout/activity_binding_application_0".equals(tag)) {
                        return new ActivityBindingApplicationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_binding_application is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITLESSEE: {
                    if ("layout/activity_edit_lessee_0".equals(tag)) {
                        return new ActivityEditLesseeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_lessee is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGPWD: {
                    if ("layout/activity_setting_pwd_0".equals(tag)) {
                        return new ActivitySettingPwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting_pwd is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMEDISCOVER: {
                    if ("layout/fragment_home_discover_0".equals(tag)) {
                        return new FragmentHomeDiscoverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_discover is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMEPASS: {
                    if ("layout/fragment_home_pass_0".equals(tag)) {
                        return new FragmentHomePassBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_pass is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMEUSER: {
                    if ("layout/fragment_home_user_0".equals(tag)) {
                        return new FragmentHomeUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_user is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMKEY: {
                    if ("layout/item_key_0".equals(tag)) {
                        return new ItemKeyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_key is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMKEYQR: {
                    if ("layout/item_key_qr_0".equals(tag)) {
                        return new ItemKeyQrBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_key_qr is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts outside this mapper's table; null tells the caller this mapper
        // has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null before any table lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the first view's tag is checked; no layout here has a multi-root case, so every
        // path through this method ends in null or the missing-tag exception.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same answer as an unknown tag, because 0 is never a valid
        // Android resource id.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/item_key_qr_0" gives R.layout.item_key_qr; unboxing happens only after
        // the null test, so an unknown tag cannot throw.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 2 give their variable names; SparseArray.get returns null for any other id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the data binding library's base-adapters mapper as the single dependency of this
        // module's mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binding variable id to name table: 0 is the catch-all "_all" entry, and 1 and 2 are the
     * variables code and model.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "code");
            sKeys.put(2, "model");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Holds the reverse of getDataBinder's tag checks; the twelve strings here must match the
         * literals there exactly, or getLayoutId and getDataBinder disagree about a layout.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            sKeys.put("layout/activity_advertising_0", com.renvilio.digitalKey.R.layout.activity_advertising);
            sKeys.put("layout/activity_application_pwd_0", com.renvilio.digitalKey.R.layout.activity_application_pwd);
            sKeys.put("layout/activity_binding_application_0", com.renvilio.digitalKey.R.layout.activity_binding_application);
            sKeys.put("layout/activity_edit_lessee_0", com.renvilio.digitalKey.R.layout.activity_edit_lessee);
            sKeys.put("layout/activity_main_0", com.renvilio.digitalKey.R.layout.activity_main);
            sKeys.put("layout/activity_setting_pwd_0", com.renvilio.digitalKey.R.layout.activity_setting_pwd);
            sKeys.put("layout/activity_splash_0", com.renvilio.digitalKey.R.layout.activity_splash);
            sKeys.put("layout/fragment_home_discover_0", com.renvilio.digitalKey.R.layout.fragment_home_discover);
            sKeys.put("layout/fragment_home_pass_0", com.renvilio.digitalKey.R.layout.fragment_home_pass);
            sKeys.put("layout/fragment_home_user_0", com.renvilio.digitalKey.R.layout.fragment_home_user);
            sKeys.put("layout/item_key_0", com.renvilio.digitalKey.R.layout.item_key);
            sKeys.put("layout/item_key_qr_0", com.renvilio.digitalKey.R.layout.item_key_qr);
        }
    }
}
