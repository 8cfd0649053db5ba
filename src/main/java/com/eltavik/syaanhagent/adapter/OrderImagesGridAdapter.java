/*
 * Shows a grid of order media from Images items. Every item loads its imagePath, and the play icon
 * is shown for any type other than "image". A tap on the image opens
 * FullscreenImageActivityCompany with the whole list and the tapped position. The tap only does
 * this when the view's tag is 1 and a drawable has already been loaded.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.activity.FullscreenImageActivityCompany;
import com.dravemex.syannahlibrary.model.Images;
import com.dravemex.syannahlibrary.shared.AppUtility;

import java.util.ArrayList;

public class OrderImagesGridAdapter extends RecyclerView.Adapter<OrderImagesGridAdapter.MyViewHolder> {
    private Activity context;
    private ArrayList<Images> alImages;

    public OrderImagesGridAdapter(Activity context, ArrayList<Images> alImages) {
        this.context = context;
        this.alImages = alImages;
    }

    @Override
    public OrderImagesGridAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_image_grid,null,false);
        return new OrderImagesGridAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderImagesGridAdapter.MyViewHolder holder, final int position) {

        // The views are only filled when the list has items; the click listener below is set
        // either way.
        if(alImages.size()!=0){
            try {
                String imagePath = alImages.get(position).getImagePath();

                // A tag of 1 marks the image as tappable for the check in the click handler.
                holder.iv_app_details_images.setTag(1);

                holder.iv_app_details_images.setTag(1);

                // The compare is case-sensitive, so "Image" counts as a video and shows the play
                // icon. A null type throws, and the catch below absorbs it.
                if(alImages.get(position).getType().equals("image")){
                    holder.ivPlay.setVisibility(View.GONE);
                    AppUtility.showImage(context, imagePath, holder.iv_app_details_images, holder.mProgressBar);

                }else {
                    holder.ivPlay.setVisibility(View.VISIBLE);
                    AppUtility.showImage(context, imagePath, holder.iv_app_details_images ,holder.mProgressBar);

                }

            } catch (Exception e) {
                e.getMessage();
            }
        }

        // A new listener is set on each bind and replaces the old one, so it captures the position
        // of the latest bind.
        holder.iv_app_details_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap before the loader has set a drawable is ignored. The cast to int works
                // because this adapter only ever stores the Integer 1 as the tag.
                if ((int) v.getTag() == 1 && holder.iv_app_details_images.getDrawable() != null) {

                    Intent intent = new Intent(context, FullscreenImageActivityCompany.class);
                    // The list is sent through the Serializable overload of putExtra, so the
                    // Images items are serialized into the intent.
                    intent.putExtra("attr_media_company", alImages);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return alImages.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_app_details_images,ivPlay;
        ProgressBar mProgressBar;

        public MyViewHolder(View itemView) {
            super(itemView);

            iv_app_details_images=itemView.findViewById(R.id.iv_app_details_images);
            ivPlay=itemView.findViewById(R.id.ivPlay);
            mProgressBar=itemView.findViewById(R.id.pb_list_image);

        }
    }
}
