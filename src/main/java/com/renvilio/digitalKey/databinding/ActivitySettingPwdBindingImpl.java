/*
 * Two-way binds the two EditTexts to the model's password and replyPassword MutableLiveData. Model
 * to view: setModel or a LiveData change sets a dirty bit, and requestRebind leads to
 * executeBindings, which reads current values and calls setText only for the affected field. View
 * to model: two InverseBindingListeners, installed once as text watchers, copy typed text back
 * into the matching LiveData. mDirtyFlags, guarded by synchronized(this), links these paths; the
 * flag mapping at the end gives each bit's meaning.
 */
package com.renvilio.digitalKey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvilio.digitalKey.R;

public class ActivitySettingPwdBindingImpl extends ActivitySettingPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the four views without expressions are listed. Slots 1 and 2, cast to the
        // EditTexts, have no entry here, so id numbering starts at 3 and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_setting, 3);
        sViewsWithIds.put(R.id.iv_pwd_eye, 4);
        sViewsWithIds.put(R.id.iv_reply_pwd_eye, 5);
        sViewsWithIds.put(R.id.rl_success, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password.getValue()
            //         is model.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // model != null
            boolean model_JavaLangObjectNull = false;
            // model.password
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
            // model
            com.renvilio.digitalKey.viewmodels.SettingViewModel model = mModel;
            // model.password != null
            boolean modelPasswordJavaLangObjectNull = false;



            model_JavaLangObjectNull = (model) != (null);
            // With no model, or with a null password LiveData, the typed text is dropped and
            // nothing in the model changes.
            if (model_JavaLangObjectNull) {


                modelPassword = model.password;

                modelPasswordJavaLangObjectNull = (modelPassword) != (null);
                if (modelPasswordJavaLangObjectNull) {




                    // This write reaches the observer registered in slot 1. That observer sets bit
                    // 0x2, and the next pass writes the value back into etPwd.
                    modelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the etPwd listener for etReplyPwd and model.replyPassword, whose observer uses slot
     * 0 and flag 0x1.
     */
    private androidx.databinding.InverseBindingListener etReplyPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.replyPassword.getValue()
            //         is model.replyPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReplyPwd);
            // localize variables for thread safety
            // model != null
            boolean model_JavaLangObjectNull = false;
            // model.replyPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> modelReplyPassword = null;
            // model
            com.renvilio.digitalKey.viewmodels.SettingViewModel model = mModel;
            // model.replyPassword != null
            boolean modelReplyPasswordJavaLangObjectNull = false;



            model_JavaLangObjectNull = (model) != (null);
            if (model_JavaLangObjectNull) {


                modelReplyPassword = model.replyPassword;

                modelReplyPasswordJavaLangObjectNull = (modelReplyPassword) != (null);
                if (modelReplyPasswordJavaLangObjectNull) {




                    modelReplyPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General

    public ActivitySettingPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root at 0, the EditTexts at 1 and 2, and the four id-mapped
        // views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves the two observer slots later used by
        // updateLiveDataRegistration(0, ...) and updateLiveDataRegistration(1, ...).
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.etPwd.setTag(null);
        this.etReplyPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so bind(root) can find it. invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8. Both read masks, 0xd and 0xe, include it, so the first pass
                // reads both LiveData values, sets both texts and installs the text watchers.
                // Assignment is enough because that pass covers every other bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id setModel announces through
        // notifyPropertyChanged. Any other id returns false and changes nothing. A
        // non-SettingViewModel object for id 2 fails the cast with ClassCastException.
        if (2 == variableId) {
            setModel((com.renvilio.digitalKey.viewmodels.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renvilio.digitalKey.viewmodels.SettingViewModel Model) {
        // The field is written before the dirty bit is set. executeBindings reads mModel only
        // after taking the flags, so it sees this model.
        this.mModel = Model;
        synchronized(this) {
            // OR keeps bits already pending. 0x4 matches both 0xd and 0xe but not 0x8, so the next
            // pass rereads both fields from the new model and re-registers observers without
            // reinstalling the watchers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for replyPassword and 1
        // for password. Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelReplyPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelReplyPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelReplyPassword, int fieldId) {
        // Only fieldId 0 marks the field dirty. Returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPassword, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a LiveData change during this
            // pass sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.replyPassword.getValue()
        java.lang.String modelReplyPasswordGetValue = null;
        // model.replyPassword
        androidx.lifecycle.MutableLiveData<java.lang.String> modelReplyPassword = null;
        // model.password
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
        // model.password.getValue()
        java.lang.String modelPasswordGetValue = null;
        // model
        com.renvilio.digitalKey.viewmodels.SettingViewModel model = mModel;

        // 0xf covers all four flags, so any pending bit enters the read section.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means replyPassword, model or initial pass. If only password changed (0x2), then
            // 0x2 & 0xd is 0 and etReplyPwd keeps its text, while 0x2 & 0xe is 2, so only password
            // is reread.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.replyPassword
                        modelReplyPassword = model.replyPassword;
                    }
                    // Runs even when modelReplyPassword is null. In that case it drops any
                    // observer left on a previous model's LiveData; otherwise it observes the new
                    // LiveData so its changes reach onFieldChange slot 0.
                    updateLiveDataRegistration(0, modelReplyPassword);


                    // With no model or a null LiveData, the value stays null, and that null is
                    // what setText receives below.
                    if (modelReplyPassword != null) {
                        // read model.replyPassword.getValue()
                        modelReplyPasswordGetValue = modelReplyPassword.getValue();
                    }
            }
            // 0xe means password, model or initial pass. It mirrors the replyPassword branch with
            // observer slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.password
                        modelPassword = model.password;
                    }
                    updateLiveDataRegistration(1, modelPassword);


                    if (modelPassword != null) {
                        // read model.password.getValue()
                        modelPasswordGetValue = modelPassword.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, modelPasswordGetValue);
        }
        // Only the initial-pass bit reaches here. setModel's 0x4 does not, so each EditText gets
        // its watcher once, and the watcher looks up mModel on every edit.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReplyPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReplyPwdandroidTextAttrChanged);
        }
        // The same 0xd mask as the replyPassword read, so the text is set only when that value was
        // read.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReplyPwd, modelReplyPasswordGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.replyPassword
        flag 1 (0x2L): model.password
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
