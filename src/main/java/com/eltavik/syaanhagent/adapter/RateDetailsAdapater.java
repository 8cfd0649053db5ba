/*
 * Shows a provider's rating summary, followed by the individual ratings it received, in one
 * RecyclerView. Position 0 is a header bound from the ServiceProvider, and each later position p
 * is a row bound from alRateDetails at index p − 1, which is why the item count is one more than
 * the list size. Both kinds turn a rating string into a 0–5 star value by the same steps. From
 * that value they pick an emoji, a label and a background out of five bands. Tapping a row's call
 * layout passes that rating entry to the hosting RateDetailsActivity.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.activity.RateDetailsActivity;
import com.dravemex.syannahlibrary.model.RateDetailsClass;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppUtility;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class RateDetailsAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View-type ids returned by getItemViewType. onCreateViewHolder inflates the row layout only
     * for ROW_TYPE and the header layout for any other value.
     */
    public static final int HEADER_TYPE = 1000;
    public static final int ROW_TYPE = 1001;
    /**
     * Source of every header field; only the header branch reads it.
     */
    ServiceProvider serviceProvider;
    private Activity context;
    private ArrayList<RateDetailsClass> alRateDetails;

    /**
     * context is used for strings and images, and for the call click, where it is cast to
     * RateDetailsActivity. Any other Activity makes that click throw ClassCastException.
     */
    public RateDetailsAdapater(Activity context, ArrayList<RateDetailsClass> alRateDetails, ServiceProvider serviceProvider) {

        this.context = context;
        this.alRateDetails = alRateDetails;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ROW_TYPE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rate_details_row, parent, false);//inflating the custom layout
            viewHolder = new RateDetailsAdapater.ViewHolderRow(v);//creating a view holder from the inflated layout
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_rate_details, parent, false);
            viewHolder = new RateDetailsAdapater.ViewHolderCompanyDetails(v); //creating a view holder from the inflated layout
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int initilizedPosition) {
        // The type check mirrors getItemViewType: only ROW_TYPE produces a ViewHolderRow, so
        // position 0 always lands in the header branch.
        if (holder instanceof ViewHolderRow) {

            // Adapter positions start with the header, so the list index is one less. Position 1
            // reads alRateDetails[0], and the last position, equal to the list size, reads the
            // last entry.
            final int position = initilizedPosition - 1;
            RateDetailsClass model = alRateDetails.get(position);
            String cost = model.getPrice();
            ((RateDetailsAdapater.ViewHolderRow) holder).mAgentName.setText(AppUtility.checkDeletedPhone(model.getMobile()));
            ((RateDetailsAdapater.ViewHolderRow) holder).mCategory.setText(" " + model.getCategory());
            ((RateDetailsAdapater.ViewHolderRow) holder).mServiceDate.setText(model.getClientCompletedDate());
            ((RateDetailsAdapater.ViewHolderRow) holder).mServiceOfferCost.setText(cost);
            ((RateDetailsAdapater.ViewHolderRow) holder).mServiceComments.setText(model.getCompanycomment());
            ((RateDetailsAdapater.ViewHolderRow) holder).mServiceComments.setVisibility(model.getCompanycomment().isEmpty() ? View.GONE : View.VISIBLE);

            // The sub-category shows, trimmed, only when it is non-null, non-empty and not the
            // text "null" in any case. Any other value hides the layout, so a recycled row shows
            // no earlier sub-category.
            if (model.getSub_category() != null && (model.getSub_category() != null
                    && (!model.getSub_category().equalsIgnoreCase("") && !model.getSub_category().equalsIgnoreCase("null")))) {
                ((ViewHolderRow) holder).mSubCategoryLayout.setVisibility(View.VISIBLE);
                ((ViewHolderRow) holder).mSubCategoryText.setText(model.getSub_category().trim());
            } else {
                ((ViewHolderRow) holder).mSubCategoryLayout.setVisibility(View.GONE);
            }

            // The string from AppUtility.arabicToDecimal is parsed to a float and formatted to at
            // most one decimal. That text is parsed again, rounded to a whole number and halved
            // into stars. Example: "7.46" formats as "7.5", rounds to 8 and gives 4.0 stars. A
            // string parseFloat rejects throws NumberFormatException.
            float ratingCompanyRate = Float.parseFloat(AppUtility.arabicToDecimal(model.getCompanyRate()));
            // A fixed US locale keeps '.' as the separator and Western digits, which parseFloat
            // needs; a device locale could produce other separators or digits.
            NumberFormat formatter = NumberFormat.getInstance(new Locale("en", "US"));

            formatter.setMaximumFractionDigits(1);
            String raingcompanyRate = formatter.format(ratingCompanyRate);

            // Math.round rounds halves up, so "2.5" becomes 3. The result is always whole, which
            // makes every rate a multiple of 0.5.
            float finalRatingValue = Math.round(Float.parseFloat(raingcompanyRate));

            // Halving maps, for example, 10 to 5.0 and 7 to 3.5.
            double rate = finalRatingValue / 2;
            ((RateDetailsAdapater.ViewHolderRow) holder).rating_bar_rate_details_row.setRating((float) rate);
            // Each band includes its lower bound and excludes its upper one, except the top band,
            // which includes 5.0. So 4.0 gets rate4 with txt_happy, and 1.5 gets rate2 with
            // txt_bad. A rate above 5.0 or below 0 matches no branch and leaves the emoji, label
            // and background as they were.
            if (rate >= 4.5 && rate <= 5.0) {
                ((ViewHolderRow) holder).ic_emoji.setImageResource(R.drawable.rate5);
                ((ViewHolderRow) holder).txtRateDone.setText(context.getString(R.string.txt_very_happy));
                ((ViewHolderRow) holder).txtRateDone.setBackgroundResource(R.drawable.drawable_square_round_corner_rate5);
            } else if (rate >= 3.5 && rate < 4.5) {
                ((ViewHolderRow) holder).ic_emoji.setImageResource(R.drawable.rate4);
                ((ViewHolderRow) holder).txtRateDone.setText(context.getString(R.string.txt_happy));
                ((ViewHolderRow) holder).txtRateDone.setBackgroundResource(R.drawable.drawable_square_round_corner_rate4);
            } else if (rate >= 2.5 && rate < 3.5) {
                ((ViewHolderRow) holder).ic_emoji.setImageResource(R.drawable.rate3);
                ((ViewHolderRow) holder).txtRateDone.setText(context.getString(R.string.txt_normal));
                ((ViewHolderRow) holder).txtRateDone.setBackgroundResource(R.drawable.drawable_square_round_corner_rate3);
            } else if (rate >= 1.5 && rate < 2.5) {
                ((ViewHolderRow) holder).ic_emoji.setImageResource(R.drawable.rate2);
                ((ViewHolderRow) holder).txtRateDone.setText(context.getString(R.string.txt_bad));
                ((ViewHolderRow) holder).txtRateDone.setBackgroundResource(R.drawable.drawable_square_round_corner_rate2);
            } else if (rate >= 0.0 && rate < 1.5) {
                ((ViewHolderRow) holder).ic_emoji.setImageResource(R.drawable.rate1);
                ((ViewHolderRow) holder).txtRateDone.setText(context.getString(R.string.txt_very_bad));
                ((ViewHolderRow) holder).txtRateDone.setBackgroundResource(R.drawable.drawable_square_round_corner_rate1);
            }

            // An empty image string sets ic_user directly; otherwise the image is loaded with
            // ic_user as placeholder. getImage() must be non-null for isEmpty().
            if (model.getImage().isEmpty()) {
                ((RateDetailsAdapater.ViewHolderRow) holder).mProfileImage.setImageResource(R.drawable.ic_user);
            } else {
                AppUtility.showImageWithPlaceholder(context, R.drawable.ic_user, model.getImage(), ((RateDetailsAdapater.ViewHolderRow) holder).mProfileImage, null);
            }

            ((ViewHolderRow) holder).mCallUsLayout.setOnClickListener(new View.OnClickListener() {
                // The listener captures the list index computed above, not the adapter position,
                // and is replaced on each bind.
                @Override
                public void onClick(View v) {
                    ((RateDetailsActivity) context).requestCallPermission(alRateDetails.get(position));
                }
            });

        } else {

            ((RateDetailsAdapater.ViewHolderCompanyDetails) holder).mCompanytitle.setText(serviceProvider.getProviderNameLocalise(context));
            ((ViewHolderCompanyDetails) holder).tvCompanyType.setText(serviceProvider.getProviderType());
            ((ViewHolderCompanyDetails) holder).tvCompanyType.setBackgroundResource(serviceProvider.getIsCompany() == 0 ? R.drawable.drawable_square_round_corner_orange
                    : R.drawable.drawable_square_round_corner_blue);
            // Runs after the orange/blue choice, so a provider whose number matches
            // txt_support_number ends with the green background and the txt_support label instead
            // of its type.
            if (serviceProvider.getProviderNumber().equalsIgnoreCase(context.getString(R.string.txt_support_number))) {
                ((ViewHolderCompanyDetails) holder).tvCompanyType.setBackgroundResource(R.drawable.drawable_square_round_corner_green);
                ((ViewHolderCompanyDetails) holder).tvCompanyType.setText(context.getString(R.string.txt_support));
            }

            // Same empty-image rule as the rows, applied to the provider image.
            if (serviceProvider.getProviderImage().isEmpty()) {
                ((ViewHolderCompanyDetails) holder).mProfileImage.setImageResource(R.drawable.ic_user);
            } else {
                AppUtility.showImageWithPlaceholder(context, R.drawable.ic_user, serviceProvider.getProviderImage(), ((ViewHolderCompanyDetails) holder).mProfileImage, null);
            }

            // Same parse, format, round and halve steps as the rows, on the provider's overall
            // rating. Example: "4.2" rounds to 4 and gives 2.0 stars, which falls in the rate2
            // band.
            float ratingCompanyRate = Float.parseFloat(AppUtility.arabicToDecimal(serviceProvider.getProviderOverallRating()));
            NumberFormat formatter = NumberFormat.getInstance(new Locale("en", "US"));

            formatter.setMaximumFractionDigits(1);
            String raingcompanyRate = formatter.format(ratingCompanyRate);

            float finalRatingValue = Math.round(Float.parseFloat(raingcompanyRate));

            double rate = finalRatingValue / 2;
            ((ViewHolderCompanyDetails) holder).rating_bar_rate_details_row.setRating((float) rate);
            // Same five bands and resources as the rows.
            if (rate >= 4.5 && rate <= 5.0) {
                ((ViewHolderCompanyDetails) holder).ic_emoji.setImageResource(R.drawable.rate5);
                ((ViewHolderCompanyDetails) holder).txtRateDone.setText(context.getString(R.string.txt_very_happy));
                ((ViewHolderCompanyDetails) holder).txtRateDone.setBackgroundResource(R.drawable.drawable_square_round_corner_rate5);
            } else if (rate >= 3.5 && rate < 4.5) {
                ((ViewHolderCompanyDetails) holder).ic_emoji.setImageResource(R.drawable.rate4);
                ((ViewHolderCompanyDetails) holder).txtRateDone.setText(context.getString(R.string.txt_happy));
                ((ViewHolderCompanyDetails) holder).txtRateDone.setBackgroundResource(R.drawable.drawable_square_round_corner_rate4);
            } else if (rate >= 2.5 && rate < 3.5) {
                ((ViewHolderCompanyDetails) holder).ic_emoji.setImageResource(R.drawable.rate3);
                ((ViewHolderCompanyDetails) holder).txtRateDone.setText(context.getString(R.string.txt_normal));
                ((ViewHolderCompanyDetails) holder).txtRateDone.setBackgroundResource(R.drawable.drawable_square_round_corner_rate3);
            } else if (rate >= 1.5 && rate < 2.5) {
                ((ViewHolderCompanyDetails) holder).ic_emoji.setImageResource(R.drawable.rate2);
                ((ViewHolderCompanyDetails) holder).txtRateDone.setText(context.getString(R.string.txt_bad));
                ((ViewHolderCompanyDetails) holder).txtRateDone.setBackgroundResource(R.drawable.drawable_square_round_corner_rate2);
            } else if (rate >= 0.0 && rate < 1.5) {
                ((ViewHolderCompanyDetails) holder).ic_emoji.setImageResource(R.drawable.rate1);
                ((ViewHolderCompanyDetails) holder).txtRateDone.setText(context.getString(R.string.txt_very_bad));
                ((ViewHolderCompanyDetails) holder).txtRateDone.setBackgroundResource(R.drawable.drawable_square_round_corner_rate1);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra position for the header, so an empty list still shows the header alone.
        return alRateDetails.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a rating row.
        if (position == 0) {
            return HEADER_TYPE;
        } else return ROW_TYPE;
    }

    /**
     * Header holder. The rating bar is styled once here, so rebinding only changes its rating.
     */
    public class ViewHolderCompanyDetails extends RecyclerView.ViewHolder {
        private ImageView mProfileImage;
        private TextView mCompanytitle, tvCompanyType, txtRateDone;
        private RatingBar rating_bar_rate_details_row;
        private ImageView ic_emoji;

        public ViewHolderCompanyDetails(View itemView) {
            super(itemView);
            mProfileImage = itemView.findViewById(R.id.iv_offers_details_user);
            tvCompanyType = itemView.findViewById(R.id.tv_company_type);
            mCompanytitle = itemView.findViewById(R.id.tv_offers_details_title);
            rating_bar_rate_details_row = itemView.findViewById(R.id.rating_bar_offers_details_row);
            txtRateDone = itemView.findViewById(R.id.txtRateDone);
            ic_emoji = itemView.findViewById(R.id.ic_emoji);

            AppUtility.changeStyleOfRatingBar(rating_bar_rate_details_row);
        }
    }


    /**
     * Holder for one rating entry; its call listener is set at bind time, not here.
     */
    public class ViewHolderRow extends RecyclerView.ViewHolder {

        private ImageView mProfileImage;
        private TextView mAgentName, mCategory, mServiceDate, mServiceOfferCost, mSubCategoryText, mServiceComments, txtRateDone;
        private RatingBar rating_bar_rate_details_row;
        LinearLayout mSubCategoryLayout, mCallUsLayout;
        private ImageView ic_emoji;

        public ViewHolderRow(View itemView) {
            super(itemView);
            mSubCategoryLayout = itemView.findViewById(R.id.layout_subcategory);
            mSubCategoryText = itemView.findViewById(R.id.txt_subcategory);
            mCallUsLayout = itemView.findViewById(R.id.call_us_layout);
            mCategory = itemView.findViewById(R.id.category_value);
            mAgentName = itemView.findViewById(R.id.tv_service_name);
            mServiceDate = itemView.findViewById(R.id.tv_rate_details_date);
            mServiceOfferCost = itemView.findViewById(R.id.tv_rate_details_cost);
            mServiceComments = itemView.findViewById(R.id.tv_rate_details_dis);
            rating_bar_rate_details_row = itemView.findViewById(R.id.rating_bar_rate_details_row);
            mProfileImage = itemView.findViewById(R.id.iv_rate_details_row);
            AppUtility.changeStyleOfRatingBar(rating_bar_rate_details_row);
            txtRateDone = itemView.findViewById(R.id.txtRateDone);
            ic_emoji = itemView.findViewById(R.id.ic_emoji);
        }

    }
}
