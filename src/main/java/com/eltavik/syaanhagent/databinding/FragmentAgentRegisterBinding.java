/*
 * Binds the agent registration screen, a RelativeLayout root holding a scrolling form of EditText
 * fields, a location Spinner, image views, a document RecyclerView, a register Button and a
 * ProgressBar. inflate creates the tree from R.layout.fragment_agent_register and passes its root
 * to bind. bind finds twenty-four children by id in a fixed order and hands them to the private
 * constructor. The toolbar child is not stored as a view but wrapped in a ToolbarWithNameBinding.
 * Any missing id stops the build with an exception naming that id, so a binding is never
 * half-filled.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.databinding.ToolbarWithNameBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAgentRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText comapanyNameArEdit;

  @NonNull
  public final EditText comapanyNameEdit;

  @NonNull
  public final EditText companyLocationEdit;

  @NonNull
  public final Spinner companyLocationSpinner;

  @NonNull
  public final EditText companyServicesEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final ImageView ivCountryDropdownArrow;

  @NonNull
  public final CircleImageView ivServiceProvider;

  @NonNull
  public final LinearLayout layoutCompanyDocuments;

  @NonNull
  public final LinearLayout layoutTapProfileChange;

  @NonNull
  public final LinearLayout numberCodeLayout;

  @NonNull
  public final TextView numberCodeTxt;

  @NonNull
  public final EditText numberEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final RecyclerView recycleCompanyDocs;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final ProgressBar registerPb;

  @NonNull
  public final ScrollView registerScroll;

  /**
   * Holds a nested binding built over the toolbar view, not the view itself, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarWithNameBinding toolbar;

  @NonNull
  public final TextView tvAttachDocText1;

  @NonNull
  public final TextView tvAttachDocText2;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtIndividual;

  @NonNull
  public final EditText usernameEdit;

  /**
   * Arguments arrive in the same order as the lookups in bind. Many share a type (EditText,
   * TextView, LinearLayout), so swapping two positions here or at the call in bind would still
   * compile but wire a view to the wrong field.
   */
  private FragmentAgentRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText comapanyNameArEdit, @NonNull EditText comapanyNameEdit,
      @NonNull EditText companyLocationEdit, @NonNull Spinner companyLocationSpinner,
      @NonNull EditText companyServicesEdit, @NonNull EditText emailEdit,
      @NonNull ImageView ivCountryDropdownArrow, @NonNull CircleImageView ivServiceProvider,
      @NonNull LinearLayout layoutCompanyDocuments, @NonNull LinearLayout layoutTapProfileChange,
      @NonNull LinearLayout numberCodeLayout, @NonNull TextView numberCodeTxt,
      @NonNull EditText numberEdit, @NonNull EditText passwordEdit,
      @NonNull RecyclerView recycleCompanyDocs, @NonNull Button registerBtn,
      @NonNull ProgressBar registerPb, @NonNull ScrollView registerScroll,
      @NonNull ToolbarWithNameBinding toolbar, @NonNull TextView tvAttachDocText1,
      @NonNull TextView tvAttachDocText2, @NonNull TextView txtCompany,
      @NonNull TextView txtIndividual, @NonNull EditText usernameEdit) {
    this.rootView = rootView;
    this.comapanyNameArEdit = comapanyNameArEdit;
    this.comapanyNameEdit = comapanyNameEdit;
    this.companyLocationEdit = companyLocationEdit;
    this.companyLocationSpinner = companyLocationSpinner;
    this.companyServicesEdit = companyServicesEdit;
    this.emailEdit = emailEdit;
    this.ivCountryDropdownArrow = ivCountryDropdownArrow;
    this.ivServiceProvider = ivServiceProvider;
    this.layoutCompanyDocuments = layoutCompanyDocuments;
    this.layoutTapProfileChange = layoutTapProfileChange;
    this.numberCodeLayout = numberCodeLayout;
    this.numberCodeTxt = numberCodeTxt;
    this.numberEdit = numberEdit;
    this.passwordEdit = passwordEdit;
    this.recycleCompanyDocs = recycleCompanyDocs;
    this.registerBtn = registerBtn;
    this.registerPb = registerPb;
    this.registerScroll = registerScroll;
    this.toolbar = toolbar;
    this.tvAttachDocText1 = tvAttachDocText1;
    this.tvAttachDocText2 = tvAttachDocText2;
    this.txtCompany = txtCompany;
    this.txtIndividual = txtIndividual;
    this.usernameEdit = usernameEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and adding to parent is done explicitly below. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_agent_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break reports the right view. If
      // comapany_name_ar_edit is found but comapany_name_edit is not, the block ends with id equal
      // to R.id.comapany_name_edit, and the remaining twenty-two lookups are skipped.
      id = R.id.comapany_name_ar_edit;
      EditText comapanyNameArEdit = ViewBindings.findChildViewById(rootView, id);
      if (comapanyNameArEdit == null) {
        break missingId;
      }

      id = R.id.comapany_name_edit;
      EditText comapanyNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (comapanyNameEdit == null) {
        break missingId;
      }

      id = R.id.company_location_edit;
      EditText companyLocationEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyLocationEdit == null) {
        break missingId;
      }

      id = R.id.company_location_spinner;
      Spinner companyLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (companyLocationSpinner == null) {
        break missingId;
      }

      id = R.id.company_services_edit;
      EditText companyServicesEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyServicesEdit == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.iv_country_dropdown_arrow;
      ImageView ivCountryDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryDropdownArrow == null) {
        break missingId;
      }

      id = R.id.iv_service_provider;
      CircleImageView ivServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceProvider == null) {
        break missingId;
      }

      id = R.id.layout_company_documents;
      LinearLayout layoutCompanyDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyDocuments == null) {
        break missingId;
      }

      id = R.id.layout_tap_profile_change;
      LinearLayout layoutTapProfileChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutTapProfileChange == null) {
        break missingId;
      }

      id = R.id.number_code_layout;
      LinearLayout numberCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberCodeLayout == null) {
        break missingId;
      }

      id = R.id.number_code_txt;
      TextView numberCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberCodeTxt == null) {
        break missingId;
      }

      id = R.id.number_edit;
      EditText numberEdit = ViewBindings.findChildViewById(rootView, id);
      if (numberEdit == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.recycle_company_docs;
      RecyclerView recycleCompanyDocs = ViewBindings.findChildViewById(rootView, id);
      if (recycleCompanyDocs == null) {
        break missingId;
      }

      id = R.id.register_btn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.register_pb;
      ProgressBar registerPb = ViewBindings.findChildViewById(rootView, id);
      if (registerPb == null) {
        break missingId;
      }

      id = R.id.register_scroll;
      ScrollView registerScroll = ViewBindings.findChildViewById(rootView, id);
      if (registerScroll == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View, because only the nested binding built from it is
      // kept.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the later lookups, so anything the nested bind throws surfaces before
      // tvAttachDocText1 and the views after it are searched.
      ToolbarWithNameBinding binding_toolbar = ToolbarWithNameBinding.bind(toolbar);

      id = R.id.tv_attach_doc_text1;
      TextView tvAttachDocText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachDocText1 == null) {
        break missingId;
      }

      id = R.id.tv_attach_doc_text2;
      TextView tvAttachDocText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachDocText2 == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtIndividual;
      TextView txtIndividual = ViewBindings.findChildViewById(rootView, id);
      if (txtIndividual == null) {
        break missingId;
      }

      id = R.id.username_edit;
      EditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups have succeeded. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentAgentRegisterBinding((RelativeLayout) rootView, comapanyNameArEdit,
          comapanyNameEdit, companyLocationEdit, companyLocationSpinner, companyServicesEdit,
          emailEdit, ivCountryDropdownArrow, ivServiceProvider, layoutCompanyDocuments,
          layoutTapProfileChange, numberCodeLayout, numberCodeTxt, numberEdit, passwordEdit,
          recycleCompanyDocs, registerBtn, registerPb, registerScroll, binding_toolbar,
          tvAttachDocText1, tvAttachDocText2, txtCompany, txtIndividual, usernameEdit);
    }
    // The integer id is resolved to its resource name so the exception identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
