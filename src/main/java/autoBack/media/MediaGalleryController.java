/*
 * Each call to loadGalleryPhotosAlbums runs one MediaStore image query, newest first, on a
 * minimum-priority worker thread. It groups every row that has a file path into an "All Photos"
 * album plus one album per bucket. The worker clears and refills the static albumsSorted list and
 * adds one to Auto_Cut_Utils.AllP per photo. When it is done it posts a call to the current
 * listener's didMediaLoaded through AndroidUtilites.runOnUIThread, so albumsSorted is only
 * complete once that call arrives.
 */
package autoBack.media;

import android.R;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.NorroRa.AutoRemoveBackgroundChanger.Auto_Cut_Utils;
import com.NorroRa.AutoRemoveBackgroundChanger.MyAppControl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads device images from MediaStore into albums on a background thread. Results go into the
 * static albumsSorted, and a single static listener is told when loading ends.
 */
public class MediaGalleryController {


    /**
     * Only one listener is held: a new one replaces the last, and removeListener clears it so a
     * pending load notifies nobody.
     */
    public static void addListener(NotificationCenter listener) {
        MediaGalleryController.listener=listener;
    }
    public static void removeListener() {
        listener=null;
    }

    Context context;

    ArrayList<R.integer> ids=new ArrayList<>();
    public MediaGalleryController() {

    }

