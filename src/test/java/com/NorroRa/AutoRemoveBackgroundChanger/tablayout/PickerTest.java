/*
 * Tests the photo picker reached from the home screen. setUp fills a fake media store with three
 * photos, two in "Camera" and one in "Downloads", and the grids list them by descending third
 * argument: 3000, 2000, then 1000. Static helpers open the picker in a mode, fetch a thumbnail
 * from the photo grid, and open an album grid laid out at a fixed size; AutoCutOutTest reuses
 * them. The tests cover photo order and the lasso crop, album listing and navigation, and back
 * clearing the shared lists.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.tablayout;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.TestMediaStore;
import com.NorroRa.AutoRemoveBackgroundChanger.TestServer;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_DisplayAlbumActivity;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_MainActivity;
import com.NorroRa.AutoRemoveBackgroundChanger.manualcrop.Auto_Cut_MAP_CropviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /**
     * The store's files, kept so the tests can compare paths after taps.
     */
    private File older, newer, other;

    @Before
    public void setUp() throws Exception {
        TestMediaStore.install();
        older = TestMediaStore.add("Camera", 11, 1000, Color.WHITE, Color.RED);
        newer = TestMediaStore.add("Camera", 11, 3000, Color.WHITE, Color.BLUE);
        other = TestMediaStore.add("Downloads", 22, 2000, Color.WHITE, Color.GREEN);
    }

    /**
     * Mode 2 presses the auto button and any other mode presses the start button. The value the
     * home screen's static field then holds must equal mode, so only 1 and 2 get past the
     * assertion.
     */
    static ActivityController<Auto_Cut_HomeTab> openPicker(int mode) {
        Auto_Cut_MainActivity home = Robolectric.buildActivity(Auto_Cut_MainActivity.class).setup().get();
        home.findViewById(mode == 2 ? R.id.auto : R.id.start_btn).performClick();
        assertEquals(mode, Auto_Cut_MainActivity.j);
        Intent picker = shadowOf(home).getNextStartedActivity();
        ActivityController<Auto_Cut_HomeTab> tab = Robolectric.buildActivity(Auto_Cut_HomeTab.class, picker).setup();
        // Idling the main looper runs work queued during setup, so callers see a filled grid.
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    static View photo(Auto_Cut_HomeTab tab, int position) {
        GridView grid = tab.findViewById(R.id.gridView1);
        // getView with a null convertView builds a new cell outside the grid, so its click can be
        // tried without laying out the GridView.
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.ivThumbImg);
    }

    @Test
    public void photoTabListsNewestFirst_tapInManualModeOpensTheLassoCrop() {
        Auto_Cut_HomeTab tab = openPicker(1).get();
        assertEquals(3, ((GridView) tab.findViewById(R.id.gridView1)).getAdapter().getCount());
        View first = photo(tab, 0), second = photo(tab, 1);
        // The second cell is tapped first; position 1 holds the Downloads photo (2000), between
        // newer (3000) and older (1000).
        second.performClick();
        assertEquals(other.getPath(), com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.s);
        // Consumes the intent started by that tap, so the later read sees only the first cell's
        // intent.
        shadowOf(tab).getNextStartedActivity();
        first.performClick();
        assertEquals(newer.getPath(), com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.s);
        Intent crop = shadowOf(tab).getNextStartedActivity();
        assertEquals(Auto_Cut_MAP_CropviewActivity.class.getName(), crop.getComponent().getClassName());
        // Width 120 and a blue centre with little red show the newer photo was decoded into the
        // shared edit bitmap, not the red older one.
        assertEquals(120, com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap.getWidth());
        int centre = com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap.getPixel(60, 45);
        assertTrue(Color.blue(centre) > 200 && Color.red(centre) < 60);
    }

    /** The album tab's grid for the album at the position, laid out. */
    static Auto_Cut_DisplayAlbumActivity openAlbum(Auto_Cut_HomeTab tab, int position) {
        ListView albums = tab.findViewById(R.id.layList2);
        albums.getAdapter().getView(position, null, albums).performClick();
        // The intent started by the row click is replayed into a real album activity.
        Auto_Cut_DisplayAlbumActivity album = Robolectric.buildActivity(Auto_Cut_DisplayAlbumActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        RecyclerView grid = album.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out at a fixed 480×800 makes the RecyclerView create child views,
        // so callers can use getChildAt.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return album;
    }

    @Test
    public void albumTabListsAlbums_albumOpensItsGrid_tapOpensTheLassoCrop_backThenAnotherAlbum() {
        ActivityController<Auto_Cut_HomeTab> picker = openPicker(1);
        Auto_Cut_HomeTab tab = picker.get();
        ((ViewPager) tab.findViewById(R.id.pager)).setCurrentItem(1);
        // This package's Auto_Cut_Utils list fills later, so the album list is read only once the
        // list holds three entries.
        TestServer.idleUntil(() -> Auto_Cut_Utils.imageUri.size() == 3);
        ListView albums = tab.findViewById(R.id.layList2);
        assertEquals(3, albums.getAdapter().getCount());
        // Position 1 is the Camera album with two photos; position 2, opened later, is Downloads
        // with one.
        View camera = albums.getAdapter().getView(1, null, albums);
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.tvAlbumTitle)).getText().toString());
        assertEquals("2", ((TextView) camera.findViewById(R.id.tvCount)).getText().toString());

        Auto_Cut_DisplayAlbumActivity album = openAlbum(tab, 1);
        assertEquals(1, album.getIntent().getIntExtra("bucketid", -1));
        RecyclerView grid = album.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Inside the album the order is also newest first: child 1 is older and child 0 is newer.
        grid.getChildAt(1).findViewById(R.id.ivThumbImg).performClick();
        assertEquals(older.getPath(), Auto_Cut_Utils.s);
        assertEquals(Auto_Cut_MAP_CropviewActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        grid.getChildAt(0).findViewById(R.id.ivThumbImg).performClick();
        assertEquals(newer.getPath(), Auto_Cut_Utils.s);
        assertEquals(Auto_Cut_MAP_CropviewActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());

        album.onBackPressed();
        // Pausing and resuming the picker is followed by the same wait, so the album list must
        // again hold three entries after a resume.
        picker.pause().resume();
        TestServer.idleUntil(() -> Auto_Cut_Utils.imageUri.size() == 3);
        Auto_Cut_DisplayAlbumActivity downloads = openAlbum(tab, 2);
        assertEquals(1, ((RecyclerView) downloads.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Opening an album must not by itself start another screen.
        assertNull(shadowOf(downloads).getNextStartedActivity());
    }

    @Test
    public void backClearsThePickerAndReturnsHome() {
        Auto_Cut_HomeTab tab = openPicker(2).get();
        // An entry is added first so the emptiness check shows that back cleared the list, rather
        // than finding it already empty.
        Auto_Cut_Utils.myUri.add(other.getPath());
        tab.findViewById(R.id.btn_back).performClick();
        assertTrue(Auto_Cut_Utils.myUri.isEmpty());
        assertTrue(Auto_Cut_Utils.imageUri.isEmpty());
        assertEquals(Auto_Cut_MainActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }
}
