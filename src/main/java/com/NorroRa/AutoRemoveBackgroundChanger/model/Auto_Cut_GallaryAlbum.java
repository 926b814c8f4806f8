/*
 * Plain data holder pairing a bucket's name, id and image count with one image's id and URI.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.model;

import android.net.Uri;

public class Auto_Cut_GallaryAlbum {

    public int imgId;
    public Uri imgUri;
    public int count;
    public String bucketName;
    public String bucketId;
}
