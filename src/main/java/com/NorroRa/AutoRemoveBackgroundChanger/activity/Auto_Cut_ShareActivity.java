/*
 * Shows the finished picture from Auto_Cut_Utils.final_bitmap, with buttons to share the saved
 * file, go back to editing or return to the main screen, while it also loads a banner and asks for
 * an in-app review. Each share button turns the path in Auto_Cut_Edit_activity.filee into a
 * content URI through FileProvider. It sends that URI with a store link as an ACTION_SEND, either
 * to one fixed package or through a chooser. The static utila_ads.isShowingAd flag is set true
 * before handing off to another app. It is set false in onResume, in onActivityResult and, when
 * online, in onCreate. The save and edit buttons navigate only from the onAdDismissed callback
 * they pass to ADModuleManager.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADManageMethods;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.ADModuleManager;
import com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller.PREFPreference_Manager;
import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.utila_ads;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.File;

public class Auto_Cut_ShareActivity  extends AppCompatActivity {

    ImageView back_,save_image,twitter_,facebook_, instagram_,whatsup_,more_;
    private EditText rate_edit;
    private RelativeLayout rate_now;
    private Dialog dialog;
    RelativeLayout save_btn,edit_btn;
    /**
     * Created in onCreate, where it must be set before showRateApp, which dereferences it.
     */
    private ReviewManager reviewManager;
    TextView exit_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_cut_activity_share);

        save_image = (ImageView) findViewById(R.id.save_image);

