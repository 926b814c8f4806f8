package com.NorroRa.AutoRemoveBackgroundChanger.Category_Adapter;

import android.app.Activity;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Customadapter11;

import java.util.ArrayList;

/** The backgrounds of the asset folder sky/, in list order. */
public class Auto_Cut_sky_adapter extends Auto_Cut_Customadapter11 {
    public Auto_Cut_sky_adapter(Activity activity, ArrayList<String> fileNames) {
        super(activity, fileNames, "sky");
    }
}
