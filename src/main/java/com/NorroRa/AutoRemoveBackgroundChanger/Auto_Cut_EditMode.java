/*
 * The two edit modes, IMAGE and DRAW.
 */
package com.NorroRa.AutoRemoveBackgroundChanger;

public enum Auto_Cut_EditMode {IMAGE, DRAW}