//        ************ADS**********************************

        if (ADManageMethods.isOnline(this)) {
            // Clears the flag on entry; the banner is loaded only after setContentView, since
            // BannerAd_Load looks up rlay_ad in this layout.
            utila_ads.isShowingAd = false;
            ADModuleManager.Set_Sequence(this);
            BannerAd_Load(this, "50");
        }


        // Because this runs in onCreate, the review request starts on every creation of the
        // screen, including re-creation after a configuration change such as rotation.
        reviewManager = ReviewManagerFactory.create(this);
        showRateApp();


        // The picture shown is the in-memory final_bitmap, while every share button sends the file
        // at Auto_Cut_Edit_activity.filee instead.
        BitmapDrawable bm = new BitmapDrawable(getResources(), Auto_Cut_Utils.final_bitmap);
        save_image.setBackgroundDrawable(bm);

        back_=(ImageView) findViewById(R.id.back_);
        back_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new edit screen without flags or finish(), so this screen stays on the
                // back stack below it.
                Intent intent = new Intent(Auto_Cut_ShareActivity.this, Auto_Cut_Edit_activity.class);
                startActivity(intent);
            }
        });
        save_btn=(RelativeLayout) findViewById(R.id.save_btn);
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Auto_Cut_ShareActivity.this, "Save Image", Toast.LENGTH_SHORT).show();
                // No navigation happens here directly; the main screen opens only if
                // ADModuleManager calls onAdDismissed on this listener.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_ShareActivity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Auto_Cut_ShareActivity.this, Auto_Cut_MainActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });
        edit_btn=(RelativeLayout) findViewById(R.id.edit_btn);
        edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same deferral as the save button, but the callback opens the edit screen.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Auto_Cut_ShareActivity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Auto_Cut_ShareActivity.this, Auto_Cut_Edit_activity.class);
                        startActivity(intent);
                    }
                });

            }
        });
        facebook_=(ImageView) findViewById(R.id.facebook_);
        facebook_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before handing off to another app and reset when this screen resumes, so ad
                // code can tell the user left on purpose.
                utila_ads.isShowingAd = true;
                // The file must lie under a path exposed by the provider registered for this
                // authority, otherwise getUriForFile throws IllegalArgumentException.
                File file = new File(Auto_Cut_Edit_activity.filee+ "");
                Uri bmpUri = FileProvider.getUriForFile(Auto_Cut_ShareActivity.this, "com.NorroRa.AutoRemoveBackgroundChanger.provider", file);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // This first type is replaced by the later setType call, so the intent goes out as
                // image/jpeg with the store link as EXTRA_TEXT beside the stream.
                sendIntent.setType("text/plain");
                // Targeting one package makes startActivity throw ActivityNotFoundException when
                // that app is not installed, and the catch below turns that into a toast.
                sendIntent.setPackage("com.facebook.katana");
                String shareBodyText = "\nLet me recommend you this application\n\n" +
                        "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
                sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                sendIntent.setType("image/jpeg");
                // Grants the receiving app read access to the content URI; without this grant the
                // target could not open the file behind it.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Auto_Cut_ShareActivity.this, "facebook not installed", Toast.LENGTH_SHORT).show();

                }
            }
        });
        instagram_=(ImageView) findViewById(R.id.instagram_);
        instagram_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                utila_ads.isShowingAd = true;


                // Same steps as the previous button: content URI, fixed target package, image type
                // with the store link, and a read grant.
                File file = new File(Auto_Cut_Edit_activity.filee+ "");
                Uri bmpUri = FileProvider.getUriForFile(Auto_Cut_ShareActivity.this, "com.NorroRa.AutoRemoveBackgroundChanger.provider", file);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Only the target package and the toast text differ from the previous share
                // handler.
                sendIntent.setPackage("com.instagram.android");
                String shareBodyText = "\nLet me recommend you this application\n\n" +
                        "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
                sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                sendIntent.setType("image/jpeg");
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Auto_Cut_ShareActivity.this, "instagram not installed", Toast.LENGTH_SHORT).show();

                }
            }
        });
        whatsup_=(ImageView) findViewById(R.id.whatsup_);
        whatsup_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utila_ads.isShowingAd = true;

                File file = new File(Auto_Cut_Edit_activity.filee+ "");

                // Logs the resolved path before the URI is built, which helps when getUriForFile
                // rejects it.
                Log.println(Log.ASSERT, "file--", file + "--");

                Uri bmpUri = FileProvider.getUriForFile(Auto_Cut_ShareActivity.this, "com.NorroRa.AutoRemoveBackgroundChanger.provider", file);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // A missing target app ends in the catch below with a toast, and the flag stays
                // true until this screen resumes.
                sendIntent.setPackage("com.whatsapp");
                String shareBodyText = "\nLet me recommend you this application\n\n" +
                        "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
                sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                sendIntent.setType("image/jpeg");
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Auto_Cut_ShareActivity.this, "Whatapp not installed", Toast.LENGTH_SHORT).show();

                }
            }
        });

        twitter_=(ImageView) findViewById(R.id.twitter_);
        twitter_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utila_ads.isShowingAd = true;

                File file = new File(Auto_Cut_Edit_activity.filee+ "");


                // Same URI and intent setup as the other single-app buttons, aimed at another
                // package.
                Uri bmpUri = FileProvider.getUriForFile(Auto_Cut_ShareActivity.this, "com.NorroRa.AutoRemoveBackgroundChanger.provider", file);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.twitter.android");
                String shareBodyText = "\nLet me recommend you this application\n\n" +
                        "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
                sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                sendIntent.setType("image/jpeg");
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Auto_Cut_ShareActivity.this, "twitter not installed", Toast.LENGTH_SHORT).show();

                }
            }
        });


        more_=(ImageView) findViewById(R.id.more_);
        more_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utila_ads.isShowingAd = true;
                File file = new File(Auto_Cut_Edit_activity.filee+ "");
                Log.println(Log.ASSERT, "fileeee", file + "--");
                Uri bmpUri = FileProvider.getUriForFile(Auto_Cut_ShareActivity.this, "com.NorroRa.AutoRemoveBackgroundChanger.provider", file);

                // Unlike the other buttons, no package is set, so the chooser lets the user pick
                // any app that handles an image/jpeg send.
                Intent shareIntent = new Intent();
                String shareBody = "\nLet me recommend you this application\n\n" +
                        "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                shareIntent.setType("image/jpeg");
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

    }

    public void rateApp(Activity activ) {
        if (isOnline()) {
            String appPackageName = getPackageName();
            Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                activ.startActivity(rateAppIntent);
            } catch (ActivityNotFoundException e) {
                String packageName = activ.getPackageName();
                activ.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else {
            Toast.makeText(activ, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns true only when an active network exists and is connected or connecting; a null
     * NetworkInfo, meaning no active network, gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Same banner setup as the one in the image-list screen, used here with its own placement
     * string: it resets the two counters, picks the loader from platformnext_banner, and sets the
     * container's colour. When getIsAdShow() is not 1 it hides rlay_ad, and every exception is
     * caught and logged.
     */
    public static void BannerAd_Load(final Activity _activity, String ADPtacemant) {
        try {
            Log.println(Log.ASSERT, "#platformnext_banner", String.valueOf(ADModuleManager.platformnext_banner));
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                if (ADModuleManager.platformnext_banner != null) {
                    Log.println(Log.ASSERT, "banner ads 1", PREFPreference_Manager.getAdmobBanner());
                    // Values 1 to 4 each call one ADModuleManager entry point. Value 4 also sets
                    // Iscustom_banner before BannerAd_Show, and any other value loads nothing.
                    if (ADModuleManager.platformnext_banner.equals("1")) {
                        ADModuleManager.LoadFB_Banner(_activity, ADPtacemant);
                    } else if (ADModuleManager.platformnext_banner.equals("2")) {
                        ADModuleManager.LoadAdmob_Banner(_activity, PREFPreference_Manager.getAdmobBanner(), ADPtacemant);
                    } else if (ADModuleManager.platformnext_banner.equals("3")) {
                        ADModuleManager.LoadAdmanager_Banner(_activity, PREFPreference_Manager.getAdmanagerBanner(), ADPtacemant);
                    } else if (ADModuleManager.platformnext_banner.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(ADModuleManager.platformnext_banner));
                        ADModuleManager.Iscustom_banner = true;
                        ADModuleManager.BannerAd_Show(_activity, ADPtacemant);
                    }
                    _activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                _activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));

            } else {
                _activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Pauses the shared static ad views before the system pause; each may be null if it was
        // never created.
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
        // Resumes the shared views that exist, before super.onResume().
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.resume();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.resume();
        }
        // Back from the app the picture was shared with.
        utila_ads.isShowingAd = false;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Destroys the shared views with this screen, so later screens need new instances.
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.destroy();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.destroy();
        }

        super.onDestroy();
    }


    /**
     * Asks the review API for a ReviewInfo and, on success, launches the review flow with it. The
     * API decides whether a prompt actually appears, and the completion listener gets no word of
     * what the user did. If the request fails, the fallback dialog is shown only while the
     * activity is not finishing, so no dialog is attached to a closing window.
     */
    public void showRateApp() {
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {

                    // nothing to do once the review flow has finished
                });
            } else if (!isFinishing()) {
                // review flow unavailable: ask through a dialog instead, while the screen is open
                showRateAppFallbackDialog();
            }
        });
    }

    /**
     * Builds a three-button dialog: the positive button opens the store page, and the negative and
     * neutral buttons only dismiss the dialog.
     */
    private void showRateAppFallbackDialog() {


        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);

        builder.setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_btn_pos, (dialog, which) -> {
                    // Go to Google Play Store
                    redirectToPlayStore();
                })
                .setNegativeButton(R.string.rate_btn_neg, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNeutralButton(R.string.rate_btn_nut, (dialog, which) -> {

                    dialog.dismiss();
                })
                .setOnDismissListener(dialog -> {
                })
                .show();
    }

    public void redirectToPlayStore() {


        String appPackageName = getPackageName();


        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume, so the flag is already cleared when control
        // returns from a started activity.
        utila_ads.isShowingAd = false;
    }

}
