/*
 * Shared static state for the app: working bitmaps, file and URI handles, selection counters and
 * flags, plus lookup tables of drawable resources and ARGB paint colours. Nothing here is
 * synchronised or reset, so each field keeps whatever value was last written to it while the class
 * stays loaded.
 */
package com.NorroRa.AutoRemoveBackgroundChanger;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Auto_Cut_Utils {

    public static int position;
    public static boolean camera, gallery, edit;
    public static Bitmap edit_bitmap;
    public static Bitmap crop_bitmap;
    public static Bitmap final_bitmap;
    public static Bitmap temp;
    public static Bitmap bit;
    public static Bitmap bitmap;
    public static Bitmap bt;
    public static String imgPath;
    public static Object tmpMissionPic;

    public static int rowIndex;
    public static int columnIndex;
    public static int height, width;


    public static int totalimg;
    public static int imagePo;
    public static Bitmap tempbitmap;
    public static int AllP;
    public static Uri selectedImageUri;
    public static boolean isMaxSelect;

    /**
     * Starts empty and is one list shared by all callers.
     */
    public static ArrayList<Auto_Cut_Model> temp_list = new ArrayList<>();
    public static int j;
    public static Bitmap tempbm;
    public static Bitmap cropbitmap;

    /**
     * The only final field in this class; every other table and value can be reassigned.
     */
    public static final String TEMP_FILE_NAME = "temp.jpg";
    public static int selected;
    public static String buckname1;
    public static int count;
    public static List<Integer> countList;

    public static File file1;
    public static File file;
    public static String s, s1;
    public static ArrayList<Uri> uri = new ArrayList<>();
    public static Uri selectedImage;
    public static String urii;


    /**
     * Six swatch drawables, the same count as mpaintColor, so one index can pick both a swatch and
     * its paint colour.
     */
    public static Integer[] mDrawColor = {
            R.drawable.auto_cut_red_color,
            R.drawable.auto_cut_skyblue_color,
            R.drawable.auto_cut_lightgreen_color,
            R.drawable.auto_cut_blue_color,
            R.drawable.auto_cut_pink_color,
            R.drawable.auto_cut_white_color

    };

    /**
     * Seven pressed-state stroke drawables, matching mStrokeSizer entry for entry from a to g, so
     * one index selects a stroke and its highlighted image.
     */
    public static Integer[] mStrokeSelected = {
            R.drawable.auto_cut_stroke_a_presed,
            R.drawable.auto_cut_stroke_b_presed,
            R.drawable.auto_cut_stroke_c_presed,
            R.drawable.auto_cut_stroke_d_presed,
            R.drawable.auto_cut_stroke_e_presed,
            R.drawable.auto_cut_stroke_f_presed,
            R.drawable.auto_cut_stroke_g_presed

    };

    public static Integer[] mStrokeSizer = {
            R.drawable.auto_cut_stroke_a,
            R.drawable.auto_cut_stroke_b,
            R.drawable.auto_cut_stroke_c,
            R.drawable.auto_cut_stroke_d,
            R.drawable.auto_cut_stroke_e,
            R.drawable.auto_cut_stroke_f,
            R.drawable.auto_cut_stroke_g

    };


    /**
     * Each value is a 32-bit ARGB int with a full alpha byte of 0xFF, so these hex literals are
     * stored as negative ints, which is normal for Java colour values.
     */
    public static int mpaintColor[] = {
            0xFFC72525, 0xFF2BC3DF, 0xFF2CAE50, 0xFF3B37F9, 0xFFD324B4, 0xFFFFFFFF

    };
}
