/*
 * Gives typed access to the views of the frag_details layout, which sits under a ScrollView root.
 * There are six labelled rows (first name, last name, mobile, email, location and badge), a row
 * holding an image, and edit and logout buttons. Callers set the row texts and button listeners
 * through the public fields; the binding itself writes nothing into them. The static inflate and
 * bind methods all build the binding through the constructor. The constructor fills every field
 * from one mapBindings pass and stores the binding on the root. There are no observed fields, so
 * mDirtyFlags only tracks whether a rebind was requested.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorritor.R;

public class FragDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each row's LinearLayout takes an odd slot and its TextView the even slot after it; for
        // example, lin_Email is 7 and txtEmail is 8. lin_Img at 13 is followed by its ImageView at
        // 14, and the two buttons take 15 and 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_FirstName, 1);
        sViewsWithIds.put(R.id.txtFirstName, 2);
        sViewsWithIds.put(R.id.lin_LastName, 3);
        sViewsWithIds.put(R.id.txtLastName, 4);
        sViewsWithIds.put(R.id.lin_Mobile, 5);
        sViewsWithIds.put(R.id.txtMobile, 6);
        sViewsWithIds.put(R.id.lin_Email, 7);
        sViewsWithIds.put(R.id.txtEmail, 8);
        sViewsWithIds.put(R.id.lin_Location, 9);
        sViewsWithIds.put(R.id.txtLocation, 10);
        sViewsWithIds.put(R.id.lin_Badge, 11);
        sViewsWithIds.put(R.id.txtBadge, 12);
        sViewsWithIds.put(R.id.lin_Img, 13);
        sViewsWithIds.put(R.id.imgSIABadge, 14);
        sViewsWithIds.put(R.id.btnEdit, 15);
        sViewsWithIds.put(R.id.btnLogout, 16);
    }

    /**
     * All bits start set, so the binding reports pending work until executeBindings first clears
     * the flags.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnEdit;
    @NonNull
    public final Button btnLogout;
    @NonNull
    public final ImageView imgSIABadge;
    @NonNull
    public final LinearLayout linBadge;
    @NonNull
    public final LinearLayout linEmail;
    @NonNull
    public final LinearLayout linFirstName;
    @NonNull
    public final LinearLayout linImg;
    @NonNull
    public final LinearLayout linLastName;
    @NonNull
    public final LinearLayout linLocation;
    @NonNull
    public final LinearLayout linMobile;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView txtBadge;
    @NonNull
    public final TextView txtEmail;
    @NonNull
    public final TextView txtFirstName;
    @NonNull
    public final TextView txtLastName;
    @NonNull
    public final TextView txtLocation;
    @NonNull
    public final TextView txtMobile;

    public FragDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 slots: the ScrollView root at 0 plus the sixteen ids above. Every slot is filled, so
        // each cast below receives the view from its own id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // A cast fails with ClassCastException if the layout's widget at that id is of a different
        // type than the field here.
        this.btnEdit = (Button) bindings[15];
        this.btnLogout = (Button) bindings[16];
        this.imgSIABadge = (ImageView) bindings[14];
        this.linBadge = (LinearLayout) bindings[11];
        this.linEmail = (LinearLayout) bindings[7];
        this.linFirstName = (LinearLayout) bindings[1];
        this.linImg = (LinearLayout) bindings[13];
        this.linLastName = (LinearLayout) bindings[3];
        this.linLocation = (LinearLayout) bindings[9];
        this.linMobile = (LinearLayout) bindings[5];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the binding tag the root carried during mapping, leaving the ScrollView's tag
        // free for other code.
        this.mboundView0.setTag(null);
        this.txtBadge = (TextView) bindings[12];
        this.txtEmail = (TextView) bindings[8];
        this.txtFirstName = (TextView) bindings[2];
        this.txtLastName = (TextView) bindings[4];
        this.txtLocation = (TextView) bindings[10];
        this.txtMobile = (TextView) bindings[6];
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Sets the single dirty bit and schedules executeBindings for a later frame.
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
            // Any set bit means a requested rebind has not yet run.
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
            // Copies and resets the flags under one lock, so an invalidateAll from another thread
            // either lands before the copy or is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent registered through DataBindingUtil, so
        // callers that do not pass a component get that one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates frag_details under root, adding it when attachToRoot is true, and returns the
        // binding built for the new tree.
        return DataBindingUtil.<FragDetailsBinding>inflate(inflater, R.layout.frag_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // ScrollView to a container.
        return bind(inflater.inflate(R.layout.frag_details, null, false), bindingComponent);
    }
    @NonNull
    public static FragDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the frag_details root carries this tag. A child view or a view from another layout
        // throws here instead of producing a binding with mismatched casts.
        if (!"layout/frag_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragDetailsBinding(bindingComponent, view);
    }
}
