/*
 * Shows a grid of previous work items, each of which is either an image or a video. When isImage()
 * is 1 the full image is loaded; otherwise the thumbnail is loaded and a play icon is shown. A tap
 * on any cell rebuilds the whole list as Images and opens FullscreenImageActivityCompany at the
 * tapped index. The tapped thumbnail is used as a shared-element transition.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.activity.FullscreenImageActivityCompany;
import com.dravemex.syannahlibrary.model.Images;
import com.dravemex.syannahlibrary.model.PreviousWork;
import com.dravemex.syannahlibrary.shared.AppUtility;

import java.util.ArrayList;

public class OffersPreviousWorkAdapter extends RecyclerView.Adapter<OffersPreviousWorkAdapter.MyViewHolder> {
    public Activity context;
    private ArrayList<PreviousWork> alImages;

    public OffersPreviousWorkAdapter(Activity context, ArrayList<PreviousWork> alImages) {
        this.context = context;
        this.alImages = alImages;
    }

    @Override
    public OffersPreviousWorkAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_image_grid,null,false);
        return new OffersPreviousWorkAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OffersPreviousWorkAdapter.MyViewHolder holder, final int position) {

        try {
            String imagePath;

            // Only the value 1 loads the full image; any other value loads the thumbnail.
            if(alImages.get(position).isImage()==1) {
                imagePath = alImages.get(position).getImage();
            }else {
                imagePath = alImages.get(position).getThumbnail();
            }

            holder.ivMainImage.setTag(1);

            // The progress bar is handed to the loader along with the image view.
            AppUtility.showImage(context, imagePath, holder.ivMainImage ,holder.mProgressBar);

            // The play icon shows only for exactly 0, so a flag of 2 gets a thumbnail with no play
            // icon.
            if(alImages.get(position).isImage()==0){
                holder.ivPlay.setVisibility(View.VISIBLE);
            }else {
                holder.ivPlay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return alImages.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivMainImage,ivPlay;
        ProgressBar mProgressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivMainImage=itemView.findViewById(R.id.iv_app_details_images);
            ivPlay=itemView.findViewById(R.id.ivPlay);
            mProgressBar=itemView.findViewById(R.id.pb_list_image);

            // The whole list is converted on each tap so the fullscreen screen can page across
            // every item. For an image, both the path and the thumbnail are the image URL. For a
            // video, the path is the video and the thumbnail is the stored thumbnail.
            itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, FullscreenImageActivityCompany.class);
                    ArrayList<Images> arrayList = new ArrayList<>();
                    for (PreviousWork photo : alImages) {
                        Images images = new Images();
                        if(photo.isImage() == 1) {
                            images.setImagePath(photo.getImage());
                            images.setThumbnail(photo.getImage());
                        }else {
                            images.setImagePath(photo.getVideo());
                            images.setThumbnail(photo.getThumbnail());
                        }
                        arrayList.add(images);
                    }
                    // The list is sent through the Serializable overload of putExtra, so each
                    // Images element is serialized into the intent.
                    intent.putExtra("attr_media_company", arrayList);
                    // getLayoutPosition is read at tap time, so the start index matches the row as
                    // it is currently shown.
                    intent.putExtra("position", getLayoutPosition());

                    // The transition uses the tapped image view and its transition name, so the
                    // image animates into the new screen.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, ivMainImage, ViewCompat.getTransitionName(ivMainImage));
                    context.startActivity(intent, options.toBundle());

            });


        }
    }
}
