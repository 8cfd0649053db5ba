/*
 * Builds order history rows showing the category image and name, the creation date, the notes, the
 * service id and three amounts. Each amount has the txt_qr string after it. A tap on the
 * view-order text passes the row position to returnOkClick of the ItemClickCallBack, which is left
 * to find the order from that index.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.model.DataModel;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.ItemClickCallBack;

import java.util.ArrayList;

public class OrdertHistoryAdapter extends RecyclerView.Adapter<OrdertHistoryAdapter.MyViewHolder> {

    /**
     * The field is stored as a Context but is always set from an Activity, which is what lets the
     * cast back to Activity for showImage succeed.
     */
    private Context context;
    private ArrayList<DataModel> dataModelArrayList;
    private ItemClickCallBack buttonClickCallBack;

    public OrdertHistoryAdapter(Activity context, ArrayList<DataModel> dataModelArrayList, ItemClickCallBack buttonClickCallBack) {
        this.buttonClickCallBack = buttonClickCallBack;
        this.context = context;
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public OrdertHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_order_history, parent, false);
        return new OrdertHistoryAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrdertHistoryAdapter.MyViewHolder holder, final int position) {

        DataModel dataModel = dataModelArrayList.get(position);

        // The image loader is given this row's progress bar.
        AppUtility.showImage((Activity) context, dataModel.getService_category_image(), holder.mImgCat, holder.mProgressbar);
        holder.mTxtPaymentDate.setText(dataModel.getCreated_date());
        holder.mTxtOrderDesc.setText(dataModel.getNotes());
        holder.mTxtOrderName.setText(dataModel.getService_category_name());

        // A null or empty cost is shown as "0" plus the currency text rather than left blank.
        if (!TextUtils.isEmpty(dataModel.getCost())) {
            holder.mTxtOrderTotalCost.setText(dataModel.getCost()+" "+context.getString(R.string.txt_qr));
        } else {
            holder.mTxtOrderTotalCost.setText("0 "+context.getString(R.string.txt_qr));
        }

        String percentage = "";
        // The cases are tried in order. Percentage "15" with value "10" gives "15 <txt_qr> (10%)";
        // only the value "10" gives "10%"; only "15" gives "15 <txt_qr>"; and neither gives "0
        // <txt_qr>".
        if (!TextUtils.isEmpty(dataModel.getPercentage()) && !TextUtils.isEmpty(dataModel.getPercentage_value())) {
            percentage = dataModel.getPercentage()+" "+context.getString(R.string.txt_qr) + " (" + dataModel.getPercentage_value() + "%)";
        } else if (!TextUtils.isEmpty(dataModel.getPercentage())) {
            percentage = dataModel.getPercentage()+" "+context.getString(R.string.txt_qr);
        } else if (!TextUtils.isEmpty(dataModel.getPercentage_value())) {
            percentage = dataModel.getPercentage_value() + "%";
        } else {
            percentage = "0 "+context.getString(R.string.txt_qr);
        }

        holder.mTxtOrderSyaanhCost.setText(percentage);

        // The materials cost follows the same rule as the total cost: empty or null is shown as
        // zero with the currency.
        if (!TextUtils.isEmpty(dataModel.getMaterialsCost())) {
            holder.mTxtOrderMaterialCost.setText(dataModel.getMaterialsCost()+" "+context.getString(R.string.txt_qr));
        } else {
            holder.mTxtOrderMaterialCost.setText("0 "+context.getString(R.string.txt_qr));
        }

        holder.mTxtOrderId.setText(dataModel.getService_id());

        // The position is captured at bind time and passed unchanged to the callback.
        holder.mTxtViewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickCallBack.returnOkClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder fields are public, so code outside this adapter can reach the row views.
         */
        public TextView mTxtOrderName, mTxtPaymentDate, mTxtOrderDesc, mTxtOrderId, mTxtOrderTotalCost, mTxtOrderSyaanhCost,mTxtOrderMaterialCost ,mTxtViewOrder;
        public ImageView mImgCat;
        public ProgressBar mProgressbar;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTxtOrderName = itemView.findViewById(R.id.txtOrderName);
            mTxtPaymentDate = itemView.findViewById(R.id.txtPaymentDate);
            mTxtOrderDesc = itemView.findViewById(R.id.txtOrderDesc);
            mTxtOrderId = itemView.findViewById(R.id.txtOrderId);
            mTxtOrderTotalCost = itemView.findViewById(R.id.txtOrderTotalCost);
            mTxtOrderSyaanhCost = itemView.findViewById(R.id.txtOrderSyaanhCost);
            mTxtOrderMaterialCost = itemView.findViewById(R.id.txtOrderMaterialCost);
            mTxtViewOrder = itemView.findViewById(R.id.txtViewOrder);
            mImgCat = itemView.findViewById(R.id.imgCat);
            mProgressbar = itemView.findViewById(R.id.progressbar);
        }
    }
}
