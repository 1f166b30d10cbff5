/*
 * Binds the camera screen's layout to typed fields: a CameraView and a capture ImageView, with the
 * root RelativeLayout kept private. The static inflate and bind methods create an instance. The
 * constructor looks up views through the id-to-slot table and then marks everything dirty. The
 * dirty-flag methods follow ViewDataBinding's rebind cycle, but there are no variables or
 * expressions, so executeBindings only clears the flag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorritor.R;
import com.lorritor.camerakit.CameraView;

public class ActivityCameraBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts for mapBindings to bind.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CameraView camera;
    @NonNull
    public final ImageView capturePhoto;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with all bits set and is reset to 1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityCameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: slot 0 is the root, found by its layout tag, and slots 1 and 2 come from
        // sViewsWithIds. For example, the view with id R.id.capturePhoto lands in bindings[2].
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.camera = (CameraView) bindings[1];
        this.capturePhoto = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root now that the views are mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it again from the
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings instead of running it right away.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Becomes false once executeBindings has reset the flags to zero.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, always returning true.
        return true;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCameraBinding) DataBindingUtil.inflate(inflater, R.layout.activity_camera, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root-tag check below applies.
        return bind(inflater.inflate(R.layout.activity_camera, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_camera carries this tag; any other view makes bind
        // throw instead of mapping the wrong views.
        if (!"layout/activity_camera_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCameraBinding(bindingComponent, view);
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is all a rebind does here, since no bound expressions exist.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are tracked, so no change ever triggers a rebind.
                return false;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the bindings array; index 0 is reserved for the root.
        sViewsWithIds.put(R.id.camera, 1);
        sViewsWithIds.put(R.id.capturePhoto, 2);
    }
}
