/*
 * Binds the row_comment_text_layout layout to 26 typed child references held in final public
 * fields. Either inflate overload inflates that layout and passes the root to bind. bind resolves
 * each id in a fixed order and only then calls the private constructor, so a binding never holds a
 * null field. The first id that cannot be found stops the process, and its resource name is
 * reported in a NullPointerException. Each field's declared type is checked when bind assigns the
 * lookup result, so a view of another class under a matching id fails with ClassCastException
 * instead.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.custom.RoundCornerImageview;
import com.dravemex.syannahlibrary.shared.RoundRectCornerImageView;

public final class RowCommentTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final RoundRectCornerImageView agentIcon;

  @NonNull
  public final RelativeLayout agentLayoutInfo;

  @NonNull
  public final RoundRectCornerImageView clientIcon;

  @NonNull
  public final RelativeLayout clientLayoutInfo;

  @NonNull
  public final RoundCornerImageview imgChatAgent;

  @NonNull
  public final RoundCornerImageview imgChatClient;

  @NonNull
  public final ImageView ivCopyClient;

  @NonNull
  public final ImageView ivCopyCompany;

  @NonNull
  public final RelativeLayout layImageAgent;

  @NonNull
  public final RelativeLayout layImageClient;

  @NonNull
  public final RelativeLayout layoutAgent;

  @NonNull
  public final RelativeLayout layoutClient;

  @NonNull
  public final LinearLayout layoutEditOffer;

  @NonNull
  public final ProgressBar pbAgentImage;

  @NonNull
  public final ProgressBar pbClientImage;

  @NonNull
  public final RelativeLayout profileLayoutAgent;

  @NonNull
  public final RelativeLayout profileLayoutClient;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvClientType;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverTime;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvSenderTime;

  @NonNull
  public final TextView tvServiceProvider;

  @NonNull
  public final TextView tvServiceProviderType;

  /**
   * Private, so instances come only from bind, which passes arguments in exactly this parameter
   * order once all 26 lookups have succeeded.
   */
  private RowCommentTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View actionDivider, @NonNull RoundRectCornerImageView agentIcon,
      @NonNull RelativeLayout agentLayoutInfo, @NonNull RoundRectCornerImageView clientIcon,
      @NonNull RelativeLayout clientLayoutInfo, @NonNull RoundCornerImageview imgChatAgent,
      @NonNull RoundCornerImageview imgChatClient, @NonNull ImageView ivCopyClient,
      @NonNull ImageView ivCopyCompany, @NonNull RelativeLayout layImageAgent,
      @NonNull RelativeLayout layImageClient, @NonNull RelativeLayout layoutAgent,
      @NonNull RelativeLayout layoutClient, @NonNull LinearLayout layoutEditOffer,
      @NonNull ProgressBar pbAgentImage, @NonNull ProgressBar pbClientImage,
      @NonNull RelativeLayout profileLayoutAgent, @NonNull RelativeLayout profileLayoutClient,
      @NonNull TextView tvClient, @NonNull TextView tvClientType, @NonNull TextView tvReceiver,
      @NonNull TextView tvReceiverTime, @NonNull TextView tvSender, @NonNull TextView tvSenderTime,
      @NonNull TextView tvServiceProvider, @NonNull TextView tvServiceProviderType) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.agentIcon = agentIcon;
    this.agentLayoutInfo = agentLayoutInfo;
    this.clientIcon = clientIcon;
    this.clientLayoutInfo = clientLayoutInfo;
    this.imgChatAgent = imgChatAgent;
    this.imgChatClient = imgChatClient;
    this.ivCopyClient = ivCopyClient;
    this.ivCopyCompany = ivCopyCompany;
    this.layImageAgent = layImageAgent;
    this.layImageClient = layImageClient;
    this.layoutAgent = layoutAgent;
    this.layoutClient = layoutClient;
    this.layoutEditOffer = layoutEditOffer;
    this.pbAgentImage = pbAgentImage;
    this.pbClientImage = pbClientImage;
    this.profileLayoutAgent = profileLayoutAgent;
    this.profileLayoutClient = profileLayoutClient;
    this.tvClient = tvClient;
    this.tvClientType = tvClientType;
    this.tvReceiver = tvReceiver;
    this.tvReceiverTime = tvReceiverTime;
    this.tvSender = tvSender;
    this.tvSenderTime = tvSenderTime;
    this.tvServiceProvider = tvServiceProvider;
    this.tvServiceProviderType = tvServiceProviderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is left to the check
    // below. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_comment_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentTextLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order, and the first failure decides the message. For example, if
    // only tv_client is absent, the first 18 lookups succeed, the nineteenth returns null, and id
    // still holds R.id.tv_client when control leaves the block.
    missingId: {
      id = R.id.action_divider;
      // The search covers only the root's descendants and returns the first match in child order,
      // so with duplicate ids the earlier subtree wins.
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.agent_icon;
      // The generic lookup result is cast to the variable's type on assignment, so a mismatched
      // class throws ClassCastException here and does not fall through to the missing-id path.
      RoundRectCornerImageView agentIcon = ViewBindings.findChildViewById(rootView, id);
      if (agentIcon == null) {
        break missingId;
      }

      id = R.id.agent_layout_info;
      RelativeLayout agentLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (agentLayoutInfo == null) {
        break missingId;
      }

      id = R.id.client_icon;
      RoundRectCornerImageView clientIcon = ViewBindings.findChildViewById(rootView, id);
      if (clientIcon == null) {
        break missingId;
      }

      id = R.id.client_layout_info;
      RelativeLayout clientLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (clientLayoutInfo == null) {
        break missingId;
      }

      id = R.id.img_chat_agent;
      RoundCornerImageview imgChatAgent = ViewBindings.findChildViewById(rootView, id);
      if (imgChatAgent == null) {
        break missingId;
      }

      id = R.id.img_chat_client;
      RoundCornerImageview imgChatClient = ViewBindings.findChildViewById(rootView, id);
      if (imgChatClient == null) {
        break missingId;
      }

      id = R.id.ivCopyClient;
      ImageView ivCopyClient = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyClient == null) {
        break missingId;
      }

      id = R.id.ivCopyCompany;
      ImageView ivCopyCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyCompany == null) {
        break missingId;
      }

      id = R.id.layImageAgent;
      RelativeLayout layImageAgent = ViewBindings.findChildViewById(rootView, id);
      if (layImageAgent == null) {
        break missingId;
      }

      id = R.id.layImageClient;
      RelativeLayout layImageClient = ViewBindings.findChildViewById(rootView, id);
      if (layImageClient == null) {
        break missingId;
      }

      id = R.id.layout_agent;
      RelativeLayout layoutAgent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgent == null) {
        break missingId;
      }

      id = R.id.layout_client;
      RelativeLayout layoutClient = ViewBindings.findChildViewById(rootView, id);
      if (layoutClient == null) {
        break missingId;
      }

      id = R.id.layout_edit_offer;
      // Must resolve to a LinearLayout, unlike the RelativeLayout lookups around it.
      LinearLayout layoutEditOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditOffer == null) {
        break missingId;
      }

      id = R.id.pb_agent_image;
      ProgressBar pbAgentImage = ViewBindings.findChildViewById(rootView, id);
      if (pbAgentImage == null) {
        break missingId;
      }

      id = R.id.pb_client_image;
      ProgressBar pbClientImage = ViewBindings.findChildViewById(rootView, id);
      if (pbClientImage == null) {
        break missingId;
      }

      id = R.id.profile_layout_agent;
      RelativeLayout profileLayoutAgent = ViewBindings.findChildViewById(rootView, id);
      if (profileLayoutAgent == null) {
        break missingId;
      }

      id = R.id.profile_layout_client;
      RelativeLayout profileLayoutClient = ViewBindings.findChildViewById(rootView, id);
      if (profileLayoutClient == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_client_type;
      TextView tvClientType = ViewBindings.findChildViewById(rootView, id);
      if (tvClientType == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvReceiverTime;
      TextView tvReceiverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverTime == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvSenderTime;
      TextView tvSenderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderTime == null) {
        break missingId;
      }

      id = R.id.tv_service_provider;
      TextView tvServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProvider == null) {
        break missingId;
      }

      id = R.id.tv_service_provider_type;
      TextView tvServiceProviderType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProviderType == null) {
        break missingId;
      }

      // The root cast comes after every child lookup, so a missing child is reported before a root
      // of the wrong class can raise ClassCastException.
      return new RowCommentTextLayoutBinding((LinearLayout) rootView, actionDivider, agentIcon,
          agentLayoutInfo, clientIcon, clientLayoutInfo, imgChatAgent, imgChatClient, ivCopyClient,
          ivCopyCompany, layImageAgent, layImageClient, layoutAgent, layoutClient, layoutEditOffer,
          pbAgentImage, pbClientImage, profileLayoutAgent, profileLayoutClient, tvClient,
          tvClientType, tvReceiver, tvReceiverTime, tvSender, tvSenderTime, tvServiceProvider,
          tvServiceProviderType);
    }
    // Turns the numeric id into its package:type/entry name, for example a message ending in
    // id/tv_client for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
