/*
 * Adapts a colour set to a RecyclerView, one swatch view per entry, painted with that entry's
 * colour.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.text;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.text._ColorsControl.Auto_Cut_Color_DataSet;

/**
 * A strip of colour swatches; taps are handled by the caller's touch listener.
 */
public class Auto_Cut_Color_picker_adpter extends RecyclerView.Adapter<Auto_Cut_Color_picker_adpter.ViewHolder> {
    /**
     * The activity supplies the inflater for each swatch.
     */
    private final Activity activity;
    private final Auto_Cut_Color_DataSet colors;

    public Auto_Cut_Color_picker_adpter(Activity activity, Auto_Cut_Color_DataSet colors) {
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.auto_cut_color_layout_adpter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The swatch's background shows the entry at this position, so the strip follows the set's
        // order.
        holder.color.setBackgroundColor(colors.get(position).getIntValue());
    }

    @Override
    public int getItemCount() {
        // The count is the set's size; a freshly built Auto_Cut_Color_DataSet holds 15.
        return colors.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final View color;

        ViewHolder(View view) {
            super(view);
            // Looked up once per holder and reused on each bind.
            color = view.findViewById(R.id.color);
        }
    }
}
