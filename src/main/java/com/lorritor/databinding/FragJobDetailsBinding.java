/*
 * Holds typed references to the views of frag_job_details and to the bindings of its two included
 * layouts, and tracks which of them need rebinding. The constructor lets mapBindings fill a
 * nine-slot array from the static tables: slot 0 is the root, 1 and 2 are the includes, and 3 to 8
 * are the views with ids. A change in an include sets a bit in mDirtyFlags, and executeBindings
 * clears the bits and runs the includes' own bindings, since the layout binds no variables itself.
 * The static inflate and bind methods build the binding, and bind rejects a view whose tag is not
 * this layout's.
 */
package com.lorritor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorritor.BR;
import com.lorritor.R;
import com.lorritor.material_ripple.RippleView;

/**
 * Binding for frag_job_details, with the header and the job card (item_search_result) included.
 */
public class FragJobDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all; both includes are declared on slot 0 (the root LinearLayout), and
        // their bindings go in slots 1 and 2.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"header", "item_search_result"},
            new int[] {1, 2},
            new int[] {R.layout.header, R.layout.item_search_result});
        // Maps each view id to its slot; the constructor reads the slots back by these numbers, so
        // the two must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtLblJobDesc, 3);
        sViewsWithIds.put(R.id.txtJobDescription, 4);
        sViewsWithIds.put(R.id.ripple_ApplyNow, 5);
        sViewsWithIds.put(R.id.btnApplyNow, 6);
        sViewsWithIds.put(R.id.ripple_UnApply, 7);
        sViewsWithIds.put(R.id.btnUnApply, 8);
    }

    @NonNull
    public final Button btnApplyNow;
    @NonNull
    public final Button btnUnApply;
    @Nullable
    public final HeaderBinding header;
    @Nullable
    public final ItemSearchResultBinding layoutJobDetails;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RippleView rippleApplyNow;
    @NonNull
    public final RippleView rippleUnApply;
    @NonNull
    public final TextView txtJobDescription;
    @NonNull
    public final TextView txtLblJobDesc;
    /**
     * Bits: 0x1 header changed, 0x2 job card changed, 0x4 full rebind. Every bit is set until
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragJobDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of watched local fields: the header (id 0) and the job card (id 1) in
        // onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnApplyNow = (Button) bindings[6];
        this.btnUnApply = (Button) bindings[8];
        this.header = (HeaderBinding) bindings[1];
        // Links the include to this binding as its child.
        setContainedBinding(this.header);
        this.layoutJobDetails = (ItemSearchResultBinding) bindings[2];
        setContainedBinding(this.layoutJobDetails);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is needed only for the check in bind; setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.rippleApplyNow = (RippleView) bindings[5];
        this.rippleUnApply = (RippleView) bindings[7];
        this.txtJobDescription = (TextView) bindings[4];
        this.txtLblJobDesc = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, so only the full-rebind bit stays set; both includes
            // are invalidated as well.
            mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        layoutJobDetails.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either include still has work.
        return header.hasPendingBindings() || layoutJobDetails.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so both includes follow the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
        layoutJobDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderBinding) object, fieldId);
            case 1:
                return onChangeLayoutJobDetails((ItemSearchResultBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        // Only a change of the whole include (BR._all) marks it dirty; changes to a single field
        // return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutJobDetails(ItemSearchResultBinding LayoutJobDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before binding, so changes arriving during the
            // run mark new work.
            mDirtyFlags = 0;
        }
        // Only the includes are bound; this layout has no expressions of its own.
        executeBindingsOn(header);
        executeBindingsOn(layoutJobDetails);
    }

    @NonNull
    public static FragJobDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragJobDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root when attachToRoot is true.
        return DataBindingUtil.<FragJobDetailsBinding>inflate(inflater, R.layout.frag_job_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragJobDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.frag_job_details, null, false), bindingComponent);
    }

    @NonNull
    public static FragJobDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragJobDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from frag_job_details carries this tag; any other view throws.
        if (!"layout/frag_job_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragJobDetailsBinding(bindingComponent, view);
    }
}
