/*
 * Shows one album bucket's pictures as a grid of thumbnails, all read from the shared static lists
 * in tablayout's Auto_Cut_Utils, and marks each thumbnail whose file path is in the myUri list. A
 * tap resolves the picture's file path and then branches on Auto_Cut_MainActivity.j. When j is 2,
 * the picture is decoded, turned upright from its EXIF tag, shrunk, stored in map and byteMap, and
 * sent by RetrieveFeedTask through post(). The task reads the base64 body_image from the JSON
 * reply into the root package's Auto_Cut_Utils.edit_bitmap and opens Auto_Cut_Crop_Activity. When
 * j is 1, the upright picture goes straight into edit_bitmap and Auto_Cut_MAP_CropviewActivity
 * opens.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_Crop_Activity;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_MainActivity;
import com.NorroRa.AutoRemoveBackgroundChanger.manualcrop.Auto_Cut_MAP_CropviewActivity;
import com.NorroRa.AutoRemoveBackgroundChanger.tablayout.Auto_Cut_Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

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

public class Auto_Cut_RecyclerAlbumGridAdapter extends RecyclerView.Adapter<Auto_Cut_RecyclerAlbumGridAdapter.ViewHolder> {
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * Static, so it is shared by every adapter; the constructor and each tap reset it to 0, and
     * binding adds one for each matching path.
     */
    public static int count = 0;
    protected static Object fa;
    /**
     * Both timeouts are in milliseconds as HttpURLConnection takes them: 50 s to connect and 100 s
     * to read.
     */
    private static final int CONNECT_TIME_OUT = 50000;
    private static final int READ_OUT_TIME = 100000;
    /**
     * Set once when the class loads, so every request uses the same boundary in both its
     * Content-Type header and its part delimiters.
     */
    private static String boundaryString;
    String TAG = "Mainactivity";
    String itemId;
    HashMap<String, String> map;
    HashMap<String, byte[]> byteMap;
    ProgressDialog dialog;
    /**
     * Can be changed with the autoback.segment.url system property, which is read once per adapter
     * instance.
     */
    String url = System.getProperty("autoback.segment.url", "https://api-us.faceplusplus.com/humanbodypp/v2/segment");

    private Bitmap bm;
    Bitmap decodedByte;
    /**
     * Index into Auto_Cut_Utils.imageUri that picks the bucket this grid shows; getItemCount and
     * every bind use it.
     */
    int bucketPos = 0;

    public static TextView selectedIm;
    Activity activity;
    ExifInterface exif = null;
    File file;
    Context context;
    private LayoutInflater inflater, infalter;
    ImageView grid;
    int imgWidth, imgId, imgData;
    Bitmap bmpPic = null;
    ImageView backImageF;
    String bucket;

    static {
        boundaryString = getBoundary();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        ImageView ivImgSelection;

        public ViewHolder(View view) {
            super(view);
            ivThumb=view.findViewById(R.id.ivThumbImg);
            ivImgSelection=view.findViewById(R.id.ivImgSelection);
            // The height is a third of Auto_Cut_Utils.width, the same value the constructor keeps
            // in imgWidth.
            ivThumb.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Auto_Cut_Utils.width / 3));
            ivImgSelection.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Auto_Cut_Utils.width / 3));
        }
    }

    public Auto_Cut_RecyclerAlbumGridAdapter(Activity act, int pos) {
        this.infalter = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        count = 0;
        this.bucketPos = pos;
        this.activity = act;
        this.imgWidth = Auto_Cut_Utils.width / 3;
    }

    /**
     * The row is inflated with no parent, so layout params on the XML root are dropped; ViewHolder
     * sets its own height for both images.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(infalter.inflate(R.layout.auto_cut_row_gvalbum_list, null));
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        dialog = new ProgressDialog(activity);
        // Resets the frame first, because a recycled row may still show the selected frame from an
        // earlier position.
        holder.ivImgSelection.setImageResource(R.drawable.auto_cut_album_gridimage_frame);

        // Glide gets the content URI string itself; only the selection check below needs the file
        // path.
        String image = Auto_Cut_Utils.imageUri.get(bucketPos).imgUri.get(position).imgUri.toString();

        // Each myUri entry is compared with this item's file path, which is resolved again through
        // the content resolver on every pass.
        for (int i = 0; i < Auto_Cut_Utils.myUri.size(); i++) {
            if (Auto_Cut_Utils.myUri.get(i).equals(getRealPathFromURI(Auto_Cut_Utils.imageUri.get(bucketPos).imgUri.get(position).imgUri))) {
                count++;
                holder.ivImgSelection.setImageResource(R.drawable.auto_cut_img_selecter);
            }

        }
        RequestBuilder requestBuilder = Glide.with(this.activity).load(image.toString()).centerCrop().error(R.drawable.auto_cut_mask_3);
        requestBuilder.into(holder.ivThumb);

        // position is the one captured at bind time, so the listener always resolves the picture
        // this row was bound with.
        holder.ivThumb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                count = 0;
                // Each tap starts the list afresh with its own path, so the tap that leaves
                // exactly one entry does the work below.
                Auto_Cut_Utils.myUri.clear();
                Auto_Cut_Utils.myUri.add(getRealPathFromURI(Auto_Cut_Utils.imageUri.get(bucketPos).imgUri.get(position).imgUri));
                Auto_Cut_Utils.s = getRealPathFromURI(Auto_Cut_Utils.imageUri.get(bucketPos).imgUri.get(position).imgUri);
                Uri uri = Uri.parse(Auto_Cut_Utils.s);

                if (Auto_Cut_Utils.myUri.size() == 1) {
                    Auto_Cut_Utils.s = Auto_Cut_Utils.myUri.get(0);
                    // Only 2 (upload) and 1 (manual crop) do anything; any other value leaves the
                    // tap with no further effect.
                    if (Auto_Cut_MainActivity.j == 2) {
                        // These fields belong to the root package's Auto_Cut_Utils, not to the
                        // tablayout one used for the lists.
                        com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.selected++;
                        com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.selectedImageUri = uri;
                        file = new File(Auto_Cut_Utils.s);
                        com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.file = file;

                        try {
                            bm = new Compressor(activity).compressToBitmap(file);
                        } catch (Exception e1) { // a file that cannot be decoded fails here too
                            e1.printStackTrace();
                        }
                        try {
                            exif = new ExifInterface(file.getAbsolutePath());
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                        if (file != null) {
                            // bmpPic is decoded from the file at full size; the Compressor result
                            // in bm is not used on this path.
                            bmpPic = BitmapFactory.decodeFile(file.getPath());
                        }
                        int orientation = ExifInterface.ORIENTATION_NORMAL;
                        if (exif != null) {
                            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        }
                        // Only the three plain rotations are handled; other tag values, including
                        // mirrored ones, leave the bitmap as decoded.
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                bmpPic = rotateBitmap(bmpPic, 90);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                bmpPic = rotateBitmap(bmpPic, 180);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                bmpPic = rotateBitmap(bmpPic, 270);
                                break;
                        }
                        // A file that cannot be decoded gives no picture to upload.
                        if (bmpPic == null) {
                            return;
                        }


                        // Each pass halves the rotated picture until either side drops below
                        // 1024, so a 4000x3000 file gives 2000x1500 and then 1000x750.
                        if (bmpPic.getWidth() >= 1024 && bmpPic.getHeight() >= 1024) {

                            // options is never passed to a decode; inSampleSize only tracks the
                            // total shrink factor for the log, e.g. 4 after two halvings.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 1;

                            while (bmpPic.getWidth() >= 1024 && bmpPic.getHeight() >= 1024) {
                                options.inSampleSize *= 2;
                                bmpPic = Bitmap.createScaledBitmap(bmpPic, bmpPic.getWidth() / 2, bmpPic.getHeight() / 2, true);
                            }

                            Log.d(TAG, "Resize: " + options.inSampleSize);
                        }

                        // Starts at 104 so the first pass uses 99. It then steps down by 5 (99,
                        // 94, 89, ...) until the JPEG is under 204800 bytes (200 KiB), or down to
                        // 4, the lowest step.
                        int quality = 104;
                        int size = 204800;
                        while (size >= 204800 && quality > 4) {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            quality = quality - 5;
                            Log.d(TAG, "Quality: " + quality);
                            // Every pass compresses the whole bitmap again from scratch, and only
                            // the byte count is kept.
                            bmpPic.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                            size = baos.toByteArray().length;
                            Log.d(TAG, "Size: " + size);
                        }

                        // The recompressed JPEG goes to the app's cache; the picked file is left
                        // as it is.
                        try {
                            // The cache file takes the source file's name, so picking the same
                            // file again writes over it.
                            FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), file.getName()));
                            // Saves at the last quality the loop tried, which is the first one
                            // under the limit, or 4.
                            bmpPic.compress(Bitmap.CompressFormat.JPEG, quality, out);
                            out.flush();
                            out.close();

                        } catch (Exception e) {
                            Log.e(TAG, "Error on saving file");
                        }


                        // The uploaded bytes are a separate JPEG at fixed quality 80; the quality
                        // found by the loop is not used for them.
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bmpPic.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        byte[] picByte = stream.toByteArray();

                        map = new HashMap<>();
                        byteMap = new HashMap<>();

                        // Text parts go as plain form fields; post writes them before the file
                        // part.
                        map.put("api_key", "YOUR_API_KEY");
                        map.put("api_secret", "YOUR_API_SECRET");

                        // The form field name of the picture; post sends it as a file part.
                        byteMap.put("image_file", picByte);

                        try {
                            // onPreExecute runs on the UI thread here, then doInBackground runs
                            // post() on a worker thread; map and byteMap must already be filled.
                            new RetrieveFeedTask().execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (Auto_Cut_MainActivity.j == 1) {
                        // edit_bitmap is decoded once here and again below from the same path;
                        // only the second result is rotated and kept.
                        com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap = BitmapFactory.decodeFile(Auto_Cut_Utils.s);
                        file = new File(Auto_Cut_Utils.s);
                        try {
                            exif = new ExifInterface(file.getAbsolutePath());
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }

                        com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap = BitmapFactory.decodeFile(file.getPath());

                        int orientation = ExifInterface.ORIENTATION_NORMAL;
                        if (exif != null) {
                            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        }
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap = rotateBitmap(com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap, 90);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap = rotateBitmap(com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap, 180);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap = rotateBitmap(com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap, 270);
                                break;
                        }

                        // The cropping screen receives the picture through the static edit_bitmap,
                        // not through the Intent.
                        activity.startActivity(new Intent(activity, Auto_Cut_MAP_CropviewActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Each of the 32 characters is picked by a random index from 0 to 62, so letters, digits and
     * underscore appear.
     */
    private static String getBoundary() {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 32; ++i) {
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-".
                    charAt(random.nextInt(63)));
        }
        return sb.toString();
    }

    /**
     * Only used to build the filename in each file part's header.
     */
    private static String encode(String text) throws Exception {
        return URLEncoder.encode(text, "UTF-8");
    }

    // Sends the text parts and file parts as a multipart/form-data POST and returns the response body.
    protected static byte[] post(String urls, HashMap<String, String> parts, HashMap<String, byte[]> files) throws Exception {
        URL url = new URL(urls);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(CONNECT_TIME_OUT);
        conn.setReadTimeout(READ_OUT_TIME);
        conn.setRequestProperty("accept", "*/*");
        // The same boundaryString must open each part below and close the body, or the server
        // cannot split the parts.
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundaryString);
        conn.setRequestProperty("connection", "Keep-Alive");
        conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible;MSIE 6.0;Windows NT 5.1;SV1)");
        StringBuilder sb = new StringBuilder();
        // Text parts are only collected in sb here; they reach the stream together with the first
        // file part's header, or with the closing delimiter when files is null or empty.
        DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
        for (Map.Entry<String, String> item : parts.entrySet()) {
            sb.append("--").append(boundaryString).append("\r\n");
            sb.append("Content-Disposition: form-data; name=\"").append(item.getKey()).append("\"\r\n");
            sb.append("\r\n");
            sb.append(item.getValue()).append("\r\n");
        }

        if (files != null && files.size() > 0) {
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                sb.append("--").append(boundaryString).append("\r\n");
                sb.append("Content-Disposition: form-data; name=\"")
                        .append(file.getKey())
                        .append("\"; ")
                        .append("filename=\"").append(encode(" ")).append("\"")
                        .append("\r\n");
                sb.append("\r\n");
                ds.writeBytes(sb.toString());
                ds.write(file.getValue());
                ds.writeBytes("\r\n");
                // Clears sb so the next file part does not resend the text parts and earlier
                // headers.
                sb.delete(0, sb.length());
            }
        }

        // The closing delimiter is the boundary with a trailing "--", which ends the multipart
        // body.
        sb.append("--").append(boundaryString).append("--").append("\r\n");
        sb.append("\r\n");
        ds.writeBytes(sb.toString());
        ds.flush();
        ds.close();
        InputStream is = null;
        // Blocks until the server answers or the read timeout runs out.
        int responseCode = conn.getResponseCode();
        Log.e("Code ", "" + responseCode);
        // On any status other than 200 the error stream is read instead, so the caller gets the
        // server's error body rather than an exception.
        if (responseCode == HttpURLConnection.HTTP_OK) {

            try {
                is = conn.getInputStream();
            } catch (SSLException e) {
                e.printStackTrace();
                // An empty array makes the JSON parse in doInBackground fail, which leads to the
                // toast.
                return new byte[0];
            }
        } else {
            is = conn.getErrorStream();
        }

        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int size = 0;
        // read returns -1 at end of stream; each chunk of up to 4096 bytes is appended in order.
        while ((size = is.read(buffer)) != -1) {
            bs.write(buffer, 0, size);
        }
        byte[] bytes = bs.toByteArray();
        Log.e("bytes", "" + bs.toByteArray());
        is.close();
        return bytes;


    }

    /**
     * Runs one upload: onPreExecute shows a dialog that cannot be cancelled, doInBackground posts
     * and parses, and onPostExecute drops the dialog on the UI thread.
     */
    class RetrieveFeedTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            // A new dialog each time: the last upload dropped its own.
            dialog = new ProgressDialog(activity);
            dialog.setMessage("Crop Image, please wait.");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public Void doInBackground(Void... urls) {
            // Starts empty so that a failed post still reaches the parse below, where an empty
            // string makes JSONObject throw.
            byte[] serverResponse = new byte[0];
            try {

                serverResponse = post(url, map, byteMap);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                JSONObject jsonObj = new JSONObject(new String(serverResponse));
                // getString throws when body_image is missing, as in an error reply, so that case
                // also ends in the toast.
                String Str = jsonObj.getString("body_image");
                Log.e("Str", "" + Str);
                byte[] decodedString = Base64.decode(Str, Base64.DEFAULT);
                decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                Log.e("bitmap", "" + decodedByte);
                // The cut-out picture is passed to Auto_Cut_Crop_Activity through this static
                // field.
                com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils.edit_bitmap = decodedByte;
                activity.startActivity(new Intent(activity, Auto_Cut_Crop_Activity.class));

            } catch (Exception e) {
                e.printStackTrace();
                // Toasts must be shown on the UI thread, and doInBackground runs on a worker
                // thread.
                activity.runOnUiThread(() -> Toast.makeText(activity, "Could not cut out the picture, please try again.", Toast.LENGTH_SHORT).show());
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                if ((dialog != null) && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (final Exception e) {
            } finally {
                // Cleared even if dismiss throws, so the next upload never reuses this dialog.
                dialog = null;
            }
        }
    }

    /**
     * Any failure, such as bucketPos outside imageUri or a null list, is treated as an empty
     * bucket.
     */
    public int getItemCount() {
        try {
            return Auto_Cut_Utils.imageUri.get(bucketPos).imgUri.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * orientation is in degrees; for 90 or 270 the sides swap, so a 1000x750 bitmap comes back as
     * 750x1000, and filtering is on.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Reads the MediaStore "_data" column of the first row; with no row the result is null.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String str = null;
        Cursor cursor = activity.getContentResolver().query(contentUri, new String[]{"_data"}, (String) null, (String[]) null, (String) null);
        if (cursor.moveToFirst()) {
            str = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        }
        cursor.close();
        return str;
    }
}
