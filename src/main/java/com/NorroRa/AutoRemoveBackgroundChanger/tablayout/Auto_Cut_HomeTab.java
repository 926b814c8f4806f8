/*
 * Shows a two-page tabbed screen, a photo page and an album page, built by the inner pager adapter
 * and tied to the tab strip. The adapter and pager are also kept in static fields of
 * Auto_Cut_Universal so other code can reach them. On create, when the device is online, it resets
 * an ad flag, sets the ad sequence and loads a banner whose ad platform is chosen by a stored
 * code. The lifecycle callbacks pause, resume and destroy the banner views held in
 * ADModuleManager. Going back clears four shared image lists in Auto_Cut_Utils, reopens the main
 * activity and finishes this screen, and a static helper maps an image file to a media store
 * content URI.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.tablayout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADManageMethods;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.PREFPreference_Manager;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_MainActivity;
import com.NorroRa.AutoRemoveBackgroundChanger.utila_ads;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

public class Auto_Cut_HomeTab extends FragmentActivity {


   /**
    * Indexed by page position, so the order must match the cases in getItem: 0 is the photo page
    * and 1 is the album page.
    */
   CharSequence Titles[] = {"PHOTO", "ALBUM"};
   int cnt = 0;
   Context context;

   TextView tv, imgCount, t1;
   ViewPager viewPager;
   LinearLayout llayout;
   TabLayout tabs;
   ImageView btnBack;
   ProgressDialog pd;
   public static String[] sagar;
   String imgpath;
   String intrestialid;
   int length, screenheight, screenwidth;
   boolean isClicked;
   Auto_Cut_AssetsDataBaseHelper db = null;
   boolean doScale = false;


   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);


      setContentView(R.layout.auto_cut_act_hometab);


      // Ad setup runs only when online; offline, BannerAd_Load is never called and the ad
      // container is left as the layout defines it.
      if (ADManageMethods.isOnline(Auto_Cut_HomeTab.this)) {
         utila_ads.isShowingAd = false;
         ADModuleManager.Set_Sequence(Auto_Cut_HomeTab.this);
         BannerAd_Load(Auto_Cut_HomeTab.this, "50");
      }


      t1 = (TextView) findViewById(R.id.txt1);

      Typeface tf = Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf");
      context = getApplicationContext();
      // The font loaded from assets is also stored statically so other screens can use the same
      // Typeface.
      Auto_Cut_Utils.tf = tf;

      t1.setTypeface(tf);

      // Assiging the Sliding Tab Layout View
      tabs = (TabLayout) findViewById(R.id.sliding_tabs);


      // Assiging the ViewPager View and setting the adapter
      viewPager = (ViewPager) findViewById(R.id.pager);
      Auto_Cut_Universal.fadt = new TabPagerAdapter(getSupportFragmentManager(), Auto_Cut_HomeTab.this);
      viewPager.setAdapter(Auto_Cut_Universal.fadt);
      Auto_Cut_Universal.vobj = viewPager;

      // Attaching the viewPager to the tab
      tabs.setupWithViewPager(viewPager);

      btnBack = (ImageView) findViewById(R.id.btn_back);
      btnBack.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {

            // Goes through onBackPressed so the shared-list cleanup and the return to the main
            // activity also run for this button.
            onBackPressed();

         }
      });


   }


   // -----------------------------------------------------------------------------------------------
   public class TabPagerAdapter extends FragmentPagerAdapter {

      Context context;

      public TabPagerAdapter(FragmentManager fm, Context main) {
         super(fm);
         this.context = main;
      }

      // This method return the titles for the Tabs in the Tab Strip

      @Override
      public CharSequence getPageTitle(int position) {
         // Only positions below getCount are requested, so both index 0 and index 1 exist in
         // Titles.
         return Titles[position];
      }

      @Override
      public void startUpdate(ViewGroup container) {
         super.startUpdate(container);
      }

      // This method return the Fragment for the every position in the View Pager
      @Override
      public Fragment getItem(int position) {
         switch (position) {
            case 0:

               // Each page is built by its factory with the outer activity, not the adapter's
               // stored context.
               return Auto_Cut_Fragmentphoto.newInstance(position, Auto_Cut_HomeTab.this);
            case 1:
               return Auto_Cut_FragementAlbum.newInstance(position, Auto_Cut_HomeTab.this);

         }
         // Reached only for a position outside 0 and 1, which a count of 2 never produces.
         return null;
      }

      // This method return the Number of tabs for the tabs Strip
      @Override
      public int getCount() {
         return PAGE_COUNT;
      }

      /**
       * Must stay equal to the length of Titles and to the number of cases in getItem.
       */
      int PAGE_COUNT = 2;

      /**
       * Returning POSITION_NONE for every object makes notifyDataSetChanged drop and
       * re-instantiate each page instead of keeping it in place.
       */
      public int getItemPosition(Object object) {
         return POSITION_NONE;
      }
   }

   /**
    * Looks up the media store row whose DATA column equals the file's absolute path.
    */
   public static Uri getImageContentUri(Context context, File imageFile) {
      String filePath = imageFile.getAbsolutePath();
      Cursor cursor = context.getContentResolver().query(
         MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
         MediaStore.Images.Media.DATA + "=? ",
         new String[]{filePath}, null);

      // When a row matches, the URI is the external images URI with the row id appended, so id 42
      // gives that URI followed by "/42".
      if (cursor != null && cursor.moveToFirst()) {
         int id = cursor.getInt(cursor
            .getColumnIndex(MediaStore.MediaColumns._ID));
         cursor.close();
         return Uri.withAppendedPath(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
      } else {
         if (cursor != null) {
            cursor.close();
         }
         // With no matching row, a row is inserted only if the file exists, and insert's URI is
         // returned; a missing file gives null.
         if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(
               MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
         } else {
            return null;
         }
      }
   }

   public int dpToPx(int dp) {
      DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
      // Scales by the horizontal physical dpi rather than the logical density, so with an xdpi of
      // 320 against the default of 160, 10 dp becomes 20 px.
      return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      try {
         // Clearing the shared selection lists makes the next visit start empty; if any clear
         // throws, the catch still finishes this screen.
         Auto_Cut_Utils.myUri.clear();
         Auto_Cut_Utils.selectedImagesUri.clear();
         Auto_Cut_Utils.createImageList.clear();
         Auto_Cut_Utils.imageUri.clear();

         startActivity(new Intent(this, Auto_Cut_MainActivity.class));
         Auto_Cut_HomeTab.this.finish();
      } catch (Exception e) {
         Auto_Cut_HomeTab.this.finish();
      }
   }

   /**
    * Does anything only when getIsAdShow returns 1, and otherwise hides rlay_ad. It resets both
    * banner counters and then chooses a loader by the platform code: "1", "2", "3" or "4". Any
    * other code loads nothing but still sets the background color. The height string is passed
    * through unchanged. Exceptions are caught and logged.
    */
   public static void BannerAd_Load(Activity mContext, String mNativeAdHeight) {

      try {
         Log.println(Log.ASSERT, "#platformnext_banner", String.valueOf(ADModuleManager.platformnext_banner));

         if (PREFPreference_Manager.getIsAdShow() == 1) {

            ADModuleManager.banner_cnt = 0;
            ADModuleManager.admbanner_cnt = 0;

            if (ADModuleManager.platformnext_banner != null) {
               Log.println(Log.ASSERT, "banner ads 1", PREFPreference_Manager.getAdmobBanner());
               if (ADModuleManager.platformnext_banner.equals("1")) {
                  ADModuleManager.LoadFB_Banner(mContext, mNativeAdHeight);
               } else if (ADModuleManager.platformnext_banner.equals("2")) {
                  ADModuleManager.LoadAdmob_Banner(mContext, PREFPreference_Manager.getAdmobBanner(), mNativeAdHeight);

               } else if (ADModuleManager.platformnext_banner.equals("3")) {
                  ADModuleManager.LoadAdmanager_Banner(mContext, PREFPreference_Manager.getAdmanagerBanner(), mNativeAdHeight);
               } else if (ADModuleManager.platformnext_banner.equals("4")) {
                  Log.e("#1ban_4_pltactt", String.valueOf(ADModuleManager.platformnext_banner));
                  // Code "4" sets the custom-banner flag before BannerAd_Show is called.
                  ADModuleManager.Iscustom_banner = true;
                  ADModuleManager.BannerAd_Show(mContext, mNativeAdHeight);
               }
               mContext.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
            }

            // Applied whether or not a platform code is set; a color string that Color.parseColor
            // cannot read throws and ends in the catch.
            mContext.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));

         } else {
            mContext.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
         }


      } catch (Exception e) {
         Log.e("#1bancatch_ban", e.getMessage());
         e.printStackTrace();
      }

   }

   @Override
   public void onPause() {
      // The null checks let this run when no view of that kind exists; the views are paused before
      // super.onPause.
      if (ADModuleManager.mAdView != null) {
         ADModuleManager.mAdView.pause();
      }
      if (ADModuleManager.mAdmanagerView != null) {
         ADModuleManager.mAdmanagerView.pause();
      }
      super.onPause();
   }

   @Override
   public void onResume() {
      // Both views are resumed before super.onResume runs.
      if (ADModuleManager.mAdView != null) {
         ADModuleManager.mAdView.resume();
      }

      if (ADModuleManager.mAdmanagerView != null) {
         ADModuleManager.mAdmanagerView.resume();
      }
      super.onResume();
   }

   /**
    * Called before the activity is destroyed
    */
   @Override
   public void onDestroy() {
      // Both views are released before super.onDestroy; the static fields keep the destroyed
      // objects.
      if (ADModuleManager.mAdView != null) {
         ADModuleManager.mAdView.destroy();
      }

      if (ADModuleManager.mAdmanagerView != null) {
         ADModuleManager.mAdmanagerView.destroy();
      }
      super.onDestroy();
   }


}