    /**
     * Returns at once, because the work runs on the thread started below. The passed context is
     * stored, but the query uses MyAppControl.applicationContext.
     */
    public void loadGalleryPhotosAlbums(final Context context) {
        this.context = context;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                HashMap<Integer, AlbumEntry> albumsById = new HashMap();
                // Paths under DCIM/Camera/ on shared storage mark the camera bucket.
                String cameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";
                // Cleared before the query, so a second load starts from an empty list instead of
                // adding to the old albums.
                albumsSorted.clear();


                int bucketId = -1;
                int imageId = -1;
                String bucketId_name = null;
                String imagePath = null;
                long long_date = 0;
                Cursor cursor = null;

                System.out.println("1111111111111111111");

                albumsById.clear();

                // Newest-first order makes the first kept row the cover of "All Photos", and the
                // first row of each bucket that bucket's cover.
                cursor = MediaStore.Images.Media.query(MyAppControl.applicationContext.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projectionPhotos, null, null, "datetaken DESC");

                if (cursor != null) {
                    int imageIdColumn = cursor.getColumnIndex("_id");
                    int bucketIdColumn = cursor.getColumnIndex("bucket_id");
                    int bucketNameColumn = cursor.getColumnIndex("bucket_display_name");
                    int dataColumn = cursor.getColumnIndex("_data");
                    int dateColumn = cursor.getColumnIndex("datetaken");

                    AlbumEntry  albumEntry;
                    PhotoEntry  photoEntry;
                    AlbumEntry allPhotosAlbum = null;
                    Integer cameraAlbumId = null;
                    while (cursor.moveToNext()) {
                        //  get all needed metadata from the cursor
                        imageId = cursor.getInt(imageIdColumn);
                        bucketId = cursor.getInt(bucketIdColumn);
                        bucketId_name = cursor.getString(bucketNameColumn);
                        imagePath = cursor.getString(dataColumn);
                        long_date = cursor.getLong(dateColumn);
                        //  skip entries without a file path
                        if (imagePath != null && imagePath.length() != 0) {
                            photoEntry = new PhotoEntry(bucketId, imageId, long_date, imagePath, 0, false, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaGalleryController.getLong(cursor)).toString());

                            // Created at index 0 on the first row that has a path, so an empty
                            // gallery leaves albumsSorted empty; its bucket id is 0.
                            if (allPhotosAlbum == null) {
                                allPhotosAlbum = new AlbumEntry(0, "All Photos", photoEntry, false, 11111);
                                albumsSorted.add(0, allPhotosAlbum);
                            }
                            if (allPhotosAlbum != null) {
                                allPhotosAlbum.addPhoto(photoEntry);
                            }
                            albumEntry = albumsById.get(bucketId);
                            if (albumEntry == null) {
                                albumEntry = new AlbumEntry(bucketId, bucketId_name, photoEntry, false, 11111);
                                albumsById.put(bucketId, albumEntry);
                                // Only the first new bucket whose first photo lies under
                                // cameraPath goes to index 1; every other bucket is appended in
                                // order of its newest photo. Example: Downloads seen before Camera
                                // gives All Photos, Camera, Downloads.
                                if (cameraAlbumId != null || cameraPath == null || imagePath == null || !imagePath.startsWith(cameraPath)) {
                                    albumsSorted.add(albumEntry);
                                } else {
                                    // the camera album goes right after "All Photos"
                                    albumsSorted.add(1, albumEntry);
                                    cameraAlbumId = bucketId;
                                }
                            }
                            albumEntry.addPhoto(photoEntry);

                            // Not reset here, so repeated loads keep adding to it.
                            Auto_Cut_Utils.AllP++;
                        }
                    }
                }
                // Exceptions from close are ignored, while other throwables are rethrown.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {

                    } catch (Throwable th) {
                        throw th;
                    }

                }
                try {

                    // Posted even when the query returned no cursor. The listener is read when the
                    // runnable runs, so one removed before then gets no call.
                    AndroidUtilites.runOnUIThread(new Runnable() {
                        public void run() {
                            //  notify the listener that the gallery was loaded
                            if (listener!= null) listener.didMediaLoaded();

                        }
                    });
                } catch (Exception e) {
                }
            }

        });
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }





    static NotificationCenter listener;
    public static PhotoEntry selectedPhotos=null;

    public static ArrayList<AlbumEntry> albumsSorted = new ArrayList();


    /**
     * One album: photos keeps insertion order and photosByIds finds a photo by image id. A
     * repeated id replaces the map entry while the list keeps both; the loader sets i to 11111.
     */
    public static class AlbumEntry {
        public int bucketId;
        public String bucketName;
        public PhotoEntry coverPhoto;
        public ArrayList<PhotoEntry> photos = new ArrayList();
        public HashMap<Integer, PhotoEntry> photosByIds = new HashMap();
        public boolean isVideo=false;
        public int i;

        public int getI() { return this.i; }
        public void setI(int i) { this.i = i; }


        public AlbumEntry() {
        }

        public AlbumEntry(int bucketId, String bucketName, PhotoEntry coverPhoto,boolean isVideo , int i) {

            this.bucketId = bucketId;
            this.bucketName = bucketName;
            this.coverPhoto = coverPhoto;
            this.isVideo =isVideo;
            this.i= i;
        }

        public void addPhoto(PhotoEntry photoEntry) {
            photos.add(photoEntry);
            photosByIds.put(Integer.valueOf(photoEntry.imageId), photoEntry);
        }
    }




    /**
     * One image row: its bucket, MediaStore id, date taken, file path and content Uri string in
     * thumbPath. The selection flag starts false.
     */
    public static class PhotoEntry {
        public int bucketId;
        public int imageId;
        public long dateTaken;
        public String path;
        public String thumbPath;
        public int orientation;
        public boolean isVideo;
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public PhotoEntry(int bucketId, int imageId, long dateTaken, String path, int orientation, boolean isVideo, String thumbPath) {
            this.bucketId = bucketId;
            this.imageId = imageId;
            this.dateTaken = dateTaken;
            this.path = path;
            this.orientation = orientation;
            this.isVideo = isVideo;
            this.thumbPath = thumbPath;
        }
    }



    /**
     * Columns are looked up by name, so their order here does not matter.
     */
    private static final String[] projectionPhotos = new String[]{"_id", "bucket_id", "bucket_display_name", "_data", "datetaken", "orientation"};


    /**
     * Returns the row's _id as a decimal string, such as "42"; getColumnIndexOrThrow throws
     * IllegalArgumentException when _id is absent.
     */
    public static String getLong(Cursor cursor) {
        return "" + cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
    }

}
