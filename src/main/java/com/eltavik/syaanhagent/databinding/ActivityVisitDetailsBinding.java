/*
 * Binds the views of the activity_visit_details layout to typed, non-null fields so callers can
 * reach them without doing their own id lookups. Callers start at one of the two inflate methods,
 * or at bind with a view that is already inflated. Inflate builds the view tree and always hands
 * it to bind, which looks up every required child by id in a fixed order. Bind then either builds
 * the binding or throws, naming the first id it could not find. The toolbar child is wrapped in
 * its own ToolbarWithNameOnlyBinding, so its inner views are reached through that nested object.
 * After construction the object holds nothing but final view references, and getRoot returns the
 * RelativeLayout the lookups were made against.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;
import com.dravemex.syannahlibrary.databinding.ToolbarWithNameOnlyBinding;

/**
 * Instances exist only through bind, since the constructor is private. Each field is final and
 * assigned once there, so one binding never mixes views from two different inflations.
 */
public final class ActivityVisitDetailsBinding implements ViewBinding {
    /**
     * The top of the layout, kept private and exposed through getRoot. It is the same view object
     * bind received, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAgreeNo;

    @NonNull
    public final Button btnAgreeYes;

    @NonNull
    public final TextView btnVisitDone;

    @NonNull
    public final ImageView dot1;

    @NonNull
    public final ImageView dot2;

    @NonNull
    public final ImageView dot3;

    @NonNull
    public final ImageView dot4;

    @NonNull
    public final EditText edOtherReason;

    @NonNull
    public final EditText etFinalCost;

    @NonNull
    public final EditText etMaterialsCost;

    @NonNull
    public final ImageView imgService;

    @NonNull
    public final RelativeLayout layAgree;

    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final RelativeLayout layDetails;

    @NonNull
    public final RelativeLayout layFinalCost;

    @NonNull
    public final LinearLayout layIsAgree;

    @NonNull
    public final LinearLayout layIsAgreeWithClient;

    @NonNull
    public final LinearLayout layIsFinalCost;

    @NonNull
    public final LinearLayout layIsFinalCostComplete;

    @NonNull
    public final LinearLayout layIsMaterialsCost;

    @NonNull
    public final LinearLayout layIsMaterialsCostComplete;

    @NonNull
    public final LinearLayout layIsNo;

    @NonNull
    public final LinearLayout layIsNoComplete;

    @NonNull
    public final RelativeLayout layMaterialsCost;

    @NonNull
    public final LinearLayout layNo;

    @NonNull
    public final LinearLayout layQue1;

    @NonNull
    public final LinearLayout laySteps;

    @NonNull
    public final LinearLayout layUnit;

    @NonNull
    public final RelativeLayout layVisitDone;

    @NonNull
    public final LinearLayout layoutOtherReason;

    @NonNull
    public final LinearLayout layoutSelectImage;

    @NonNull
    public final LinearLayout layoutSubcategory;

    @NonNull
    public final RelativeLayout layoutmain;

    @NonNull
    public final View line1;

    @NonNull
    public final View lineMain;

    @NonNull
    public final ProgressBar pleaseWaitDialog;

    /**
     * Returned exactly as found. No adapter or layout manager is set here, so a caller must attach
     * both before the list can show any items.
     */
    @NonNull
    public final RecyclerView recycleReason;

    @NonNull
    public final TextView serviceRequested;

    /**
     * Plain View fields like this one are found by id like the rest. A view with no behaviour of
     * its own must still be present, or bind fails.
     */
    @NonNull
    public final View space;

    @NonNull
    public final TextView submitBtn;

    @NonNull
    public final TextView textViewConfirm;

    /**
     * Unlike the other fields, this holds a nested binding rather than a view, built by
     * ToolbarWithNameOnlyBinding.bind on the child with id toolbar. The raw toolbar View is not
     * kept as a separate field.
     */
    @NonNull
    public final ToolbarWithNameOnlyBinding toolbar;

    @NonNull
    public final TextView txtAgree;

    @NonNull
    public final TextView txtFinalCostDone;

