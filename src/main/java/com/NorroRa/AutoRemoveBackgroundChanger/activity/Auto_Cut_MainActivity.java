package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.tablayout.Auto_Cut_HomeTab;

/**
 * Home screen, opened by the splash. Its buttons set j and open the picker, or open the saved
 * images.
 */
public class Auto_Cut_MainActivity extends AppCompatActivity {

    /** The picker's mode: 1 manual cut-out, 2 automatic cut-out. */
    public static int j;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_activity_main);
        findViewById(R.id.auto).setOnClickListener(v -> pick(2));
        findViewById(R.id.start_btn).setOnClickListener(v -> pick(1));
        findViewById(R.id.creation).setOnClickListener(v -> startActivity(new Intent(this, Auto_Cut_MyImages.class)));
    }

    private void pick(int mode) {
        j = mode;
        startActivity(new Intent(this, Auto_Cut_HomeTab.class));
    }
}
