/*
 * One pager page that lists the user's pending jobs and opens a job's details when its row is
 * tapped. It keeps its list in the fragment between view re-creations and refetches only when the
 * list is empty or the shared Constants.PENDING_API_CALL flag asks for a reload. Loading starts in
 * onResume, and only while the page is visible. Results come back through the RequestListener
 * callbacks, and the retry from the offline dialog comes back through onRetry.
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
import com.lorritor.adapter.PendingJobsAdapter;
import com.lorritor.api.RequestCode;
import com.lorritor.api.RequestListener;
import com.lorritor.api.RestClient;
import com.lorritor.customdialog.CustomDialog;
import com.lorritor.databinding.FragPendingjobsBinding;
import com.lorritor.interfaces.RetryCallBack;
import com.lorritor.listener.IVisibleFragment;
import com.lorritor.model.PendingJobList;
import com.lorritor.model.UserDetail;
import com.lorritor.utility.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class PendingJobs extends BaseFragment implements RequestListener, RetryCallBack {

	private FragPendingjobsBinding pendingjobsBinding;
	PendingJobsAdapter pendingJobsAdapter;
	/**
	 * The host activity as IVisibleFragment, assigned in onAttach and used on every visible
	 * resume.
	 */
	private IVisibleFragment currentFragment;
	private boolean isAttached = false;

	/**
	 * Allocated in onCreate and only cleared or refilled afterwards, so the adapter and later
	 * resumes share one list.
	 */
	private List<PendingJobList> pendingJobLists;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pendingJobLists = new ArrayList<>();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		pendingjobsBinding = DataBindingUtil.inflate(inflater, R.layout.frag_pendingjobs, container, false);
		return pendingjobsBinding.getRoot();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		init();
	}

	private void init() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		pendingjobsBinding.recycler.setLayoutManager(layoutManager);

		DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(pendingjobsBinding.recycler.getContext(),
				layoutManager.getOrientation());
		// init runs from onActivityCreated, once per created view, so each new RecyclerView gets
		// its own layout manager and divider.
		pendingjobsBinding.recycler.addItemDecoration(mDividerItemDecoration);
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Attaching to an activity that does not implement IVisibleFragment fails here with a
			// rethrown ClassCastException.
			this.currentFragment = (IVisibleFragment) activity;
			isAttached = true;

		} catch (final ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement interface onAttach");
		}
	}

	/**
	 * The hint flips during swipes between retained pages without a real resume, so onResume is
	 * run directly. The isAttached check avoids a null currentFragment; a page not yet resumed
	 * waits for its own onResume, so the list is not requested twice.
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
		// Neighbouring pages the pager keeps alive are resumed too; this check limits registration
		// and loading to the visible one.
		if (getUserVisibleHint()) {
			currentFragment.getVisibleFragment(PendingJobs.this);
			// A set flag empties the cache so the code below fetches fresh data. The flag is
			// cleared first, so it triggers only one reload.
			if (Constants.PENDING_API_CALL) {
				Constants.PENDING_API_CALL = false;
				pendingJobLists.clear();
			}
			// With items cached the list is just rebound; with none, including after an empty
			// answer, the request is sent again.
			if (pendingJobLists != null && pendingJobLists.size() > 0)
				setDataInAdapter();
			else
				callPendingJobListAPI();
		}
	}

	private void callPendingJobListAPI() {
		// Without a connection an alert is shown instead, with PENDING_JOB_LIST and this fragment
		// as the retry target.
		if (Util.checkInternetConnection()) {
			try {
				JSONObject params = new JSONObject();
				params.put("applicantId", UserDetail.getUserdetails().getCustomerId());
				// Uses the same endpoint and applicantId body as the approved page; the
				// PENDING_JOB_LIST code routes the reply to the pending branch of
				// onRequestComplete.
				RestClient.getInstance().post(getActivity(), Request.Method.POST, "getCustomerApplyJobList", params, PendingJobs.this, RequestCode.PENDING_JOB_LIST, true, true, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			CustomDialog.getInstance().showAlert(getActivity(), Util.getAppKeyValue(getActivity(), R.string.errorMsgInternetConnUnavailable), false, RequestCode.PENDING_JOB_LIST, this);
		}
	}

	private void setDataInAdapter() {
		if (pendingJobLists == null || pendingJobLists.isEmpty())
			noData(true);
		else {
			noData(false);
			pendingJobsAdapter = (PendingJobsAdapter) pendingjobsBinding.recycler.getAdapter();
			// Builds a new adapter when none is attached or the attached one is empty; otherwise
			// the existing adapter receives the list through setData.
			if (pendingJobsAdapter == null || pendingJobsAdapter.getItemCount() <= 0) {
				pendingJobsAdapter = new PendingJobsAdapter(getActivity(), pendingJobLists);
				pendingjobsBinding.recycler.setAdapter(pendingJobsAdapter);
			} else
				pendingJobsAdapter.setData(pendingJobLists);
		}
	}


	/**
	 * Toggles between the no-record text and the list so exactly one is visible.
	 */
	private void noData(boolean iSNoData) {
		if (iSNoData) {
			pendingjobsBinding.txtNoRecord.setVisibility(View.VISIBLE);
			pendingjobsBinding.txtNoRecord.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
			pendingjobsBinding.recycler.setVisibility(View.GONE);
		} else {
			pendingjobsBinding.recycler.setVisibility(View.VISIBLE);
			pendingjobsBinding.txtNoRecord.setVisibility(View.GONE);
		}
	}


	@Override
	public void onRetry(RequestCode request) {
		switch (request) {
			case PENDING_JOB_LIST:
				callPendingJobListAPI();
				break;
		}
	}

	@Override
	public void onRequestComplete(RequestCode request, Object response) {
		switch (request) {
			case PENDING_JOB_LIST:
				// The response replaces the list, so a second request still in flight does not
				// add its jobs twice.
				pendingJobLists.clear();
				// The cast to Collection is the only runtime check on the response; its elements
				// are assumed to be PendingJobList.
				pendingJobLists.addAll((Collection<PendingJobList>) response);
				setDataInAdapter();
				break;
		}
	}

	@Override
	public void onRequestError(String errorMessage, int responseStatus, RequestCode request) {
		// With pending jobs already on screen, an error leaves them in place; only an empty page
		// shows the server's message.
		if (pendingJobLists.isEmpty()) {
			noData(true);
			pendingjobsBinding.txtNoRecord.setText(errorMessage);
		}
	}

	@Override
	public void onClickEvent(View view) {
		super.onClickEvent(view);
		switch (view.getId()) {
			// Rows here are matched by the same view id the approved page uses.
			case R.id.lin_ApprovedJobs:
				PendingJobList instance = (PendingJobList) view.getTag();
				// Only a tagged job with a positive id opens details.
				if (instance != null && instance.getId() > 0) {
					Bundle bundle = new Bundle();
					bundle.putSerializable(Constants.PEDNING_JOB, instance);
					// 3 marks the details as a pending job, alongside the job stored under
					// Constants.PEDNING_JOB.
					bundle.putInt(Constants.JOB_DETAIL_TYPE, 3);

					JobDetailsFragment jobDetailsFragment = new JobDetailsFragment();
					jobDetailsFragment.setArguments(bundle);
					// The details screen is pushed onto the hosting activity's stack.
					securityActivity.pushFragments(jobDetailsFragment, true, false, true);
				}
				break;
		}
	}


}