    @NonNull
    public final TextView txtIsAgree;

    @NonNull
    public final TextView txtMaterialsCostDone;

    @NonNull
    public final TextView txtNoDone;

    @NonNull
    public final TextView txtOrderNo;

    @NonNull
    public final TextView txtSelectReason;

    @NonNull
    public final TextView txtServiceFinalCost;

    @NonNull
    public final TextView txtServiceMaterialsCost;

    @NonNull
    public final TextView txtShadow;

    @NonNull
    public final TextView txtSubcategory;

    @NonNull
    public final Spinner unitPrice;

    /**
     * Takes one argument per field in declaration order and only stores them. All checks happen in
     * bind before this runs. If the parameter order here changes, the call in bind must change to
     * match, or views of the same type (for example etFinalCost and etMaterialsCost, both
     * EditText) would silently land in the wrong fields.
     */
    private ActivityVisitDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAgreeNo,
            @NonNull Button btnAgreeYes, @NonNull TextView btnVisitDone, @NonNull ImageView dot1,
            @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull ImageView dot4,
            @NonNull EditText edOtherReason, @NonNull EditText etFinalCost,
            @NonNull EditText etMaterialsCost, @NonNull ImageView imgService,
            @NonNull RelativeLayout layAgree, @NonNull LinearLayout layBottom,
            @NonNull RelativeLayout layDetails, @NonNull RelativeLayout layFinalCost,
            @NonNull LinearLayout layIsAgree, @NonNull LinearLayout layIsAgreeWithClient,
            @NonNull LinearLayout layIsFinalCost, @NonNull LinearLayout layIsFinalCostComplete,
            @NonNull LinearLayout layIsMaterialsCost,
            @NonNull LinearLayout layIsMaterialsCostComplete, @NonNull LinearLayout layIsNo,
            @NonNull LinearLayout layIsNoComplete, @NonNull RelativeLayout layMaterialsCost,
            @NonNull LinearLayout layNo, @NonNull LinearLayout layQue1,
            @NonNull LinearLayout laySteps, @NonNull LinearLayout layUnit,
            @NonNull RelativeLayout layVisitDone, @NonNull LinearLayout layoutOtherReason,
            @NonNull LinearLayout layoutSelectImage, @NonNull LinearLayout layoutSubcategory,
            @NonNull RelativeLayout layoutmain, @NonNull View line1, @NonNull View lineMain,
            @NonNull ProgressBar pleaseWaitDialog, @NonNull RecyclerView recycleReason,
            @NonNull TextView serviceRequested, @NonNull View space, @NonNull TextView submitBtn,
            @NonNull TextView textViewConfirm, @NonNull ToolbarWithNameOnlyBinding toolbar,
            @NonNull TextView txtAgree, @NonNull TextView txtFinalCostDone,
            @NonNull TextView txtIsAgree, @NonNull TextView txtMaterialsCostDone,
            @NonNull TextView txtNoDone, @NonNull TextView txtOrderNo,
            @NonNull TextView txtSelectReason, @NonNull TextView txtServiceFinalCost,
            @NonNull TextView txtServiceMaterialsCost, @NonNull TextView txtShadow,
            @NonNull TextView txtSubcategory, @NonNull Spinner unitPrice) {
      // Plain assignments with no null checks. The @NonNull annotations are hints for tools and
      // enforce nothing at run time.
      this.rootView = rootView;
      this.btnAgreeNo = btnAgreeNo;
      this.btnAgreeYes = btnAgreeYes;
      this.btnVisitDone = btnVisitDone;
      this.dot1 = dot1;
      this.dot2 = dot2;
      this.dot3 = dot3;
      this.dot4 = dot4;
      this.edOtherReason = edOtherReason;
      this.etFinalCost = etFinalCost;
      this.etMaterialsCost = etMaterialsCost;
      this.imgService = imgService;
      this.layAgree = layAgree;
      this.layBottom = layBottom;
      this.layDetails = layDetails;
      this.layFinalCost = layFinalCost;
      this.layIsAgree = layIsAgree;
      this.layIsAgreeWithClient = layIsAgreeWithClient;
      this.layIsFinalCost = layIsFinalCost;
      this.layIsFinalCostComplete = layIsFinalCostComplete;
      this.layIsMaterialsCost = layIsMaterialsCost;
      this.layIsMaterialsCostComplete = layIsMaterialsCostComplete;
      this.layIsNo = layIsNo;
      this.layIsNoComplete = layIsNoComplete;
      this.layMaterialsCost = layMaterialsCost;
      this.layNo = layNo;
      this.layQue1 = layQue1;
      this.laySteps = laySteps;
      this.layUnit = layUnit;
      this.layVisitDone = layVisitDone;
      this.layoutOtherReason = layoutOtherReason;
      this.layoutSelectImage = layoutSelectImage;
      this.layoutSubcategory = layoutSubcategory;
      this.layoutmain = layoutmain;
      this.line1 = line1;
      this.lineMain = lineMain;
      this.pleaseWaitDialog = pleaseWaitDialog;
      this.recycleReason = recycleReason;
      this.serviceRequested = serviceRequested;
      this.space = space;
      this.submitBtn = submitBtn;
      this.textViewConfirm = textViewConfirm;
      this.toolbar = toolbar;
      this.txtAgree = txtAgree;
      this.txtFinalCostDone = txtFinalCostDone;
      this.txtIsAgree = txtIsAgree;
      this.txtMaterialsCostDone = txtMaterialsCostDone;
      this.txtNoDone = txtNoDone;
      this.txtOrderNo = txtOrderNo;
      this.txtSelectReason = txtSelectReason;
      this.txtServiceFinalCost = txtServiceFinalCost;
      this.txtServiceMaterialsCost = txtServiceMaterialsCost;
      this.txtShadow = txtShadow;
      this.txtSubcategory = txtSubcategory;
      this.unitPrice = unitPrice;
    }

    /**
     * Returns the RelativeLayout passed to bind. The covariant return type narrows ViewBinding's
     * View, so callers get RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * Shortcut for inflating with no parent, so the result is attached nowhere. Without a parent,
     * the root's layout_ attributes from XML are not turned into LayoutParams until the view is
     * added to a container.
     */
    @NonNull
    public static ActivityVisitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because parent.addView is then called on it.
     * With attachToParent false the parent may be null and is used only for the inflate call.
     */
    @NonNull
    public static ActivityVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes false even when attaching, because LayoutInflater.inflate returns the parent
      // instead of the new view when attachToRoot is true, and bind needs the inflated layout
      // itself. The parent, when given, still supplies LayoutParams for the root.
      View root = inflater.inflate(R.layout.activity_visit_details, parent, false);
      // Adding the view by hand after inflating gives the same attached result as inflating with
      // attachToRoot true, while root still points at the new layout rather than at the parent.
      if (attachToParent) {
        parent.addView(root);
      }
      // Always finishes through bind, so inflating and binding an existing view share the same
      // lookups and the same exception for a missing id.
      return bind(root);
    }

    /**
     * Accepts a view inflated elsewhere. rootView must be a RelativeLayout, or the cast at the end
     * throws ClassCastException even after every lookup has succeeded.
     */
    @NonNull
    public static ActivityVisitDetailsBinding bind(@NonNull View rootView) {
      // Declared outside the labeled block so that, after a break, it still holds the id whose
      // lookup failed, and the code after the block can name it.
      int id;
      // A labeled block used as a single failure exit. Any failed lookup breaks to the code after
      // it, while full success returns from inside, so the throw below runs only when a view is
      // missing.
      missingId: {
        // Each step assigns id before its lookup, which is why id is correct at the break. Keep
        // that order when adding a view, or the exception will name the wrong id.
        id = R.id.btn_agree_no;
        // findChildViewById is generic and infers Button from this assignment. A view that has
        // this id but belongs to another class therefore throws ClassCastException here instead of
        // returning null.
        Button btnAgreeNo = ViewBindings.findChildViewById(rootView, id);
        // Null means no view with this id was found below rootView. The checks run in declaration
        // order, so if several views are absent, only the first (here btn_agree_no) is reported.
        if (btnAgreeNo == null) {
          break missingId;
        }

        id = R.id.btn_agree_yes;
        Button btnAgreeYes = ViewBindings.findChildViewById(rootView, id);
        if (btnAgreeYes == null) {
          break missingId;
        }

        id = R.id.btn_visit_done;
        TextView btnVisitDone = ViewBindings.findChildViewById(rootView, id);
        if (btnVisitDone == null) {
          break missingId;
        }

        id = R.id.dot1;
        ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
        if (dot1 == null) {
          break missingId;
        }

        id = R.id.dot2;
        ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
        if (dot2 == null) {
          break missingId;
        }

        id = R.id.dot3;
        ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
        if (dot3 == null) {
          break missingId;
        }

        id = R.id.dot4;
        ImageView dot4 = ViewBindings.findChildViewById(rootView, id);
        if (dot4 == null) {
          break missingId;
        }

        id = R.id.ed_other_reason;
        EditText edOtherReason = ViewBindings.findChildViewById(rootView, id);
        if (edOtherReason == null) {
          break missingId;
        }

        id = R.id.etFinalCost;
        EditText etFinalCost = ViewBindings.findChildViewById(rootView, id);
        if (etFinalCost == null) {
          break missingId;
        }

        id = R.id.etMaterialsCost;
        EditText etMaterialsCost = ViewBindings.findChildViewById(rootView, id);
        if (etMaterialsCost == null) {
          break missingId;
        }

        id = R.id.imgService;
        ImageView imgService = ViewBindings.findChildViewById(rootView, id);
        if (imgService == null) {
          break missingId;
        }

        id = R.id.layAgree;
        RelativeLayout layAgree = ViewBindings.findChildViewById(rootView, id);
        if (layAgree == null) {
          break missingId;
        }

        id = R.id.layBottom;
        LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
        if (layBottom == null) {
          break missingId;
        }

        id = R.id.layDetails;
        RelativeLayout layDetails = ViewBindings.findChildViewById(rootView, id);
        if (layDetails == null) {
          break missingId;
        }

        id = R.id.layFinalCost;
        RelativeLayout layFinalCost = ViewBindings.findChildViewById(rootView, id);
        if (layFinalCost == null) {
          break missingId;
        }

        id = R.id.layIsAgree;
        LinearLayout layIsAgree = ViewBindings.findChildViewById(rootView, id);
        if (layIsAgree == null) {
          break missingId;
        }

        id = R.id.layIsAgreeWithClient;
        LinearLayout layIsAgreeWithClient = ViewBindings.findChildViewById(rootView, id);
        if (layIsAgreeWithClient == null) {
          break missingId;
        }

        id = R.id.layIsFinalCost;
        LinearLayout layIsFinalCost = ViewBindings.findChildViewById(rootView, id);
        if (layIsFinalCost == null) {
          break missingId;
        }

        id = R.id.layIsFinalCostComplete;
        LinearLayout layIsFinalCostComplete = ViewBindings.findChildViewById(rootView, id);
        if (layIsFinalCostComplete == null) {
          break missingId;
        }

        id = R.id.layIsMaterialsCost;
        LinearLayout layIsMaterialsCost = ViewBindings.findChildViewById(rootView, id);
        if (layIsMaterialsCost == null) {
          break missingId;
        }

        id = R.id.layIsMaterialsCostComplete;
        LinearLayout layIsMaterialsCostComplete = ViewBindings.findChildViewById(rootView, id);
        if (layIsMaterialsCostComplete == null) {
          break missingId;
        }

        id = R.id.layIsNo;
        LinearLayout layIsNo = ViewBindings.findChildViewById(rootView, id);
        if (layIsNo == null) {
          break missingId;
        }

        id = R.id.layIsNoComplete;
        LinearLayout layIsNoComplete = ViewBindings.findChildViewById(rootView, id);
        if (layIsNoComplete == null) {
          break missingId;
        }

        id = R.id.layMaterialsCost;
        RelativeLayout layMaterialsCost = ViewBindings.findChildViewById(rootView, id);
        if (layMaterialsCost == null) {
          break missingId;
        }

        id = R.id.layNo;
        LinearLayout layNo = ViewBindings.findChildViewById(rootView, id);
        if (layNo == null) {
          break missingId;
        }

        id = R.id.layQue1;
        LinearLayout layQue1 = ViewBindings.findChildViewById(rootView, id);
        if (layQue1 == null) {
          break missingId;
        }

        id = R.id.lay_steps;
        LinearLayout laySteps = ViewBindings.findChildViewById(rootView, id);
        if (laySteps == null) {
          break missingId;
        }

        id = R.id.layUnit;
        LinearLayout layUnit = ViewBindings.findChildViewById(rootView, id);
        if (layUnit == null) {
          break missingId;
        }

        // Field names follow the ids with underscores dropped and the next letter capitalised, as
        // lay_visit_done becomes layVisitDone. Ids already in camelCase, such as layAgree, keep
        // their spelling.
        id = R.id.lay_visit_done;
        RelativeLayout layVisitDone = ViewBindings.findChildViewById(rootView, id);
        if (layVisitDone == null) {
          break missingId;
        }

        id = R.id.layout_other_reason;
        LinearLayout layoutOtherReason = ViewBindings.findChildViewById(rootView, id);
        if (layoutOtherReason == null) {
          break missingId;
        }

        id = R.id.layout_select_image;
        LinearLayout layoutSelectImage = ViewBindings.findChildViewById(rootView, id);
        if (layoutSelectImage == null) {
          break missingId;
        }

        id = R.id.layout_subcategory;
        LinearLayout layoutSubcategory = ViewBindings.findChildViewById(rootView, id);
        if (layoutSubcategory == null) {
          break missingId;
        }

        // Found by searching the children of rootView, so this is a RelativeLayout nested inside
        // the root, not the root itself, even though both are RelativeLayouts.
        id = R.id.layoutmain;
        RelativeLayout layoutmain = ViewBindings.findChildViewById(rootView, id);
        if (layoutmain == null) {
          break missingId;
        }

        id = R.id.line1;
        View line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) {
          break missingId;
        }

        id = R.id.line_main;
        View lineMain = ViewBindings.findChildViewById(rootView, id);
        if (lineMain == null) {
          break missingId;
        }

        // An inline ProgressBar inside the layout, not a Dialog object, so it appears and
        // disappears through its visibility like any other view.
        id = R.id.please_wait_dialog;
        ProgressBar pleaseWaitDialog = ViewBindings.findChildViewById(rootView, id);
        if (pleaseWaitDialog == null) {
          break missingId;
        }

        id = R.id.recycle_reason;
        RecyclerView recycleReason = ViewBindings.findChildViewById(rootView, id);
        if (recycleReason == null) {
          break missingId;
        }

        id = R.id.service_requested;
        TextView serviceRequested = ViewBindings.findChildViewById(rootView, id);
        if (serviceRequested == null) {
          break missingId;
        }

        id = R.id.space;
        View space = ViewBindings.findChildViewById(rootView, id);
        if (space == null) {
          break missingId;
        }

        id = R.id.submit_btn;
        TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
        if (submitBtn == null) {
          break missingId;
        }

        id = R.id.textView_confirm;
        TextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
        if (textViewConfirm == null) {
          break missingId;
        }

        // Looked up as a plain View because the field keeps a binding instead of the view. The
        // null check still runs first, so a missing toolbar is reported like any other id.
        id = R.id.toolbar;
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }
        // The toolbar is wrapped only after its own lookup succeeded, and before the remaining
        // lookups run. Whatever that call does with the toolbar's inner children is handled in
        // ToolbarWithNameOnlyBinding, outside this method's missingId path.
        ToolbarWithNameOnlyBinding binding_toolbar = ToolbarWithNameOnlyBinding.bind(toolbar);

        id = R.id.txtAgree;
        TextView txtAgree = ViewBindings.findChildViewById(rootView, id);
        if (txtAgree == null) {
          break missingId;
        }

        id = R.id.txtFinalCostDone;
        TextView txtFinalCostDone = ViewBindings.findChildViewById(rootView, id);
        if (txtFinalCostDone == null) {
          break missingId;
        }

        id = R.id.txtIsAgree;
        TextView txtIsAgree = ViewBindings.findChildViewById(rootView, id);
        if (txtIsAgree == null) {
          break missingId;
        }

        id = R.id.txtMaterialsCostDone;
        TextView txtMaterialsCostDone = ViewBindings.findChildViewById(rootView, id);
        if (txtMaterialsCostDone == null) {
          break missingId;
        }

        id = R.id.txtNoDone;
        TextView txtNoDone = ViewBindings.findChildViewById(rootView, id);
        if (txtNoDone == null) {
          break missingId;
        }

        id = R.id.txtOrderNo;
        TextView txtOrderNo = ViewBindings.findChildViewById(rootView, id);
        if (txtOrderNo == null) {
          break missingId;
        }

        id = R.id.txtSelectReason;
        TextView txtSelectReason = ViewBindings.findChildViewById(rootView, id);
        if (txtSelectReason == null) {
          break missingId;
        }

        id = R.id.txtServiceFinalCost;
        TextView txtServiceFinalCost = ViewBindings.findChildViewById(rootView, id);
        if (txtServiceFinalCost == null) {
          break missingId;
        }

        id = R.id.txtServiceMaterialsCost;
        TextView txtServiceMaterialsCost = ViewBindings.findChildViewById(rootView, id);
        if (txtServiceMaterialsCost == null) {
          break missingId;
        }

        id = R.id.txtShadow;
        TextView txtShadow = ViewBindings.findChildViewById(rootView, id);
        if (txtShadow == null) {
          break missingId;
        }

        id = R.id.txt_subcategory;
        TextView txtSubcategory = ViewBindings.findChildViewById(rootView, id);
        if (txtSubcategory == null) {
          break missingId;
        }

        // Last lookup in the chain. Any view added to the layout and bound here belongs in this
        // sequence, before the return, so it is checked like the rest.
        id = R.id.unit_price;
        Spinner unitPrice = ViewBindings.findChildViewById(rootView, id);
        if (unitPrice == null) {
          break missingId;
        }

        // Reached only when every lookup returned non-null. The cast assumes the layout's root is
        // a RelativeLayout, and binding_toolbar, not the raw toolbar View, fills the toolbar slot.
        return new ActivityVisitDetailsBinding((RelativeLayout) rootView, btnAgreeNo, btnAgreeYes,
            btnVisitDone, dot1, dot2, dot3, dot4, edOtherReason, etFinalCost, etMaterialsCost,
            imgService, layAgree, layBottom, layDetails, layFinalCost, layIsAgree,
            layIsAgreeWithClient, layIsFinalCost, layIsFinalCostComplete, layIsMaterialsCost,
            layIsMaterialsCostComplete, layIsNo, layIsNoComplete, layMaterialsCost, layNo, layQue1,
            laySteps, layUnit, layVisitDone, layoutOtherReason, layoutSelectImage, layoutSubcategory,
            layoutmain, line1, lineMain, pleaseWaitDialog, recycleReason, serviceRequested, space,
            submitBtn, textViewConfirm, binding_toolbar, txtAgree, txtFinalCostDone, txtIsAgree,
            txtMaterialsCostDone, txtNoDone, txtOrderNo, txtSelectReason, txtServiceFinalCost,
            txtServiceMaterialsCost, txtShadow, txtSubcategory, unitPrice);
      }
      // Turns the numeric id into its full resource name for the message. For example, a missing
      // dot3 gives "Missing required view with ID: com.eltavik.syaanhagent:id/dot3", which is
      // easier to trace than the raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      // Throws instead of returning null, so callers never receive a partly filled binding. The
      // inflate methods pass this unchecked exception on unchanged to their callers.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
