/*
 * Shows a grid of picked image paths for an order, with an extra add-photo cell at position 0
 * while the count is below totalSizeAllow. Once the count reaches the limit the add cell
 * disappears and positions map straight onto alImages; below it each image position is shifted
 * back by one. Binding, getItemCount and the delete listener all apply that same shift, so they
 * must stay in step. Tapping the add cell asks the supplied ShowAddImageDialog for a new image,
 * and deleting removes the path from the shared list and redraws the grid.
 */
package com.eltavik.syaanhagent.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.fragment.CustomOrderFragment;
import com.dravemex.syannahlibrary.shared.AppUtility;

import java.util.ArrayList;

public class CreateOrderImagesAdapter extends RecyclerView.Adapter<CreateOrderImagesAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<String> alImages;
    /**
     * Default limit of 15 images; at exactly this count the add cell is dropped.
     */
    private int totalSizeAllow = 15;

    private CustomOrderFragment.ShowAddImageDialog showAddImageDialog;

    public CreateOrderImagesAdapter(Context context, ArrayList<String> alImages, CustomOrderFragment.ShowAddImageDialog showAddImageDialog) {
        this.context = context;
        this.alImages = alImages;
        this.showAddImageDialog = showAddImageDialog;
    }

    /**
     * Changes both the item count and the position shift but does not refresh the grid itself.
     */
    public void setTotalSizeAllow(int totalSizeAllow) {
        this.totalSizeAllow = totalSizeAllow;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_grid_image_row_new_order_new, null, false);
        return new MyViewHolder(row);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Example: with 3 of 15 images the count is 4 and position 0 is the add cell.
        if (position == 0 && alImages.size() < totalSizeAllow) {

            holder.iv_app_image_delete.setVisibility(View.GONE);
            holder.iv_add_images.setVisibility(View.VISIBLE);
            holder.iv_app_details_images.setVisibility(View.GONE);

            holder.iv_add_images.setImageResource(R.drawable.ic_new_add_photo);
            holder.iv_add_images.setTag(0);
        } else {
            // the first row is the add button while the limit is not reached
            if (alImages.size() != totalSizeAllow) {
                // Example: below the limit with 3 images, adapter position 2 shows
                // alImages.get(1); at 15 of 15, position 2 shows alImages.get(2).
                position -= 1;
            }

            holder.iv_add_images.setVisibility(View.GONE);
            holder.iv_app_details_images.setVisibility(View.VISIBLE);
            try {

                // Any exception from scaling or indexing turns this cell into an add-photo image
                // without a delete icon.
                Bitmap b = AppUtility.scaleBitmap(alImages.get(position));
                holder.iv_app_details_images.setImageBitmap(b);

                holder.iv_app_image_delete.setVisibility(View.VISIBLE);
                holder.iv_app_details_images.setTag(1);

            } catch (Exception e) {
                e.getMessage();

                holder.iv_app_image_delete.setVisibility(View.GONE);
                holder.iv_app_details_images.setImageResource(R.drawable.ic_new_add_photo);
                holder.iv_app_details_images.setTag(0);

            }
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Example: 15 of 15 gives 15 items, 4 of 15 gives 5, and an empty list still gives 1, the
        // add cell.
        if (alImages.size() == totalSizeAllow) {
            return alImages.size();
        } else {
            return alImages.size() + 1;
        }
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_app_details_images, iv_add_images, iv_app_image_delete;
        RelativeLayout card_view;
        CardView ll_map_list_main;

        public MyViewHolder(View view) {
            super(view);
            iv_app_details_images = (ImageView) view.findViewById(R.id.iv_app_details_images);
            iv_add_images = (ImageView) view.findViewById(R.id.iv_add_images);
            iv_app_image_delete = (ImageView) view.findViewById(R.id.iv_app_image_delete);
            card_view = (RelativeLayout) view.findViewById(R.id.card_view);
            ll_map_list_main = (CardView) view.findViewById(R.id.ll_map_list_main);

            iv_app_image_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Maps the tapped row to its list index with the same shift used in binding;
                    // notifyDataSetChanged redraws every cell because a removal can bring back the
                    // add cell and shift all positions.
                    int position = getLayoutPosition();
                    if (alImages.size() != totalSizeAllow) {
                        position -= 1;
                    }
                    alImages.remove(position);
                    notifyDataSetChanged();
                }
            });

            iv_add_images.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rechecks that the tapped row is still the add cell and the limit not reached
                    // before opening the dialog.
                    if (getLayoutPosition() == 0 && alImages.size() < totalSizeAllow) {
                        showAddImageDialog.showAddImageDialog();
                    }
                }
            });
        }
    }
}
