/*
 * Binds the crop-image layout to typed fields: the root RelativeLayout, which unlike the camera
 * binding is exposed publicly, plus a description text, frame, progress bar, cancel and done
 * buttons, a rotate icon and a zoom hint image. Instances come only from the static inflate and
 * bind methods. Those methods check the root's layout tag and then run the constructor, which
 * fills an eight-slot view table and marks the binding dirty. With no variables or expressions, a
 * rebind just clears the dirty flag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorritor.R;

public class ActivityCropImageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout activityCropImage;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnDone;
    @NonNull
    public final FrameLayout frameLay;
    @NonNull
    public final ImageView ivRotate;
    @NonNull
    public final ImageView ivZoomInst;
    @NonNull
    public final ProgressBar pbCropAct;
    @NonNull
    public final TextView txtDesc;
    /**
     * Initial all-ones value; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityCropImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, one for the root plus seven for the mapped ids. For example, R.id.btn_done
        // maps to 6, so bindings[6] is cast to Button.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activityCropImage = (RelativeLayout) bindings[0];
        // The root's layout marker tag is cleared once mapping is done.
        this.activityCropImage.setTag(null);
        this.btnCancel = (Button) bindings[4];
        this.btnDone = (Button) bindings[6];
        this.frameLay = (FrameLayout) bindings[2];
        this.ivRotate = (ImageView) bindings[5];
        this.ivZoomInst = (ImageView) bindings[7];
        this.pbCropAct = (ProgressBar) bindings[3];
        this.txtDesc = (TextView) bindings[1];
        // Attaches this binding to the root so it can be looked up from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings; the flag set above is what hasPendingBindings reports until
        // then.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true and keeps no value, whatever id is passed.
        return true;
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can attach the new view to root when attachToRoot is
        // true.
        return (ActivityCropImageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_crop_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given; bind then verifies the inflated root's tag.
        return bind(inflater.inflate(R.layout.activity_crop_image, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCropImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCropImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root marker fails here with a RuntimeException
        // naming the tag it found.
        if (!"layout/activity_crop_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCropImageBinding(bindingComponent, view);
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The only effect of a rebind is to reset the flags, so hasPendingBindings turns
            // false.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observed fields exist, so every change report returns false.
                return false;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the constructor; swapping two entries would make a
        // cast fail when the view is created.
        sViewsWithIds.put(R.id.txt_desc, 1);
        sViewsWithIds.put(R.id.frame_lay, 2);
        sViewsWithIds.put(R.id.pb_cropAct, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.iv_rotate, 5);
        sViewsWithIds.put(R.id.btn_done, 6);
        sViewsWithIds.put(R.id.iv_zoomInst, 7);
    }
}
