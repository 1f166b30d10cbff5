/*
 * Binds the popup_location layout. The constructor maps the layout's tagged views into fields, and
 * the static inflate and bind methods are the only ways callers create it. The layout declares no
 * variables and no observed fields. The dirty flags therefore only record whether the first
 * binding pass is still pending, and executeBindings just clears them.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorritor.R;
import com.lorritor.loopview.LoopView;

/**
 * Binding for popup_location.
 */
public class PopupLocationBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Binding indexes for the views that have an id but no binding expression: 1 for the done
        // text and 2 for the wheel. Index 0 is the root, which mapBindings finds through its
        // layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtDone, 1);
        sViewsWithIds.put(R.id.loopView, 2);
    }

    @NonNull
    public final LoopView loopView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView txtDone;
    /**
     * Starts with every bit set, so a new binding counts as pending until executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public PopupLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three slots: the root RelativeLayout at index 0 plus the two id-mapped views
        // listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loopView = (LoopView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // mapBindings has already read the root's layout tag. Once it is cleared, bind rejects
        // this same view if it is passed in again.
        this.mboundView0.setTag(null);
        this.txtDone = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because nothing else in this layout can become dirty.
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
        // The layout declares no variables, so any id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PopupLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopupLocationBinding>inflate(inflater, R.layout.popup_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.popup_location, null, false), bindingComponent);
    }

    @NonNull
    public static PopupLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from popup_location carry this tag on their root. For example, a
        // view whose tag is null fails with a message ending in "view:null".
        if (!"layout/popup_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupLocationBinding(bindingComponent, view);
    }
}
