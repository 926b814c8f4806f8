/*
 * Pairs an Android Path with the Paint used to draw it; both fields are public and can be
 * reassigned.
 */
package com.NorroRa.AutoRemoveBackgroundChanger;

import android.graphics.Paint;
import android.graphics.Path;

public class Auto_Cut_PathModel {
    public Path path;
    public Paint p;

 public Auto_Cut_PathModel(Path path , Paint paint){
     this.path = path;
     this.p = paint;
 }
}
