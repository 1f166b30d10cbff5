/*
 * Maps the frag_search views, a job text field, the location and radius texts and a search button,
 * under an included header, into fields that mapBindings fills once. No values flow into these
 * views; header change events and invalidateAll set bits in mDirtyFlags, and executeBindings
 * clears them and runs the header's pending bindings. hasPendingBindings combines both levels. The
 * inflate and bind methods are the entry points.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorritor.BR;
import com.lorritor.R;

/**
 * Binding for frag_search, under an included header.
 */
public class FragSearchBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: root 0, header include 1, and id views 2 to 5, which matches the 6 given to
        // mapBindings.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"header"},
            new int[] {1},
            new int[] {R.layout.header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtJob, 2);
        sViewsWithIds.put(R.id.txtlocationName, 3);
        sViewsWithIds.put(R.id.txtRadiusVal, 4);
        sViewsWithIds.put(R.id.btnSearch, 5);
    }

    @NonNull
    public final Button btnSearch;
    @NonNull
    public final EditText edtJob;
    @Nullable
    public final HeaderBinding header;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtlocationName;
    @NonNull
    public final TextView txtRadiusVal;
    /**
     * Bit 0x1 comes from the header and bit 0x2 from invalidateAll. -1 sets them all at first.
     */
    private long mDirtyFlags = -1L;

    public FragSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Observes one field, id 0, the header.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSearch = (Button) bindings[5];
        this.edtJob = (EditText) bindings[2];
        this.header = (HeaderBinding) bindings[1];
        // Registers the header as a child whose bindings run inside this binding's
        // executeBindings.
        setContainedBinding(this.header);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing this tag means a later bind on the same root throws.
        this.mboundView0.setTag(null);
        this.txtlocationName = (TextView) bindings[3];
        this.txtRadiusVal = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A pending 0x1 is overwritten by 0x2. The header is then invalidated too.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Falls through to the header only when this binding has no dirty bits.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true comes back for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header shares this lifecycle owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        // Only BR._all sets 0x1 and returns true to request a rebind. Any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the header binds, so a change arriving during that step sets a bit
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }

    @NonNull
    public static FragSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragSearchBinding>inflate(inflater, R.layout.frag_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent and attach false, then bind.
        return bind(inflater.inflate(R.layout.frag_search, null, false), bindingComponent);
    }

    @NonNull
    public static FragSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, null included, gets a RuntimeException that names the tag.
        if (!"layout/frag_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSearchBinding(bindingComponent, view);
    }
}
