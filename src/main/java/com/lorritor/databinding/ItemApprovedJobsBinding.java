/*
 * Holds the view references for one approved-jobs list row: mapBindings walks the inflated tree
 * once and fills nine slots, which the constructor casts into public fields. The layout binds no
 * variables, so the rest of the class only keeps the single dirty bit 0x1. The constructor's
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view. Rows come from inflate, which inflates item_approved_jobs, or from bind on a
 * view whose tag shows it came from that layout.
 */
package com.lorritor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorritor.R;

/**
 * Binding for item_approved_jobs; the root is linApprovedJobs.
 */
public class ItemApprovedJobsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with its slot; for example, R.id.txtCost maps to 7, so the constructor
        // reads txtCost from bindings[7].
        sViewsWithIds.put(R.id.txtPostName, 1);
        sViewsWithIds.put(R.id.linDate, 2);
        sViewsWithIds.put(R.id.txtDate, 3);
        sViewsWithIds.put(R.id.linLocationName, 4);
        sViewsWithIds.put(R.id.txtLocationName, 5);
        sViewsWithIds.put(R.id.linCost, 6);
        sViewsWithIds.put(R.id.txtCost, 7);
        sViewsWithIds.put(R.id.imgConfirmation, 8);
    }

    @NonNull
    public final ImageView imgConfirmation;
    @NonNull
    public final LinearLayout linApprovedJobs;
    @NonNull
    public final LinearLayout linCost;
    @NonNull
    public final LinearLayout linDate;
    @NonNull
    public final LinearLayout linLocationName;
    @NonNull
    public final TextView txtCost;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtLocationName;
    @NonNull
    public final TextView txtPostName;
    /**
     * -1L sets every bit until the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemApprovedJobsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine is slot 0 for the root plus the eight ids listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imgConfirmation = (ImageView) bindings[8];
        this.linApprovedJobs = (LinearLayout) bindings[0];
        // The root is both linApprovedJobs and slot 0, and its layout tag is removed so setRootTag
        // can mark it with this binding.
        this.linApprovedJobs.setTag(null);
        this.linCost = (LinearLayout) bindings[6];
        this.linDate = (LinearLayout) bindings[2];
        this.linLocationName = (LinearLayout) bindings[4];
        this.txtCost = (TextView) bindings[7];
        this.txtDate = (TextView) bindings[3];
        this.txtLocationName = (TextView) bindings[5];
        this.txtPostName = (TextView) bindings[1];
        setRootTag(root);
        // Leaves a rebind pending from the start, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, since there are no variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserved no observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemApprovedJobsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. DataBindingUtil picks the binding class for the
        // layout and attaches the view to root when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemApprovedJobsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemApprovedJobsBinding>inflate(inflater, R.layout.item_approved_jobs, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemApprovedJobsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemApprovedJobsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against one,
        // then binds the view directly.
        return bind(inflater.inflate(R.layout.item_approved_jobs, null, false), bindingComponent);
    }

    @NonNull
    public static ItemApprovedJobsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemApprovedJobsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with no tag, throws before a binding is built.
        if (!"layout/item_approved_jobs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemApprovedJobsBinding(bindingComponent, view);
    }
}
