/*
 * RecyclerView adapter that shows one rounded image per entry of an Integer list. Each row
 * inflates auto_cut_background_bg, and Glide loads the value, which it treats as a resource id,
 * into grid_image.
 */
package com.NorroRa.AutoRemoveBackgroundChanger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class Auto_Cut_Background_bg_Adapter extends RecyclerView.Adapter<Auto_Cut_Background_bg_Adapter.MyViewHolder> {

    /**
     * Held by reference, so changes to the caller's list show only after the adapter is notified.
     */
    ArrayList <Integer> fontbg;

    Context context;



    public Auto_Cut_Background_bg_Adapter(ArrayList <Integer> fontbg, Context context) {
        this.fontbg = fontbg;
        this.context = context;
    }

    @NonNull

    @Override

    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_cut_background_bg, parent, false);
        return new MyViewHolder(view);

    }



    @Override

    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Glide ties the request to the lifecycle of context and replaces any earlier load into
        // the same recycled view.
        Glide.with(context).load(fontbg.get(position)).into(holder.grid_image);
    }



    @Override

    public int getItemCount() {
        return fontbg.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {


        RoundedImageView grid_image;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);

            grid_image=itemView.findViewById(R.id.grid_image);

        }

    }
}
