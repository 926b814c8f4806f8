/*
 * Lists font asset paths in a RecyclerView, showing each font's file name set in that font itself.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.text;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.NorroRa.AutoRemoveBackgroundChanger.R;

import java.util.ArrayList;

/**
 * The fonts of assets/fonts/, each name shown in its own face; taps are handled by the caller's
 * touch listener.
 */
public class Auto_Cut_Font_Adapter extends RecyclerView.Adapter<Auto_Cut_Font_Adapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<String> fontList;

    public Auto_Cut_Font_Adapter(Activity activity, ArrayList<String> fontList) {
        this.activity = activity;
        this.fontList = fontList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.auto_cut_font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = fontList.get(position);
        // Takes the text between the last slash and the last dot, so fonts/Abc.ttf shows Abc; each
        // path needs a dot after its last slash, or substring throws.
        holder.name.setText(path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
        // The typeface is loaded from assets on every bind, including when a recycled row scrolls
        // back into view.
        holder.name.setTypeface(Typeface.createFromAsset(activity.getAssets(), path));
    }

    @Override
    public int getItemCount() {
        // One row per path, in the list's order.
        return fontList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvFontListItem);
        }
    }
}
