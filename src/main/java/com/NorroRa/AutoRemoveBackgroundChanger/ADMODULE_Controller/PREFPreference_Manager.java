/*
 * Static access to one SharedPreferences file named SharedPref, which holds ad unit IDs, ad
 * sequences, colours, counts and app links. init() must run before any getter or editor call,
 * because all of them use the static sharedPreferences and editor fields it sets, and it takes its
 * context from MyAppControl.getContext(). Writes go through the two editor overloads, each of
 * which applies at once. Reads return a fixed default when a key is absent.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.NorroRa.AutoRemoveBackgroundChanger.MyAppControl;

public class PREFPreference_Manager {
    public static String PREFS_NAME = "MyPrefsFile";
    public static SharedPreferences settings;
    public static SharedPreferences sharedPreferences;

    public static SharedPreferences.Editor editor;

    public PREFPreference_Manager() {
        super();
    }

    /**
     * Repeated calls reopen the same file and replace the shared editor.
     */
    public static void init() {
        sharedPreferences = MyAppControl.getContext().getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }



    /**
     * The default is a single space, not an empty string, so a caller comparing against "" treats
     * a missing value as present.
     */
    public static String category_ID() {
        return sharedPreferences.getString("category_ID", " ");
    }

    /**
     * Uses apply, which writes to disk asynchronously. The new value is visible to the getters
     * right away but may not yet be on disk.
     */
    public static void editor(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Int overload. A key saved as an int must be read with getInt; reading it with getString
     * throws ClassCastException.
     */
    public static void editor(String key, int posi) {
        editor.putInt(key, posi);
        editor.apply();
    }

    /**
     * Defaults to 1 before any value is saved, as do InterstitialLoader and IsCustomAdShow.
     */
    public static int getIsAdShow() {
        return sharedPreferences.getInt("IsAdShow", 1);
    }

    /**
     * The four sequence getters return an empty string when no value is saved, so callers get no
     * sequence until one is stored.
     */
    public static String getNative_sequence() {
        return sharedPreferences.getString("Native_sequence", "");
    }

    public static String getBanner_sequence() {
        return sharedPreferences.getString("Banner_sequence", "");
    }

    public static String getInterstitial_sequence() {
        return sharedPreferences.getString("Interstitial_sequence", "");
    }

    public static String getRewarded_sequence() {
        return sharedPreferences.getString("Rewarded_sequence", "");
    }

    /**
     * Each ad unit ID getter defaults to an empty string, so an empty string is the only sign of a
     * missing ID.
     */
    public static String getAdmobAppOpen() {
        return sharedPreferences.getString("AdmobAppOpen", "");
    }

    public static String getAdmobInterstitial() {
        return sharedPreferences.getString("AdmobInterstitial", "");
    }

    public static String getAdmobInterstitial2() {
        return sharedPreferences.getString("AdmobInterstitial2", "");
    }

    public static String getAdmanagerInterstitial() {
        return sharedPreferences.getString("AdmanagerInterstitial", "");
    }

    public static String getAdmanagerInterstitial2() {
        return sharedPreferences.getString("AdmanagerInterstitial2", "");
    }

    public static String getAdmobNative() {
        return sharedPreferences.getString("AdmobNative", "");
    }

    public static String getAdmobNative2() {
        return sharedPreferences.getString("AdmobNative2", "");
    }

    public static String getAdmanagerNative() {
        return sharedPreferences.getString("AdmanagerNative", "");
    }

    public static String getAdmanagerNative2() {
        return sharedPreferences.getString("AdmanagerNative2", "");
    }


    public static String getAdmobBanner() {
        return sharedPreferences.getString("AdmobBanner", "");
    }

    public static String getAdmobBanner2() {
        return sharedPreferences.getString("AdmobBanner2", "");
    }

    public static String getAdmanagerBanner() {
        return sharedPreferences.getString("AdmanagerBanner", "");
    }

    public static String getAdmanagerBanner2() {
        return sharedPreferences.getString("AdmanagerBanner2", "");
    }

    public static String getAdmobRewardedVideo() {
        return sharedPreferences.getString("AdmobRewardedVideo", "");
    }

    public static String getAdmobRewardedVideo2() {
        return sharedPreferences.getString("AdmobRewardedVideo2", "");
    }

    public static String getAdmanagerRewardedVideo() {
        return sharedPreferences.getString("AdmanagerRewardedVideo", "");
    }

    public static String getAdmanagerRewardedVideo2() {
        return sharedPreferences.getString("AdmanagerRewardedVideo2", "");
    }
    /**
     * The fb getters read the keys fbBanner, fbInterstitial, fbnative and fbreward, which differ
     * from the method names, so saving must use those exact keys.
     */
    public static String getfbBannerID() {
        return sharedPreferences.getString("fbBanner", "");
    }
    public static String getfbInterstitialID() {
        return sharedPreferences.getString("fbInterstitial", "");
    }
    public static String getfbnativeID() {
        return sharedPreferences.getString("fbnative", "");
    }
    public static String getfbrewardID() {
        return sharedPreferences.getString("fbreward", "");

    }

    /**
     * The colour getters store and return strings, not ints, so a value saved under these keys
     * with the int editor overload would throw ClassCastException on read.
     */
    public static String getNativeadbgColor() {
        return sharedPreferences.getString("NativeBGColor", "#D6CFCF");
    }
    public static String getNativeadbgTextColor() { return sharedPreferences.getString("NativeBGTextColor", "#000"); }

    public static String getNativeButtonColor() { return sharedPreferences.getString("NativeButtonColor", "#0C65FF"); }

    public static String getNativeButtonTextColor() { return sharedPreferences.getString("NativeButtonTextColor", "#FFFFFF"); }

    /**
     * Int defaults apply until a value is saved: 3 for AdCount and 2000 for InterstitialSecond.
     */
    public static int getAdCount() {
        return sharedPreferences.getInt("AdCount", 3);
    }

    public static int getInterstitialSecond() {
        return sharedPreferences.getInt("InterstitialSecond", 2000);
    }
    public static int getInterstitialLoader() {
        return sharedPreferences.getInt("InterstitialLoader", 1);
    }
    public static int getIsCustomAdShow() {
        return sharedPreferences.getInt("IsCustomAdShow", 1);
    }
    /**
     * Customlink and Customphpfile fall back to a built-in base address and a script name when
     * nothing is saved.
     */
    public static String getCustomlink() {
        return sharedPreferences.getString("Customlink", "https://custom-ads.example/AA_Custom/");
    }
    public static String getCustomphpfile() {
        return sharedPreferences.getString("Customphpfile", "custom_ad_all.php");
    }
    public static String getEmailID() {
        return sharedPreferences.getString("EmailID", "");
    }
    public static String getPrivacy() {
        return sharedPreferences.getString("privacy", "");
    }
    public static String getterms_of_usea_greement() {
        return sharedPreferences.getString("terms_of_usea_greement", "");
    }
    public static String getPublication() {
        return sharedPreferences.getString("publication", "");
    }
    public static String getOnesignal_ID() {
        return sharedPreferences.getString("Onesignal_ID", "");
    }
    /**
     * Defaults to an empty string. ToastFile compares this value with "100".
     */
    public static String getcheckupdate() {
        return sharedPreferences.getString("checkupdate", "");
    }

    /**
     * The three Qureka_Ad getters default to 0, unlike the other int values here, which default to
     * 1 or higher.
     */
    public static int StartScreen_Qureka_Ad() {
        return sharedPreferences.getInt("StartScreen_Qureka_Ad", 0);
    }

    public static int Header_Qureka_Ad() {
        return sharedPreferences.getInt("Header_Qureka_Ad", 0);
    }

    public static int Edit_screen_Qureka_Ad() {
        return sharedPreferences.getInt("Edit_screen_Qureka_Ad", 0);
    }
}
