/*
 * Shows notification items in a RecyclerView, one row per NotificationList entry, inflating
 * item_job_alerts through data binding. The adapter keeps a reference to the caller's list, and
 * setData swaps that reference and asks for a full rebind. Each bind writes the trimmed
 * description, hides the row when the description is empty, and colours the row by its read flag.
 */
package com.lorritor.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.databinding.ItemJobAlertsBinding;
import com.lorritor.model.NotificationList;

import java.util.List;

public class JobAlertsAdapter extends RecyclerView.Adapter<JobAlertsAdapter.ViewHolder> {

    /**
     * Used only to resolve colour resources while binding.
     */
    private Context context;
    private List<NotificationList> notificationLists;

    public JobAlertsAdapter(Context context, List<NotificationList> alertList) {
        this.context = context;
        notificationLists = alertList;
    }

    public void setData(List<NotificationList> listJobDataModels) {
        this.notificationLists = listJobDataModels;
        notifyDataSetChanged();
    }

    @Override
    public JobAlertsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemJobAlertsBinding jobAlertsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_job_alerts, parent, false);
        return new ViewHolder(jobAlertsBinding);
    }

    @Override
    public void onBindViewHolder(final JobAlertsAdapter.ViewHolder holder, int position) {
        // The item is stored as the tag of both the delete icon and the row, so any listener
        // holding one of those views can read the bound item back with getTag.
        final NotificationList data = notificationLists.get(position);

        holder.jobAlertsBinding.imgDelete.setTag(data);
        holder.jobAlertsBinding.linNotification.setTag(data);

        // Both branches set visibility because rows are recycled. A row hidden for an empty
        // description would otherwise stay hidden when reused for an item with text.
        if (!TextUtils.isEmpty(data.getDescription())) {
            holder.jobAlertsBinding.linNotification.setVisibility(View.VISIBLE);
            holder.jobAlertsBinding.txtLocationName.setText(data.getDescription().trim());
        } else {
            holder.jobAlertsBinding.linNotification.setVisibility(View.GONE);
        }


        // This runs even when the row is hidden, so a recycled row never keeps the previous item's
        // background colour.
        if (data.isRead()) {
            holder.jobAlertsBinding.linNotification.setBackgroundColor(ContextCompat.getColor(context, R.color.whiteColorOpacity));
        } else {
            holder.jobAlertsBinding.linNotification.setBackgroundColor(ContextCompat.getColor(context, R.color.notification_type1));
        }
    }

    @Override
    public int getItemCount () {
        return notificationLists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemJobAlertsBinding jobAlertsBinding;

        ViewHolder(ItemJobAlertsBinding alertsBinding) {
            super(alertsBinding.getRoot());
            jobAlertsBinding = alertsBinding;
            jobAlertsBinding.txtLocationName.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        }
    }
}
