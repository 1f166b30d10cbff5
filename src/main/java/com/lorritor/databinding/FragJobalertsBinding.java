/*
 * Holds the views of the frag_jobalerts layout, which mapBindings resolves once into public
 * fields, and keeps the included header as a child binding. No values are bound into these views;
 * the only binding work is passing rebinds on to the header. mDirtyFlags is the shared state:
 * invalidateAll and header change events set bits, hasPendingBindings reads them along with the
 * header's flags, and executeBindings clears them. Every static inflate or bind method ends in the
 * constructor.
 */
package com.lorritor.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorritor.BR;
import com.lorritor.R;

/**
 * Binding for frag_jobalerts, under an included header.
 */
public class FragJobalertsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 is the include tagged header from R.layout.header, and 2 to
        // 5 are the four id views below. mapBindings is given the same count of 6.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"header"},
            new int[] {1},
            new int[] {R.layout.header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtJobAlert, 2);
        sViewsWithIds.put(R.id.recyclerJobAlerts, 3);
        sViewsWithIds.put(R.id.linNoData, 4);
        sViewsWithIds.put(R.id.txtNoRecord, 5);
    }

    @Nullable
    public final HeaderBinding header;
    @NonNull
    public final LinearLayout linNoData;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerJobAlerts;
    @NonNull
    public final TextView txtJobAlert;
    @NonNull
    public final TextView txtNoRecord;
    /**
     * Bit 0x1 records a full header change and bit 0x2 records a call to invalidateAll. Starting
     * at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public FragJobalertsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field, id 0, which is the header that onFieldChange handles.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.header = (HeaderBinding) bindings[1];
        // Makes the header a child, so executeBindings runs its pending bindings through
        // executeBindingsOn.
        setContainedBinding(this.header);
        this.linNoData = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that bind checks, so this root cannot pass that check a second
        // time.
        this.mboundView0.setTag(null);
        this.recyclerJobAlerts = (RecyclerView) bindings[3];
        this.txtJobAlert = (TextView) bindings[2];
        this.txtNoRecord = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. The header is
            // invalidated as well.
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
        // Reached only when the own flags are zero, so a change pending only in the header still
        // counts as pending.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is observed. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        // Only a whole-object change counts. With 0x2 still pending the flags become 0x3, and
        // returning true makes the base class request a rebind.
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
            // The flags are cleared under the lock before the header runs, so a change that
            // arrives meanwhile sets a bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }

    @NonNull
    public static FragJobalertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragJobalertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragJobalertsBinding>inflate(inflater, R.layout.frag_jobalerts, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragJobalertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragJobalertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.frag_jobalerts, null, false), bindingComponent);
    }

    @NonNull
    public static FragJobalertsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragJobalertsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view that is not an unbound root of this layout, including one with a null tag,
        // fails with a RuntimeException that names its tag.
        if (!"layout/frag_jobalerts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragJobalertsBinding(bindingComponent, view);
    }
}
