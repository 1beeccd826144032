/*
 * Connects the password EditText to the view model's applicationPwd LiveData in both directions.
 * Changes to the model or the LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads the model,
 * re-registers the LiveData observer in slot 0 and copies the LiveData value into the field.
 * Typing flows back through etPwdandroidTextAttrChanged, which writes the text into the same
 * LiveData. The text watcher is attached only on a pass that carries bit 0x4, and only
 * invalidateAll sets that bit.
 */
package com.renvilio.digitalKey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvilio.digitalKey.R;

public class ActivityApplicationPwdBindingImpl extends ActivityApplicationPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 hold the root
        // and the tagged password field, which is why numbering starts at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_binging, 5);
        sViewsWithIds.put(R.id.tv_pwd, 6);
        sViewsWithIds.put(R.id.rl_pwd, 7);
        sViewsWithIds.put(R.id.iv_pwd_eye, 8);
        sViewsWithIds.put(R.id.tv_commit, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of etPwd. If the model or its LiveData is null, the typed text is
        // dropped instead of being stored.
        @Override
        public void onChange() {
            // Inverse of model.applicationPwd.getValue()
            //         is model.getApplicationPwd().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // model != null
            boolean model_JavaLangObjectNull = false;
            // model.getApplicationPwd()
            androidx.lifecycle.MutableLiveData<java.lang.String> modelApplicationPwd = null;
            // model
            com.renvilio.digitalKey.viewmodels.ApplicationPwdViewModel model = mModel;
            // model.applicationPwd != null
            boolean modelApplicationPwdJavaLangObjectNull = false;



            model_JavaLangObjectNull = (model) != (null);
            if (model_JavaLangObjectNull) {


                modelApplicationPwd = model.getApplicationPwd();

                modelApplicationPwdJavaLangObjectNull = (modelApplicationPwd) != (null);
                if (modelApplicationPwdJavaLangObjectNull) {




                    // setValue notifies the LiveData observer in slot 0, which marks flag 0x1 and
                    // schedules a rebind. setText then finds the same text and leaves the field
                    // and its cursor alone, so the round trip does not loop.
                    modelApplicationPwd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General

    public ActivityApplicationPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9: the root, etPwd and the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityApplicationPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, which the applicationPwd LiveData
        // uses.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the marker tags that flagged these views for mapping; they are no longer needed
        // once the references are held.
        this.etPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be retrieved from the view.
        setRootTag(root);
        // Comes last, after every field is assigned, because the pass it schedules reads etPwd and
        // mModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, rather than OR-ing into them, so only the one-time bit 0x4
                // is left and the all-ones starting value is discarded. Because 0x4 lies inside
                // the 0x7 mask, the next pass both sets the text and attaches the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the watcher-only bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 2 returns false, so the caller knows this binding does not own that
        // variable.
        if (2 == variableId) {
            setModel((com.renvilio.digitalKey.viewmodels.ApplicationPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renvilio.digitalKey.viewmodels.ApplicationPwdViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the model and move the observer to the new
            // model's LiveData, without reattaching the text watcher.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable routes to setModel, so property listeners on this
        // binding learn that the model changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot returns false and causes no
                // rebind.
                return onChangeModelApplicationPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelApplicationPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ModelApplicationPwd, int fieldId) {
        // Only fieldId 0 marks flag 0x1; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // while the views are being updated then sets fresh bits and gets its own pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.applicationPwd.getValue()
        java.lang.String modelApplicationPwdGetValue = null;
        // model
        com.renvilio.digitalKey.viewmodels.ApplicationPwdViewModel model = mModel;
        // model.applicationPwd
        androidx.lifecycle.MutableLiveData<java.lang.String> modelApplicationPwd = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                // read model.applicationPwd
                modelApplicationPwd = model.getApplicationPwd();
            }
            // Passing null, as happens when the model is null, drops the previous observer; after
            // a model swap, this moves observation to the new LiveData. The LiveData is only
            // observed once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, modelApplicationPwd);


            if (modelApplicationPwd != null) {
                // read model.applicationPwd.getValue()
                modelApplicationPwdGetValue = modelApplicationPwd.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, when the model is null or the LiveData holds null, the field is shown
            // as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, modelApplicationPwdGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is installed; the three null callbacks mean no other text
            // events are forwarded.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.applicationPwd
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
