/*
 * Shows the details of one job and lets the user apply for it or withdraw. The job arrives in the
 * fragment arguments as one of three model types, and the integer jobDetailType chooses which
 * model every later method reads. onCreate reads the arguments, onCreateView inflates the binding,
 * and onActivityCreated sets up the header and fonts and then fills the fields through setData,
 * which ends by calling jobLayout to choose the buttons. A button click sends a POST to applyJob
 * or unApplyJob. On success, onRequestComplete flips the model's apply flag, raises a static flag
 * in Constants and reruns jobLayout.
 */
package com.lorritor.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.api.RequestCode;
import com.lorritor.api.RequestListener;
import com.lorritor.api.RestClient;
import com.lorritor.customdialog.CustomDialog;
import com.lorritor.databinding.FragJobDetailsBinding;
import com.lorritor.interfaces.RetryCallBack;
import com.lorritor.model.ApprovedJobList;
import com.lorritor.model.PendingJobList;
import com.lorritor.model.SearchJobList;
import com.lorritor.model.UserDetail;
import com.lorritor.utility.Util;

import org.json.JSONObject;

/**
 * RequestListener receives the results of the apply and unapply requests. RetryCallBack receives
 * retries from the no-connection alert, because this fragment passes itself as both listener and
 * retry callback.
 */
public class JobDetailsFragment extends BaseFragment implements RequestListener, RetryCallBack {

    /**
     * Set in onCreateView; every later method assumes it is non-null, so none of them may run
     * before the view is inflated.
     */
    FragJobDetailsBinding fragJobDetailsBinding;

    /**
     * Only the model that matches jobDetailType is read; the other two may stay null.
     */
    SearchJobList listJobSearch;
    PendingJobList pendingJobList;
    ApprovedJobList approvedJobList;

    /**
     * 1 reads listJobSearch, 2 reads approvedJobList and 3 reads pendingJobList. With the default
     * 0 no branch runs, so the layout keeps its inflated state and no jobId is sent.
     */
    int jobDetailType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments may be null. Each key is checked on its own, so a missing key leaves its
        // field null, or 0 for the type.
        Bundle bundle = getArguments();
        if (bundle != null) {

            if (bundle.containsKey(Constants.SEARCH_RESULT)) {
                listJobSearch = (SearchJobList) bundle.getSerializable(Constants.SEARCH_RESULT);
            }

            if (bundle.containsKey(Constants.JOB_DETAIL_TYPE)) {
                // The default of 0 only applies if the key holds no int, because the key's
                // presence has already been checked.
                jobDetailType = bundle.getInt(Constants.JOB_DETAIL_TYPE, 0);
            }
            if (bundle.containsKey(Constants.APPROVED_JOB)) {
                approvedJobList = (ApprovedJobList) bundle.getSerializable(Constants.APPROVED_JOB);
            }
            if (bundle.containsKey(Constants.PEDNING_JOB)) {
                pendingJobList = (PendingJobList) bundle.getSerializable(Constants.PEDNING_JOB);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        fragJobDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.frag_job_details, container, false);
        return fragJobDetailsBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The back arrow's id, imgBack, is handled in onClickEvent, which pops this fragment.
        fragJobDetailsBinding.header.imgBack.setVisibility(View.VISIBLE);
        fragJobDetailsBinding.header.txtTitle.setText(Util.getAppKeyValue(getActivity(), R.string.title_job_details));

        // This must run after onCreateView, which the lifecycle guarantees, because both calls
        // write through the binding.
        setTypeFace();
        setData();

    }

