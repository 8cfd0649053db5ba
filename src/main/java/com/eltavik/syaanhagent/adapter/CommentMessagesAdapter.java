/*
 * Renders a comment thread as a RecyclerView list in which every row inflates one layout holding
 * both an agent side and a client side, and binding shows one side and hides the other by the
 * message's isAgent flag. Consecutive messages from the same side are grouped: the avatar and name
 * header appear only on the first row of a run, and the divider only where the side changes or at
 * the end of the list. Image messages carry the image location in their comment text, which
 * showChatImage loads and openImageInFull hands to the fullscreen activity. Taps on the edit-offer
 * area go back through the supplied EditofferBtnClickInterface with the row position, and the copy
 * icons put the row's text on the clipboard.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.activity.FullscreenImageActivityCompany;
import com.dravemex.syannahlibrary.model.CommentChatModel;
import com.dravemex.syannahlibrary.model.Images;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.EditofferBtnClickInterface;

import java.util.ArrayList;

public class CommentMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity context;
    private String userId;
    /**
     * When true, the edit-offer area stays hidden on offer messages even though they are bound on
     * the client side.
     */
    private boolean isClient;
    /**
     * Held by reference, not copied, so binding and the holder's click handling both index the
     * caller's list by position.
     */
    private ArrayList<CommentChatModel> chatModels;
    /**
     * Called with the layout position when the edit-offer area is tapped; there is no null check,
     * so it must be non-null whenever that area can be shown.
     */
    private EditofferBtnClickInterface editofferBtnClickInterface;

    public CommentMessagesAdapter(Activity context, ArrayList<CommentChatModel> commentModelsList, String userId, boolean isClient,EditofferBtnClickInterface editofferBtnClickInterface) {
        this.context = context;
        this.isClient = isClient;
        this.userId = userId;
        this.editofferBtnClickInterface=editofferBtnClickInterface;
        this.chatModels = commentModelsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // One row layout serves both sides, so viewType is ignored and every holder is a
        // CommentHolder, which the casts in onBindViewHolder rely on.
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_comment_text_layout, viewGroup, false);
        return new CommentHolder(mView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // getIsAgent() == 1 marks an agent message; any other value is bound as a client message.
        final CommentChatModel commentChatModel = chatModels.get(position);
        if (commentChatModel.getIsAgent() == 1) {

            // The agent header shows only at the start of an agent run: the first row, or a row
            // whose previous message is not from an agent. Example: flags 1,1,0,1 show it on rows
            // 0 and 3 and hide it on row 1. Both branches set visibility because recycled holders
            // keep the state of their last row.
            if (position == 0 || chatModels.get(position - 1).getIsAgent() != 1) {
                ((CommentHolder) holder).mSPProfileLayout.setVisibility(View.VISIBLE);
                ((CommentHolder) holder).agent_layout_info.setVisibility(View.VISIBLE);
                showImage(commentChatModel, ((CommentHolder) holder).mSPIcon);
            } else {
                ((CommentHolder) holder).mSPProfileLayout.setVisibility(View.GONE);
                ((CommentHolder) holder).agent_layout_info.setVisibility(View.GONE);
            }

            // For image messages the comment text is an image location rather than words, so the
            // text view is hidden and the image area is loaded from that value.
            if (commentChatModel.getIsImage() == 1) {
                ((CommentHolder) holder).layImageAgent.setVisibility(View.VISIBLE);
                ((CommentHolder) holder).receiverText.setVisibility(View.GONE);
                showChatImage(commentChatModel, ((CommentHolder) holder).img_chat_agent, ((CommentHolder) holder).pb_agent_image);
            } else {
                ((CommentHolder) holder).receiverText.setText(commentChatModel.getmCommentText());
                ((CommentHolder) holder).receiverText.setVisibility(View.VISIBLE);
                ((CommentHolder) holder).layImageAgent.setVisibility(View.GONE);
            }



            ((CommentHolder) holder).layImageAgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is attached on text rows too, but layImageAgent is GONE there,
                    // so a tap reaches it only on image rows.
                    openImageInFull(commentChatModel.getmCommentText(), position);
                }
            });


            String type = commentChatModel.getCompanyType();
            // A company flag of "0" gets the orange badge and any other value the blue one; equals
            // is called on getIsCompany(), so it must not be null.
            if (commentChatModel.getIsCompany().equals("0")) {
                ((CommentHolder) holder).mCompanyType.setBackgroundResource(R.drawable.drawable_square_round_corner_orange);
            } else {
                ((CommentHolder) holder).mCompanyType.setBackgroundResource(R.drawable.drawable_square_round_corner_blue);
            }

            ((CommentHolder) holder).mCompanyType.setText(type);
            ((CommentHolder) holder).tvAgent.setText(commentChatModel.getUsername());
            ((CommentHolder) holder).clientLayout.setVisibility(View.GONE);
            ((CommentHolder) holder).agentLayout.setVisibility(View.VISIBLE);
            String datetime = commentChatModel.getTime();
            ((CommentHolder) holder).receiverTextTime.setText(datetime);
        } else {
            // Mirrors the agent rule for clients: the header shows on the first row or when the
            // previous message is from an agent. Example: flags 1,0,0 show the client header on
            // row 1 only.
            if (position == 0 || chatModels.get(position - 1).getIsAgent() == 1) {
                ((CommentHolder) holder).mClientProfileLayout.setVisibility(View.VISIBLE);
                ((CommentHolder) holder).client_layout_info.setVisibility(View.VISIBLE);
                showImage(commentChatModel, ((CommentHolder) holder).mClientIcon);
            } else {
                ((CommentHolder) holder).mClientProfileLayout.setVisibility(View.GONE);
                ((CommentHolder) holder).client_layout_info.setVisibility(View.GONE);
            }
            // An empty username falls back to the label "Client"; getUsername() must not be null
            // for isEmpty().
            String username = commentChatModel.getUsername().isEmpty() ? "Client" : commentChatModel.getUsername();
            ((CommentHolder) holder).tvClient.setText(username);
            ((CommentHolder) holder).clientLayout.setVisibility(View.VISIBLE);
            ((CommentHolder) holder).agentLayout.setVisibility(View.GONE);
            ((CommentHolder) holder).layImageClient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImageInFull(commentChatModel.getmCommentText(), position);
                }
            });
            // Image messages hide both the text and the edit-offer area, so editing is offered
            // only on text messages.
            if (commentChatModel.getIsImage() == 1) {
                ((CommentHolder) holder).layImageClient.setVisibility(View.VISIBLE);
                ((CommentHolder) holder).meditofferlayout.setVisibility(View.GONE);
                ((CommentHolder) holder).senderText.setVisibility(View.GONE);
                showChatImage(commentChatModel, ((CommentHolder) holder).img_chat_client, ((CommentHolder) holder).pb_client_image);
            } else {

                // The edit-offer area is visible only when all three hold: a client-side text
                // message, getFor_offer() == 1, and isClient false.
                if (commentChatModel.getFor_offer() == 1) {
                    //client can not edit/cancel offer
                    if (isClient) {
                        ((CommentHolder) holder).meditofferlayout.setVisibility(View.GONE);
                    } else {
                        ((CommentHolder) holder).meditofferlayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((CommentHolder) holder).meditofferlayout.setVisibility(View.GONE);
                }

                ((CommentHolder) holder).senderText.setText(commentChatModel.getmCommentText());
                ((CommentHolder) holder).senderText.setVisibility(View.VISIBLE);
                ((CommentHolder) holder).layImageClient.setVisibility(View.GONE);
            }
            String datetime = commentChatModel.getTime();
            ((CommentHolder) holder).senderTextTime.setText(datetime);
        }

        // The divider closes a run: it shows on the last row and wherever the next message's side
        // differs. Example: flags 1,1,0 give no divider on row 0 and dividers on rows 1 and 2. The
        // last-row test comes first because position + 1 is past the end there.
        if (position == chatModels.size() - 1) {
            ((CommentHolder) holder).mDivider.setVisibility(View.VISIBLE);
        } else if (commentChatModel.getIsAgent() == chatModels.get(position + 1).getIsAgent()) {
            ((CommentHolder) holder).mDivider.setVisibility(View.GONE);
        } else {
            ((CommentHolder) holder).mDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the service-provider placeholder for agents and the user icon for clients; an empty
     * image string sets the placeholder directly, otherwise AppUtility loads the image over that
     * placeholder with no progress bar.
     */
    public void showImage(CommentChatModel commentChatModel, ImageView iv) {
        int placeholder = commentChatModel.getIsAgent() == 1 ? R.drawable.ic_service_provider_placeholder : R.drawable.ic_user;
        if (commentChatModel.getImage().isEmpty()) {
            iv.setImageResource(placeholder);
        } else {
            AppUtility.showImageWithPlaceholder(context, placeholder, commentChatModel.getImage(), iv, null);

        }
    }

    /**
     * Same pattern for message images, except the source is the comment text, the placeholder is a
     * gray bordered square, and the given progress bar is passed to AppUtility.
     */
    public void showChatImage(CommentChatModel commentChatModel, ImageView iv, ProgressBar pb) {
        int placeholder = R.drawable.drawable_square_light_gray_with_border;
        if (commentChatModel.getmCommentText().isEmpty()) {
            iv.setImageResource(placeholder);
        } else {
            AppUtility.showImageWithPlaceholder(context, placeholder, commentChatModel.getmCommentText(), iv, pb);
        }
    }

    @Override
    public int getItemCount() {
        return chatModels.size();
    }


    /**
     * Finds every view of the two-sided row once and acts as the one click listener for the
     * edit-offer area and both copy icons; as an inner class it reads the adapter's context, list
     * and callback.
     */
    public class CommentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mDivider;
        ImageView mClientIcon, mSPIcon;
        ImageView ivCopyClient, ivCopyCompany;
        TextView tvClient, tvAgent;
        RelativeLayout mClientProfileLayout, mSPProfileLayout;
        RelativeLayout clientLayout, agentLayout;
        RelativeLayout client_layout_info, agent_layout_info;
        TextView senderText, receiverText;
        TextView senderTextTime, receiverTextTime;
        TextView mCompanyType;
        RelativeLayout layImageClient, layImageAgent;
        ImageView img_chat_agent, img_chat_client;
        ProgressBar pb_agent_image, pb_client_image;
        LinearLayout meditofferlayout;

        public CommentHolder(View itemView) {
            super(itemView);
            meditofferlayout=(LinearLayout)itemView.findViewById(R.id.layout_edit_offer);
            mCompanyType = (TextView) itemView.findViewById(R.id.tv_service_provider_type);
            mClientIcon = (ImageView) itemView.findViewById(R.id.client_icon);
            ivCopyCompany = itemView.findViewById(R.id.ivCopyCompany);
            ivCopyClient = itemView.findViewById(R.id.ivCopyClient);
            mSPIcon = (ImageView) itemView.findViewById(R.id.agent_icon);
            mDivider = itemView.findViewById(R.id.action_divider);
            mClientProfileLayout = (RelativeLayout) itemView.findViewById(R.id.profile_layout_client);
            mSPProfileLayout = (RelativeLayout) itemView.findViewById(R.id.profile_layout_agent);
            tvClient = (TextView) itemView.findViewById(R.id.tv_client);
            tvAgent = (TextView) itemView.findViewById(R.id.tv_service_provider);
            senderText = (TextView) itemView.findViewById(R.id.tvSender);
            receiverText = (TextView) itemView.findViewById(R.id.tvReceiver);
            senderTextTime = (TextView) itemView.findViewById(R.id.tvSenderTime);
            receiverTextTime = (TextView) itemView.findViewById(R.id.tvReceiverTime);
            clientLayout = (RelativeLayout) itemView.findViewById(R.id.layout_client);
            agentLayout = (RelativeLayout) itemView.findViewById(R.id.layout_agent);
            client_layout_info = (RelativeLayout) itemView.findViewById(R.id.client_layout_info);
            agent_layout_info = (RelativeLayout) itemView.findViewById(R.id.agent_layout_info);
            layImageClient = (RelativeLayout) itemView.findViewById(R.id.layImageClient);
            layImageAgent = (RelativeLayout) itemView.findViewById(R.id.layImageAgent);
            img_chat_agent = (ImageView) itemView.findViewById(R.id.img_chat_agent);
            img_chat_client = (ImageView) itemView.findViewById(R.id.img_chat_client);
            pb_agent_image = (ProgressBar) itemView.findViewById(R.id.pb_agent_image);
            pb_client_image = (ProgressBar) itemView.findViewById(R.id.pb_client_image);

            meditofferlayout.setOnClickListener(this);
            ivCopyCompany.setOnClickListener(this);
            ivCopyClient.setOnClickListener(this);
            // The message text views also get AppUtility's click-to-copy behaviour, alongside the
            // explicit copy icons.
            AppUtility.enableClickCopyFeature(context, senderText);
            AppUtility.enableClickCopyFeature(context, receiverText);
        }

        @Override
        public void onClick(View view) {
            // Dispatch is by view identity; getLayoutPosition() indexes chatModels, and both copy
            // icons copy the same comment text of the tapped row.
            if (view==meditofferlayout){
                editofferBtnClickInterface.editOfferBtnClick(getLayoutPosition());
            }else if (view==ivCopyClient){
                AppUtility.copyToClipboard(context,chatModels.get(getLayoutPosition()).getmCommentText());
            }else if (view==ivCopyCompany){
                AppUtility.copyToClipboard(context,chatModels.get(getLayoutPosition()).getmCommentText());
            }
        }

    }

    /**
     * Wraps the single image location in a one-element Images list under the extra
     * "attr_media_company", adds the row's adapter position under "position", and starts the
     * fullscreen activity from the adapter's Activity.
     */
    public void openImageInFull(String commentText, int position) {
        Intent intent = new Intent(context, FullscreenImageActivityCompany.class);
        ArrayList<Images> alImage = new ArrayList<>();
        Images images = new Images();
        images.setImagePath(commentText);
        alImage.add(images);
        intent.putExtra("attr_media_company", alImage);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
