package com.NorroRa.AutoRemoveBackgroundChanger.model;

import android.app.Activity;

/**
 * The editor's frames (drawable ids); taps are handled by the caller's touch listener.
 */
public class Auto_Cut_Frame_adp extends Auto_Cut_Background_adp {
    public Auto_Cut_Frame_adp(int[] frame_arr, Activity context) {
        super(frame_arr, context);
    }
}
