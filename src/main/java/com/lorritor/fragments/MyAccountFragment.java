/*
 * Hosts a pager of account pages under a strip of three tappable tab layouts, and keeps the
 * strip's highlight in step with the pager whether the user swipes or taps. The binding is created
 * in onCreateView and wired up in onActivityCreated, so init only runs once the views exist.
 * getVisibleFragment records the fragment passed to it as the click target, and onClickEvent
 * forwards every click to that fragment. Back presses run the base handling and then pop this
 * fragment from the hosting activity.
 */
package com.lorritor.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.adapter.MyAccountAdapter;
import com.lorritor.databinding.FragMyaccountBinding;
import com.lorritor.interfaces.ClickEvent;
import com.lorritor.utility.Util;

public class MyAccountFragment extends BaseFragment {

	/**
	 * Set in onCreateView and read by every later method, so nothing here may touch it before the
	 * view is created.
	 */
	private FragMyaccountBinding myaccountBinding;
	/**
	 * Only getVisibleFragment assigns this, so it must have been called before onClickEvent is, or
	 * the forward dereferences null.
	 */
	ClickEvent clickEvent;

	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToParent is false because the container adds the returned root itself.
		myaccountBinding = DataBindingUtil.inflate(inflater, R.layout.frag_myaccount, container, false);
		return myaccountBinding.getRoot();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// INVISIBLE rather than GONE keeps the arrow's space in the header, so the title stays
		// where it would be with the arrow shown.
		myaccountBinding.header.imgBack.setVisibility(View.INVISIBLE);
		myaccountBinding.header.txtTitle.setText(Util.getAppKeyValue(getActivity(), R.string.title_myaccount));
		init();
	}

	private void init() {
		myaccountBinding.header.txtTitle.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
		myaccountBinding.txtDetails.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
		myaccountBinding.txtApproved.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
		myaccountBinding.txtPendingJobs.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));

		// The child fragment manager makes the pages children of this fragment, so they are
		// created and destroyed along with it.
		MyAccountAdapter adapter = new MyAccountAdapter(getChildFragmentManager(), getActivity());
		myaccountBinding.viewpager.setAdapter(adapter);
		// Keeps up to two pages on each side of the current one alive, so a page reached by
		// swiping is often already resumed; the pages handle that in their setUserVisibleHint.
		myaccountBinding.viewpager.setOffscreenPageLimit(2);

		myaccountBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				myaccountBinding.viewpager.setCurrentItem(position);
				// Swipes reach the tab strip only through here. A tab tap that changes the page
				// also lands here after its own setTab call, which is harmless because setTab only
				// sets fixed colours.
				setTab(position);

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		myaccountBinding.layDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The strip is repainted before switching pages because onPageSelected does not
				// fire when the pager is already on this page.
				setTab(Constants.TAB_DETAILS);
				myaccountBinding.viewpager.setCurrentItem(Constants.TAB_DETAILS);

			}
		});

		myaccountBinding.layApproved.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setTab(Constants.TAB_APPROVED_JOBS);
				myaccountBinding.viewpager.setCurrentItem(Constants.TAB_APPROVED_JOBS);
			}
		});
		myaccountBinding.layPending.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setTab(Constants.TAB_PENDING_JOBS);
				myaccountBinding.viewpager.setCurrentItem(Constants.TAB_PENDING_JOBS);
			}
		});

	}

	/**
	 * The selected tab gets a white background with color_UnSelectTab text, and the other two get
	 * the reverse; for example, TAB_APPROVED_JOBS makes layApproved white and txtApproved
	 * color_UnSelectTab. A pos matching none of the three constants leaves every colour unchanged.
	 */
	private void setTab(int pos) {
		switch (pos) {
			case Constants.TAB_DETAILS:
				myaccountBinding.layDetails.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));
				myaccountBinding.layApproved.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_UnSelectTab));
				myaccountBinding.layPending.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_UnSelectTab));

				myaccountBinding.txtDetails.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_UnSelectTab));
				myaccountBinding.txtApproved.setTextColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));
				myaccountBinding.txtPendingJobs.setTextColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));

				break;

			case Constants.TAB_APPROVED_JOBS:
				myaccountBinding.layDetails.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_UnSelectTab));
				myaccountBinding.layApproved.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));
				myaccountBinding.layPending.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_UnSelectTab));

				myaccountBinding.txtDetails.setTextColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));
				myaccountBinding.txtApproved.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_UnSelectTab));
				myaccountBinding.txtPendingJobs.setTextColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));
				break;

			case Constants.TAB_PENDING_JOBS:
				myaccountBinding.layDetails.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_UnSelectTab));
				myaccountBinding.layApproved.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_UnSelectTab));
				myaccountBinding.layPending.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));

				myaccountBinding.txtDetails.setTextColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));
				myaccountBinding.txtApproved.setTextColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));
				myaccountBinding.txtPendingJobs.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_UnSelectTab));
				break;


		}


	}

	/**
	 * Hands the click to whichever fragment getVisibleFragment last stored.
	 */
	@Override
	public void onClickEvent(View view) {
		clickEvent.onClickEvent(view);
	}

	@Override
	public void getVisibleFragment(Fragment childfragment) {
		super.getVisibleFragment(childfragment);
		// Each call replaces the previous target. The cast throws ClassCastException if the
		// fragment does not implement ClickEvent.
		clickEvent = (ClickEvent) childfragment;

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// securityActivity is the hosting activity held by the base class; popping here removes
		// this fragment once the base handling is done.
		securityActivity.popFragment();
	}


}
