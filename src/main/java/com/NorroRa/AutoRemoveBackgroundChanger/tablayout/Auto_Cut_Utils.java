package com.NorroRa.AutoRemoveBackgroundChanger.tablayout;

import android.graphics.Typeface;

import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_SelectBucketImage;

import java.util.ArrayList;

/**
 * The picker's shared state: the albums the album tab loaded, the picked paths, the grid width.
 */
public class Auto_Cut_Utils {
    public static Typeface tf;
    public static ArrayList<String> myUri = new ArrayList<>();
    public static ArrayList<String> selectedImagesUri = new ArrayList<>();
    public static ArrayList<String> createImageList = new ArrayList<>();
    public static ArrayList<Auto_Cut_SelectBucketImage> imageUri = new ArrayList<>();
    /** Width of the album grid; a cell is a third of it. */
    public static int width;
    /** The picked file path. */
    public static String s;
}
