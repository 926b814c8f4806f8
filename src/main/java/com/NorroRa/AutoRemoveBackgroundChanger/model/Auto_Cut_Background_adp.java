/*
 * Adapts an array of drawable resource ids to a RecyclerView list. Each row is inflated from the
 * auto_cut_layout_background layout, and its rounded image view shows the resource at that row's
 * index. The list is exactly as long as the array.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.model;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class Auto_Cut_Background_adp extends RecyclerView.Adapter<Auto_Cut_Background_adp.ViewHolder> {

    public int[] frame_arr;
    public Activity context;

    protected int mLastPosition = -1;

    public Auto_Cut_Background_adp(int[] frame_arr, Activity context) {
        this.frame_arr = frame_arr;
        this.context = context;
    }

    @Override
    public Auto_Cut_Background_adp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.auto_cut_layout_background, parent, false);
        return new Auto_Cut_Background_adp.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Marking the holder non-recyclable stops RecyclerView from reusing this row's view for
        // another position.
        holder.setIsRecyclable(false);
        holder.image.setImageResource(frame_arr[position]);
    }

    @Override
    public int getItemCount() {
        return frame_arr.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // Finds the RoundedImageView once per row, so binding can set its image without
            // another lookup.
            image = itemView.findViewById(R.id.frame_layout);
        }
    }
}
