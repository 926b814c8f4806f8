/*
 * Backs a grid of saved pictures with one static list of paths, drawing each cell's thumbnail with
 * Glide. Because the second constructor assigns the caller's list to that static field, every
 * adapter and the full view then work on the same list object.
 */
package com.NorroRa.AutoRemoveBackgroundChanger;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_DisplayImage;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of saved pictures by file path. The list is kept in imagegallary, which the full view
 * reads and edits. A tap opens the full view for result 1, unless the grid has its own item click.
 */
public class Auto_Cut_GallaryAdapter extends BaseAdapter {
    /**
     * Static and read afresh by getCount and getView, so removals made by the full view show up
     * when the grid is next redrawn.
     */
    public static ArrayList<String> imagegallary = new ArrayList<>();
    private final Activity activity;

    public Auto_Cut_GallaryAdapter(Activity activity) {
        this.activity = activity;
    }

    public Auto_Cut_GallaryAdapter(Activity activity, ArrayList<String> list) {
        this(activity);
        // The list is assigned, not copied, so later changes through imagegallary also change the
        // caller's list.
        imagegallary = list;
    }

    @Override
    public int getCount() {
        return imagegallary.size();
    }

    @Override
    public String getItem(int position) {
        return imagegallary.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is reused and only a missing one is inflated.
        if (view == null) view = LayoutInflater.from(activity).inflate(R.layout.auto_cut_creation_, parent, false);
        ImageView image = view.findViewById(R.id.Iv_details_img);
        Glide.with(activity).load(imagegallary.get(position)).centerCrop().into(image);
        // Checked at bind time: the cell gets its own click only when the parent isn't an
        // AdapterView or has no item click listener.
        if (!(parent instanceof AdapterView) || ((AdapterView<?>) parent).getOnItemClickListener() == null) {
            view.setOnClickListener(v -> {
                Intent intent = new Intent(activity, Auto_Cut_DisplayImage.class);
                // Both the position and the path are captured when the cell is bound.
                intent.putExtra("position", position);
                intent.putExtra("filepath", imagegallary.get(position));
                activity.startActivityForResult(intent, 1);
            });
        }
        return view;
    }
}
