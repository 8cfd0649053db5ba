/*
 * Builds payment history rows. The transaction id is shown in two views, and the amount with the
 * txt_qr currency text after it is shown in two views. The date and the status text are shown too,
 * and the status is colored green when getIs_completed is "1" and given the alert color otherwise.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.model.PaymentHistoryModel;

import java.util.ArrayList;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<PaymentHistoryModel> paymentHistoryModelList;

    public PaymentHistoryAdapter(Activity context, ArrayList<PaymentHistoryModel> paymentHistoryModelList) {
        this.context = context;
        this.paymentHistoryModelList = paymentHistoryModelList;
    }

    @Override
    public PaymentHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_payment_history, parent, false);
        return new PaymentHistoryAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentHistoryAdapter.MyViewHolder holder, final int position) {
        // Each bind reads the model at this position from the list held by reference, so changes
        // to that list show after the adapter is notified.
        PaymentHistoryModel paymentHistoryModel = paymentHistoryModelList.get(position);

        holder.txtPaymentId.setText(paymentHistoryModel.getTransaction_id());
        // The same transaction id fills both the payment id view and the id view.
        holder.txtId.setText(paymentHistoryModel.getTransaction_id());
        holder.txtPaymentAmount.setText(paymentHistoryModel.getAmount()+" "+context.getString(R.string.txt_qr));

        // The final amount shows the same value as the amount, also with the currency text after
        // it.
        holder.txtPaymentFinalAmount.setText(paymentHistoryModel.getAmount()+" "+context.getString(R.string.txt_qr));

        holder.txtPaymentDate.setText(paymentHistoryModel.getDate());
        holder.txtStatus.setText(paymentHistoryModel.getStatus());

        // The compare ignores case, and any value other than "1", such as "0", gives the alert
        // color. Both branches set a color, so recycled rows don't keep an old status color.
        if (paymentHistoryModel.getIs_completed().equalsIgnoreCase("1")) {
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.color_alert));
        }

    }

    @Override
    public int getItemCount() {
        return paymentHistoryModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtPaymentId, txtId, txtPaymentAmount, txtPaymentFinalAmount, txtPaymentDate, txtStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtPaymentId = itemView.findViewById(R.id.txtPaymentId);
            txtId = itemView.findViewById(R.id.txtId);
            txtPaymentAmount = itemView.findViewById(R.id.txtPaymentAmount);
            txtPaymentFinalAmount = itemView.findViewById(R.id.txtPaymentFinalAmount);
            txtPaymentDate = itemView.findViewById(R.id.txtPaymentDate);
            txtStatus = itemView.findViewById(R.id.txtStatus);
        }
    }
}
