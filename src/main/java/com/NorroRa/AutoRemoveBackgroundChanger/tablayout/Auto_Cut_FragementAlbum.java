/*
 * Shows the device's photo albums in a list and keeps a matching copy of them as shared bucket
 * lists for the album screen. Each resume registers this fragment as the gallery listener and
 * starts a load. didMediaLoaded then rebuilds Auto_Cut_Utils.imageUri and the list adapter from
 * MediaGalleryController.albumsSorted in the same order. Because both follow that one order, a
 * row's position is also the index of its bucket in imageUri, and that index is what a tap passes
 * on.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.tablayout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.NorroRa.AutoRemoveBackgroundChanger.R;
import com.NorroRa.AutoRemoveBackgroundChanger.activity.Auto_Cut_DisplayAlbumActivity;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_AlbumImages;
import com.NorroRa.AutoRemoveBackgroundChanger.model.Auto_Cut_SelectBucketImage;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import autoBack.media.MediaGalleryController;
import autoBack.media.NotificationCenter;

/**
 * The picker's album tab: the device's albums as MediaGalleryController loads them, kept in
 * Auto_Cut_Utils.imageUri. A tap opens the album's grid with its index as "bucketid".
 */
public class Auto_Cut_FragementAlbum extends Fragment implements NotificationCenter {
    public static final String ARG_PAGE = "ARG_PAGE";
    private ListView albumList;

    /**
     * Also sets Auto_Cut_Utils.width: at 1080 px wide and density 3, 8dp is 24 px, giving 1056 and
     * cells of 352.
     */
    public static Fragment newInstance(int page, Context context) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        Auto_Cut_FragementAlbum fragment = new Auto_Cut_FragementAlbum();
        fragment.setArguments(args);
        // the album grid's width: the screen less 8dp, as the photo tab's grid
        Auto_Cut_Utils.width = context.getResources().getDisplayMetrics().widthPixels
                - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.auto_cut_lay_album_list, container, false);
        albumList = view.findViewById(R.id.layList2);
        return view;
    }

    /** The album grid empties the shared lists on its way back, so they are filled again on each return. */
    @Override
    public void onResume() {
        super.onResume();
        MediaGalleryController.addListener(this);
        new MediaGalleryController().loadGalleryPhotosAlbums(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes, so no load result reaches a list that no longer
        // exists.
        MediaGalleryController.removeListener();
        super.onDestroyView();
    }

    @Override
    public void didMediaLoaded() {
        // Cleared first, so each load replaces the buckets rather than adding to them.
        Auto_Cut_Utils.imageUri.clear();
        for (MediaGalleryController.AlbumEntry album : MediaGalleryController.albumsSorted) {
            Auto_Cut_SelectBucketImage bucket = new Auto_Cut_SelectBucketImage();
            // bucketid keeps the album's own id as text; the tap below passes the list position
            // instead.
            bucket.bucketid = String.valueOf(album.bucketId);
            bucket.imgUri = new ArrayList<>();
            for (MediaGalleryController.PhotoEntry photo : album.photos) {
                // Each image keeps its thumbnail path as a Uri and its image id; the last argument
                // is -1 for every image here.
                bucket.imgUri.add(new Auto_Cut_AlbumImages(Uri.parse(photo.thumbPath), photo.imageId, -1));
            }
            Auto_Cut_Utils.imageUri.add(bucket);
        }
        // The adapter gets its own copy of the sorted list, so a later reload does not change rows
        // already shown.
        if (albumList != null) albumList.setAdapter(new AlbumAdapter(new ArrayList<>(MediaGalleryController.albumsSorted)));
    }

    private class AlbumAdapter extends BaseAdapter {
        private final ArrayList<MediaGalleryController.AlbumEntry> albums;

        AlbumAdapter(ArrayList<MediaGalleryController.AlbumEntry> albums) {
            this.albums = albums;
        }

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public MediaGalleryController.AlbumEntry getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            // Rows are recycled, so every field and the click listener are set again on each call.
            if (row == null) row = LayoutInflater.from(getActivity()).inflate(R.layout.auto_cut_row_gallary_list, parent, false);
            MediaGalleryController.AlbumEntry album = albums.get(position);
            ((TextView) row.findViewById(R.id.tvAlbumTitle)).setText(album.bucketName);
            ((TextView) row.findViewById(R.id.tvCount)).setText(String.valueOf(album.photos.size()));
            // Loads are tied to this fragment's lifecycle; a failed thumbnail shows
            // auto_cut_mask_3.
            Glide.with(Auto_Cut_FragementAlbum.this).load(album.coverPhoto.thumbPath).centerCrop()
                    .error(R.drawable.auto_cut_mask_3).into((ImageView) row.findViewById(R.id.ivThumb));
            // The extra named bucketid carries the position, which indexes
            // Auto_Cut_Utils.imageUri.
            row.setOnClickListener(v -> startActivity(new Intent(getActivity(), Auto_Cut_DisplayAlbumActivity.class)
                    .putExtra("bucketid", position)));
            return row;
        }
    }
}
