/*
 * Exposes the frag_myapprovedjobs views, a RecyclerView and a no-record text under a
 * RelativeLayout root, as fields that mapBindings fills once. It observes nothing and binds no
 * values. invalidateAll sets one dirty bit, executeBindings only clears it, and hasPendingBindings
 * reports whether that has happened. The static inflate and bind methods build every instance.
 */
package com.lorritor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorritor.R;

/**
 * Binding for frag_myapprovedjobs.
 */
public class FragMyapprovedjobsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no includes, the slots are 0 for the root plus 1 and 2 for the id views below,
        // which gives the 3 passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerapproved, 1);
        sViewsWithIds.put(R.id.txtNoRecord, 2);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerapproved;
    @NonNull
    public final TextView txtNoRecord;
    /**
     * Only bit 0x1 is used, and invalidateAll sets it. -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public FragMyapprovedjobsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag bind looks for, so the same root is refused on a second bind.
        this.mboundView0.setTag(null);
        this.recyclerapproved = (RecyclerView) bindings[1];
        this.txtNoRecord = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 keeps hasPendingBindings true until executeBindings runs.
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
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole of the binding work; no view is written.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragMyapprovedjobsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMyapprovedjobsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragMyapprovedjobsBinding>inflate(inflater, R.layout.frag_myapprovedjobs, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragMyapprovedjobsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMyapprovedjobsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, no attach, then bind with its tag check.
        return bind(inflater.inflate(R.layout.frag_myapprovedjobs, null, false), bindingComponent);
    }

    @NonNull
    public static FragMyapprovedjobsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMyapprovedjobsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact tag, such as an already bound root or a null tag, fails with a
        // RuntimeException.
        if (!"layout/frag_myapprovedjobs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMyapprovedjobsBinding(bindingComponent, view);
    }
}
