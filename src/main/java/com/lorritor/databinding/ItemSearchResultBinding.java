/*
 * Caches the views of one search-result row: mapBindings walks the inflated tree once into ten
 * slots, and the constructor casts each one into a public field, with slot 0 the root
 * linJobSearch. No variables or observed fields are declared, so the binding lifecycle comes down
 * to bit 0x1 in mDirtyFlags. invalidateAll sets that bit and asks for a rebind, hasPendingBindings
 * reports it, and executeBindings clears it. bind refuses any view not inflated from
 * item_search_result.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorritor.R;

/**
 * Binding for item_search_result; the root is linJobSearch.
 */
public class ItemSearchResultBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 9 in this order; for example, R.id.linMyVacancies goes to 8 and
        // txtMyVacancies to 9, and they are read back as bindings[8] and bindings[9].
        sViewsWithIds.put(R.id.txtPostName, 1);
        sViewsWithIds.put(R.id.linLocationName, 2);
        sViewsWithIds.put(R.id.txtLocationName, 3);
        sViewsWithIds.put(R.id.linCost, 4);
        sViewsWithIds.put(R.id.txtCost, 5);
        sViewsWithIds.put(R.id.linDate, 6);
        sViewsWithIds.put(R.id.txtDate, 7);
        sViewsWithIds.put(R.id.linMyVacancies, 8);
        sViewsWithIds.put(R.id.txtMyVacancies, 9);
    }

    @NonNull
    public final LinearLayout linCost;
    @NonNull
    public final LinearLayout linDate;
    @NonNull
    public final LinearLayout linJobSearch;
    @NonNull
    public final LinearLayout linLocationName;
    @NonNull
    public final LinearLayout linMyVacancies;
    @NonNull
    public final TextView txtCost;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtLocationName;
    @NonNull
    public final TextView txtMyVacancies;
    @NonNull
    public final TextView txtPostName;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then leaves exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the nine ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.linCost = (LinearLayout) bindings[4];
        this.linDate = (LinearLayout) bindings[6];
        this.linJobSearch = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, since setRootTag replaces it with this binding.
        this.linJobSearch.setTag(null);
        this.linLocationName = (LinearLayout) bindings[2];
        this.linMyVacancies = (LinearLayout) bindings[8];
        this.txtCost = (TextView) bindings[5];
        this.txtDate = (TextView) bindings[7];
        this.txtLocationName = (TextView) bindings[3];
        this.txtMyVacancies = (TextView) bindings[9];
        this.txtPostName = (TextView) bindings[1];
        setRootTag(root);
        // Called after every field is assigned, so the scheduled rebind finds them all set.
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
        // Returns true for any id, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag under the lock but changes no view, so any text set by callers
            // stays.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates item_search_result under root and returns
        // the binding for it.
        return DataBindingUtil.<ItemSearchResultBinding>inflate(inflater, R.layout.item_search_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_search_result, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one without a tag, throws here.
        if (!"layout/item_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchResultBinding(bindingComponent, view);
    }
}
