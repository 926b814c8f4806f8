/*
 * Groups one album bucket's images with its id and a count.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.model;

import java.util.ArrayList;

public class Auto_Cut_SelectBucketImage {

    public ArrayList<Auto_Cut_AlbumImages> imgUri;
    public String bucketid;
     public int count;
}
