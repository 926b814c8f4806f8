/*
 * Holds an image's id, its URI as a string, a crop index, a position and an index id, readable
 * through getters as well as the public fields.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.model;

public class Auto_Cut_ImageSelect {

    public int imgId;
    public String imgUri;
    public int cropIndex;
    public int imgPos;
    public int indexId;

    public int getindexId() {
        return indexId;
    }

    public int getImgId() {
        return imgId;
    }

    public String getImgUri() {
        return imgUri;
    }

    public int getCropIndex() {
        return cropIndex;
    }

    public int getImgPos() {
        return imgPos;
    }
}
