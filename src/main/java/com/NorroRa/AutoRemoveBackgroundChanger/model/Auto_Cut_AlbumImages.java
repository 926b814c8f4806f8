/*
 * Holds an image URI, its id and a position; the no-argument constructor leaves the URI and id
 * unset and sets the position to -1.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.model;

import android.net.Uri;

public class Auto_Cut_AlbumImages {

    public Uri imgUri;
    public Integer imgId;
    public int imgPos;

    public Auto_Cut_AlbumImages() {

        imgPos = -1;
    }

    public Auto_Cut_AlbumImages(Uri imgUri, Integer imgId, int imgPos) {
        this.imgUri = imgUri;
        this.imgId = imgId;
        this.imgPos = imgPos;
    }
}
