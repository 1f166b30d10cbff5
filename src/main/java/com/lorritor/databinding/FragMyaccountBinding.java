/*
 * Gives typed access to the frag_myaccount views: the three tab-like layouts with their texts, a
 * ViewPager and an included header, all found once by mapBindings. Nothing is bound into these
 * views; changes reported by the header only mark this binding dirty and lead to
 * executeBindingsOn(header). The mDirtyFlags field links invalidateAll, hasPendingBindings,
 * onChangeHeader and executeBindings. Construction goes through inflate or bind, which check the
 * root tag before the constructor runs.
 */
package com.lorritor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorritor.BR;
import com.lorritor.R;

/**
 * Binding for frag_myaccount, under an included header.
 */
public class FragMyaccountBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: root 0, header include 1, and seven id views at 2 to 8. This total must
        // match the 9 passed to mapBindings, or a slot index falls outside the array.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"header"},
            new int[] {1},
            new int[] {R.layout.header});
        // Each id maps to the slot the constructor casts. A layout whose id names a different
        // widget type fails there with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layDetails, 2);
        sViewsWithIds.put(R.id.txtDetails, 3);
        sViewsWithIds.put(R.id.layApproved, 4);
        sViewsWithIds.put(R.id.txtApproved, 5);
        sViewsWithIds.put(R.id.layPending, 6);
        sViewsWithIds.put(R.id.txtPendingJobs, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }

    @Nullable
    public final HeaderBinding header;
    @NonNull
    public final LinearLayout layApproved;
    @NonNull
    public final LinearLayout layDetails;
    @NonNull
    public final LinearLayout layPending;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtApproved;
    @NonNull
    public final TextView txtDetails;
    @NonNull
    public final TextView txtPendingJobs;
    @NonNull
    public final ViewPager viewpager;
    /**
     * 0x1 means the header reported a full change and 0x2 means invalidateAll ran. The initial -1
     * has every bit set.
     */
    private long mDirtyFlags = -1L;

    public FragMyaccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed fields. The header takes local id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.header = (HeaderBinding) bindings[1];
        // Links the header to this binding so its rebind runs from executeBindings.
        setContainedBinding(this.header);
        this.layApproved = (LinearLayout) bindings[4];
        this.layDetails = (LinearLayout) bindings[2];
        this.layPending = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root. Clearing its plain tag means bind rejects this view afterwards.
        this.mboundView0.setTag(null);
        this.txtApproved = (TextView) bindings[5];
        this.txtDetails = (TextView) bindings[3];
        this.txtPendingJobs = (TextView) bindings[7];
        this.viewpager = (ViewPager) bindings[8];
        // Attaches this binding to the root view so the library can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, then marks the header dirty and schedules a
            // rebind.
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
        // Own flags were zero, so the header decides; for example, a dirty header alone still
        // returns true.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and value and reports success.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header observes the same lifecycle owner as this binding.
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
        // Other field ids return false and trigger nothing. BR._all sets 0x1 and returns true so
        // that a rebind is requested.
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
            // Cleared before the header binds, so a header event during that work marks this
            // binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }

    @NonNull
    public static FragMyaccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMyaccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragMyaccountBinding>inflate(inflater, R.layout.frag_myaccount, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragMyaccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMyaccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes null as the parent with attach false, then validates through bind.
        return bind(inflater.inflate(R.layout.frag_myaccount, null, false), bindingComponent);
    }

    @NonNull
    public static FragMyaccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMyaccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from frag_myaccount and not yet bound carries this tag; otherwise a
        // RuntimeException names the tag that was found.
        if (!"layout/frag_myaccount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMyaccountBinding(bindingComponent, view);
    }
}
