/*
 * Renders pending jobs with the same item_approved_jobs layout and binding class as the approved
 * list, one row per PendingJobList entry. Binding fills title, date, location and hourly salary,
 * hiding parts whose text is null or empty. It then picks the confirmation icon from the job's
 * status code. setData swaps the held list reference and rebinds all rows.
 */
package com.lorritor.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.databinding.ItemApprovedJobsBinding;
import com.lorritor.model.PendingJobList;

import java.util.List;

public class PendingJobsAdapter extends RecyclerView.Adapter<PendingJobsAdapter.ViewHolder> {

    private Context context;
    private List<PendingJobList> listPendingJob;

    public PendingJobsAdapter(Context context, List<PendingJobList> listPendingJob) {
        this.context = context;
        this.listPendingJob = listPendingJob;
    }

    /**
     * Holds the given list itself, not a copy. notifyDataSetChanged makes every visible row bind
     * again.
     */
    public void setData(List<PendingJobList> pendingJobList) {
        this.listPendingJob = pendingJobList;
        notifyDataSetChanged();
    }

    @Override
    public PendingJobsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses item_approved_jobs, so this adapter and the approved-jobs adapter share view ids;
        // renaming a view in that layout affects both.
        ItemApprovedJobsBinding approvedJobsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_approved_jobs, parent, false);
        return new ViewHolder(approvedJobsBinding);
    }

    @Override
    public void onBindViewHolder(PendingJobsAdapter.ViewHolder holder, int position) {
        PendingJobList data = listPendingJob.get(position);

        // The row container carries its item as a tag, so listeners can recover the job from the
        // clicked view.
        holder.approvedJobsBinding.linApprovedJobs.setTag(data);

        // Visibility is set in both branches because a recycled holder may still show the previous
        // job's state.
        if (!TextUtils.isEmpty(data.getTitle())) {
            holder.approvedJobsBinding.txtPostName.setVisibility(View.VISIBLE);
            holder.approvedJobsBinding.txtPostName.setText(data.getTitle());
        } else {
            holder.approvedJobsBinding.txtPostName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getDisplayjobDate())) {
            holder.approvedJobsBinding.linDate.setVisibility(View.VISIBLE);
            holder.approvedJobsBinding.txtDate.setText(data.getDisplayjobDate());
        } else {
            holder.approvedJobsBinding.linDate.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getLocation())) {
            holder.approvedJobsBinding.linLocationName.setVisibility(View.VISIBLE);
            holder.approvedJobsBinding.txtLocationName.setText(data.getLocation());
        } else {
            holder.approvedJobsBinding.linLocationName.setVisibility(View.GONE);
        }

        // A salary of "12" displays as "£12 per hour", while a null or empty salary hides the cost
        // row.
        if (!TextUtils.isEmpty(data.getSalary())) {
            holder.approvedJobsBinding.linCost.setVisibility(View.VISIBLE);
            holder.approvedJobsBinding.txtCost.setText("£" + data.getSalary() + " per hour");
        } else {
            holder.approvedJobsBinding.linCost.setVisibility(View.GONE);
        }

        // Only status 2 gets the red cross. Every other value, including 0 and unknown codes, gets
        // the minus icon. Both branches set an image, so the icon on a recycled row is always
        // overwritten.
        if (data.getJobStatus() == 2) {
            holder.approvedJobsBinding.imgConfirmation.setImageResource(R.mipmap.ic_red_cross);
        } else {
            holder.approvedJobsBinding.imgConfirmation.setImageResource(R.mipmap.ic_minus);
        }
    }

    @Override
    public int getItemCount() {
        return listPendingJob.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemApprovedJobsBinding approvedJobsBinding;

        /**
         * Fonts are set once per created holder, since binding changes only text, visibility and
         * the icon.
         */
        public ViewHolder(ItemApprovedJobsBinding itemApprovedJobs) {
            super(itemApprovedJobs.getRoot());
            approvedJobsBinding = itemApprovedJobs;

            approvedJobsBinding.txtPostName.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            approvedJobsBinding.txtDate.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            approvedJobsBinding.txtCost.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            approvedJobsBinding.txtLocationName.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        }
    }
}
