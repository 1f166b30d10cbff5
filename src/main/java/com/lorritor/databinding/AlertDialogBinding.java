/*
 * Binds the alert_dialog layout: a RelativeLayout root that contains a message text, a RippleView,
 * and negative and positive buttons. One mapBindings walk fills a five-slot array, and the
 * constructor casts it into four public fields and the private root. With no variables or observed
 * fields, the dirty flag only records a rebind that invalidateAll requests, until executeBindings
 * clears it. The static inflate and bind overloads are the entry points, and bind rejects views
 * whose root tag is not this layout's.
 */
package com.lorritor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorritor.R;

public class AlertDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because slot 0 holds the root. rippleView is put at 2 and read from
     * bindings[2], so any renumbering here must be matched in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtMessage, 1);
        sViewsWithIds.put(R.id.rippleView, 2);
        sViewsWithIds.put(R.id.btnNegative, 3);
        sViewsWithIds.put(R.id.btnPositive, 4);
    }
    // views
    @NonNull
    public final android.widget.Button btnNegative;
    @NonNull
    public final android.widget.Button btnPositive;
    @NonNull
    public final com.lorritor.material_ripple.RippleView rippleView;
    @NonNull
    public final android.widget.TextView txtMessage;

    /**
     * Root of the layout, read from slot 0 and kept so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // constructor
    public AlertDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // The five slots are the root plus the four ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnNegative = (android.widget.Button) bindings[3];
        this.btnPositive = (android.widget.Button) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag let mapBindings find slot 0; it is cleared after mapping, and
        // setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.rippleView = (com.lorritor.material_ripple.RippleView) bindings[2];
        this.txtMessage = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the layout's only flag. Assigning it replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reads as pending, including the starting value.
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
        // No observable fields are registered, so nothing can flag a change.
        return false;
    }







    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock that invalidateAll also takes, so a request
        // made during the pass is kept for the next one.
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
    public static AlertDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates alert_dialog with the given parent and attach flag and returns
        // the binding for it.
        return (AlertDialogBinding)DataBindingUtil.<AlertDialogBinding>inflate(inflater, com.lorritor.R.layout.alert_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AlertDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout params apply, and the view is then
        // checked by bind.
        return bind(inflater.inflate(com.lorritor.R.layout.alert_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static AlertDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertDialogBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for alert_dialog passes. Another layout's root, or an untagged view,
        // throws with the tag that was found.
        if (!"layout/alert_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertDialogBinding(bindingComponent, view);
    }
}
