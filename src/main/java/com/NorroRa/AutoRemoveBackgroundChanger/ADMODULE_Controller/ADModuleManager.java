/*
 * Loads and shows banner, interstitial and rewarded ads from static state shared by every screen.
 * Set_Sequence must run first: until then all three sequences are empty, so interstitial and
 * rewarded loads return at once. A banner load that fails hands over to nextBanner, which walks
 * the banner sequence by banner_cnt and ends in BannerAd_Show, which either shows a custom card or
 * hides the container. Interstitial and rewarded loads recurse through their sequences by index
 * and keep at most one ready ad each, and showing an interstitial uses it up and starts a new load
 * once it closes.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Static ad facade. Each ad kind has a sequence of networks stored by MyAppControl
 * ("1" Facebook, "2" AdMob, "3" Ad Manager, "4" the app's own custom ads, comma separated): a load
 * starts with the first network and falls through to the next one when a network has no ad.
 * Interstitials show every getAdCount() clicks; the caller's listener always runs afterwards, and
 * straight away when ads are off or no ad is ready, so every screen moves on.
 */
public class ADModuleManager {

    /**
     * The one callback a show request runs when the screen may move on.
     */
    public interface AdListener {
        void onAdDismissed();
    }

    /** The banner network the next BannerAd_Load uses. */
    public static String platformnext_banner;
    /** Networks of the banner sequence already tried by the current load. */
    public static int banner_cnt = 0;
    public static int admbanner_cnt = 0;
    /**
     * Set when the banner walk reaches "4"; BannerAd_Show shows a card only while it is true, and
     * Set_Sequence clears it.
     */
    public static boolean Iscustom_banner = false;
    /**
     * The most recent banner views of each Google kind, replaced by every new load.
     */
    public static AdView mAdView;
    public static AdManagerAdView mAdmanagerView;

    /**
     * Parsed network codes such as [2, 1, 4], replaced as a whole by Set_Sequence.
     */
    static List<String> bannerSequence = new ArrayList<>();
    static List<String> interstitialSequence = new ArrayList<>();
    static List<String> rewardedSequence = new ArrayList<>();
    /**
     * The single loaded interstitial ready to show, or null while there is none.
     */
    static InterstitialAd interstitialAd;
    static RewardedAd rewardedAd;
    /**
     * Counts show requests made while ads are on, across all screens.
     */
    static int clickCount = 0;
    /**
     * Custom ads picked in advance by the Load1 methods; each one is null when the list was empty
     * at pick time.
     */
    static ModelCustomAd customInterstitial, customNative, customSmallNative;

    /**
     * Blank parts are dropped, so " 2, ,4," gives [2, 4] and an empty string gives an empty list.
     */
    static List<String> sequence(String value) {
        List<String> list = new ArrayList<>();
        for (String s : value.split(",")) {
            if (!s.trim().isEmpty()) list.add(s.trim());
        }
        return list;
    }

    public static void Set_Sequence(Activity activity) {
        bannerSequence = sequence(PREFPreference_Manager.getBanner_sequence());
        interstitialSequence = sequence(PREFPreference_Manager.getInterstitial_sequence());
        rewardedSequence = sequence(PREFPreference_Manager.getRewarded_sequence());
        // Null when the sequence is empty.
        platformnext_banner = bannerSequence.isEmpty() ? null : bannerSequence.get(0);
        Iscustom_banner = false;
    }

    // ---- banners ----

    static int bannerHeight(Activity activity, String height) {
        // Converts a height in dp to pixels, for example "50" at density 3.0 gives 150.
        return (int) (Integer.parseInt(height) * activity.getResources().getDisplayMetrics().density);
    }

    static void showInContainer(Activity activity, View ad) {
        ViewGroup container = activity.findViewById(R.id.rlay_ad);
        // A screen without the rlay_ad container simply shows no banner.
        if (container == null) return;
        // Clearing first makes a new banner replace the old one instead of stacking beside it.
        container.removeAllViews();
        container.addView(ad);
        container.setVisibility(View.VISIBLE);
    }

    /** Tries the network after the one that just had no banner, or the custom banner at the end. */
    static void nextBanner(Activity activity, String height) {
        // banner_cnt counts the positions already tried. With [1, 2, 4], a failed network 1 banner
        // moves to index 1 and loads network 2; if that fails too, index 2 sets Iscustom_banner
        // and falls through to BannerAd_Show.
        banner_cnt++;
        if (banner_cnt < bannerSequence.size()) {
            platformnext_banner = bannerSequence.get(banner_cnt);
            switch (platformnext_banner) {
                case "1":
                    LoadFB_Banner(activity, height);
                    return;
                case "2":
                    LoadAdmob_Banner(activity, PREFPreference_Manager.getAdmobBanner(), height);
                    return;
                case "3":
                    LoadAdmanager_Banner(activity, PREFPreference_Manager.getAdmanagerBanner(), height);
                    return;
                case "4":
                    Iscustom_banner = true;
                    break;
                default:
                    // An unknown code is skipped by moving on to the next position.
                    nextBanner(activity, height);
                    return;
            }
        }
        // Reached after "4" or once the sequence is used up; without "4" the container is hidden.
        BannerAd_Show(activity, height);
    }

