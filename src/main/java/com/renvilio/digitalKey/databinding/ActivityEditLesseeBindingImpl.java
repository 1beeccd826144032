/*
 * Keeps the remark EditText and the current lessee in model.lessees in step, in both directions.
 * executeBindings follows the chain from model to its lessees LiveData to that LiveData's value.
 * It registers the LiveData as local field 1 and the lessee as field 0, so their changes set dirty
 * bits and schedule a rebind, and it writes the remark into etRemark. The text watcher works the
 * other way, passing each edit to setRemark on the current lessee. Bits 0x1, 0x2 and 0x4 mark
 * lessee, LiveData and model changes; 0x8 is set only by invalidateAll.
 */
package com.renvilio.digitalKey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityEditLesseeBindingImpl extends ActivityEditLesseeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sViewsWithIds is null, so etRemark reaches slot 1 of the bindings array through its layout
     * tag alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etRemarkandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after each edit of etRemark once setTextWatcher has installed this listener.
        @Override
        public void onChange() {
            // Inverse of model.lessees.getValue().remark
            //         is model.lessees.getValue().setRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // model != null
            boolean model_JavaLangObjectNull = false;
            // model.lessees.getValue()
            com.renvilio.digitalKey.db.bean.lessee modelLesseesGetValue = null;
            // model
            com.renvilio.digitalKey.viewmodels.EditLesseeViewModel model = mModel;
            // model.lessees != null
            boolean modelLesseesJavaLangObjectNull = false;
            // model.lessees.getValue() != null
            boolean modelLesseesGetValueJavaLangObjectNull = false;
            // model.lessees
            androidx.lifecycle.MutableLiveData<com.renvilio.digitalKey.db.bean.lessee> modelLessees = null;



            // Each link of model.lessees.getValue() is checked; if any link is null, the typed
            // text is dropped and nothing is stored.
            model_JavaLangObjectNull = (model) != (null);
            if (model_JavaLangObjectNull) {


                modelLessees = model.lessees;

                modelLesseesJavaLangObjectNull = (modelLessees) != (null);
                if (modelLesseesJavaLangObjectNull) {


                    modelLesseesGetValue = modelLessees.getValue();

                    modelLesseesGetValueJavaLangObjectNull = (modelLesseesGetValue) != (null);
                    if (modelLesseesGetValueJavaLangObjectNull) {




                        // Writes straight into the lessee object without calling setValue, so
                        // LiveData observers are not told. Any change the lessee itself reports
                        // comes back through field 0.
                        modelLesseesGetValue.setRemark(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // General

    public ActivityEditLesseeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root LinearLayout and 1 for etRemark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityEditLesseeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves ids 0 and 1 for the lessee and LiveData registrations
        // made in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            );
        this.etRemark.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first executeBindings both fills the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 is the same id setModel reports through notifyPropertyChanged. Any other id leaves
        // the binding untouched and returns false.
        if (2 == variableId) {
            setModel((com.renvilio.digitalKey.viewmodels.EditLesseeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renvilio.digitalKey.viewmodels.EditLesseeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Setting 0x4 makes the next pass reread the whole chain from the new model. 0x8 is
            // not set, so the watcher is not installed again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLesseesGetValue((com.renvilio.digitalKey.db.bean.lessee) object, fieldId);
            case 1 :
                return onChangeModelLessees((androidx.lifecycle.MutableLiveData<com.renvilio.digitalKey.db.bean.lessee>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLesseesGetValue(com.renvilio.digitalKey.db.bean.lessee ModelLesseesGetValue, int fieldId) {
        // Only a field id of 0 marks the lessee dirty. Other property ids return false and so do
        // not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLessees(androidx.lifecycle.MutableLiveData<com.renvilio.digitalKey.db.bean.lessee> ModelLessees, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.lessees.getValue().remark
        java.lang.String modelLesseesGetValueRemark = null;
        // model.lessees
        androidx.lifecycle.MutableLiveData<com.renvilio.digitalKey.db.bean.lessee> modelLessees = null;
        // model.lessees.getValue()
        com.renvilio.digitalKey.db.bean.lessee modelLesseesGetValue = null;
        // model
        com.renvilio.digitalKey.viewmodels.EditLesseeViewModel model = mModel;

        // 0xf covers all four bits, so any change rereads model.lessees, its value and the remark.
        // Reading them again also moves the registrations to the current LiveData and lessee, and
        // passing null drops the old registration.
        if ((dirtyFlags & 0xfL) != 0) {

            if (model != null) {
                // read model.lessees
                modelLessees = model.lessees;
            }
            // Registering it as field 1 routes its changes to onChangeModelLessees, which sets
            // 0x2.
            updateLiveDataRegistration(1, modelLessees);


            if (modelLessees != null) {
                // read model.lessees.getValue()
                modelLesseesGetValue = modelLessees.getValue();
            }
            updateRegistration(0, modelLesseesGetValue);


            if (modelLesseesGetValue != null) {
                // read model.lessees.getValue().remark
                modelLesseesGetValueRemark = modelLesseesGetValue.getRemark();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // etRemark gets null whenever any link of the chain is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, modelLesseesGetValueRemark);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on invalidateAll's 0x8, so the inverse listener is attached once rather
            // than on every rebind. Because the three other callbacks are null, only
            // etRemarkandroidTextAttrChanged reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRemarkandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.lessees.getValue()
        flag 1 (0x2L): model.lessees
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
