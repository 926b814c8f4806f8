/*
 * Static helpers shared across screens: network checks, keyboard hiding, opening ad links, and app
 * dialogs. Call_GameMGL, Call_Qurekaquiz and Call_CrickPredchamp each read one of three link lists
 * filled elsewhere, pick an entry at random, and open it either through an external ACTION_VIEW
 * intent or through a Custom Tab pinned to the Chrome package, depending on whether its browser
 * flag is "1". Each of the two static progress dialogs is replaced every time it is shown.
 * NETWORK_RegisterNetworkReceiver and NETWORK_unregisterNetworkReceiver share the static
 * networkReceiver and must be paired on the same activity.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.NorroRa.AutoRemoveBackgroundChanger.MyAppControl;
import com.NorroRa.AutoRemoveBackgroundChanger.R;

import java.util.ArrayList;
import java.util.Random;

public class ADManageMethods {
    /**
     * Holds the receiver created by the latest NETWORK_RegisterNetworkReceiver call. A second
     * registration overwrites it, so unregistering can then reach only the newest one.
     */
    public static BroadcastReceiver networkReceiver;
    /**
     * Generic loading dialog, replaced by progressDialogShow and closed by progressDialogDismiss.
     */
    public static Dialog progressDialog;
    /**
     * Separate loading dialog for ads, so showing or dismissing one kind never touches the other.
     */
    public static Dialog progressDialog_AD;
    public static ArrayList<ModelCustomAd> listCustomAds = new ArrayList<>();
    /**
     * The link lists are read through getLink_q and getQureka_browser_q. Entries must be built
     * with the two-argument ModelCustomAd constructor, because the other constructor leaves those
     * fields null.
     */
    public static ArrayList<ModelCustomAd> linklist_Qureka = new ArrayList<>();
    /**
     * Read by Call_Qurekaquiz, with the same two-argument entry rule as linklist_Qureka.
     */
    public static ArrayList<ModelCustomAd> linklist_Quiz = new ArrayList<>();
    /**
     * Read by Call_CrickPredchamp, with the same two-argument entry rule as linklist_Qureka.
     */
    public static ArrayList<ModelCustomAd> linklist_Pred = new ArrayList<>();

    /**
     * Asks the activity's ConnectivityManager for the active network. It returns true while that
     * network is connected or still connecting, and false when none is reported. A connecting
     * state counts as online here but not in isNetworkConnected.
     */
    public static boolean isOnline(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Hides the soft keyboard for the focused view. When nothing has focus, it builds a throwaway
     * View so that the call still has a view to take a window token from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens linkweb. When Qureka_browser is "1", it sends an ACTION_VIEW intent to whatever app
     * handles the URI; otherwise it launches a Custom Tab restricted to the Chrome package.
     * Qureka_browser must be non-null because equals is called on it. An ActivityNotFoundException
     * from either path ends in a long toast instead of propagating.
     */
    public static void Call_CustomLink(Activity activity, String linkweb, String Qureka_browser) {

        try {

            Log.e("#cuslink", (Qureka_browser + "-" + linkweb));
            // Only the exact string "1" takes the external-app path; any other value, including an
            // empty string, takes the Custom Tab path.
            if (Qureka_browser.equals("1")) {
                if (linkweb != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkweb));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // When no activity resolves, a second plain intent is still started. If that
                    // one also finds no handler, its ActivityNotFoundException reaches the catch
                    // below.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    } else {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkweb));
                        activity.startActivity(viewIntent);
                    }
                }

            } else {
                CustomTabsIntent i = new CustomTabsIntent.Builder().build();
                // Pinning the tab to the Chrome package means launchUrl throws
                // ActivityNotFoundException when that package is absent, and the catch below
                // handles it.
                i.intent.setPackage("com.android.chrome");
                i.launchUrl(activity, Uri.parse(linkweb));


            }


        } catch (ActivityNotFoundException anf) {
            Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Picks one entry of linklist_Qureka uniformly at random and opens its link_q the same way
     * Call_CustomLink opens a link. An empty list does nothing. Example: with 3 entries,
     * nextInt(3) yields 0, 1 or 2, each a valid index.
     */
    public static void Call_GameMGL(Activity activity) {

        try {

            if (linklist_Qureka.size() != 0) {
                Random rand = new Random();
                int rand_int1 = rand.nextInt(linklist_Qureka.size());
                if (linklist_Qureka.get(rand_int1).getQureka_browser_q().equals("1")) {
                    if (linklist_Qureka.get(rand_int1).getLink_q() != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linklist_Qureka.get(rand_int1).getLink_q()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        } else {
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linklist_Qureka.get(rand_int1).getLink_q()));
                            activity.startActivity(viewIntent);
                        }
                    }

                } else {
                    // This inner catch takes any Exception, so a Custom Tab failure shows the
                    // toast and prints the stack trace without reaching the outer catch.
                    try {
                        String linkweb = linklist_Qureka.get(rand_int1).getLink_q();
                        Log.e("#11linkkkk", rand_int1 + "-" + linkweb);
                        CustomTabsIntent i = new CustomTabsIntent.Builder().build();
                        i.intent.setPackage("com.android.chrome");
                        i.launchUrl(activity, Uri.parse(linkweb));
                    } catch (Exception anf) {
                        Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
                        anf.printStackTrace();
                    }

                }

            }

        } catch (ActivityNotFoundException anf) {
            Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Same random pick-and-open flow as Call_GameMGL, reading linklist_Pred instead.
     */
    public static void Call_CrickPredchamp(Activity activity) {

        try {

            if (linklist_Pred.size() != 0) {
                Random rand = new Random();
                int rand_int1 = rand.nextInt(linklist_Pred.size());
                if (linklist_Pred.get(rand_int1).getQureka_browser_q().equals("1")) {
                    if (linklist_Pred.get(rand_int1).getLink_q() != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linklist_Pred.get(rand_int1).getLink_q()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        } else {
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linklist_Pred.get(rand_int1).getLink_q()));
                            activity.startActivity(viewIntent);
                        }
                    }

                } else {
                    try {
                        String linkweb = linklist_Pred.get(rand_int1).getLink_q();
                        Log.e("#11predlinkkkk", rand_int1 + "-" + linkweb);
                        CustomTabsIntent i = new CustomTabsIntent.Builder().build();
                        i.intent.setPackage("com.android.chrome");
                        i.launchUrl(activity, Uri.parse(linkweb));
                    } catch (Exception anf) {
                        Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
                        anf.printStackTrace();
                    }

                }

            }

        } catch (ActivityNotFoundException anf) {
            Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Same random pick-and-open flow as Call_GameMGL over linklist_Quiz, also logging the chosen
     * index before use.
     */
    public static void Call_Qurekaquiz(Activity activity) {

        try {

            if (linklist_Quiz.size() != 0) {
                Random rand = new Random();
                int rand_int1 = rand.nextInt(linklist_Quiz.size());
                Log.e("#1q_qqqrabbb", "" + rand_int1);
                if (linklist_Quiz.get(rand_int1).getQureka_browser_q().equals("1")) {
                    if (linklist_Quiz.get(rand_int1).getLink_q() != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linklist_Quiz.get(rand_int1).getLink_q()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        } else {
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linklist_Quiz.get(rand_int1).getLink_q()));
                            activity.startActivity(viewIntent);
                        }
                    }

                } else {
                    try {
                        String linkweb = linklist_Quiz.get(rand_int1).getLink_q();
                        Log.e("#11quizlinkkkk", rand_int1 + "-" + linkweb);
                        CustomTabsIntent i = new CustomTabsIntent.Builder().build();
                        i.intent.setPackage("com.android.chrome");
                        i.launchUrl(activity, Uri.parse(linkweb));
                    } catch (Exception anf) {
                        Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
                        anf.printStackTrace();
                    }

                }

            }

        } catch (ActivityNotFoundException anf) {
            Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Needs no activity, because it reads the connectivity service through
     * MyAppControl.getContext(). Only a fully connected network counts, so a connecting state
     * returns false. A NullPointerException along the way is printed and leaves the result false.
     */
    public static boolean isNetworkConnected() {

        boolean connected = false;
        try {

            ConnectivityManager cm = (ConnectivityManager) MyAppControl.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isConnected();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return connected;
    }

    /**
     * Inflates the given layout into a non-cancelable dialog with a transparent window background,
     * shows it, and then hands it to listener.onCreated so the caller can wire up its views. Back
     * presses and outside taps do not close it, so closing it is left to code that calls dismiss.
     */
    public static void alertDialog(Activity activity, int layout, DialogListener listener) {
        ADManageMethods op = new ADManageMethods();
        op.dialogListener = listener;


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(layout, null);
        dialogBuilder.setView(dialogView);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(false);
        // The transparent window background lets the inflated layout's own shape show in place of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Runs after show(), so the dialog's content views already exist when the listener looks
        // them up.
        listener.onCreated(dialog);
    }

    public DialogListener dialogListener;

    /**
     * Callback that receives the dialog after it is on screen.
     */
    public interface DialogListener {
        void onCreated(AlertDialog alertDialog);
    }

    /**
     * First dismisses any showing generic progress dialog, so this field tracks at most one. It
     * then creates a full-screen, non-cancelable dialog using the dialog_progressview layout. The
     * dialog is shown only when the activity is non-null and not finishing, which keeps it from
     * being shown over a closing activity; otherwise it is created but stays hidden.
     */
    public static void progressDialogShow(Activity activity) {
        progressDialogDismiss();
        progressDialog = new ProgressDialog(activity, R.style.ProgressDialog) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Runs on the first show(). The custom layout replaces the stock progress view,
                // and the window is stretched to fill the screen.
                setContentView(R.layout.dialog_progressview);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
        progressDialog.setCancelable(false);
        if (activity != null && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public static void progressDialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Same lifecycle as progressDialogShow, but it uses progressDialog_AD and the ad loading
     * layout.
     */
    public static void progressDialogShowAD(Activity activity) {
        progressDialogDismissAD();
        progressDialog_AD = new ProgressDialog(activity, R.style.ProgressDialog) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.layout_progress_dialog_ad);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
        progressDialog_AD.setCancelable(false);
        if (activity != null && !activity.isFinishing()) {
            progressDialog_AD.show();
        }
    }

    public static void progressDialogDismissAD() {
        if (progressDialog_AD != null && progressDialog_AD.isShowing()) {
            progressDialog_AD.dismiss();
        }
    }

    public interface ActivityResultListener {
        void onResult(Intent data);
    }


    /**
     * Set to true by the network receiver after it closes the no-internet dialog on reconnect.
     * Nothing in this class sets it back to false.
     */
    public static boolean check_net = false;
    public static boolean check_gonext = false;

    /**
     * Builds one no-internet dialog and a CONNECTIVITY_ACTION receiver bound to it, then registers
     * that receiver on the activity. An exception during setup is logged and swallowed, so a setup
     * failure does not reach the caller.
     */
    public static void NETWORK_RegisterNetworkReceiver(Activity activity) {


        try {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_nointernet, null);
            dialogBuilder.setView(dialogView);
            AlertDialog dialog = dialogBuilder.create();
            dialog.setCancelable(false);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            networkReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {

                    // Reconnect branch. The dialog is closed, check_net is set and
                    // MyAppControl.GET_DATA() runs only when the dialog was showing, so a
                    // broadcast that arrives while already online triggers no reload.
                    if (isNetworkConnected()) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();

                            check_net = true;

                            MyAppControl.GET_DATA();
                        }

                    } else {
                        // Offline branch. The isShowing check stops repeated broadcasts from
                        // showing the same dialog twice.
                        if (!dialog.isShowing()) {
                            dialog.show();


                        }
                    }

                }
            };
            // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver also runs once at
            // registration with the current state, and an offline start shows the dialog at once.
            activity.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        } catch (Exception e) {
            Log.e("#00exx", e.getMessage());
            e.printStackTrace();

        }


    }

    /**
     * Unregisters from the given activity, which must be the one used to register. An exception,
     * such as the one for a receiver that is not registered, is printed instead of thrown.
     * networkReceiver keeps its value afterwards.
     */
    public static void NETWORK_unregisterNetworkReceiver(Activity activity) {
        try {
            if (networkReceiver != null) {
                activity.unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
