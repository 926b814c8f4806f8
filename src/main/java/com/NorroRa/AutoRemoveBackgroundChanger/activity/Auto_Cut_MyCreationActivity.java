/*
 * Gallery screen that collects saved image paths from the public Pictures directory's "Cut Photo
 * Editor" folder into the static list IMAGEALLARY and shows them in a GridView through
 * Auto_Cut_GallaryAdapter. onCreate clears the list, hands it to the adapter, fills it with
 * listAllImages, and only then attaches the adapter. Tapping a cell saves its index in the static
 * pos and opens a translucent full-screen dialog that shows that path's image, with a back button
 * that dismisses it.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_GallaryAdapter;
import com.NorroRa.AutoRemoveBackgroundChanger.R;

import java.io.File;
import java.util.ArrayList;

public class Auto_Cut_MyCreationActivity extends AppCompatActivity {
    boolean  fbshow = true;

    public static final String TAG = "MyCreation";
    /**
     * The list is static and shared, and the adapter is given this same list, so paths added after
     * the adapter is built still appear once setAdapter runs.
     */
    public static ArrayList<String> IMAGEALLARY = new ArrayList<>();
    
    Auto_Cut_GallaryAdapter gallaryAdapter;
    ImageView iv_image;
    TextView noimage;
    private ImageView back;
    private GridView lv_my_creation;
    private ImageView Iv_back_creation;
    Handler handler = new Handler();
    static int id;
    public static int pos;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_activity_my_creation);

        lv_my_creation = (GridView) findViewById(R.id.lv_my_creation);
        
        // Clearing first keeps a recreated activity from showing each file twice.
        IMAGEALLARY.clear();
        gallaryAdapter = new Auto_Cut_GallaryAdapter(this, IMAGEALLARY);
        listAllImages(new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/Cut Photo Editor/"));
        lv_my_creation.setAdapter(gallaryAdapter);
        lv_my_creation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gallaryAdapter.getItemId(position);
                // The tapped index is kept in a static field so the dialog can read the matching
                // path from IMAGEALLARY.
                pos = position;
                final Dialog dialog = new Dialog(Auto_Cut_MyCreationActivity.this, android.R.style.Theme_Translucent);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                double y = metrics.heightPixels;
                double x = metrics.widthPixels;
                // The feature must be requested before setContentView or the call throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The full-screen flag and the layout below stretch the dialog to the display's
                // full pixel width and height, read from the metrics above.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.auto_cut_activity_full_screen_view);
                dialog.getWindow().setLayout((int) (x * 1.0), (int) (y * 1.0));
                dialog.setCanceledOnTouchOutside(true);
                ImageView fullImage = (ImageView) dialog.findViewById(R.id.iv_image);
                fullImage.setImageURI(Uri.parse(IMAGEALLARY.get(pos)));
                ImageView backButton = (ImageView) dialog.findViewById(R.id.back11);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        Iv_back_creation =  findViewById(R.id.Iv_back_creation);
        Iv_back_creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Entries are visited from the last index of listFiles down to the first. Files of 1024 bytes
     * or less are only logged and skipped. Otherwise a path is kept if it contains ".jpg", ".png"
     * or ".jpeg" anywhere. For example, a 2000-byte "x.png" is kept and a 900-byte "y.jpg" is
     * skipped.
     */
    private void listAllImages(File files) {
        File[] root = files.listFiles();
        // listFiles returns null when the folder is missing or not a directory. In that case the
        // list stays empty and only "Empty Folder" is printed.
        if (root != null) {
            for (int i = root.length - 1; i >= 0; i--) {
                String path = root[i].toString();
                File file = new File(path);
                Log.d("" + file.length(), "" + file.length());
                if (file.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (!file.toString().contains(".jpg")) {
                    if (file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                        IMAGEALLARY.add(path);
                    }
                } else {
                    IMAGEALLARY.add(path);
                }
                System.out.println(path);
            }
            return;
        }
        System.out.println("Empty Folder");
    }

    class EmptyItemClickListener implements AdapterView.OnItemClickListener {
        EmptyItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    }
}
