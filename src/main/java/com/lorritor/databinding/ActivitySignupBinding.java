/*
 * Binds the activity_signup layout, which includes a header layout that has its own HeaderBinding.
 * The constructor fills the view fields from an 18-slot mapBindings array and registers the header
 * as a contained binding. From then on, the header's changes come in through onFieldChange as
 * local field 0 and set dirty flag 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the header as well, which keeps the two bindings in step. The
 * static inflate and bind overloads create instances, and bind checks the root's layout tag before
 * it wraps an existing view.
 */
package com.lorritor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorritor.BR;
import com.lorritor.R;

public class ActivitySignupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares one include inside the layout at slot 0. The include tagged "header" is bound
        // with R.layout.header into slot 1, so bindings[1] holds a HeaderBinding and not a plain
        // View.
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {1},
            new int[] {com.lorritor.R.layout.header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 2 because the root and the header take 0 and 1. For example,
        // edtFirstName sits at 2 and btnCreateAccount at 17, matching the constructor's reads.
        sViewsWithIds.put(R.id.edtFirstName, 2);
        sViewsWithIds.put(R.id.edtSurname, 3);
        sViewsWithIds.put(R.id.edtTelephone, 4);
        sViewsWithIds.put(R.id.edtEmail, 5);
        sViewsWithIds.put(R.id.layLocation, 6);
        sViewsWithIds.put(R.id.txtLocationName, 7);
        sViewsWithIds.put(R.id.edtBadgeNumber, 8);
        sViewsWithIds.put(R.id.layScanSiaBadge, 9);
        sViewsWithIds.put(R.id.txtScanBadge, 10);
        sViewsWithIds.put(R.id.imgBadge, 11);
        sViewsWithIds.put(R.id.edtPassword, 12);
        sViewsWithIds.put(R.id.checkboxTermsConditions, 13);
        sViewsWithIds.put(R.id.txtTermsConditions, 14);
        sViewsWithIds.put(R.id.checkboxConsent, 15);
        sViewsWithIds.put(R.id.txtConsent, 16);
        sViewsWithIds.put(R.id.btnCreateAccount, 17);
    }
    // views
    @NonNull
    public final android.widget.Button btnCreateAccount;
    @NonNull
    public final android.widget.CheckBox checkboxConsent;
    @NonNull
    public final android.widget.CheckBox checkboxTermsConditions;
    @NonNull
    public final android.widget.EditText edtBadgeNumber;
    @NonNull
    public final android.widget.EditText edtEmail;
    @NonNull
    public final android.widget.EditText edtFirstName;
    @NonNull
    public final android.widget.EditText edtPassword;
    @NonNull
    public final android.widget.EditText edtSurname;
    @NonNull
    public final android.widget.EditText edtTelephone;
    /**
     * Binding of the included header, read from slot 1. Invalidation, pending checks, the
     * lifecycle owner and binding passes are all forwarded to it.
     */
    @Nullable
    public final com.lorritor.databinding.HeaderBinding header;
    @NonNull
    public final android.widget.ImageView imgBadge;
    @NonNull
    public final android.widget.LinearLayout layLocation;
    /**
     * Root of the layout, read from slot 0 and exposed publicly in this class.
     */
    @NonNull
    public final android.widget.LinearLayout layParent;
    @NonNull
    public final android.widget.LinearLayout layScanSiaBadge;
    @NonNull
    public final android.widget.TextView txtConsent;
    @NonNull
    public final android.widget.TextView txtLocationName;
    @NonNull
    public final android.widget.TextView txtScanBadge;
    @NonNull
    public final android.widget.TextView txtTermsConditions;

    // constructor
    public ActivitySignupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the header, at index 0; that index matches the case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // 18 matches the size passed to IncludedLayouts, so the header's slot 1 and the id slots
        // up to 17 all fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnCreateAccount = (android.widget.Button) bindings[17];
        this.checkboxConsent = (android.widget.CheckBox) bindings[15];
        this.checkboxTermsConditions = (android.widget.CheckBox) bindings[13];
        this.edtBadgeNumber = (android.widget.EditText) bindings[8];
        this.edtEmail = (android.widget.EditText) bindings[5];
        this.edtFirstName = (android.widget.EditText) bindings[2];
        this.edtPassword = (android.widget.EditText) bindings[12];
        this.edtSurname = (android.widget.EditText) bindings[3];
        this.edtTelephone = (android.widget.EditText) bindings[4];
        this.header = (com.lorritor.databinding.HeaderBinding) bindings[1];
        // Registers the header as local field 0, so changes in it reach onFieldChange and it takes
        // part in this binding's lifecycle.
        setContainedBinding(this.header);
        this.imgBadge = (android.widget.ImageView) bindings[11];
        this.layLocation = (android.widget.LinearLayout) bindings[6];
        this.layParent = (android.widget.LinearLayout) bindings[0];
        // mapBindings found the root through its layout tag; the tag is cleared once mapping is
        // done, and setRootTag then stores this binding on the root.
        this.layParent.setTag(null);
        this.layScanSiaBadge = (android.widget.LinearLayout) bindings[9];
        this.txtConsent = (android.widget.TextView) bindings[16];
        this.txtLocationName = (android.widget.TextView) bindings[7];
        this.txtScanBadge = (android.widget.TextView) bindings[10];
        this.txtTermsConditions = (android.widget.TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, this layout's own rebind. The header's flag 0x1 is left unset
                // because header.invalidateAll below marks the header dirty directly.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the header, so a full invalidate rebinds both layouts.
        header.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work counts as this binding's, because its bindings run inside this
        // binding's executeBindings.
        if (header.hasPendingBindings()) {
            return true;
        }

        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the header, so whatever it observes follows the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.lorritor.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.lorritor.databinding.HeaderBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. Changes to specific
        // header fields return false and leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR-ing keeps a pending 0x2 from invalidateAll, so both flags survive until
                    // the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }








    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes that arrive during the
        // pass schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings within this pass, so a header change flagged with 0x1
        // is applied together with this layout's work.
        executeBindingsOn(header);










    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_signup under root and returns its binding, which
        // includes the header's.
        return (ActivitySignupBinding)DataBindingUtil.<ActivitySignupBinding>inflate(inflater, com.lorritor.R.layout.activity_signup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then wraps the view through bind's tag check.
        return bind(inflater.inflate(com.lorritor.R.layout.activity_signup, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySignupBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignupBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's, including a view with no tag, is rejected
        // with its tag in the message.
        if (!"layout/activity_signup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupBinding(bindingComponent, view);
    }
}
