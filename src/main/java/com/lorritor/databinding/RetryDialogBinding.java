/*
 * Binds the retry dialog layout to typed view fields. The static inflate and bind methods either
 * inflate the layout or accept a view, check its layout tag, then the constructor maps the tagged
 * views into an array and casts each slot to a field. The layout declares no variables, so the
 * dirty-flag methods only track whether a rebind is pending, and executeBindings just clears the
 * flags.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorritor.R;

public class RetryDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
     * txtMessage, btnRetry and btnOk take 1, 2 and 3.
     */
    @Nullable
            private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtMessage, 1);
        sViewsWithIds.put(R.id.btnRetry, 2);
        sViewsWithIds.put(R.id.btnOk, 3);
    }
    
    @NonNull
            public final Button btnOk;
    @NonNull
            public final Button btnRetry;
    @NonNull
            private final RelativeLayout mboundView0;
    @NonNull
            public final TextView txtMessage;
    
    public RetryDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three ids above; the indices cast below must match
        // the puts in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[3];
        this.btnRetry = (Button) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root once mapping has used it; setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.txtMessage = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks everything dirty with a single bit; hasPendingBindings reports true until
            // executeBindings resets the flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @SuppressWarnings ("unchecked") @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @NonNull
    public static RetryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static RetryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RetryDialogBinding>inflate(inflater, R.layout.retry_dialog, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static RetryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static RetryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.retry_dialog, null, false), bindingComponent);
    }
    
    @NonNull
    public static RetryDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static RetryDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from retry_dialog carries this tag; any other tag, including null,
        // throws before the constructor maps anything.
        if (!"layout/retry_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RetryDialogBinding(bindingComponent, view);
    }
    
    /**
     * Starts at -1 through the field initializer, which runs before the constructor body; the
     * constructor's invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = -1;
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the same lock as invalidateAll and
            // hasPendingBindings; with no variables there is nothing more to bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
