/*
 * Shows the images of one album in a three-column grid, where the album is chosen by an integer
 * index passed in the intent into the shared static list Auto_Cut_Utils.imageUri. The adapter
 * receives that same index and draws from the shared list. The on-screen back button counts the
 * album's images whose imgPos is zero or more, stores that count on the album entry and finishes.
 * The system back action and the next listener instead empty all four shared lists before leaving.
 * Each resume checks that the album entry still exists, and reopens the home tab with clear-top
 * flags if it does not.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_AlbumImages;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_RecyclerAlbumGridAdapter;
import com.NorroRa.AutoRemoveBackgroundChanger.tablayout.Auto_Cut_AssetsDataBaseHelper;
import com.NorroRa.AutoRemoveBackgroundChanger.tablayout.Auto_Cut_HomeTab;
import com.NorroRa.AutoRemoveBackgroundChanger.tablayout.Auto_Cut_Utils;

import java.util.ArrayList;

public class Auto_Cut_DisplayAlbumActivity extends Activity
{
    RecyclerView recycView;
    RecyclerView.LayoutManager gridmanager;
    Activity mContext;
    int bucketPos = 0;
    int cnt = 0;
    int length;
    ProgressDialog pd;
    int screenwidth, screenheight;
    ArrayList<Auto_Cut_AlbumImages> data = new ArrayList<>();
    Auto_Cut_RecyclerAlbumGridAdapter adapter;
    Auto_Cut_HomeTab hm;
    Auto_Cut_AssetsDataBaseHelper db = null;
    ImageView btnBack;
    int bucketid;

    // Stores how many images of the bucket are selected, then closes the screen
    View.OnClickListener onclickback = new View.OnClickListener() {
        public void onClick(View v) {
            int cnt = 0;
            for (int i = 0; i < Auto_Cut_Utils.imageUri.get(bucketid).imgUri.size(); i++) {
                if (Auto_Cut_Utils.imageUri.get(bucketid).imgUri.get(i).imgPos >= 0) {
                    cnt++;
                }
            }
            Auto_Cut_Utils.imageUri.get(bucketid).count = cnt;
            Auto_Cut_DisplayAlbumActivity.this.finish();
        }
    };

    View.OnClickListener onclicknext = new View.OnClickListener() {
        public void onClick(View v) {
            Auto_Cut_DisplayAlbumActivity.this.onBackPressed();
        }
    };

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_lay_grid_album);
        this.mContext = (Activity) this;

        recycView = (RecyclerView) findViewById(R.id.recycler_view);
        gridmanager = new GridLayoutManager(mContext, 3);
        recycView.setLayoutManager(gridmanager);
        // A missing extra gives index 0, so the first album is shown.
        bucketid = getIntent().getIntExtra("bucketid", 0);
        findByID();

    }

    private void findByID() {


        // The "bucketid" extra is the album's index in the shared list; bucketPos keeps it while
        // the list has that entry, else it stays 0.
        for (int i = 0; i < Auto_Cut_Utils.imageUri.size(); i++) {
            if (i == bucketid) {
                this.bucketPos = i;
                break;
            }
        }
        // The adapter gets the raw bucketid rather than bucketPos, so it indexes the shared list
        // directly.
        adapter = new Auto_Cut_RecyclerAlbumGridAdapter(mContext, bucketid);
        recycView.setAdapter(adapter);

        this.btnBack = (ImageView) findViewById(R.id.btnBack);
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                int cnt = 0;
                // An imgPos of zero or more counts as selected. For example, imgPos values 0, -1
                // and 3 give a count of 2.
                for (int i = 0; i < Auto_Cut_Utils.imageUri.get(bucketid).imgUri.size(); i++) {
                    if (Auto_Cut_Utils.imageUri.get(bucketid).imgUri.get(i).imgPos >= 0) {
                        cnt++;
                    }
                }
                Auto_Cut_Utils.imageUri.get(bucketid).count = cnt;
                Auto_Cut_DisplayAlbumActivity.this.finish();
            }

        });
    }

    public void onResume() {
        super.onResume();
        try {
            // The value is read only to check that the entry exists. After onBackPressed has
            // emptied imageUri, get throws, and the catch block restarts the home tab.
            String str = Auto_Cut_Utils.imageUri.get(this.bucketPos).bucketid;
        } catch (Exception e) {
            Intent i = new Intent(this, Auto_Cut_HomeTab.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    public void onBackPressed() {
        // Clearing all four shared lists here means the next screen starts with no albums or
        // selections. This is also why onResume treats a missing entry as a reason to go home.
        Auto_Cut_Utils.myUri.clear();
        Auto_Cut_Utils.selectedImagesUri.clear();
        Auto_Cut_Utils.createImageList.clear();
        Auto_Cut_Utils.imageUri.clear();
        super.onBackPressed();
    }

    public void onDestroy() {
        // Removes the keep-screen-on window flag before the activity is destroyed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    public void cropimage(Uri cropuri) {

    }


}
