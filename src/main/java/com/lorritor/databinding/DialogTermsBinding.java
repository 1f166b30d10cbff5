/*
 * Holds typed references to the views of the dialog_terms layout: a title, a close image and a
 * WebView for the content. Every static inflate and bind method ends in the constructor. The
 * constructor fills the fields from one mapBindings pass over the tree and stores the binding on
 * the root view. There are no observed fields, so mDirtyFlags only tracks whether a rebind was
 * requested since the last executeBindings.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorritor.R;

public class DialogTermsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The numbers are slots in the bindings array. Slot 0 is left for the LinearLayout root,
        // which mapBindings locates by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_TermsTitle, 1);
        sViewsWithIds.put(R.id.img_TermsClose, 2);
        sViewsWithIds.put(R.id.webViewContent, 3);
    }

    /**
     * Starts with all bits set so hasPendingBindings is true until the first executeBindings runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView imgTermsClose;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtTermsTitle;
    @NonNull
    public final WebView webViewContent;

    public DialogTermsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 and the three ids above at 1 to 3. Each cast below must match the
        // widget type at that id in the layout, or construction throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgTermsClose = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag the root carried during mapping, leaving the root view's tag free
        // for other code.
        this.mboundView0.setTag(null);
        this.txtTermsTitle = (TextView) bindings[1];
        this.webViewContent = (WebView) bindings[3];
        // Attaches this binding to the root view so DataBindingUtil.getBinding can find it from
        // the view.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings for a later frame.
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
            // Any set bit means a rebind has been requested and has not yet run.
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
            // The read and the reset happen under one lock, so a concurrent invalidateAll is never
            // lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates dialog_terms under root, attaching it only when attachToRoot is true, and
        // returns the binding built for the new view tree.
        return DataBindingUtil.<DialogTermsBinding>inflate(inflater, R.layout.dialog_terms, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the view is returned detached and the caller decides
        // where to add it.
        return bind(inflater.inflate(R.layout.dialog_terms, null, false), bindingComponent);
    }
    @NonNull
    public static DialogTermsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTermsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag exists only on the root of dialog_terms, so a view from another layout,
        // or a child view, is rejected before any cast.
        if (!"layout/dialog_terms_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTermsBinding(bindingComponent, view);
    }
}
