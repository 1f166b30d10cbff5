/*
 * Binds the alert_dialog_frag layout, whose ids and view types match those of AlertDialogBinding:
 * a message text, a RippleView, two buttons and a RelativeLayout root. The constructor casts the
 * five slots from a single mapBindings walk into fields, then schedules a first pass. The pass has
 * nothing to evaluate beyond clearing the single dirty flag set by invalidateAll. Instances come
 * from the static inflate and bind overloads, which fall back to the default DataBindingComponent
 * and check the root's layout tag before binding an existing view.
 */
package com.lorritor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorritor.R;

public class AlertDialogFragBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id-to-slot table starts at 1, since the root takes slot 0. btnPositive, for example, is
     * at 4 and is read from bindings[4].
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
     * Root of the layout at slot 0, held so that its tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // constructor
    public AlertDialogFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields are declared, so onFieldChange receives no ids to handle.
        super(bindingComponent, root, 0);
        // 5 covers the root plus the four mapped ids; an id missing from the tree leaves its slot
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnNegative = (android.widget.Button) bindings[3];
        this.btnPositive = (android.widget.Button) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // After mapping, the root's layout tag is cleared, and setRootTag below records this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.rippleView = (com.lorritor.material_ripple.RippleView) bindings[2];
        this.txtMessage = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 is assigned outright, which replaces the all-ones initial
                // value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it immediately.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending while any bit is set, including before the first pass.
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
        // Nothing is observed, so there are no changes to turn into dirty flags.
        return false;
    }







    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a rebind requested mid-pass sets a new bit
        // and is not dropped.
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
    public static AlertDialogFragBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertDialogFragBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates alert_dialog_frag under root with the given attach flag and
        // returns the binding.
        return (AlertDialogFragBinding)DataBindingUtil.<AlertDialogFragBinding>inflate(inflater, com.lorritor.R.layout.alert_dialog_frag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AlertDialogFragBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertDialogFragBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the view through bind, so the tag check applies.
        return bind(inflater.inflate(com.lorritor.R.layout.alert_dialog_frag, null, false), bindingComponent);
    }
    @NonNull
    public static AlertDialogFragBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertDialogFragBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The check accepts only a root tagged for alert_dialog_frag; an untagged view gives
        // "null" in the exception message.
        if (!"layout/alert_dialog_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertDialogFragBinding(bindingComponent, view);
    }
}
