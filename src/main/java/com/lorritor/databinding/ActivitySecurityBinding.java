/*
 * Binds the activity_security layout to Java fields. One mapBindings walk over the inflated tree
 * fills a 15-slot array, and the constructor casts each slot into a public view field or the
 * private root. The static id-to-slot table fixes which view lands in which slot. There are no
 * variables or observed fields, so the dirty flag only records a rebind that invalidateAll
 * requests and executeBindings clears. The static inflate and bind overloads are the ways in; bind
 * first checks the root's layout tag, and every overload falls back to the default
 * DataBindingComponent when none is passed.
 */
package com.lorritor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorritor.R;

public class ActivitySecurityBinding extends ViewDataBinding {
    /**
     * No include tags exist in this layout, so mapBindings receives null and fills only the root
     * slot and the id-mapped slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings, and slot 0 is kept for the
     * root, so numbering starts at 1. For example, R.id.laySearch is put at 2 and the constructor
     * reads bindings[2] into laySearch. A slot changed here but not in the constructor gives a
     * ClassCastException or the wrong view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_frame, 1);
        sViewsWithIds.put(R.id.laySearch, 2);
        sViewsWithIds.put(R.id.imgTabSearch, 3);
        sViewsWithIds.put(R.id.txtTabSearch, 4);
        sViewsWithIds.put(R.id.layMyAccount, 5);
        sViewsWithIds.put(R.id.imgTabAccount, 6);
        sViewsWithIds.put(R.id.txtTabMyAccount, 7);
        sViewsWithIds.put(R.id.layJobAlerts, 8);
        sViewsWithIds.put(R.id.imgTabJobAlerts, 9);
        // The id keeps its underscore while the field it fills is txtNotifyCount; both meet at
        // slot 10.
        sViewsWithIds.put(R.id.txt_NotifyCount, 10);
        sViewsWithIds.put(R.id.txtTabJobAlerts, 11);
        sViewsWithIds.put(R.id.layContact, 12);
        sViewsWithIds.put(R.id.imgTabContact, 13);
        sViewsWithIds.put(R.id.txtTabContact, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.ImageView imgTabAccount;
    @NonNull
    public final android.widget.ImageView imgTabContact;
    @NonNull
    public final android.widget.ImageView imgTabJobAlerts;
    @NonNull
    public final android.widget.ImageView imgTabSearch;
    @NonNull
    public final android.widget.LinearLayout layContact;
    @NonNull
    public final android.widget.LinearLayout layJobAlerts;
    @NonNull
    public final android.widget.LinearLayout layMyAccount;
    @NonNull
    public final android.widget.LinearLayout laySearch;
    @NonNull
    public final android.widget.TextView txtNotifyCount;
    @NonNull
    public final android.widget.TextView txtTabContact;
    @NonNull
    public final android.widget.TextView txtTabJobAlerts;
    @NonNull
    public final android.widget.TextView txtTabMyAccount;
    @NonNull
    public final android.widget.TextView txtTabSearch;

    /**
     * Root of the layout, read from slot 0 and held so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // constructor
    public ActivitySecurityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields, and it is zero here, so
        // onFieldChange has no field ids to handle.
        super(bindingComponent, root, 0);
        // 15 is the array size: the root plus the fourteen ids above. A mapped id that is absent
        // from the tree leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.imgTabAccount = (android.widget.ImageView) bindings[6];
        this.imgTabContact = (android.widget.ImageView) bindings[13];
        this.imgTabJobAlerts = (android.widget.ImageView) bindings[9];
        this.imgTabSearch = (android.widget.ImageView) bindings[3];
        this.layContact = (android.widget.LinearLayout) bindings[12];
        this.layJobAlerts = (android.widget.LinearLayout) bindings[8];
        this.layMyAccount = (android.widget.LinearLayout) bindings[5];
        this.laySearch = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings found slot 0 through the root's layout tag; the tag is cleared once mapping
        // is done.
        this.rootLayout.setTag(null);
        this.txtNotifyCount = (android.widget.TextView) bindings[10];
        this.txtTabContact = (android.widget.TextView) bindings[14];
        this.txtTabJobAlerts = (android.widget.TextView) bindings[11];
        this.txtTabMyAccount = (android.widget.TextView) bindings[7];
        this.txtTabSearch = (android.widget.TextView) bindings[4];
        // setRootTag records this binding on the root so that DataBindingUtil can look it up from
        // the view later; invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than OR-ed, which replaces the all-ones starting
                // value with the single flag this layout has.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }



        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }







    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock that invalidateAll uses, so a request
        // that arrives during a pass sets a fresh bit instead of being lost. There are no
        // expressions to evaluate, so the pass ends here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }












    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil, and it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and attach flag, then returns the binding
        // for the resulting view.
        return (ActivitySecurityBinding)DataBindingUtil.<ActivitySecurityBinding>inflate(inflater, com.lorritor.R.layout.activity_security, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params from a parent are applied. The view then
        // goes through bind's tag check.
        return bind(inflater.inflate(com.lorritor.R.layout.activity_security, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySecurityBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySecurityBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag passes. A view from another layout, or one with
        // no tag, makes equals return false, and the message shows the tag that was found, for
        // example "null".
        if (!"layout/activity_security_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySecurityBinding(bindingComponent, view);
    }
}
