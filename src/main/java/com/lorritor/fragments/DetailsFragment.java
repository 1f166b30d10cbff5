/*
 * Profile details page that, each time it is visible and resumed, tells the host activity through
 * IVisibleFragment and reloads the stored user into its rows, hiding any row whose value is empty.
 * setUserVisibleHint and onResume together make the refresh run whenever the page is both attached
 * and in front. Its two buttons open the profile editor, or log the user out and return to the
 * login screen.
 */
package com.lorritor.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.activity.LoginActivity;
import com.lorritor.databinding.FragDetailsBinding;
import com.lorritor.listener.IVisibleFragment;
import com.lorritor.model.UserDetail;
import com.squareup.picasso.Picasso;

public class DetailsFragment extends BaseFragment {

    private FragDetailsBinding detailsBinding;
    /**
     * Re-read from UserDetail on every init rather than kept from creation.
     */
    UserDetail userDetail;

    public DetailsFragment() {
    }
    /**
     * Set in onAttach, so setUserVisibleHint does not drive a refresh before currentFragment
     * exists.
     */
    private boolean isAttached = false;
    /**
     * The host activity, told which page is visible just before init runs.
     */
    private IVisibleFragment currentFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        detailsBinding = DataBindingUtil.inflate(inflater, R.layout.frag_details, container, false);
        return detailsBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Typefaces are set once per view creation, while the text itself is refreshed by init on
        // each visible resume.
        setTypeFace();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement IVisibleFragment; otherwise attach fails with a
            // ClassCastException whose message starts with the activity's toString.
            this.currentFragment = (IVisibleFragment) activity;
            this.isAttached = true;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement interface onAttach");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // we check that the fragment is becoming visible
        if (isVisibleToUser && this.isAttached && isResumed()) {
            // Under a pager, becoming visible does not call onResume, so it is called by hand to
            // refresh the data. A page not yet resumed, or without its view, waits for its own
            // onResume.
            this.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page in front reports itself to the host and fills its rows; a resumed but
        // hidden page does nothing.
        if (this.getUserVisibleHint()) {
            currentFragment.getVisibleFragment(this);
            init();
        }
    }
    private void setTypeFace() {
        detailsBinding.txtFirstName.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        detailsBinding.txtLastName.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        detailsBinding.txtMobile.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        detailsBinding.txtEmail.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        detailsBinding.txtLocation.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        detailsBinding.txtBadge.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        detailsBinding.btnEdit.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        detailsBinding.btnLogout.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
    }

    private void init(){
        userDetail = UserDetail.getUserdetails();
        // With no stored user, all rows keep whatever visibility and text the layout or an earlier
        // call left.
        if (UserDetail.getUserdetails() != null) {
            // Each row follows the same rule: a non-empty value shows the row and sets its text,
            // while null or empty hides it with GONE.
            if (!TextUtils.isEmpty(userDetail.getFirstName())) {
                detailsBinding.linFirstName.setVisibility(View.VISIBLE);
                detailsBinding.txtFirstName.setText(userDetail.getFirstName());
            }else{
                detailsBinding.linFirstName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userDetail.getLastName())) {
                detailsBinding.linLastName.setVisibility(View.VISIBLE);
                detailsBinding.txtLastName.setText(userDetail.getLastName());
            }else{
                detailsBinding.linLastName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userDetail.getPhone())) {
                detailsBinding.linMobile.setVisibility(View.VISIBLE);
                detailsBinding.txtMobile.setText(userDetail.getPhone());
            } else {
                detailsBinding.linMobile.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userDetail.getEmail())) {
                detailsBinding.linEmail.setVisibility(View.VISIBLE);
                detailsBinding.txtEmail.setText(userDetail.getEmail());
            }else{
                detailsBinding.linEmail.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userDetail.getLocationname())) {
                detailsBinding.linLocation.setVisibility(View.VISIBLE);
                detailsBinding.txtLocation.setText(userDetail.getLocationname());
            }else{
                detailsBinding.linLocation.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userDetail.getSIA_Badge_Number())) {
                detailsBinding.linBadge.setVisibility(View.VISIBLE);
                detailsBinding.txtBadge.setText(userDetail.getSIA_Badge_Number());
            }else{
                detailsBinding.linBadge.setVisibility(View.GONE);
            }

            // A non-empty image keeps the row visible, but Picasso loads it only when it is an
            // http or https URL; any other value leaves the image view unchanged.
            if (!TextUtils.isEmpty(userDetail.getImage())) {
                detailsBinding.linImg.setVisibility(View.VISIBLE);
                if (URLUtil.isNetworkUrl(userDetail.getImage())) {
                    Picasso.with(getActivity()).load(userDetail.getImage()).into(detailsBinding.imgSIABadge);
                }
            }else{
                detailsBinding.linImg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()){
            case R.id.btnEdit:
                // Opens the profile editor on top of this page through the host's fragment stack.
                securityActivity.pushFragments(new ProfileFragment(), true, false, true);
                break;
            case R.id.btnLogout:
                // Clears the stored user before finishing, then starts LoginActivity and overrides
                // the transition with the slide animations.
                UserDetail.logOut();
                securityActivity.finish();
                startActivity(new Intent(securityActivity, LoginActivity.class));
                securityActivity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                break;
        }
    }
}
