package com.NorroRa.AutoRemoveBackgroundChanger.tablayout;

/**
 * The type of the picker screens' unused database field.
 */
public class Auto_Cut_AssetsDataBaseHelper {
}
