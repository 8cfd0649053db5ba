/*
 * Lists saved payment cards as selectable RecyclerView rows, with one of two row layouts for the
 * whole list chosen by isSavedCardScreen. A row's text depends on whether the card has an expiry
 * date and on isCreaditCardEnable, and its icon depends on the card number value. A row click
 * stores one selected index, reports the card through SavedCardItemClickCallBack and redraws all
 * rows. An optional delete icon reports a removal through the same callback.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.SavedCardItemClickCallBack;
import com.dravemex.syannahlibrary.model.CardModel;
import com.dravemex.syannahlibrary.shared.LocaleHelperAgent;

import java.util.List;

public class SavedCardsAdapter extends RecyclerView.Adapter<SavedCardsAdapter.MyViewHolder> {

    private Context context;
    private List<CardModel> cardModels;
    /**
     * Adapter position of the selected row. The initial -1 matches no row, so every row starts
     * with the empty circle.
     */
    private int selectedCardModelPostiion = -1;
    private boolean isSavedCardScreen;
    private boolean isCreaditCardEnable;
    private SavedCardItemClickCallBack itemClickCallBack;

    public SavedCardsAdapter(Activity context, boolean isCreaditCardEnable, List<CardModel> cardsList,
                             boolean isSavedCardScreen, SavedCardItemClickCallBack itemClickCallBack) {
        this.context = context;
        this.isCreaditCardEnable = isCreaditCardEnable;
        this.itemClickCallBack = itemClickCallBack;
        this.cardModels = cardsList;
        this.isSavedCardScreen = isSavedCardScreen;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is fixed for the whole adapter because isSavedCardScreen is set at
        // construction; viewType is ignored.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(isSavedCardScreen ? R.layout.row_saved_card1 : R.layout.row_saved_card,
                        parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        CardModel card = cardModels.get(position);
        // A card with an expiry date shows its type with the saved-card suffix, plus a second
        // line. With credit cards disabled, that line is the coming-soon text instead of the card
        // number.
        if (!TextUtils.isEmpty(card.getCard_expiry_date())) {
            holder.mTvCardNumber.setText(card.getCard_type() + " (" + context.getString(R.string.txt_saved_card) + ")");
            if (!isCreaditCardEnable) {
                holder.mTvCardExpiry.setText(context.getString(R.string.txt_not_availble_coming_soon));
            } else {
                holder.mTvCardExpiry.setText(card.getCard_number());

                // In Arabic the card number is set left-to-right so its digits keep their order.
                if (LocaleHelperAgent.getLanguage(context).equalsIgnoreCase("ar")) {
                    holder.mTvCardExpiry.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
            }
            holder.mTvCardExpiry.setVisibility(View.VISIBLE);
        } else {
            // Without an expiry date the second line is hidden. The exception is when credit cards
            // are disabled and the card number is "2", which shows the coming-soon text.
            if (LocaleHelperAgent.getLanguage(context).equalsIgnoreCase("ar")) {
                holder.mTvCardExpiry.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            holder.mTvCardNumber.setText(card.getCard_type());
            holder.mTvCardExpiry.setVisibility(View.GONE);
            if (!isCreaditCardEnable) {
                if (card.getCard_number().equalsIgnoreCase("2")) {
                    holder.mTvCardExpiry.setVisibility(View.VISIBLE);
                    holder.mTvCardExpiry.setText(context.getString(R.string.txt_not_availble_coming_soon));
                }
            }
        }

        // Every bind sets one of the two icons, so after a redraw only the stored position shows
        // the filled circle.
        if (selectedCardModelPostiion == position) {
            holder.mRowSelectView.setImageResource(R.drawable.ic_fill_circle);
        } else {
            holder.mRowSelectView.setImageResource(R.drawable.ic_circle);
        }

        // "1" selects ic_viscard and any other value selects ic_mastercard; getCard_number() must
        // be non-null here.
        if (card.getCard_number().equalsIgnoreCase("1")) {
            holder.mPaymentmethodImage.setImageResource(R.drawable.ic_viscard);
        } else {
            holder.mPaymentmethodImage.setImageResource(R.drawable.ic_mastercard);
        }
    }

    @Override
    public int getItemCount() {
        return cardModels.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvCardNumber, mTvCardExpiry;
        public ImageView mRowSelectView, mImageDeleteCard, mPaymentmethodImage;
        public View mDividerLine;

        public MyViewHolder(final View view) {
            super(view);
            mDividerLine = view.findViewById(R.id.dividerLine);
            mRowSelectView = view.findViewById(R.id.viewSelect);
            mTvCardNumber = view.findViewById(R.id.tvCardNo);
            mTvCardExpiry = view.findViewById(R.id.tvExpiryAt);
            mPaymentmethodImage = view.findViewById(R.id.cardImage);
            mImageDeleteCard = view.findViewById(R.id.ivDelete);
            // When the inflated layout has no ivDelete view, findViewById returns null and no
            // delete listener is attached.
            if (mImageDeleteCard != null) {
                mImageDeleteCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Also stores the selection, but with no redraw here, so the icons change
                        // only on a later rebind.
                        selectedCardModelPostiion = getLayoutPosition();
                        itemClickCallBack.clickPositionRemove(cardModels.get(selectedCardModelPostiion), selectedCardModelPostiion);
                    }
                });
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedCardModelPostiion = getLayoutPosition();
                    itemClickCallBack.clickPosition(cardModels.get(selectedCardModelPostiion), selectedCardModelPostiion);
                    // Redraws all rows so the old selection empties and the new one fills.
                    notifyDataSetChanged();
                }
            });

        }

    }

}
