package com.NorroRa.AutoRemoveBackgroundChanger.Sticker_;

import android.app.Activity;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Customadapter11;

import java.util.ArrayList;

/** The stickers of the asset folder birthday/, in list order. */
public class Auto_Cut_BirthdayAdapter extends Auto_Cut_Customadapter11 {
    public Auto_Cut_BirthdayAdapter(Activity activity, ArrayList<String> fileNames) {
        super(activity, fileNames, "birthday");
    }
}
