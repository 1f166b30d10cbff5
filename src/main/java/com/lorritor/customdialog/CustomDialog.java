/*
 * Shows full-screen dialogs (a loader, one- and two-button alerts, a retry prompt and a bottom
 * location wheel) from one shared CustomDialog object. The loader and every alert store their
 * Dialog in the single `dialog` field. Each of those calls replaces the field, so hide and
 * isDialogShowing only ever act on the most recent one, and an older dialog left on screen can no
 * longer be reached through this class. The retry prompt's buttons and the location picker keep
 * their own local references, so they are unaffected when the field changes.
 */
package com.lorritor.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.api.RequestCode;
import com.lorritor.databinding.AlertDialogBinding;
import com.lorritor.databinding.PopupLocationBinding;
import com.lorritor.databinding.RetryDialogBinding;
import com.lorritor.interfaces.RetryCallBack;
import com.lorritor.loopview.OnItemSelectedListener;
import com.lorritor.model.Location;

import java.util.ArrayList;
import java.util.List;

public class CustomDialog {
    /**
     * Created on the first getInstance call and kept in this static field afterwards, so every
     * caller shares one `dialog` slot.
     */
    private static CustomDialog instance;
    /**
     * Last dialog created by showProgressBar or one of the showAlert variants; hide dismisses it
     * but never sets it back to null.
     */
    private Dialog dialog;
    private static final int PREV_MONTH = 1;
    private String btnText;

    private CustomDialog() {
    }

    public static CustomDialog getInstance() {

        // Lazy creation: only the first call allocates; later calls return the same object.
        if (instance == null) {
            instance = new CustomDialog();
        }
        return instance;
    }

    /**
     * The loader cannot be closed by the back key or by an outside touch, so it stays up until
     * hide is called.
     */
    public void showProgressBar(Context mContext) {
        dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.loader);

        // Dialog.show can throw, for example when the context's activity is no longer running; the
        // catch logs the error and the dialog simply does not appear.
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismissing a dialog that is already dismissed has no effect, so calling hide twice is
     * harmless.
     */
    public void hide() {

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * False before any dialog has been shown, and again once the latest one is dismissed.
     */
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Single-button alert: the negative button and its ripple are hidden and no click listener is
     * set. isShowHideBtn only controls outside-touch cancelling; the back key still cancels,
     * because setCancelable is left at its default.
     */
    public void showAlert(Context mContext, String strMessage, boolean isShowHideBtn, String btnText) {
        dialog = new Dialog(mContext, R.style.DialogTheme);
        AlertDialogBinding binding = DataBindingUtil.inflate((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.alert_dialog, null, false);
        binding.btnNegative.setVisibility(View.GONE);
        binding.rippleView.setVisibility(View.GONE);
        binding.btnPositive.setText(btnText);
        binding.txtMessage.setText(strMessage);
        // The positive button carries its own label as its tag.
        binding.btnPositive.setTag(btnText);
        binding.btnNegative.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        binding.btnPositive.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        binding.txtMessage.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        dialog.setCanceledOnTouchOutside(isShowHideBtn);
        dialog.setContentView(binding.getRoot());
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout and flow as the single-button showAlert, but it keeps the layout's own typefaces
     * and sets no tag on the button.
     */
    public void showAlertFrag(Context mContext, String strMessage, boolean isShowHideBtn, String btnText) {
        dialog = new Dialog(mContext, R.style.DialogTheme);
        AlertDialogBinding binding = DataBindingUtil.inflate((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.alert_dialog, null, false);
        binding.btnNegative.setVisibility(View.GONE);
        binding.rippleView.setVisibility(View.GONE);
        binding.btnPositive.setText(btnText);
        binding.txtMessage.setText(strMessage);
        dialog.setCanceledOnTouchOutside(isShowHideBtn);
        dialog.setContentView(binding.getRoot());
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both buttons stay visible, and each carries its label as both text and tag; no click
     * listeners are attached here.
     */
    public void showAlert(Context mContext, String strMessage, boolean isShowHideBtn, String btnPositiveText, String btnNegativeText) {
        dialog = new Dialog(mContext, R.style.DialogTheme);
        AlertDialogBinding binding = DataBindingUtil.inflate((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.alert_dialog, null, false);
        binding.btnNegative.setText(btnNegativeText);
        binding.btnPositive.setText(btnPositiveText);
        binding.txtMessage.setText(strMessage);
        binding.btnNegative.setTag(btnNegativeText);
        binding.btnPositive.setTag(btnPositiveText);
        binding.btnNegative.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        binding.btnPositive.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        binding.txtMessage.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        dialog.setCanceledOnTouchOutside(isShowHideBtn);
        dialog.setContentView(binding.getRoot());

        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAlert(Context mContext, String strMessage, boolean isShowHideBtn, final RequestCode requestCode,
                          final RetryCallBack retryCallBack) {
        dialog = new Dialog(mContext, R.style.DialogTheme);
        RetryDialogBinding binding = DataBindingUtil.inflate((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.retry_dialog, null, false);
        binding.txtMessage.setText(strMessage);
        binding.btnRetry.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        binding.btnOk.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        binding.txtMessage.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        dialog.setCanceledOnTouchOutside(isShowHideBtn);
        // Order matters: setCancelable(false) runs after setCanceledOnTouchOutside, and a dialog
        // that is not cancelable ignores outside touches. So whatever isShowHideBtn is, this
        // dialog closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(binding.getRoot());
        // The listeners need a final handle, because the `dialog` field is reassigned by any later
        // show call.
        final Dialog retryDialog = dialog;

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses this retry dialog, even if another dialog was shown since.
                retryDialog.dismiss();
            }
        });

        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so a dialog opened from
                // onRetry ends up as the current one and is not closed by this click.
                retryDialog.dismiss();
                retryCallBack.onRetry(requestCode);
            }
        });

        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bottom wheel of location names; Done hands the chosen index to onDone. This picker is not
     * the dialog that hide closes.
     */
    public void showLocationPicker(Context mContext, List<Location> locations, final OnItemSelectedListener onDone) {
        // The picker is kept only in this local variable, not in `dialog`, so hide and a later
        // showAlert leave it open.
        final Dialog picker = new Dialog(mContext, android.R.style.Theme_Translucent);
        final PopupLocationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popup_location, null, false);
        picker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window animation is set before show, so the opening transition uses it as well.
        picker.getWindow().getAttributes().windowAnimations = R.style.AnimDialogTheme;
        picker.setContentView(binding.getRoot());
        // setLayout runs after setContentView and stretches the translucent window to fill the
        // screen in both directions.
        picker.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ArrayList<String> names = new ArrayList<>();
        // Names are added in list order, so wheel position i matches locations.get(i); an empty
        // list gives an empty wheel.
        for (Location location : locations) {
            names.add(location.getLocationName());
        }
        binding.loopView.setNotLoop();
        binding.loopView.setItems(names);
        // The wheel starts on the first location.
        binding.loopView.setInitPosition(0);
        binding.txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.dismiss();
                // The value is read after dismiss, directly from the wheel, and handed to onDone
                // as the chosen index.
                onDone.onItemSelected(binding.loopView.getValue());
            }
        });
        picker.show();
    }
}
