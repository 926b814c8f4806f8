package com.NorroRa.AutoRemoveBackgroundChanger.text._ColorsControl;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * The text colours, in a fixed order: every new set holds the same colours at the same positions.
 */
public class Auto_Cut_Color_DataSet extends ArrayList<Auto_Cut_Color_DataSet.ColorItem> {
    private static final String[] COLORS = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#00BCD4", "#009688", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"};

    public Auto_Cut_Color_DataSet() {
        for (String c : COLORS) add(new ColorItem(Color.parseColor(c)));
    }

    public static class ColorItem {
        private final int value;

        ColorItem(int value) {
            this.value = value;
        }

        public int getIntValue() {
            return value;
        }
    }
}
