/*
 * Renders job search results as rows of item_search_result, one per SearchJobList entry. Binding
 * fills title, location, hourly salary and date, hiding parts whose text is null or empty. It adds
 * a vacancies line when the job lists available applications. setData swaps the held list
 * reference and rebinds every row, and the ViewHolder sets fonts once when the row is created.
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
import com.lorritor.databinding.ItemSearchResultBinding;
import com.lorritor.model.SearchJobList;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private Context context;
    private List<SearchJobList> searchJobList;

    public SearchResultAdapter(Context context, List<SearchJobList> searchJobList) {
        this.context = context;
        this.searchJobList = searchJobList;
    }

    /**
     * Stores the new list by reference and forces a full rebind. Later edits to that list need
     * another notify call before they show.
     */
    public void setData(List<SearchJobList> searchData) {
        this.searchJobList = searchData;
        notifyDataSetChanged();
    }

    @Override
    public SearchResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        ItemSearchResultBinding searchResultBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_search_result, parent, false);
        return new ViewHolder(searchResultBinding);
    }

    @Override
    public void onBindViewHolder(SearchResultAdapter.ViewHolder holder, int position) {
        SearchJobList data = searchJobList.get(position);
        // The row container keeps its item as a tag, so a click handler can read the job back with
        // getTag.
        holder.searchResultBinding.linJobSearch.setTag(data);
        // Each field sets visibility both ways because holders are recycled and could keep the
        // last job's state.
        if (!TextUtils.isEmpty(data.getTitle())) {
            holder.searchResultBinding.txtPostName.setVisibility(View.VISIBLE);
            holder.searchResultBinding.txtPostName.setText(data.getTitle());
        } else {
            holder.searchResultBinding.txtPostName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getLocation())) {
            holder.searchResultBinding.linLocationName.setVisibility(View.VISIBLE);
            holder.searchResultBinding.txtLocationName.setText(data.getLocation());
        } else {
            holder.searchResultBinding.linLocationName.setVisibility(View.GONE);
        }

        // A salary of "10" shows as "£10 per hour".
        if (!TextUtils.isEmpty(data.getSalary())) {
            holder.searchResultBinding.linCost.setVisibility(View.VISIBLE);
            holder.searchResultBinding.txtCost.setText("£" + data.getSalary() + " per hour");
        } else {
            holder.searchResultBinding.linCost.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getDisplayjobDate())) {
            holder.searchResultBinding.linDate.setVisibility(View.VISIBLE);
            holder.searchResultBinding.txtDate.setText(data.getDisplayjobDate());
        } else {
            holder.searchResultBinding.linDate.setVisibility(View.GONE);
        }

        // To show Vacancies available for specific job
        if (data.getAvailableApplications() > 0) {
            // Reached only when getAvailableApplications is positive. Whether the line shows does
            // not depend on how many people have applied.
            holder.searchResultBinding.linMyVacancies.setVisibility(View.VISIBLE);
            // Remaining places are the total minus applicants: 5 available and 2 applicants gives
            // "3 jobs available".
            int vacancies = data.getAvailableApplications() - data.getApplicantCount();
            holder.searchResultBinding.txtMyVacancies.setText(vacancies + " jobs available");
        } else {
            holder.searchResultBinding.linMyVacancies.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return searchJobList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemSearchResultBinding searchResultBinding;

        /**
         * All five text views get their typeface here once, so binding never needs to reset fonts.
         */
        public ViewHolder(ItemSearchResultBinding itemSearchResult) {
            super(itemSearchResult.getRoot());
            searchResultBinding = itemSearchResult;
            searchResultBinding.txtPostName.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            searchResultBinding.txtDate.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            searchResultBinding.txtCost.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            searchResultBinding.txtLocationName.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            searchResultBinding.txtMyVacancies.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        }
    }
}
