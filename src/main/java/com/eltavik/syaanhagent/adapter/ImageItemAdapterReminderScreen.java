/*
 * Renders the image slots for a reminder or invoice screen from a photo list, using the
 * image_item_invoice layout. In clickable mode one trailing add slot follows the pictures while
 * there are fewer than five, and read-only mode shows only the pictures. Binding draws remote or
 * local pictures and turns any position past the end of the list into an add slot. Taps reach the
 * activity through MakeOfferInterface: delete calls removePhoto, and tapping an add slot calls
 * SelectOptionImage.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.custom.MakeOfferInterface;
import com.dravemex.syannahlibrary.model.Images;
import com.dravemex.syannahlibrary.shared.AppUtility;

import java.util.ArrayList;

/**
 * Adapter for specific List Item
 */
public class ImageItemAdapterReminderScreen extends RecyclerView.Adapter <RecyclerView.ViewHolder>   {

    private Activity activity;
    private ArrayList<Images> listUrl;
    private final int VIEW_TYPE_ITEM = 0;
    private MakeOfferInterface makeOfferInterface;
    /**
     * Set only through the constructor. It decides whether the add slot, the delete buttons and
     * add-slot taps exist at all.
     */
    private boolean isClickable;

    public ImageItemAdapterReminderScreen(Activity activity, ArrayList<Images> listUrl, boolean isClickable) {
        this.activity = activity;
        this.isClickable = isClickable;
        this.listUrl = listUrl;
        // The activity must implement MakeOfferInterface, otherwise this cast throws
        // ClassCastException.
        makeOfferInterface = (MakeOfferInterface) activity;
    }

    @Override
    public int getItemCount() {

        if (isClickable) {
            // Clickable with no images shows a single add slot.
            if (listUrl == null || listUrl.size() == 0) {
                return 1;
            }
        }

        if (isClickable) {
            // For example, three images give four rows. Binding row 3 reads past the end, and the
            // catch below draws it as the add slot. With five or more images no add slot is added.
            if (listUrl != null && listUrl.size() < 5) {
                return listUrl.size() + 1;
            } else {
                return listUrl.size();
            }
        } else {
            // Read-only mode shows exactly the stored images, with no add slot.
            return listUrl.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(activity).inflate(R.layout.image_item_invoice, parent, false);
            return new ViewHolder(v);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int positions) {

        ViewHolder viewHolder = (ViewHolder) holder;

        if (listUrl.size() != 0) {

            try {
                // Paths containing "http" load remotely with the progress bar. Other paths are
                // scaled as local files, and a null bitmap clears the recycled view's picture.
                if (listUrl.get(positions).getImagePath().contains("http")) {
                    AppUtility.showImage(activity,listUrl.get(positions).getImagePath(), viewHolder.add_image,
                            viewHolder.add_image_pb );

                } else {
                    Bitmap bitmap = AppUtility.scaleBitmap(listUrl.get(positions).getImagePath());
                    if (bitmap != null) {
                        viewHolder.add_image.setImageBitmap(bitmap);
                    } else {
                        viewHolder.add_image.setImageDrawable(null);
                    }
                }

                if(isClickable){
                    viewHolder.delete_photo.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.delete_photo.setVisibility(View.GONE);
                }
                // Tag 1 marks a picture slot, so taps on its image are ignored.
                viewHolder.add_image.setTag(1);
            } catch (Exception e) {
                // An index past the end of the list lands here and becomes the add slot with its
                // delete button hidden.
                e.getMessage();
                viewHolder.delete_photo.setVisibility(View.GONE);
                viewHolder.add_image.setImageResource(R.drawable.ic_add);
                viewHolder.add_image.setTag(0);
            }

        } else {
            viewHolder.delete_photo.setVisibility(View.GONE);
            viewHolder.add_image.setImageResource(R.drawable.ic_add);
            viewHolder.add_image.setTag(0);
        }


    }

    @Override
    public int getItemViewType(int position) {

        return VIEW_TYPE_ITEM;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView add_image;
        private ImageView delete_photo;
        private ProgressBar add_image_pb;

        public ViewHolder(View view) {
            super(view);
            add_image_pb = view.findViewById(R.id.add_image_pb);
            add_image = view.findViewById(R.id.add_image);
            delete_photo = view.findViewById(R.id.delete_photo);
            delete_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int pos = getLayoutPosition();
                    // The layout position gives the index the host should remove from its photo
                    // list.
                    makeOfferInterface.removePhoto(pos);

                }

            });
            add_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only add slots, which have tag 0, react to taps, and only when clickable.
                    if ((Integer) v.getTag() == 0) {
                        if (isClickable) {
                            int pos = getLayoutPosition();
                            makeOfferInterface.SelectOptionImage(pos, add_image);
                        }
                    }
                }
            });
        }
    }
}