    private void setTypeFace() {
        // Every text view and both buttons get the same typeface, looked up from the shared map in
        // MyApplication by one key.
        fragJobDetailsBinding.header.txtTitle.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        fragJobDetailsBinding.layoutJobDetails.txtPostName.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        fragJobDetailsBinding.layoutJobDetails.txtDate.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        fragJobDetailsBinding.layoutJobDetails.txtCost.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        fragJobDetailsBinding.layoutJobDetails.txtLocationName.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        fragJobDetailsBinding.layoutJobDetails.txtMyVacancies.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        fragJobDetailsBinding.txtLblJobDesc.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        fragJobDetailsBinding.txtJobDescription.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        fragJobDetailsBinding.btnApplyNow.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        fragJobDetailsBinding.btnUnApply.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));

    }

    private void setData() {
        // The three branches apply the same rules, each to its own model. The model matching the
        // type must be non-null here or the first getter call throws.
        if (jobDetailType == 1) {

            // TextUtils.isEmpty treats null and "" alike, so a missing field hides its view
            // instead of showing a blank row.
            if (!TextUtils.isEmpty(listJobSearch.getTitle())) {
                fragJobDetailsBinding.layoutJobDetails.txtPostName.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.layoutJobDetails.txtPostName.setText(listJobSearch.getTitle());
            } else {
                fragJobDetailsBinding.layoutJobDetails.txtPostName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(listJobSearch.getLocation())) {
                fragJobDetailsBinding.layoutJobDetails.txtLocationName.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.layoutJobDetails.txtLocationName.setText(listJobSearch.getLocation());
            } else {
                fragJobDetailsBinding.layoutJobDetails.txtLocationName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(listJobSearch.getSalary())) {
                fragJobDetailsBinding.layoutJobDetails.txtCost.setVisibility(View.VISIBLE);
                // The salary string is wrapped in a pound sign and a per-hour suffix, for example
                // "9.50" becomes "£9.50 per hour".
                fragJobDetailsBinding.layoutJobDetails.txtCost.setText("\u00A3" + listJobSearch.getSalary() + " per hour");
            } else {
                fragJobDetailsBinding.layoutJobDetails.txtCost.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(listJobSearch.getDisplayjobDate())) {
                // The visibility is set on the row linDate, not on txtDate, so the whole date row
                // disappears when there is no display date.
                fragJobDetailsBinding.layoutJobDetails.linDate.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.layoutJobDetails.txtDate.setText(listJobSearch.getDisplayjobDate());
            } else {
                fragJobDetailsBinding.layoutJobDetails.linDate.setVisibility(View.GONE);
            }
            // Remaining slots are total applications minus applicants. For example, 5 and 3 show
            // "2 jobs available", while 5 and 5 give 0 and hide the line. A total of 0 hides it
            // without doing the subtraction.
            if (listJobSearch.getAvailableApplications() > 0) {
                int availableVacancies = listJobSearch.getAvailableApplications() - listJobSearch.getApplicantCount();
                if (availableVacancies > 0) {
                    fragJobDetailsBinding.layoutJobDetails.txtMyVacancies.setVisibility(View.VISIBLE);
                    fragJobDetailsBinding.layoutJobDetails.txtMyVacancies.setText(availableVacancies + " jobs available");
                } else {
                    fragJobDetailsBinding.layoutJobDetails.txtMyVacancies.setVisibility(View.GONE);
                }
            } else {
                fragJobDetailsBinding.layoutJobDetails.txtMyVacancies.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(listJobSearch.getJobDescription())) {
                fragJobDetailsBinding.txtJobDescription.setVisibility(View.VISIBLE);
                // The description is parsed as HTML, so markup in it is rendered rather than shown
                // as tags.
                fragJobDetailsBinding.txtJobDescription.setText(Html.fromHtml(listJobSearch.getJobDescription()));
            } else {
                fragJobDetailsBinding.txtJobDescription.setVisibility(View.GONE);
            }


        } else if (jobDetailType == 2) {

            // Same field rules as the search branch, applied to the approved job.
            if (!TextUtils.isEmpty(approvedJobList.getTitle())) {
                fragJobDetailsBinding.layoutJobDetails.txtPostName.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.layoutJobDetails.txtPostName.setText(approvedJobList.getTitle());
            } else {
                fragJobDetailsBinding.layoutJobDetails.txtPostName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(approvedJobList.getLocation())) {
                fragJobDetailsBinding.layoutJobDetails.txtLocationName.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.layoutJobDetails.txtLocationName.setText(approvedJobList.getLocation());
            } else {
                fragJobDetailsBinding.layoutJobDetails.txtLocationName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(approvedJobList.getSalary())) {
                fragJobDetailsBinding.layoutJobDetails.txtCost.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.layoutJobDetails.txtCost.setText("\u00A3" + approvedJobList.getSalary() + " per hour");
            } else {
                fragJobDetailsBinding.layoutJobDetails.txtCost.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(approvedJobList.getDisplayjobDate())) {
                fragJobDetailsBinding.layoutJobDetails.linDate.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.layoutJobDetails.txtDate.setText(approvedJobList.getDisplayjobDate());
            } else {
                fragJobDetailsBinding.layoutJobDetails.linDate.setVisibility(View.GONE);
            }
            if (approvedJobList.getAvailableApplications() > 0) {

                int availableCount = approvedJobList.getAvailableApplications() - approvedJobList.getApplicantCount();
                if (availableCount > 0) {
                    fragJobDetailsBinding.layoutJobDetails.txtMyVacancies.setVisibility(View.VISIBLE);
                    fragJobDetailsBinding.layoutJobDetails.txtMyVacancies.setText(availableCount + " jobs available");
                } else {
                    fragJobDetailsBinding.layoutJobDetails.txtMyVacancies.setVisibility(View.GONE);
                }

            } else {
                fragJobDetailsBinding.layoutJobDetails.txtMyVacancies.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(approvedJobList.getJobDescription())) {
                fragJobDetailsBinding.txtJobDescription.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.txtJobDescription.setText(Html.fromHtml(approvedJobList.getJobDescription()));
            } else {
                fragJobDetailsBinding.txtJobDescription.setVisibility(View.GONE);
            }


        } else if (jobDetailType == 3) {

            // Same field rules again, applied to the pending job.
            if (!TextUtils.isEmpty(pendingJobList.getTitle())) {
                fragJobDetailsBinding.layoutJobDetails.txtPostName.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.layoutJobDetails.txtPostName.setText(pendingJobList.getTitle());
            } else {
                fragJobDetailsBinding.layoutJobDetails.txtPostName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pendingJobList.getLocation())) {
                fragJobDetailsBinding.layoutJobDetails.txtLocationName.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.layoutJobDetails.txtLocationName.setText(pendingJobList.getLocation());
            } else {
                fragJobDetailsBinding.layoutJobDetails.txtLocationName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pendingJobList.getSalary())) {
                fragJobDetailsBinding.layoutJobDetails.txtCost.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.layoutJobDetails.txtCost.setText("\u00A3" + pendingJobList.getSalary() + " per hour");
            } else {
                fragJobDetailsBinding.layoutJobDetails.txtCost.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pendingJobList.getDisplayjobDate())) {
                fragJobDetailsBinding.layoutJobDetails.linDate.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.layoutJobDetails.txtDate.setText(pendingJobList.getDisplayjobDate());
            } else {
                fragJobDetailsBinding.layoutJobDetails.linDate.setVisibility(View.GONE);
            }
            if (pendingJobList.getAvailableApplications() > 0) {
                int availableCount = pendingJobList.getAvailableApplications() - pendingJobList.getApplicantCount();
                if (availableCount > 0) {
                    fragJobDetailsBinding.layoutJobDetails.txtMyVacancies.setVisibility(View.VISIBLE);
                    fragJobDetailsBinding.layoutJobDetails.txtMyVacancies.setText(availableCount + " jobs available");
                } else {
                    fragJobDetailsBinding.layoutJobDetails.txtMyVacancies.setVisibility(View.GONE);
                }

            } else {
                fragJobDetailsBinding.layoutJobDetails.txtMyVacancies.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(pendingJobList.getJobDescription())) {
                fragJobDetailsBinding.txtJobDescription.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.txtJobDescription.setText(Html.fromHtml(pendingJobList.getJobDescription()));
            } else {
                fragJobDetailsBinding.txtJobDescription.setVisibility(View.GONE);
            }

        }

        // The buttons are chosen last, from the same model. onRequestComplete calls this method
        // again after the apply flag changes.
        jobLayout();
    }


    /* Api calling*/
    private void callApplyJobApi() {
        // When offline, no request is built. The alert carries APPLY_JOB and this fragment as its
        // callback, so a retry comes back through onRetry and calls this method again.
        if (Util.checkInternetConnection()) {
            try {
                JSONObject object = new JSONObject();
                // The body pairs the logged-in user's customer id with the job's id. jobId is
                // taken from whichever model jobDetailType selects and is left out when the type
                // is 0.
                object.put("applicantId", UserDetail.getUserdetails().getCustomerId());


                if (jobDetailType == 1) {
                    object.put("jobId", listJobSearch.getId());
                } else if (jobDetailType == 2) {
                    object.put("jobId", approvedJobList.getId());
                } else if (jobDetailType == 3) {
                    object.put("jobId", pendingJobList.getId());
                }


                // APPLY_JOB is the tag that onRequestComplete and onRetry switch on. This fragment
                // is passed once as the result listener and once as the retry callback.
                RestClient.getInstance().post(getActivity(), Request.Method.POST, "applyJob", object, this, RequestCode.APPLY_JOB,
                        true, true, this);

            } catch (Exception e) {
                // Any exception while building or sending the request is only printed: no request
                // goes out and the user sees no message.
                e.printStackTrace();
            }
        } else {
            CustomDialog.getInstance().showAlert(getActivity(), Util.getAppKeyValue(getActivity(), R.string.errorMsgInternetConnUnavailable), false, RequestCode.APPLY_JOB, this);
        }
    }

    /**
     * Mirrors callApplyJobApi, but posts to unApplyJob under UN_APPLY_JOB, so the result takes the
     * unapply branch of onRequestComplete.
     */
    private void callUnApplyJob() {
        if (Util.checkInternetConnection()) {
            try {
                JSONObject object = new JSONObject();
                object.put("applicantId", UserDetail.getUserdetails().getCustomerId());

                if (jobDetailType == 1) {
                    object.put("jobId", listJobSearch.getId());
                } else if (jobDetailType == 2) {
                    object.put("jobId", approvedJobList.getId());
                } else if (jobDetailType == 3) {
                    object.put("jobId", pendingJobList.getId());
                }

                RestClient.getInstance().post(getActivity(), Request.Method.POST, "unApplyJob", object, this, RequestCode.UN_APPLY_JOB,
                        true, true, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CustomDialog.getInstance().showAlert(getActivity(), Util.getAppKeyValue(getActivity(), R.string.errorMsgInternetConnUnavailable), false, RequestCode.UN_APPLY_JOB, this);
        }
    }


    /**
     * Chooses between the two buttons. An apply flag of 0 shows Apply only. A nonzero flag shows
     * Unapply only, unless the job status is 2, in which case both are hidden. A job with no slots
     * left then loses Apply in any case.
     */
    private void jobLayout() {
        if (jobDetailType == 1) {
            if (listJobSearch.getApply() == 0) {
                fragJobDetailsBinding.btnApplyNow.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.btnUnApply.setVisibility(View.GONE);
            } else {
                if (listJobSearch.getJobStatus() == 2) {
                    fragJobDetailsBinding.btnApplyNow.setVisibility(View.GONE);
                    fragJobDetailsBinding.btnUnApply.setVisibility(View.GONE);
                } else {
                    fragJobDetailsBinding.btnApplyNow.setVisibility(View.GONE);
                    fragJobDetailsBinding.btnUnApply.setVisibility(View.VISIBLE);
                }
            }

            // This check runs after the flag checks so it can override them. For example, with 3
            // total and 3 applicants and apply 0, Apply is first shown and then hidden, leaving
            // neither button. A total of 0 with 0 applicants also gives 0 and hides Apply.
            if ((listJobSearch.getAvailableApplications() - listJobSearch.getApplicantCount()) == 0) {
                fragJobDetailsBinding.btnApplyNow.setVisibility(View.GONE);
            }

        } else if (jobDetailType == 2) {
            if (approvedJobList.getApply() == 0) {
                fragJobDetailsBinding.btnApplyNow.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.btnUnApply.setVisibility(View.GONE);
            } else {
                if (approvedJobList.getJobStatus() == 2) {
                    fragJobDetailsBinding.btnApplyNow.setVisibility(View.GONE);
                    fragJobDetailsBinding.btnUnApply.setVisibility(View.GONE);
                } else {
                    fragJobDetailsBinding.btnApplyNow.setVisibility(View.GONE);
                    fragJobDetailsBinding.btnUnApply.setVisibility(View.VISIBLE);
                }
            }

            // Same slot rule for the approved job.
            if ((approvedJobList.getAvailableApplications() - approvedJobList.getApplicantCount()) == 0) {
                fragJobDetailsBinding.btnApplyNow.setVisibility(View.GONE);
            }

        } else if (jobDetailType == 3) {
            if (pendingJobList.getApply() == 0) {
                fragJobDetailsBinding.btnApplyNow.setVisibility(View.VISIBLE);
                fragJobDetailsBinding.btnUnApply.setVisibility(View.GONE);
            } else {
                if (pendingJobList.getJobStatus() == 2) {
                    fragJobDetailsBinding.btnApplyNow.setVisibility(View.GONE);
                    fragJobDetailsBinding.btnUnApply.setVisibility(View.GONE);
                } else {
                    fragJobDetailsBinding.btnApplyNow.setVisibility(View.GONE);
                    fragJobDetailsBinding.btnUnApply.setVisibility(View.VISIBLE);
                }
            }

            // Same slot rule for the pending job.
            if ((pendingJobList.getAvailableApplications() - pendingJobList.getApplicantCount()) == 0) {
                fragJobDetailsBinding.btnApplyNow.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onClickEvent(View view) {
        // The apply and unapply actions are keyed on the ripple ids, not on the btnApplyNow and
        // btnUnApply ids. btnPositive is the dialog's confirm button, and clicking it only
        // dismisses the dialog.
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.ripple_ApplyNow:
                callApplyJobApi();
                break;
            case R.id.ripple_UnApply:
                callUnApplyJob();
                break;
            case R.id.btnPositive:
                CustomDialog.getInstance().hide();
                break;
        }
    }

    @Override
    public void onRetry(RequestCode requestCode) {
        // Only the two request codes this fragment sends are retried; any other code is ignored.
        switch (requestCode) {
            case APPLY_JOB:
                callApplyJobApi();
                break;
            case UN_APPLY_JOB:
                callUnApplyJob();
                break;
        }
    }

    @Override
    public void onRequestComplete(RequestCode requestCode, Object result) {
        // The response body is not read; success alone drives the update. The model's apply flag
        // is changed in place so that jobLayout can redraw the buttons without reloading the job.
        // The static Constants flag raised matches the list the job came from.
        switch (requestCode) {

            case APPLY_JOB:
                CustomDialog.getInstance().showAlert(getActivity(), "You have successfully applied for this Job.", false, Util.getAppKeyValue(getActivity(), R.string.btn_Ok));

                if (jobDetailType == 1) {
                    Constants.SEARCH_API_CALL = true;
                    // Setting apply to 1 makes jobLayout show Unapply, or no button if the job
                    // status is 2.
                    listJobSearch.setApply(1);
                } else if (jobDetailType == 2) {
                    Constants.APPROVED_API_CALL = true;
                    approvedJobList.setApply(1);
                } else if (jobDetailType == 3) {
                    Constants.PENDING_API_CALL = true;
                    pendingJobList.setApply(1);
                }
                jobLayout();
                break;
            case UN_APPLY_JOB:
                CustomDialog.getInstance().showAlert(getActivity(), "You have successfully unapplied for this Job.", false, Util.getAppKeyValue(getActivity(), R.string.btn_Ok));

                if (jobDetailType == 1) {
                    Constants.SEARCH_API_CALL = true;
                    // Setting apply back to 0 makes jobLayout show Apply again, unless no slots
                    // remain.
                    listJobSearch.setApply(0);
                } else if (jobDetailType == 2) {
                    Constants.APPROVED_API_CALL = true;
                    approvedJobList.setApply(0);
                } else if (jobDetailType == 3) {
                    Constants.PENDING_API_CALL = true;
                    pendingJobList.setApply(0);
                }
                jobLayout();
                break;

        }
    }

    @Override
    public void onRequestError(String errorMessage, int responseCode, RequestCode requestCode) {
        // Whatever the request or response code, the server's message is shown with an OK button.
        // The model, the Constants flags and the buttons are left unchanged.
        CustomDialog.getInstance().showAlert(getActivity(), errorMessage, false, Util.getAppKeyValue(getActivity(), R.string.btn_Ok));

    }

    @Override
    public void onBackPressed() {
        // After the base handling, the fragment is removed through securityActivity, which is
        // inherited from BaseFragment.
        super.onBackPressed();
        securityActivity.popFragment();
    }
}
