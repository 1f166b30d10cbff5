/*
 * Binds the frag_contact layout: two text fields, a send button and an included header layout, all
 * under a LinearLayout root. The constructor gets views and the included HeaderBinding from one
 * mapBindings pass and registers the header as observed local field 0. Every other method keeps
 * the two bindings in step: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the header. The header must therefore be assigned before the
 * constructor's first invalidateAll. Changes reported by the header arrive through onFieldChange
 * and set a dirty bit, and that bit causes a rebind that runs the header's bindings again.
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

import com.lorritor.R;

public class FragContactBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 5 is the length of the bindings array. setIncludes says the view in slot 0 contains one
        // include named header, whose binding is built from R.layout.header and stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {1},
            new int[] {R.layout.header});
        sViewsWithIds = new SparseIntArray();
        // The id slots start at 2 because slot 1 is taken by the include and slot 0 by the root.
        sViewsWithIds.put(R.id.edtSubject, 2);
        sViewsWithIds.put(R.id.edtMessage, 3);
        sViewsWithIds.put(R.id.btnSend, 4);
    }

    /**
     * Bit 0x1 records a change reported by the header, and bit 0x2 records a full invalidate. The
     * initial -1 has every bit set.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnSend;
    @Nullable
    public final HeaderBinding header;
    @NonNull
    public final LinearLayout layParent;
    @NonNull
    public final EditText edtMessage;
    @NonNull
    public final EditText edtSubject;

    public FragContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field. Index 0 is used for the header through
        // setContainedBinding below.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSend = (Button) bindings[4];
        this.edtMessage = (EditText) bindings[3];
        this.edtSubject = (EditText) bindings[2];
        // For an include, mapBindings puts the included layout's binding in the slot rather than a
        // view, so the cast yields a HeaderBinding.
        this.header = (HeaderBinding) bindings[1];
        // Registers the header as local field 0, so its change notifications reach onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.header);
        this.layParent = (LinearLayout) bindings[0];
        this.layParent.setTag(null);
        setRootTag(root);
        // Must follow the header assignment, because invalidateAll also calls
        // header.invalidateAll().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces any header-change bit with the full-invalidate bit; for example, flags
                // 0x1 become 0x2.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so both sets of views are rebuilt on the next
        // pass.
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
        // Work pending in the header counts as pending here, because executeBindings also runs the
        // header's bindings.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner, so it observes with the same
        // lifetime as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the header registered in the constructor; no other local ids are
            // observed.
            case 0 :
                return onChangeHeader((HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        switch (fieldId) {
            // fieldId 0 reports a change to the whole header binding. It ORs in 0x1, so flags of
            // 0x2 become 0x3, and returning true makes the superclass schedule a rebind.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other field ids on the header are ignored and do not cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings in the same pass, after this binding's flags have
        // been cleared.
        executeBindingsOn(header);
    }
    @NonNull
    public static FragContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates frag_contact under root, attaching it when attachToRoot is true, and the
        // include is bound along with it.
        return DataBindingUtil.<FragContactBinding>inflate(inflater, R.layout.frag_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, so the caller must place the returned view.
        return bind(inflater.inflate(R.layout.frag_contact, null, false), bindingComponent);
    }
    @NonNull
    public static FragContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the frag_contact root carries this tag, so any other view throws before the
        // constructor runs.
        if (!"layout/frag_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragContactBinding(bindingComponent, view);
    }
}