    public static void LoadFB_Banner(Activity activity, String height) {
        // "50" gives the 50-high banner and any other height the 90-high one.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, PREFPreference_Manager.getfbBannerID(),
                height.equals("50") ? com.facebook.ads.AdSize.BANNER_HEIGHT_50 : com.facebook.ads.AdSize.BANNER_HEIGHT_90);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                nextBanner(activity, height);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                showInContainer(activity, adView);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        }).build());
    }

    /**
     * Serves both Google banner kinds, since both views extend BaseAdView.
     */
    static void loadGoogleBanner(Activity activity, BaseAdView adView, String adUnitId, String height) {
        adView.setAdUnitId(adUnitId);
        // "50" gives BANNER and any other height LARGE_BANNER.
        adView.setAdSize(height.equals("50") ? AdSize.BANNER : AdSize.LARGE_BANNER);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                showInContainer(activity, adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failure moves the walk on to the next network.
                admbanner_cnt++;
                nextBanner(activity, height);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void LoadAdmob_Banner(Activity activity, String adUnitId, String height) {
        mAdView = new AdView(activity);
        loadGoogleBanner(activity, mAdView, adUnitId, height);
    }

    public static void LoadAdmanager_Banner(Activity activity, String adUnitId, String height) {
        mAdmanagerView = new AdManagerAdView(activity);
        loadGoogleBanner(activity, mAdmanagerView, adUnitId, height);
    }

    /** The custom house banner: one of the custom ads in a small card, opening its link on a tap. */
    public static void BannerAd_Show(Activity activity, String height) {
        // With no custom banner to show the container is hidden, since only showInContainer makes
        // it visible.
        if (!Iscustom_banner || PREFPreference_Manager.getIsCustomAdShow() != 1 || ADManageMethods.listCustomAds.isEmpty()) {
            ViewGroup container = activity.findViewById(R.id.rlay_ad);
            if (container != null) container.setVisibility(View.GONE);
            return;
        }
        // Prefers the small native ad picked in advance; the list is known to be non-empty here,
        // so the random pick is never null.
        ModelCustomAd ad = customSmallNative != null ? customSmallNative : randomCustomAd();
        // "50" uses the small layout and any other height the 100 layout.
        View view = LayoutInflater.from(activity).inflate(height.equals("50") ? R.layout.item_custom_small_50 : R.layout.item_custom_small_100, null);
        fillCustomAd(activity, view, ad);
        showInContainer(activity, view);
    }

    static void fillCustomAd(Activity activity, View view, ModelCustomAd ad) {
        TextView title = view.findViewById(R.id.tvTitle);
        TextView description = view.findViewById(R.id.tvDescription);
        title.setText(ad.getTitle());
        description.setText(ad.getdescription());
        // Colours are parsed from stored strings such as "#FFFFFF", and Color.parseColor throws
        // IllegalArgumentException on a malformed one.
        int textColor = Color.parseColor(PREFPreference_Manager.getNativeadbgTextColor());
        title.setTextColor(textColor);
        description.setTextColor(textColor);
        TextView button = view.findViewById(R.id.btn1);
        button.setText(ad.getbtn_name());
        button.setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeButtonColor()));
        button.setTextColor(Color.parseColor(PREFPreference_Manager.getNativeButtonTextColor()));
        view.setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
        ImageView icon = view.findViewById(R.id.icone);
        // The logo is loaded only when a URL is present; otherwise the icon keeps what the layout
        // gives it.
        if (ad.getLogoUrl() != null && !ad.getLogoUrl().isEmpty()) Glide.with(activity).load(ad.getLogoUrl()).into(icon);
        // Tapping the button or anywhere on the card opens the same link.
        View.OnClickListener open = v -> ADManageMethods.Call_CustomLink(activity, ad.getLink(), ad.getQureka_browser());
        button.setOnClickListener(open);
        view.setOnClickListener(open);
    }

    static ModelCustomAd randomCustomAd() {
        List<ModelCustomAd> ads = ADManageMethods.listCustomAds;
        // Returns null for an empty list, otherwise an ad picked uniformly at random.
        return ads.isEmpty() ? null : ads.get(new Random().nextInt(ads.size()));
    }

    // ---- custom ads, picked once the custom-ads list has arrived ----

    public static void CustomInterstitialAd_Load1(Context context) {
        // The pick stays fixed until the custom interstitial is closed, when a new one is picked.
        customInterstitial = randomCustomAd();
    }

    public static void CustomNativeAd_Load1(Context context) {
        customNative = randomCustomAd();
    }

    public static void CustomSmallNativeAd_Load1(Context context) {
        customSmallNative = randomCustomAd();
    }

    // ---- interstitial and rewarded ----

    public static void Interstitial_Ad_Load(Activity activity) {
        loadInterstitial(activity, 0);
    }

    static void loadInterstitial(Activity activity, int index) {
        // Stops when ads are off or the sequence is used up; after a failed last network,
        // interstitialAd is already null.
        if (PREFPreference_Manager.getIsAdShow() != 1 || index >= interstitialSequence.size()) return;
        String network = interstitialSequence.get(index);
        // Only codes "2" and "3" have an interstitial unit; any other code gives null and is
        // skipped.
        String id = network.equals("2") ? PREFPreference_Manager.getAdmobInterstitial()
                : network.equals("3") ? PREFPreference_Manager.getAdmanagerInterstitial() : null;
        if (id == null) {
            // Facebook has no interstitial here, and "4" is the custom one picked from the list.
            loadInterstitial(activity, index + 1);
            return;
        }
        // Loads asynchronously: with [2, 3], a failed AdMob load calls back with index 1 and tries
        // Ad Manager.
        InterstitialAd.load(activity, id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // A later successful load replaces any ad still held.
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
                loadInterstitial(activity, index + 1);
            }
        });
    }

    public static void RewardedVideoAd_Load(Activity activity) {
        loadRewarded(activity, 0);
    }

    static void loadRewarded(Activity activity, int index) {
        // Walks the rewarded sequence the same way as loadInterstitial, holding the result in
        // rewardedAd.
        if (PREFPreference_Manager.getIsAdShow() != 1 || index >= rewardedSequence.size()) return;
        String network = rewardedSequence.get(index);
        String id = network.equals("2") ? PREFPreference_Manager.getAdmobRewardedVideo()
                : network.equals("3") ? PREFPreference_Manager.getAdmanagerRewardedVideo() : null;
        if (id == null) {
            loadRewarded(activity, index + 1);
            return;
        }
        RewardedAd.load(activity, id, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
                loadRewarded(activity, index + 1);
            }
        });
    }

    /**
     * Counts the click; every getAdCount() clicks an interstitial shows (behind the ad loader for
     * getInterstitialSecond() ms when getInterstitialLoader() is 1) and the listener runs when it
     * is closed. Otherwise the listener runs at once.
     */
    public static void Interstitial_Ad_Show_Count_Clicks(Activity activity, AdListener listener) {
        if (PREFPreference_Manager.getIsAdShow() != 1) {
            listener.onAdDismissed();
            return;
        }
        // Clicks count only while ads are on.
        clickCount++;
        // Math.max keeps the modulo below from dividing by zero when the stored count is 0 or
        // negative; with every = 3, clicks 1 and 2 run the listener at once and click 3 may show
        // an ad.
        int every = Math.max(1, PREFPreference_Manager.getAdCount());
        // The custom interstitial counts only when "4" is in the sequence, one has been picked and
        // custom ads are enabled.
        boolean custom = interstitialSequence.contains("4") && customInterstitial != null
                && PREFPreference_Manager.getIsCustomAdShow() == 1;
        // A click that is due but finds nothing ready still counts, so with every = 3 the next
        // chance comes at click 6.
        if (clickCount % every != 0 || (interstitialAd == null && !custom)) {
            listener.onAdDismissed();
            return;
        }
        // Google or custom is decided when the runnable runs, after any loader delay, so a Google
        // ad that finished loading during the delay is preferred.
        Runnable show = () -> {
            // The loader dialog is closed before the ad appears.
            ADManageMethods.progressDialogDismissAD();
            if (interstitialAd != null) showInterstitial(activity, listener);
            else showCustomInterstitial(activity, listener);
        };
        if (PREFPreference_Manager.getInterstitialLoader() == 1) {
            ADManageMethods.progressDialogShowAD(activity);
            // The delay is in milliseconds, posted to the main looper.
            new Handler(Looper.getMainLooper()).postDelayed(show, PREFPreference_Manager.getInterstitialSecond());
        } else {
            show.run();
        }
    }

    static void showInterstitial(Activity activity, AdListener listener) {
        // The ad is taken out and the field cleared before showing, so it shows only once and a
        // request made meanwhile finds none ready.
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Whether closed or failed to show, the listener runs and a new load starts again
                // from the first network.
                listener.onAdDismissed();
                Interstitial_Ad_Load(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                listener.onAdDismissed();
                Interstitial_Ad_Load(activity);
            }
        });
        ad.show(activity);
    }

    static void showCustomInterstitial(Activity activity, AdListener listener) {
        // The custom interstitial fills the screen in a dialog without a title bar.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.item_custom_interstitial);
        fillCustomAd(activity, dialog.findViewById(android.R.id.content), customInterstitial);
        // With cancelling off, only the close image dismisses the dialog, so the listener always
        // runs through that path.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.imgClose).setOnClickListener(v -> {
            dialog.dismiss();
            // A new custom ad is picked for the next time.
            customInterstitial = randomCustomAd();
            listener.onAdDismissed();
        });
        dialog.show();
    }
}
