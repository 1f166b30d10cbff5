/*
 * Holds typed references to the views of the dialog_forgot_password layout: a title, a text field,
 * and a cancel row and a submit row, each with a label. Callers can read the field and attach
 * listeners without looking views up by id. Every static inflate and bind path ends in the
 * constructor. The constructor walks the view tree once through mapBindings, copies the array
 * slots into the public fields and stores this binding on the root. The constructor passes 0
 * observed fields to the superclass, so the dirty-flag methods only record and clear whether a
 * rebind was requested.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorritor.R;

public class DialogForgotPasswordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root view, which
        // mapBindings finds by its layout tag rather than by id, so no entry here uses it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_ForgotPasswordTitle, 1);
        sViewsWithIds.put(R.id.edt_ForgotPass, 2);
        sViewsWithIds.put(R.id.lin_Submit, 3);
        sViewsWithIds.put(R.id.lin_Cancel, 4);
        sViewsWithIds.put(R.id.txt_Cancel, 5);
        // SparseIntArray.put replaces the value of a key that is already present, so this line
        // overrides the 3 given to lin_Submit above and slot 3 is never filled.
        sViewsWithIds.put(R.id.lin_Submit, 6);
        sViewsWithIds.put(R.id.txt_Submit, 7);
    }

    /**
     * -1 sets every bit, so the binding reports pending work from construction onwards;
     * invalidateAll narrows this to the single bit 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final EditText edtForgotPass;
    @NonNull
    public final LinearLayout linCancel;
    @NonNull
    public final LinearLayout linSubmit;
    @NonNull
    public final LinearLayout linSubmit1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtCancel;
    @NonNull
    public final TextView txtForgotPasswordTitle;
    @NonNull
    public final TextView txtSubmit;

    public DialogForgotPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the array length: slot 0 for the root plus slots 1 to 7 from the id map. sIncludes
        // is null because this layout has no include.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.edtForgotPass = (EditText) bindings[2];
        this.linCancel = (LinearLayout) bindings[4];
        // lin_Submit is mapped twice and the later slot, 6, holds the view, so both fields take it.
        this.linSubmit = (LinearLayout) bindings[6];
        this.linSubmit1 = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag the root carried, which leaves the root view's own tag free for
        // other code.
        this.mboundView0.setTag(null);
        this.txtCancel = (TextView) bindings[5];
        this.txtForgotPasswordTitle = (TextView) bindings[1];
        this.txtSubmit = (TextView) bindings[7];
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding(root) return
        // it later.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so executeBindings runs on a later frame
        // rather than inside the constructor.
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
            // True from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so an invalidateAll on another
            // thread lands either before the copy or as a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, adds it to root when attachToRoot is
        // true, and builds this binding through the same constructor.
        return DataBindingUtil.<DialogForgotPasswordBinding>inflate(inflater, R.layout.dialog_forgot_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return bind(inflater.inflate(R.layout.dialog_forgot_password, null, false), bindingComponent);
    }
    @NonNull
    public static DialogForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogForgotPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of dialog_forgot_password carries this tag. Passing any other view,
        // including one of its children, throws here instead of failing later on a wrong cast.
        if (!"layout/dialog_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogForgotPasswordBinding(bindingComponent, view);
    }
}
