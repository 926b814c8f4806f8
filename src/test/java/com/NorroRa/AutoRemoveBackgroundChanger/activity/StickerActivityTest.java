/*
 * Checks the sticker screen. Opening it with a category from 1 to 5 in the "sticker_int" extra
 * must show only that category's layout, and fill its grid with the file names in the matching
 * asset folder. Tapping a cell must finish with RESULT_OK. The three arrays are parallel and
 * indexed by category minus one, so a new category needs an entry in each. A last test follows the
 * list screen's emoji button into the sticker screen.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {
    private static final int[] LAYS = {R.id.emoji_sticker_lay, R.id.birthday_sticker_lay, R.id.heart_sticker_lay,
            R.id.comic_book_sticker_lay, R.id.love_sticker_lay};
    private static final int[] GRIDS = {R.id.emoji_grid, R.id.birthday_grid, R.id.heart_grid, R.id.couple_grid, R.id.animal_grid};
    /**
     * Entries pair by position, not by name: index 3 pairs the comic book layout and the couple
     * grid with "comicbook", and index 4 pairs the love layout with the animal grid and folder.
     */
    private static final String[] FOLDERS = {"sticker", "birthday", "heart", "comicbook", "animal"};

    private Auto_Cut_Sticker_Activity open(int category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Auto_Cut_Sticker_Activity.class).putExtra("sticker_int", category);
        return Robolectric.buildActivity(Auto_Cut_Sticker_Activity.class, intent).setup().get();
    }

    @Test
    public void eachCategoryShowsItsAssetFolder() throws Exception {
        // c runs from 0 to 4 while the extra is c + 1, so category 1 uses index 0 of each array.
        for (int c = 0; c < 5; c++) {
            Auto_Cut_Sticker_Activity activity = open(c + 1);
            for (int other = 0; other < 5; other++)
                assertEquals(other == c ? View.VISIBLE : View.GONE, activity.findViewById(LAYS[other]).getVisibility());
            GridView grid = activity.findViewById(GRIDS[c]);
            String[] shown = new String[grid.getAdapter().getCount()];
            for (int i = 0; i < shown.length; i++) shown[i] = (String) grid.getAdapter().getItem(i);
            String[] files = activity.getAssets().list(FOLDERS[c]);
            // Each folder must hold exactly three assets, and the grid must list them in the order
            // AssetManager returns them.
            assertEquals(3, files.length);
            assertArrayEquals(files, shown);
        }
    }

    @Test
    public void tapReturnsTheAssetPath() {
        Auto_Cut_Sticker_Activity activity = open(3);
        GridView grid = activity.findViewById(R.id.heart_grid);
        // Position 1 is the second cell of the heart category (3), so the expected path is the
        // heart folder joined to its second file.
        grid.performItemClick(null, 1, 1);
        assertEquals("heart/heart_2.png", Auto_Cut_Utils.s1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void listScreenEmojiButtonOpensEmojiStickers() {
        Auto_Cut_StickerListActivity list = Robolectric.buildActivity(Auto_Cut_StickerListActivity.class).setup().get();
        list.findViewById(R.id.emoji_get).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(Auto_Cut_Sticker_Activity.class.getName(), started.getComponent().getClassName());
        // The recorded intent is replayed into a new activity to show that the extra it carries
        // selects the emoji layout.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(Auto_Cut_Sticker_Activity.class, started).setup().get()
                .findViewById(R.id.emoji_sticker_lay).getVisibility());
    }
}
