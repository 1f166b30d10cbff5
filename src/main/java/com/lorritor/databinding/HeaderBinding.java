/*
 * Wraps the header bar layout: mapBindings finds the RelativeLayout root, a back ImageView and two
 * TextViews once, and the class exposes them as fields. No variables or observed fields exist, so
 * the binding work is only tracking the single dirty bit 0x1. invalidateAll sets that bit and asks
 * for a rebind, hasPendingBindings reports it, and executeBindings clears it.
 * FragSearchresultBinding holds one of these as a child and forwards its own invalidation and
 * execution here.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorritor.R;

/**
 * Binding for the header bar included by most screens.
 */
public class HeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow these numbers: 1 is imgBack, 2 txtTitle and 3 txtFilter, with slot 0 the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.txtFilter, 3);
    }

    @NonNull
    public final ImageView imgBack;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView txtFilter;
    @NonNull
    public final TextView txtTitle;
    private long mDirtyFlags = -1L;

    public HeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Size 4 is the root plus the three views with ids; sIncludes is null because this layout
        // includes nothing.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgBack = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag, so only the binding set by setRootTag stays on the root.
        this.mboundView0.setTag(null);
        this.txtFilter = (TextView) bindings[3];
        this.txtTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value rather than ORing it, since 0x1 is the only bit this binding uses.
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
        // Accepts any variable id without storing it, as the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag and writes no view, so the fields keep whatever callers set on
            // them.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HeaderBinding>inflate(inflater, R.layout.header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.header, null, false), bindingComponent);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Because of this tag check, bind works only on a root inflated from header, and a view
        // from another layout throws.
        if (!"layout/header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderBinding(bindingComponent, view);
    }
}
