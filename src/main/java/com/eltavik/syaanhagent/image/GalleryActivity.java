/*
 * Lists the device's media from MediaStore in a three-column grid and returns the chosen file
 * paths to the caller. onCreate reads the mode, limit and video flag from the intent and then
 * loads the media. loadMedia fills mediaList from a single query and refreshes the grid. Taps go
 * to onMediaClick, which updates the selected paths, and returnSelection wraps those paths as
 * GalleryMedia and finishes. mediaList and selected are shared between the activity and its
 * adapter, and the adapter reads both on every bind.
 */
package com.eltavik.syaanhagent.image;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.databinding.FragmentGalleryBinding;
import com.eltavik.syaanhagent.databinding.ItemGalleryBinding;
import com.dravemex.syannahlibrary.gallerymodule.model.GalleryMedia;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The in-app gallery picker opened through GalleryHelper: the device's images (and videos when
 * asked) in a grid, newest first. In single mode a tap returns that file; in multi mode taps
 * toggle up to the maximum and "done" returns them. The result is the list
 * "result_gallery_media_list" of GalleryMedia holding the file paths.
 */
public class GalleryActivity extends AppCompatActivity {

    /**
     * Callers read the result list under this key.
     */
    public static final String RESULT_MEDIA_LIST = "result_gallery_media_list";

    private FragmentGalleryBinding binding;
    private final ArrayList<Media> mediaList = new ArrayList<>();
    /**
     * Paths in tap order, which is also the order of the result. A path is the identity, so rows
     * with the same path select together.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean multiselection;
    private int maxSelectedItems;
    private boolean showVideos;

    /** One file of the grid; duration is 0 for images. */
    private static class Media {
        final String path;
        final long duration;

        Media(String path, long duration) {
            this.path = path;
            this.duration = duration;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        multiselection = getIntent().getBooleanExtra(GalleryHelper.EXTRA_MULTISELECTION, false);
        // A missing or zero limit becomes 1, so multi mode always lets at least one file be
        // picked.
        maxSelectedItems = Math.max(1, getIntent().getIntExtra(GalleryHelper.EXTRA_MAX_SELECTED_ITEMS, 1));
        showVideos = getIntent().getBooleanExtra(GalleryHelper.EXTRA_SHOW_VIDEOS, false);

        if (multiselection) {
            MenuItem done = binding.toolbar.getMenu().add(R.string.done);
            done.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            // In multi mode the result only goes back from "done". Tapping it with nothing picked
            // returns an empty list.
            done.setOnMenuItemClickListener(item -> {
                returnSelection();
                return true;
            });
        }
        binding.galleryRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.galleryRecyclerView.setAdapter(new GalleryAdapter());
        binding.btnRetry.setOnClickListener(v -> loadMedia());
        loadMedia();
    }

    private void loadMedia() {
        binding.loadingProgressBar.setVisibility(View.VISIBLE);
        binding.btnRetry.setVisibility(View.GONE);
        mediaList.clear();
        boolean failed = false;
        // Images always match, and videos are added by OR when asked for.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        if (showVideos) {
            selection += " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        }
        // The loop below reads these columns by position: path at 0, duration at 1.
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Video.VideoColumns.DURATION};
        Uri uri = MediaStore.Files.getContentUri("external");
        // The query runs on the calling thread with the newest files first, and try-with-resources
        // closes the cursor even when an exception is thrown.
        try (Cursor cursor = getContentResolver().query(uri, projection, selection, null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                mediaList.add(new Media(cursor.getString(0), cursor.getLong(1)));
            }
        } catch (RuntimeException e) {
            // no storage permission or no media provider
            failed = true;
        }
        binding.loadingProgressBar.setVisibility(View.GONE);
        // On failure Retry appears and the empty text shows the error message. A query that works
        // but finds nothing shows the no-data text instead.
        binding.btnRetry.setVisibility(failed ? View.VISIBLE : View.GONE);
        binding.emptyTextview.setText(failed ? R.string.gallery_something_went_wrong : R.string.txt_no_data_found);
        binding.emptyTextview.setVisibility(mediaList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.galleryRecyclerView.getAdapter().notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        if (multiselection) {
            // Example: two picked with a limit of 5 shows "2/5". Single mode keeps the layout's
            // title.
            binding.toolbar.setTitle(selected.size() + "/" + maxSelectedItems);
        }
    }

    private void onMediaClick(Media media, int position) {
        // In single mode any tap returns just that file at once.
        if (!multiselection) {
            selected.clear();
            selected.add(media.path);
            returnSelection();
            return;
        }
        // A tap on a picked file removes it. Taps on new files once the limit is reached are
        // ignored.
        if (selected.contains(media.path)) {
            selected.remove(media.path);
        } else if (selected.size() < maxSelectedItems) {
            selected.add(media.path);
        }
        // Only the tapped cell is redrawn to show or hide its mark.
        binding.galleryRecyclerView.getAdapter().notifyItemChanged(position);
        showCount();
    }

    private void returnSelection() {
        ArrayList<GalleryMedia> result = new ArrayList<>();
        for (String path : selected) {
            result.add(new GalleryMedia(path));
        }
        // Every pick ends here with RESULT_OK. Leaving with back returns no data.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_MEDIA_LIST, result));
        finish();
    }

    private class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ItemGalleryBinding item;

            Holder(ItemGalleryBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(ItemGalleryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Media media = mediaList.get(position);
            // Glide loads the file path straight into the cell, cropped to fill it.
            Glide.with(GalleryActivity.this).load(media.path).centerCrop().into(holder.item.galleryItem);
            boolean video = media.duration > 0;
            holder.item.galleryGradient.setVisibility(video ? View.VISIBLE : View.GONE);
            holder.item.galleryVideoDuration.setVisibility(video ? View.VISIBLE : View.GONE);
            if (video) {
                // Example: 125000 ms becomes 125 s and is shown as "2:05".
                long seconds = media.duration / 1000;
                holder.item.galleryVideoDuration.setText(String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60));
            }
            holder.item.galleryItemSelected.setVisibility(selected.contains(media.path) ? View.VISIBLE : View.GONE);
            // The holder's current position is read at tap time, because the position captured at
            // bind time can be out of date.
            holder.itemView.setOnClickListener(v -> onMediaClick(media, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mediaList.size();
        }
    }
}
