/*
 * Holds the views of one job-alert row: a LinearLayout root, a location TextView and a delete
 * ImageView, which mapBindings finds once. No data is bound, so mDirtyFlags only records through
 * bit 0x1 that a pass is owed after construction or invalidateAll. executeBindings clears that
 * bit. Instances come from inflate, or from bind after the layout-tag check.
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
 * Binding for item_job_alerts; the root is linNotification.
 */
public class ItemJobAlertsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds txtLocationName and slot 2 imgDelete, while slot 0 is the root.
        sViewsWithIds.put(R.id.txtLocationName, 1);
        sViewsWithIds.put(R.id.imgDelete, 2);
    }

    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final LinearLayout linNotification;
    @NonNull
    public final TextView txtLocationName;
    private long mDirtyFlags = -1L;

    public ItemJobAlertsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgDelete = (ImageView) bindings[2];
        this.linNotification = (LinearLayout) bindings[0];
        // Removes the layout tag read during mapping, and setRootTag then puts this binding on the
        // root.
        this.linNotification.setTag(null);
        this.txtLocationName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, so the value is assigned rather than ORed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock the writers use, so a flag set on another thread
            // is seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observed fields, so no local field id can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no expression writes to the views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemJobAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemJobAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemJobAlertsBinding>inflate(inflater, R.layout.item_job_alerts, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemJobAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument inflate below, which inflates without a parent and binds
        // the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemJobAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_job_alerts, null, false), bindingComponent);
    }

    @NonNull
    public static ItemJobAlertsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemJobAlertsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_job_alerts gets through; any other view throws with its tag
        // in the message.
        if (!"layout/item_job_alerts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemJobAlertsBinding(bindingComponent, view);
    }
}
