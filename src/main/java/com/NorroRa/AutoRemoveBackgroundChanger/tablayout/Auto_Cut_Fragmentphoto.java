/*
 * Shows the device's gallery pictures newest first in a grid of square cells and, when a thumbnail
 * is tapped, prepares that picture for cutting out. onCreateView queries MediaStore and keeps the
 * cursor, which ImageAdapter reads for each cell and onDestroyView closes. What a tap does depends
 * on Auto_Cut_MainActivity.j. With 2, the picture is rotated by its EXIF tag, shrunk and
 * JPEG-encoded into map and byteMap, and RetrieveFeedTask posts them as multipart form data,
 * decodes the returned body_image and opens Auto_Cut_Crop_Activity. With 1, the rotated full
 * picture goes to Auto_Cut_Utils.edit_bitmap and Auto_Cut_MAP_CropviewActivity opens. The static
 * context and width are set only by newInstance.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.tablayout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_Crop_Activity;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_MainActivity;
import com.NorroRa.AutoRemoveBackgroundChanger.manualcrop.Auto_Cut_MAP_CropviewActivity;
import com.bumptech.glide.Glide;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

public class Auto_Cut_Fragmentphoto extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Bitmap decoded from the server's body_image in doInBackground, then copied into
     * Auto_Cut_Utils.edit_bitmap.
     */
    Bitmap decodedByte;
    public static TextView selectedIm;
    protected static Object fa;
    /**
     * Text form fields for the upload, rebuilt on each tap in mode 2 and read by
     * RetrieveFeedTask.doInBackground.
     */
    HashMap<String, String> map;
    /**
     * File parts for the upload keyed by form field name; the tap handler puts the JPEG bytes
     * under image_file.
     */
    HashMap<String, byte[]> byteMap;
    /**
     * Endpoint for the upload; the system property overrides it, otherwise the built-in address is
     * used.
     */
    String url = System.getProperty("autoback.segment.url", "https://api-us.faceplusplus.com/humanbodypp/v2/segment");
    ProgressDialog dialog;

    /**
     * Timeouts in milliseconds: 50 seconds to connect and 100 seconds between reads of the reply.
     */
    private static final int CONNECT_TIME_OUT = 50000;
    private static final int READ_OUT_TIME = 100000;

    /**
     * Made once when the class loads and shared by every post, so the Content-Type header and the
     * part separators always carry the same value.
     */
    private static String boundaryString = getBoundary();
    private Cursor cursor;
    private LayoutInflater inflater;
    /**
     * Side length in pixels of one square grid cell, set by newInstance and applied to both images
     * of each row.
     */
    static int width;
    /**
     * Static and set only by newInstance; the Toast in doInBackground casts it to Activity, so it
     * must be one.
     */
    static Context context;
    ImageView grid, backImageF;
    private Bitmap compressedBitmap;
    File file;
    /**
     * Column indexes found in onCreateView; getView looks the columns up again by name and does
     * not read these.
     */
    int imgData;
    int imgId;
    String TAG = "Mainactivity";
    Bitmap bmpPic = null;
    ExifInterface exif = null;

    public static Fragment newInstance(int page, Context context) {
        Bundle args = new Bundle();
        Auto_Cut_Fragmentphoto.context = context;
        args.putInt(ARG_PAGE, page);
        Auto_Cut_Fragmentphoto fragment = new Auto_Cut_Fragmentphoto();
        fragment.setArguments(args);
        // Screen width minus 8dp, split into three cells. Example: 1080 px wide at density 3 gives
        // 8dp = 24 px, so width = (1080 - 24) / 3 = 352.
        width = (context.getResources().getDisplayMetrics().widthPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics())) / 3;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.e("", "on attch");
    }

    public Auto_Cut_Fragmentphoto() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.auto_cut_tab_photo, container, false);
        dialog = new ProgressDialog(getActivity());
        String[] prj = {MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_ID};
        Uri allimagesuri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Sorting by datetaken descending puts the newest picture at grid position 0.
        Cursor cursor = getActivity().getContentResolver().query(allimagesuri, prj, null, null, "datetaken DESC");
        this.cursor = cursor;
        // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent, so a
        // missing column fails view creation.
        this.imgId = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
        this.imgData = this.cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        GridView galleryGridView = view.findViewById(R.id.gridView1);
        // The adapter reads this.cursor for every row, so the cursor must be stored before the
        // adapter is set.
        galleryGridView.setAdapter(new ImageAdapter(getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView queries a new cursor when the view comes back.
        this.cursor.close();
    }

    /**
     * Used only to make the file part's filename; URLEncoder turns a space into "+".
     */
    private static String encode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }

    /**
     * Builds a 32-character multipart boundary from random letters, digits and symbols;
     * nextInt(63) picks indexes 0 to 62 of the table.
     */
    private static String getBoundary() {
        StringBuilder boundary = new StringBuilder();
        char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-".toCharArray();
        Random rand = new Random();
        for (int i = 0; i < 32; i++) {
            boundary.append(chars[rand.nextInt(63)]);
        }
        return boundary.toString();
    }

    /**
     * Sends a multipart/form-data POST: every text field first, then every file part, then the
     * closing boundary, and returns the whole reply as bytes. A 200 reply is read from the input
     * stream, any other code from the error stream, so an error body comes back like a success and
     * the caller must tell them apart by parsing it. An SSLException while opening a 200 reply
     * gives an empty array.
     */
    protected static byte[] post(String uri, HashMap<String, String> stringParams, HashMap<String, byte[]> fileByteParams) throws Exception {
        InputStream resIs;
        HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(CONNECT_TIME_OUT);
        conn.setReadTimeout(READ_OUT_TIME);
        conn.setRequestProperty("accept", "*/*");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundaryString);
        conn.setRequestProperty("connection", "Keep-Alive");
        conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible;MSIE 6.0;Windows NT 5.1;SV1)");
        // Opening the output stream starts the request, so every request property has to be set
        // above this line.
        DataOutputStream os = new DataOutputStream(conn.getOutputStream());
        for (Map.Entry<String, String> entry : stringParams.entrySet()) {
            os.writeBytes("--" + boundaryString + "\r\n");
            os.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n");
            os.writeBytes("\r\n");
            os.writeBytes(entry.getValue() + "\r\n");
        }
        if (fileByteParams != null && fileByteParams.size() > 0) {
            for (Map.Entry<String, byte[]> fileEntry : fileByteParams.entrySet()) {
                os.writeBytes("--" + boundaryString + "\r\n");
                // Each file part is named by its map key and given the filename "+", the encoded
                // space.
                os.writeBytes("Content-Disposition: form-data; name=\"" + fileEntry.getKey() + "\"; filename=\"" + encode(" ") + "\"\r\n");
                os.writeBytes("\r\n");
                os.write(fileEntry.getValue());
                os.writeBytes("\r\n");
            }
        }
        // The boundary followed by "--" tells the server the body ends here.
        os.writeBytes("--" + boundaryString + "--\r\n");
        os.writeBytes("\r\n");
        os.flush();
        os.close();
        // Blocks until the server answers, limited by the connect and read timeouts.
        int code = conn.getResponseCode();
        Log.e("Code ", "" + code);
        if (code == 200) {
            try {
                resIs = conn.getInputStream();
            } catch (SSLException e) {
                e.printStackTrace();
                return new byte[0];
            }
        } else {
            resIs = conn.getErrorStream();
        }
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (true) {
            // Copies the reply in 4096-byte chunks until read returns -1, then closes the stream
            // and returns everything gathered.
            int ch = resIs.read(buffer);
            if (ch == -1) {
                byte[] bytes = byteOut.toByteArray();
                Log.e("bytes", "" + byteOut.toByteArray());
                resIs.close();
                return bytes;
            }
            byteOut.write(buffer, 0, ch);
        }
    }

    /**
     * Runs one upload: onPreExecute shows a dialog on the UI thread, doInBackground posts and
     * decodes on a worker thread, and onPostExecute removes the dialog.
     */
    class RetrieveFeedTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            // A new dialog each time: the last upload dropped its own.
            Auto_Cut_Fragmentphoto.this.dialog = new ProgressDialog(getActivity());
            Auto_Cut_Fragmentphoto.this.dialog.setMessage("Crop Image, please wait.");
            // Not cancelable, so the user waits on this screen until onPostExecute dismisses it.
            Auto_Cut_Fragmentphoto.this.dialog.setCancelable(false);
            Auto_Cut_Fragmentphoto.this.dialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Starting from an empty array means a failed post leaves "" to parse, which makes
            // JSONObject throw and sends control to the Toast below.
            byte[] responseBody = new byte[0];
            try {
                responseBody = Auto_Cut_Fragmentphoto.post(Auto_Cut_Fragmentphoto.this.url, Auto_Cut_Fragmentphoto.this.map, Auto_Cut_Fragmentphoto.this.byteMap);
                Log.println(Log.ASSERT, "bacd", responseBody + "--");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Expects a JSON object whose body_image field holds Base64 image data; flag 0 is
                // Base64.DEFAULT.
                String str = new JSONObject(new String(responseBody)).getString("body_image");
                Log.e("Str", "" + str);
                byte[] decodedString = Base64.decode(str, 0);
                Auto_Cut_Fragmentphoto.this.decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                Log.e("bitmap", "" + Auto_Cut_Fragmentphoto.this.decodedByte);
                // The cut-out picture is handed over through this static field, set before the
                // crop activity starts.
                com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap = Auto_Cut_Fragmentphoto.this.decodedByte;
                Auto_Cut_Fragmentphoto.this.startActivity(new Intent(Auto_Cut_Fragmentphoto.context, Auto_Cut_Crop_Activity.class));
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                ((Activity) Auto_Cut_Fragmentphoto.context).runOnUiThread(() -> Toast.makeText(Auto_Cut_Fragmentphoto.context, "Could not cut out the picture, please try again.", Toast.LENGTH_SHORT).show());
                return null;
            }
        }

        @Override
        public void onPostExecute(Void responseBody) {
            try {
                // The dialog may already be gone or its window closed; any exception from
                // dismissing is dropped, and the field is cleared either way.
                if (Auto_Cut_Fragmentphoto.this.dialog != null && Auto_Cut_Fragmentphoto.this.dialog.isShowing()) {
                    Auto_Cut_Fragmentphoto.this.dialog.dismiss();
                }
            } catch (Exception e) {
            } finally {
                Auto_Cut_Fragmentphoto.this.dialog = null;
            }
        }
    }

    /**
     * True only when an active network exists and is connected or connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    /**
     * Rotates about the origin and redraws with filtering into a new bitmap; for 90 or 270 degrees
     * the sides swap, so 4000x3000 becomes 3000x4000.
     */
    public Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Finds the MediaStore content URI for a file by its path. A matching row gives
     * EXTERNAL_CONTENT_URI plus its _id, a missing file gives null, and an existing file with no
     * row is inserted and the new URI returned.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else if (!imageFile.exists()) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            ContentValues values = new ContentValues();
            values.put("_data", filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /**
     * One grid cell per cursor row; the constructor ignores its Context.
     */
    private class ImageAdapter extends BaseAdapter {
        public ImageAdapter(Context context) {
        }

        public int getCount() {
            // Reads the fragment's shared cursor, so the count follows whatever onCreateView
            // queried.
            return Auto_Cut_Fragmentphoto.this.cursor.getCount();
        }

        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = Auto_Cut_Fragmentphoto.this.inflater.inflate(R.layout.auto_cut_row_gvalbum_list, parent, false);

            final ImageView thumbImage = view.findViewById(R.id.ivThumbImg);
            final ImageView ivImgSelection = view.findViewById(R.id.ivImgSelection);

            // The cursor is shared by all rows, so it is moved to this row before any value is
            // read.
            Auto_Cut_Fragmentphoto.this.cursor.moveToPosition(position);
            int dataIndex = Auto_Cut_Fragmentphoto.this.cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int idIndex = Auto_Cut_Fragmentphoto.this.cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
            // Captured per row so the click listener below acts on this cell's file path.
            final String szImg = Auto_Cut_Fragmentphoto.this.cursor.getString(dataIndex);
            // The list is cleared on every row bind and on every click, so a click finds only its
            // own path and passes the size == 1 check.
            Auto_Cut_Utils.myUri.clear();
            Auto_Cut_Utils.myUri.size();
            int id = Auto_Cut_Fragmentphoto.this.cursor.getInt(idIndex);

            ivImgSelection.setScaleType(ImageView.ScaleType.FIT_XY);
            thumbImage.setScaleType(ImageView.ScaleType.FIT_XY);


            thumbImage.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
            ivImgSelection.setLayoutParams(new RelativeLayout.LayoutParams(width, width));

            // Loads the thumbnail by the row's content URI built from _ID, cropped to fill the
            // square cell, with a fallback drawable if loading fails.
            Glide.with(getActivity()).load(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id).toString()).centerCrop().error(R.drawable.auto_cut_mask_3).into(thumbImage);
            thumbImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Auto_Cut_Utils.myUri.clear();
                    Auto_Cut_Utils.myUri.add(szImg);
                    com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.s = szImg;
                    Uri imageUri = Uri.parse(szImg);
                    int size = Auto_Cut_Utils.myUri.size();
                    if (size == 1) {
                        com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.s = Auto_Cut_Utils.myUri.get(0);
                        // Mode 2 uploads a reduced copy for automatic cutting; mode 1 opens the
                        // manual crop screen on the full picture.
                        if (Auto_Cut_MainActivity.j == 2) {
                            com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.selected++;
                            com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.selectedImageUri = imageUri;
                            file = new File(szImg);
                            com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.file = file;

                            try {
                                compressedBitmap = new Compressor(context).compressToBitmap(file);
                            } catch (Exception e) { // a file that cannot be decoded fails here too
                                e.printStackTrace();
                            }
                            try {
                                exif = new ExifInterface(file.getAbsolutePath());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (file != null) {
                                // Decodes the picture at full size; the EXIF rotation and the
                                // shrinking below work on this bitmap.
                                bmpPic = BitmapFactory.decodeFile(file.getPath());
                            }
                            int orientation;
                            if (exif != null) {
                                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            } else {
                                orientation = ExifInterface.ORIENTATION_NORMAL;
                            }
                            // Only the three pure rotations are handled; other orientation values,
                            // mirrored ones included, leave the bitmap as decoded.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    bmpPic = rotateBitmap(bmpPic, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    bmpPic = rotateBitmap(bmpPic, 90);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    bmpPic = rotateBitmap(bmpPic, 270);
                                    break;
                            }
                            // A file that cannot be decoded gives no picture to upload.
                            if (bmpPic == null) {
                                return;
                            }


                            // Example: 4000x3000 halves to 2000x1500, then 1000x750, where the
                            // loop stops with inSampleSize 4, which is only logged. A 3000x800
                            // picture is left as it is.
                            if (bmpPic.getWidth() >= 1024 && bmpPic.getHeight() >= 1024) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = 1;
                                // Each pass halves the rotated picture. The loop stops once either
                                // side drops below 1024.
                                while (bmpPic.getWidth() >= 1024 && bmpPic.getHeight() >= 1024) {
                                    options.inSampleSize *= 2;
                                    bmpPic = Bitmap.createScaledBitmap(bmpPic, bmpPic.getWidth() / 2, bmpPic.getHeight() / 2, true);
                                }
                                Log.d(TAG, "Resize: " + options.inSampleSize);
                            }


                            // Lower the JPEG quality until the encoded image is below 200 KB, or
                            // down to 4, the lowest step
                            int quality = 104, size_ = 204800;
                            ByteArrayOutputStream outputStream;
                            // Each pass encodes anew into a fresh stream. Quality starts at 104,
                            // so the first pass uses 99, then 94 and so on down to 4. Example:
                            // 250000 bytes at 99 and 180000 at 94 stops the loop with quality 94.
                            while (size_ >= 204800 && quality > 4) {
                                outputStream = new ByteArrayOutputStream();
                                quality -= 5;
                                Log.d(TAG, "Quality: " + quality);
                                bmpPic.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                                size_ = outputStream.toByteArray().length;
                                Log.d(TAG, "Size: " + size_);
                            }

                            try {
                                // Writes the JPEG at the quality the loop settled on to the app's
                                // cache; the picked gallery file is left as it is.
                                FileOutputStream fos = new FileOutputStream(new File(context.getCacheDir(), file.getName()));
                                bmpPic.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                                fos.flush();
                                fos.close();
                            } catch (Exception e) {
                                Log.e(TAG, "Error on saving file");
                            }


                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The upload bytes are encoded at a fixed quality of 80, not at the
                            // quality the loop found.
                            bmpPic.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                            byte[] imageB = baos.toByteArray();
                            map = new HashMap<>();
                            byteMap = new HashMap<>();
                            // Sent as ordinary text parts, which post writes before the image_file
                            // part.
                            map.put("api_key", "YOUR_API_KEY");
                            map.put("api_secret", "YOUR_API_SECRET");
                            byteMap.put("image_file", imageB);
                            try {
                                new RetrieveFeedTask().execute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (Auto_Cut_MainActivity.j == 1) {

                            com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap = BitmapFactory.decodeFile(szImg);
                            file = new File(szImg);
                            try {
                                exif = new ExifInterface(file.getAbsolutePath());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Mode 1 keeps the full resolution: the picture is decoded from the
                            // path and only rotated, never shrunk.
                            com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap = BitmapFactory.decodeFile(file.getPath());
                            int orientation;
                            if (exif != null) {
                                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            } else {
                                orientation = ExifInterface.ORIENTATION_NORMAL;
                            }
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap = rotateBitmap(com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap = rotateBitmap(com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap, 90);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap = rotateBitmap(com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap, 270);
                                    break;
                            }
                            // edit_bitmap is already set and rotated before the manual crop screen
                            // starts.
                            startActivity(new Intent(context, Auto_Cut_MAP_CropviewActivity.class));
                        }
                    }
                }
            });
            return view;
        }
    }
}
