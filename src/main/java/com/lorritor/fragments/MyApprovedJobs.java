/*
 * One pager page that lists the user's approved jobs and opens a job's details when its row is
 * tapped. The list lives in the fragment from onCreate on, so it survives view re-creation and is
 * refetched only when it is empty or the shared Constants.APPROVED_API_CALL flag forces it.
 * onResume drives the work when the page is visible: it reports the page to the host activity,
 * then either rebinds the cached list or posts the list request. Results come back through
 * onRequestComplete or onRequestError, and the offline dialog's retry returns through onRetry.
 */
package com.lorritor.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.adapter.MyApprovedJobsAdapter;
import com.lorritor.api.RequestCode;
import com.lorritor.api.RequestListener;
import com.lorritor.api.RestClient;
import com.lorritor.customdialog.CustomDialog;
import com.lorritor.databinding.FragMyapprovedjobsBinding;
import com.lorritor.interfaces.RetryCallBack;
import com.lorritor.listener.IVisibleFragment;
import com.lorritor.model.ApprovedJobList;
import com.lorritor.model.UserDetail;
import com.lorritor.utility.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class MyApprovedJobs extends BaseFragment implements RequestListener, RetryCallBack {


	private FragMyapprovedjobsBinding myapprovedjobsBinding;
	MyApprovedJobsAdapter myApprovedJobsAdapter;
	/**
	 * The host activity, cast in onAttach; told which page is visible on each visible resume.
	 */
	private IVisibleFragment currentFragment;
	/**
	 * Set in onAttach and never cleared here, so it only guards the window before the first
	 * attach.
	 */
	private boolean isAttached = false;

	/**
	 * Created once in onCreate and refilled in place, so adapters built over it keep seeing the
	 * current items.
	 */
	private List<ApprovedJobList> approvedJobList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		approvedJobList = new ArrayList<>();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		myapprovedjobsBinding = DataBindingUtil.inflate(inflater, R.layout.frag_myapprovedjobs, container, false);
		return myapprovedjobsBinding.getRoot();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		init();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement IVisibleFragment; if it does not, the cast failure
			// is rethrown with a message naming the activity.
			this.currentFragment = (IVisibleFragment) activity;
			isAttached = true;

		} catch (final ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement interface onAttach");
		}
	}

	/**
	 * The pager only changes the visibility hint when swiping between pages that stay alive, so
	 * onResume is called by hand to refresh the page that just became visible. isAttached stops
	 * this firing before onAttach, while currentFragment is still null. A page not yet resumed, or
	 * without its view, waits for its own onResume.
	 */
	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		if (visible && isAttached && isResumed()) {
			onResume();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The pager also resumes off-screen neighbours, so only the page the user can see
		// registers itself and loads data.
		if (getUserVisibleHint()) {
			currentFragment.getVisibleFragment(MyApprovedJobs.this);

			// The flag is set outside this class to force a reload. Resetting it before clearing
			// means one setting causes one refresh.
			if (Constants.APPROVED_API_CALL) {
				Constants.APPROVED_API_CALL = false;
				approvedJobList.clear();
			}
			// A non-empty cache is rebound without a network call. An empty one is fetched again,
			// so a server answer with zero jobs leads to a new request on every visible resume.
			if (approvedJobList != null && approvedJobList.size() > 0)
				setDataInAdapter();
			else
				callApprovedJobListAPI();
		}
	}

	private void init() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		myapprovedjobsBinding.recyclerapproved.setLayoutManager(layoutManager);

		// The divider uses the layout manager's orientation so it is drawn between the vertical
		// rows.
		DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(myapprovedjobsBinding.recyclerapproved.getContext(),
				layoutManager.getOrientation());
		myapprovedjobsBinding.recyclerapproved.addItemDecoration(mDividerItemDecoration);
	}

	private void callApprovedJobListAPI() {
		// When offline, the dialog is given this request code and this fragment as the retry
		// callback; onRetry comes back here and checks the connection again.
		if (Util.checkInternetConnection()) {
			try {
				JSONObject params = new JSONObject();
				// The body carries only the customer id from the stored user details. Any
				// exception from building it or posting is caught and printed, leaving the screen
				// as it was.
				params.put("applicantId", UserDetail.getUserdetails().getCustomerId());
				// Same endpoint and body as the pending page's request; only
				// RequestCode.APPROVED_JOB_LIST tells the two apart when the response comes back.
				RestClient.getInstance().post(getActivity(), Request.Method.POST, "getCustomerApplyJobList", params, MyApprovedJobs.this, RequestCode.APPROVED_JOB_LIST, true, true, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			CustomDialog.getInstance().showAlert(getActivity(), Util.getAppKeyValue(getActivity(), R.string.errorMsgInternetConnUnavailable), false, RequestCode.APPROVED_JOB_LIST, this);
		}
	}

	private void setDataInAdapter() {
		if (approvedJobList == null || approvedJobList.isEmpty())
			noData(true);
		else {
			noData(false);
			// Reuses the adapter already on the RecyclerView when it holds items. A missing or
			// empty one is replaced by a new adapter over the list; otherwise the adapter is
			// handed the list through setData.
			myApprovedJobsAdapter = (MyApprovedJobsAdapter) myapprovedjobsBinding.recyclerapproved.getAdapter();
			if (myApprovedJobsAdapter == null || myApprovedJobsAdapter.getItemCount() <= 0) {
				myApprovedJobsAdapter = new MyApprovedJobsAdapter(getActivity(), approvedJobList);
				myapprovedjobsBinding.recyclerapproved.setAdapter(myApprovedJobsAdapter);
			} else
				myApprovedJobsAdapter.setData(approvedJobList);
		}
	}


	/**
	 * Shows either the no-record text or the list, never both; the typeface is set each time the
	 * text is shown.
	 */
	private void noData(boolean iSNoData) {
		if (iSNoData) {
			myapprovedjobsBinding.txtNoRecord.setVisibility(View.VISIBLE);
			myapprovedjobsBinding.txtNoRecord.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
			myapprovedjobsBinding.recyclerapproved.setVisibility(View.GONE);
		} else {
			myapprovedjobsBinding.recyclerapproved.setVisibility(View.VISIBLE);
			myapprovedjobsBinding.txtNoRecord.setVisibility(View.GONE);
		}
	}


	@Override
	public void onRetry(RequestCode request) {
		switch (request) {
			case APPROVED_JOB_LIST:
				callApprovedJobListAPI();
				break;
		}
	}

	@Override
	public void onRequestComplete(RequestCode request, Object response) {
		switch (request) {
			case APPROVED_JOB_LIST:
				// The response replaces the list, so a second request still in flight does not
				// add its jobs twice.
				approvedJobList.clear();
				// At runtime the cast checks only that the response is a Collection; the element
				// type is not checked here.
				approvedJobList.addAll((Collection<ApprovedJobList>) response);
				setDataInAdapter();
				break;
		}
	}

	@Override
	public void onRequestError(String errorMessage, int responseStatus, RequestCode request) {
		// An error only replaces the screen when nothing is cached; if jobs are already shown they
		// stay, and the message is dropped.
		if (approvedJobList.isEmpty()) {
			noData(true);
			myapprovedjobsBinding.txtNoRecord.setText(errorMessage);
		}
	}

	@Override
	public void onClickEvent(View view) {
		super.onClickEvent(view);
		switch (view.getId()) {
			case R.id.lin_ApprovedJobs:
				// The row's tag carries its job. A null tag or an id of 0 or less is ignored.
				ApprovedJobList instance = (ApprovedJobList) view.getTag();
				if (instance != null && instance.getId() > 0) {
					Bundle bundle = new Bundle();
					bundle.putSerializable(Constants.APPROVED_JOB, instance);
					// Type 2 goes with the approved job key; the pending page sends 3.
					bundle.putInt(Constants.JOB_DETAIL_TYPE, 2);
					JobDetailsFragment jobDetailsFragment = new JobDetailsFragment();
					jobDetailsFragment.setArguments(bundle);
					securityActivity.pushFragments(jobDetailsFragment, true, false, true);
				}
				break;
		}
	}
}
