package com.NorroRa.AutoRemoveBackgroundChanger.Sticker_;

import android.app.Activity;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Customadapter11;

import java.util.ArrayList;

/** The stickers of the asset folder heart/, in list order. */
public class Auto_Cut_HeartAdapter extends Auto_Cut_Customadapter11 {
    public Auto_Cut_HeartAdapter(Activity activity, ArrayList<String> fileNames) {
        super(activity, fileNames, "heart");
    }
}
