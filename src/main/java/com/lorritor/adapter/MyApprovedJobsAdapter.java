/*
 * Renders approved jobs as rows of item_approved_jobs, one per ApprovedJobList entry.
 * onCreateViewHolder inflates the layout through data binding, the ViewHolder sets fonts once, and
 * onBindViewHolder fills title, date, location and hourly salary. Each part is hidden when its
 * source text is null or empty. setData swaps the held list reference and triggers a full rebind.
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
import com.lorritor.model.ApprovedJobList;

import java.util.List;

public class MyApprovedJobsAdapter extends RecyclerView.Adapter<MyApprovedJobsAdapter.ViewHolder> {

    private Context context;
    private List<ApprovedJobList> listApprovedJob;

    public MyApprovedJobsAdapter(Context context, List<ApprovedJobList> listApprovedJob) {
        this.context = context;
        this.listApprovedJob = listApprovedJob;
    }

    /**
     * Replaces the list by reference rather than copying it. notifyDataSetChanged then rebinds
     * every visible row, because no finer change information is given.
     */
    public void setData(List<ApprovedJobList> approvedJobList) {
        this.listApprovedJob = approvedJobList;
        notifyDataSetChanged();
    }

    @Override
    public MyApprovedJobsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemApprovedJobsBinding approvedJobsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_approved_jobs, parent, false);
        return new ViewHolder(approvedJobsBinding);
    }

    @Override
    public void onBindViewHolder(MyApprovedJobsAdapter.ViewHolder holder, int position) {
        ApprovedJobList data = listApprovedJob.get(position);

        // Tags the row container with its item, so a click listener on that view can get the job
        // back with getTag.
        holder.approvedJobsBinding.linApprovedJobs.setTag(data);

        // Each field sets visibility in both branches because holders are reused.
        // TextUtils.isEmpty treats null and "" alike, so either one hides the part.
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

        // The salary is shown as given, with a pound sign and a suffix added: a salary of "9.50"
        // becomes "£9.50 per hour".
        if (!TextUtils.isEmpty(data.getSalary())) {
            holder.approvedJobsBinding.linCost.setVisibility(View.VISIBLE);
            holder.approvedJobsBinding.txtCost.setText("£" + data.getSalary() + " per hour");
        } else {
            holder.approvedJobsBinding.linCost.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listApprovedJob.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemApprovedJobsBinding approvedJobsBinding;

        /**
         * Typefaces are applied once here, since a holder is created once but bound many times.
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
