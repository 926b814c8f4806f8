/*
 * Fills a list from image resource ids and passes taps, by position, to the activity that hosts it
 * through MagicCallback. Each row grows in from zero size the first time its position shows, and
 * mLastPosition keeps scrolling back from replaying that.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.model;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.NorroRa.AutoRemoveBackgroundChanger.R;

import java.util.ArrayList;
import java.util.Random;

public class Auto_Cut_effectadp extends RecyclerView.Adapter<Auto_Cut_effectadp.Holder> {

    Activity activity;
    MagicCallback magicCallback;
    ArrayList<Integer> arrayList;
    /**
     * Starts at -1 so that position 0 also gets the animation.
     */
    protected int mLastPosition = -1;


    public interface MagicCallback {
        void MagicClick(int position);
    }

    public Auto_Cut_effectadp(Activity activity, ArrayList<Integer> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
        // The activity must implement MagicCallback, or this cast throws ClassCastException when
        // the adapter is built.
        magicCallback = (MagicCallback) activity;
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.auto_cut_diwali_effect_layout, viewGroup, false);
        final Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        setAnimation(holder.itemView, position);

        // Each entry of arrayList is a drawable resource id shown as is.
        holder.imageView1.setImageResource(arrayList.get(position));

        holder.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time, which the activity uses to look up the
                // effect.
                magicCallback.MagicClick(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        ImageView imageView1;

        public Holder(View itemView) {
            super(itemView);
            imageView1 = itemView.findViewById(R.id.magic_img);

        }
    }

    protected void setAnimation(View viewToAnimate, int position) {
        if (position > mLastPosition) { // If the bound view wasn't previously displayed on screen, it's animated
            // Scales both axes from 0 to full size about the view's centre, given by the 0.5
            // pivots relative to itself.
            ScaleAnimation anim = new ScaleAnimation(
                    0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            );
            anim.setDuration(new Random().nextInt(501));//to make duration random number between [0,501)
            viewToAnimate.startAnimation(anim);
            mLastPosition = position;
        }
    }

}
