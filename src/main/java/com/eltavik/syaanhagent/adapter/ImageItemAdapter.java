/*
 * Renders a row of image slots for an offer's photo list, where each slot shows either a picture
 * with a delete button or an add icon. At least three slots are always reported, and any position
 * without an image becomes an add slot. Taps go to the hosting activity through
 * MakeOfferInterface: delete calls removePhoto, and tapping an add slot calls SelectOptionImage
 * when isClickable is set. Each image view's tag records which kind of slot it is, 1 for a picture
 * and 0 for an add slot, and the click handler reads it.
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
public class ImageItemAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>   {

    Activity activity;
    ArrayList<Images> listUrl;
    int pos=0;
    private final int VIEW_TYPE_ITEM = 0;
    private boolean isLoading;
    MakeOfferInterface makeOfferInterface;
    /**
     * False hides delete buttons and ignores taps on add slots. The two-argument constructor
     * leaves it true.
     */
    private boolean isClickable = true;

    public ImageItemAdapter(Activity activity, ArrayList<Images> listUrl) {
        this.activity = activity;
        this.listUrl = listUrl;
        // The activity must implement MakeOfferInterface, otherwise this cast throws
        // ClassCastException.
        makeOfferInterface = (MakeOfferInterface) activity;
    }

    public ImageItemAdapter(Activity activity, ArrayList<Images> listUrl, boolean isClickable) {
        this.activity = activity;
        this.isClickable = isClickable;
        this.listUrl = listUrl;
        makeOfferInterface = (MakeOfferInterface) activity;
    }

    @Override
    public int getItemCount() {

        // Lists with fewer than three entries still report three slots. For example, two images
        // give two pictures and one add slot.
        if(listUrl==null|| listUrl.size() ==0 || listUrl.size() ==1|| listUrl.size() ==2){
            return 3;
        } else {
            return listUrl.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(activity).inflate(R.layout.image_item, parent, false);
            return new ViewHolder(v);
        }

        // Never reached, because getItemViewType always returns VIEW_TYPE_ITEM.
        return null;
    }

    public ArrayList<Images> getAllImages()
    {
        return listUrl;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        onBindShowItem( viewHolder,position);

    }

    private void onBindShowItem(ViewHolder holder,final int positions){


        // With no images, every reported slot is drawn as an add slot.
        if (listUrl.size() != 0) {

            try {
                // Paths containing "http" are loaded remotely with a progress bar. Any other path
                // is scaled as a local file. A null bitmap clears the recycled view's picture.
                // Positions past the end of listUrl throw here, for example 1 and 2 when one
                // image exists. The catch then renders them as add slots.
                if (listUrl.get(positions).getImagePath().contains("http")) {
                    AppUtility.showImage(activity,listUrl.get(positions).getImagePath(), holder.add_image,
                            holder.add_image_pb );
                } else {
                    Bitmap bitmap = AppUtility.scaleBitmap(listUrl.get(positions).getImagePath());
                    if (bitmap != null) {
                        holder.add_image.setImageBitmap(bitmap);
                    } else {
                        holder.add_image.setImageDrawable(null);
                    }
                }

                // The delete button appears only on picture slots, and only in clickable mode.
                if(isClickable){
                    holder.delete_photo.setVisibility(View.VISIBLE);
                }
                else {
                    holder.delete_photo.setVisibility(View.GONE);
                }
                // Tag 1 makes the add_image click handler ignore taps on this slot.
                holder.add_image.setTag(1);
            } catch (Exception e) {
                e.getMessage();
                holder.delete_photo.setVisibility(View.GONE);
                holder.add_image.setImageResource(R.drawable.ic_add);
                holder.add_image.setTag(0);
            }

        } else {
            holder.delete_photo.setVisibility(View.GONE);
            holder.add_image.setImageResource(R.drawable.ic_add);
            holder.add_image.setTag(0);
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
            add_image_pb = (ProgressBar) view.findViewById(R.id.add_image_pb);
            add_image = (ImageView) view.findViewById(R.id.add_image);
            delete_photo = (ImageView) view.findViewById(R.id.delete_photo);
            delete_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The layout position is the slot's current index, and the host removes the
                    // photo at that index.
                    int pos = getLayoutPosition();


                    makeOfferInterface.removePhoto(pos);
                }

            });
            add_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every bind sets the tag, so the Integer cast always finds a value on a bound
                    // view.
                    if ((Integer) v.getTag() == 0) {
                        if(isClickable){
                            int pos = getLayoutPosition();
                            makeOfferInterface.SelectOptionImage(pos, add_image);
                        }

                    }
                }
            });
        }
    }
}
