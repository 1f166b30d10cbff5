/*
 * Binds a list of Location objects to rows of item_popup_location, showing only each location's
 * name. The list is held by reference and never replaced, so the row count and text follow
 * whatever the list holds when RecyclerView asks.
 */
package com.lorritor.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.databinding.ItemPopupLocationBinding;
import com.lorritor.model.Location;

import java.util.ArrayList;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {

    /**
     * This is a final reference to the caller's list and the adapter has no setter, so rows change
     * only through edits to this same list.
     */
    private final ArrayList<Location> listLocation;

    public LocationAdapter(ArrayList<Location> list) {
        listLocation = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemPopupLocationBinding popupLocationBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_popup_location, parent, false);
        return new ViewHolder(popupLocationBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Location locationData = listLocation.get(position);
        holder.locationBinding.txtLocationName.setText(locationData.getLocationName());
    }

    @Override
    public int getItemCount() {
        return listLocation.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemPopupLocationBinding locationBinding;

        /**
         * Sets the typeface once per created holder. Binding later changes only the text, so the
         * font stays in place through recycling.
         */
        public ViewHolder(ItemPopupLocationBinding locationingBinding) {
            super(locationingBinding.getRoot());
            locationBinding = locationingBinding;
            locationBinding.txtLocationName.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        }
    }


}
