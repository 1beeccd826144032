/*
 * Two-way binds the account and password fields to the User held in the view model's user
 * LiveData. Two observer slots are used: slot 1 watches the LiveData and slot 0 watches the User
 * it currently holds. Replacing the User, or the User reporting a change, therefore leads to a
 * rebind. executeBindings takes and clears the dirty bits, re-registers both slots from the outer
 * one to the inner one, and copies account and pwd into the fields. Edits travel back through two
 * inverse listeners, which call setAccount or setPwd on the current User directly rather than
 * setting the LiveData.
 */
package com.renvilio.digitalKey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvilio.digitalKey.R;

public class ActivityBindingApplicationBindingImpl extends ActivityBindingApplicationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 3 to 14 of the array that mapBindings fills. Slots 0 to 2 belong to
        // the root and the two tagged edit fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_title, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.rl_binging, 6);
        sViewsWithIds.put(R.id.tv_account, 7);
        sViewsWithIds.put(R.id.tv_pwd, 8);
        sViewsWithIds.put(R.id.rl_pwd, 9);
        sViewsWithIds.put(R.id.iv_pwd_eye, 10);
        sViewsWithIds.put(R.id.tv_remark, 11);
        sViewsWithIds.put(R.id.et_remark, 12);
        sViewsWithIds.put(R.id.rl_binging_success, 13);
        sViewsWithIds.put(R.id.iv_success, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after every edit of etAccount. The text is stored only if the model, its user
        // LiveData and the current User are all non-null; otherwise it is dropped.
        @Override
        public void onChange() {
            // Inverse of model.user.getValue().account
            //         is model.user.getValue().setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // model != null
            boolean model_JavaLangObjectNull = false;
            // model.user.getValue()
            com.renvilio.digitalKey.bean.User modelUserGetValue = null;
            // model
            com.renvilio.digitalKey.viewmodels.BindingApplicationViewModel model = mModel;
            // model.user != null
            boolean modelUserJavaLangObjectNull = false;
            // model.user.getValue() != null
            boolean modelUserGetValueJavaLangObjectNull = false;
            // model.user
            androidx.lifecycle.MutableLiveData<com.renvilio.digitalKey.bean.User> modelUser = null;



            model_JavaLangObjectNull = (model) != (null);
            if (model_JavaLangObjectNull) {


                modelUser = model.user;

                modelUserJavaLangObjectNull = (modelUser) != (null);
                if (modelUserJavaLangObjectNull) {


                    modelUserGetValue = modelUser.getValue();

                    modelUserGetValueJavaLangObjectNull = (modelUserGetValue) != (null);
                    if (modelUserGetValueJavaLangObjectNull) {




                        // Writes into the User in place without calling setValue, so the LiveData
                        // observer in slot 1 is not triggered. Whether a rebind follows depends on
                        // what the User reports through slot 0.
                        modelUserGetValue.setAccount(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same path as the account listener, but targets pwd; a missing model,
        // LiveData or User drops the edit.
        @Override
        public void onChange() {
            // Inverse of model.user.getValue().pwd
            //         is model.user.getValue().setPwd((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // model != null
            boolean model_JavaLangObjectNull = false;
            // model.user.getValue()
            com.renvilio.digitalKey.bean.User modelUserGetValue = null;
            // model
            com.renvilio.digitalKey.viewmodels.BindingApplicationViewModel model = mModel;
            // model.user != null
            boolean modelUserJavaLangObjectNull = false;
            // model.user.getValue() != null
            boolean modelUserGetValueJavaLangObjectNull = false;
            // model.user
            androidx.lifecycle.MutableLiveData<com.renvilio.digitalKey.bean.User> modelUser = null;



            model_JavaLangObjectNull = (model) != (null);
            if (model_JavaLangObjectNull) {


                modelUser = model.user;

                modelUserJavaLangObjectNull = (modelUser) != (null);
                if (modelUserJavaLangObjectNull) {


                    modelUserGetValue = modelUser.getValue();

                    modelUserGetValueJavaLangObjectNull = (modelUserGetValue) != (null);
                    if (modelUserGetValueJavaLangObjectNull) {




                        // This is an in-place write, as with account. If it does lead to a rebind,
                        // setText sees matching text and leaves the field alone, so typing does
                        // not loop.
                        modelUserGetValue.setPwd(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // General

    public ActivityBindingApplicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBindingApplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slots 0 and 1, for the User and the user LiveData.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the marker tags used to locate the two edit fields and the root during mapping.
        this.etAccount.setTag(null);
        this.etPwd.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the root's tag so it can be found from the view.
        setRootTag(root);
        // Schedules the first pass only after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x8, discarding the all-ones starting value. Because 0x8 lies
                // inside the 0xf mask, the first pass writes both texts and attaches both
                // watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the watcher-only bit 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this binding does not hold that
        // variable.
        if (2 == variableId) {
            setModel((com.renvilio.digitalKey.viewmodels.BindingApplicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renvilio.digitalKey.viewmodels.BindingApplicationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the model chain and move both observers, without
            // reattaching the watchers.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable routes to setModel, so property listeners see the
        // change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the User and slot 1 holds the LiveData, matching the registration
                // calls in executeBindings.
                return onChangeModelUserGetValue((com.renvilio.digitalKey.bean.User) object, fieldId);
            case 1 :
                return onChangeModelUser((androidx.lifecycle.MutableLiveData<com.renvilio.digitalKey.bean.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserGetValue(com.renvilio.digitalKey.bean.User ModelUserGetValue, int fieldId) {
        // Only fieldId 0 counts; a notification with any other field id returns false and causes
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUser(androidx.lifecycle.MutableLiveData<com.renvilio.digitalKey.bean.User> ModelUser, int fieldId) {
        // Fires when the LiveData receives a new User, including a null one. Flag 0x2 makes the
        // next pass move the slot 0 registration to that User.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so changes made during
            // the pass set new bits and get another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.user.getValue().account
        java.lang.String modelUserGetValueAccount = null;
        // model.user
        androidx.lifecycle.MutableLiveData<com.renvilio.digitalKey.bean.User> modelUser = null;
        // model.user.getValue().pwd
        java.lang.String modelUserGetValuePwd = null;
        // model.user.getValue()
        com.renvilio.digitalKey.bean.User modelUserGetValue = null;
        // model
        com.renvilio.digitalKey.viewmodels.BindingApplicationViewModel model = mModel;

        // Any of the four bits re-reads the full chain. For example, a new User set on the
        // LiveData sets 0x2, and 0x2 & 0xf is non-zero.
        if ((dirtyFlags & 0xfL) != 0) {

            if (model != null) {
                // read model.user
                modelUser = model.user;
            }
            // Runs before the value is read, so the LiveData stays watched even while it holds no
            // User; null unregisters the slot. Observation needs a lifecycle owner on the binding.
            updateLiveDataRegistration(1, modelUser);


            if (modelUser != null) {
                // read model.user.getValue()
                modelUserGetValue = modelUser.getValue();
            }

            // Moves slot 0 to the current User, or clears it when there is none, so an old User's
            // notifications stop affecting these fields.
            updateRegistration(0, modelUserGetValue);


            // With no User, both locals stay null and both fields are cleared.
            if (modelUserGetValue != null) {
                // read model.user.getValue().account
                modelUserGetValueAccount = modelUserGetValue.getAccount();
                // read model.user.getValue().pwd
                modelUserGetValuePwd = modelUserGetValue.getPwd();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // setText skips the update when the text already matches, which keeps the cursor in
            // place after a user edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, modelUserGetValueAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, modelUserGetValuePwd);
        }
        // Only a pass carrying 0x8, which only invalidateAll sets, attaches the watchers, so later
        // model or User changes never reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listeners are attached; the three null callbacks forward no other
            // text events.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.user.getValue()
        flag 1 (0x2L): model.user
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
