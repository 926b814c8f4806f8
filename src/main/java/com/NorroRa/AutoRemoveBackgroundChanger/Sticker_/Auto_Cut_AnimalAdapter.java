package com.NorroRa.AutoRemoveBackgroundChanger.Sticker_;

import android.app.Activity;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Customadapter11;

import java.util.ArrayList;

/** The stickers of the asset folder animal/, in list order. */
public class Auto_Cut_AnimalAdapter extends Auto_Cut_Customadapter11 {
    public Auto_Cut_AnimalAdapter(Activity activity, ArrayList<String> fileNames) {
        super(activity, fileNames, "animal");
    }
}
