/*
 * Wraps the frag_profile form: name, telephone, email and badge fields, a location row and a save
 * button, under an included header. The root, layParent, is public. mapBindings resolves every
 * view once. No form value is bound here; the binding work consists of mDirtyFlags bookkeeping and
 * running the header's pending bindings from executeBindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each act on this binding and on the header alike.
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
 * Binding for frag_profile, under an included header; the root is layParent.
 */
public class FragProfileBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: root 0, header 1, and eight id views at 2 to 9. mapBindings gets the same 10.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"header"},
            new int[] {1},
            new int[] {R.layout.header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtFirstName, 2);
        sViewsWithIds.put(R.id.edtSurname, 3);
        sViewsWithIds.put(R.id.edtTelephone, 4);
        sViewsWithIds.put(R.id.edtEmail, 5);
        sViewsWithIds.put(R.id.layLocation, 6);
        sViewsWithIds.put(R.id.txtLocationName, 7);
        sViewsWithIds.put(R.id.edtBadgeNumber, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
    }

    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText edtBadgeNumber;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final EditText edtFirstName;
    @NonNull
    public final EditText edtSurname;
    @NonNull
    public final EditText edtTelephone;
    @Nullable
    public final HeaderBinding header;
    @NonNull
    public final LinearLayout layLocation;
    @NonNull
    public final LinearLayout layParent;
    @NonNull
    public final TextView txtLocationName;
    /**
     * 0x1 marks a full header change and 0x2 marks invalidateAll. -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public FragProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, local id 0, which is the header.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[9];
        this.edtBadgeNumber = (EditText) bindings[8];
        this.edtEmail = (EditText) bindings[5];
        this.edtFirstName = (EditText) bindings[2];
        this.edtSurname = (EditText) bindings[3];
        this.edtTelephone = (EditText) bindings[4];
        this.header = (HeaderBinding) bindings[1];
        // The header becomes a child, so executeBindingsOn later runs its pending bindings.
        setContainedBinding(this.header);
        this.layLocation = (LinearLayout) bindings[6];
        this.layParent = (LinearLayout) bindings[0];
        // Unlike the other roots this one is a public field. Its plain tag is still cleared, so
        // bind rejects it from now on.
        this.layParent.setTag(null);
        this.txtLocationName = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any 0x1 with 0x2, then invalidates the header and requests a rebind.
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
        // Own flags are zero here; for example, flags 0 with a dirty header still returns true.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, though nothing is kept.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner.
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
        // BR._all sets 0x1; after an unexecuted invalidateAll the flags are 0x2 | 0x1 = 0x3.
        // Returning true asks the base class to rebind, while other field ids return false.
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
            // Reset under the lock first, so a header event during the header's own binding is
            // recorded anew.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }

    @NonNull
    public static FragProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragProfileBinding>inflate(inflater, R.layout.frag_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent and no attach, then the tag check in bind.
        return bind(inflater.inflate(R.layout.frag_profile, null, false), bindingComponent);
    }

    @NonNull
    public static FragProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a not yet bound frag_profile root passes. Any other tag, or null, throws a
        // RuntimeException that shows it.
        if (!"layout/frag_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragProfileBinding(bindingComponent, view);
    }
}
