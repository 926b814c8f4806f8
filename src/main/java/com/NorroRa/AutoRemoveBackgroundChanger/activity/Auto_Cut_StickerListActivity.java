/*
 * Menu screen that opens the sticker picker with one category preselected through an Intent extra.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.NorroRa.AutoRemoveBackgroundChanger.R;

public class Auto_Cut_StickerListActivity extends AppCompatActivity {

    ImageView emoji_get,birthday_get,heart_get,comic_book_get;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_activity_sticker_list);

        emoji_get=findViewById(R.id.emoji_get);

        emoji_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "sticker_int" 1 makes the sticker screen show the emoji category.
                Intent intent = new Intent(Auto_Cut_StickerListActivity.this, Auto_Cut_Sticker_Activity.class);
                intent.putExtra("sticker_int", 1);

                // This uses startActivity rather than a result request, so the picker's RESULT_OK
                // is not delivered here; the chosen path is left in Auto_Cut_Utils.s1.
                startActivity(intent);
            }
        });


    }
}
