/*
 * Single-method callback with no arguments and no result.
 */
package com.NorroRa.AutoRemoveBackgroundChanger;

public interface Auto_Cut_OnDoneCallback {
    void onDone();
}
