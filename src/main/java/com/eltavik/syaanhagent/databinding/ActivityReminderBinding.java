/*
 * Holds typed references to the views of the activity_reminder layout, so callers can reach each
 * view without their own findViewById calls and casts. A caller gets an instance through inflate,
 * which inflates the layout and passes its root to bind, or by calling bind directly on a root
 * that already holds this layout. bind looks up every ID in a fixed order and stops at the first
 * one it cannot find, throwing a NullPointerException that names that resource. When every lookup
 * succeeds, bind hands the views to the private constructor. Only the ScrollView may be absent, so
 * every other field is non-null once an instance exists, and getRoot returns the RelativeLayout
 * root that was bound.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the private constructor, so the references never change for the life of an
 * instance, though the views they point to stay mutable.
 */
public final class ActivityReminderBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, kept private and exposed only through getRoot. bind casts the
     * view it receives to RelativeLayout before building an instance, so this field always has
     * that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as TextView rather than Button because bind casts the view under
     * R.id.btn_call_cancel to TextView. Changing the element's class in the layout needs a
     * matching change to this field, to the constructor parameter and to the cast in bind.
     */
    @NonNull
    public final TextView btnCallCancel;

    @NonNull
    public final TextView btnCallNo;

    /**
     * A Button field; since Button extends TextView, text and click methods work the same as on
     * the TextView fields, but the layout element must be a Button or a subclass of it.
     */
    @NonNull
    public final Button btnCallNow;

    @NonNull
    public final Button btnCalledAlready;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnNo;

    /**
     * A TextView despite the btn prefix, found under R.id.btn_order_done; only TextView and View
     * methods are available through this reference.
     */
    @NonNull
    public final TextView btnOrderDone;

    @NonNull
    public final Button btnServiceCancel;

    @NonNull
    public final Button btnServiceNo;

    @NonNull
    public final Button btnServiceYes;

    /**
     * A LinearLayout despite the btn prefix. Only ViewGroup and View methods such as click
     * listeners and visibility apply to it; it has no text of its own.
     */
    @NonNull
    public final LinearLayout btnViewOfferData;

    @NonNull
    public final Button btnYes;

    /**
     * dot1 through dot7 are seven separate ImageView fields rather than an array. Code that treats
     * them as a sequence must name each one, and adding another needs a new field, constructor
     * parameter and lookup in bind.
     */
    @NonNull
    public final ImageView dot1;

    @NonNull
    public final ImageView dot2;

    @NonNull
    public final ImageView dot3;

    @NonNull
    public final ImageView dot4;

    @NonNull
    public final ImageView dot5;

    @NonNull
    public final ImageView dot6;

    @NonNull
    public final ImageView dot7;

    /**
     * Several views come in pairs whose second member has a Second suffix, such as dotReason,
     * edOtherReason, recycleReason and layIsNo. Each member has its own ID and field, so changing
     * one never affects its twin.
     */
    @NonNull
    public final ImageView dotReason;

    @NonNull
    public final ImageView dotReasonSecond;

    /**
     * The EditText fields from here to etTime expose user-editable text. getText can return an
     * empty Editable, and this class does no parsing or validation of what is typed.
     */
    @NonNull
    public final EditText edOtherReason;

    @NonNull
    public final EditText edOtherReasonSecond;

    @NonNull
    public final EditText etCost;

    @NonNull
    public final EditText etDate;

    @NonNull
    public final EditText etMaterialsCost;

    @NonNull
    public final EditText etTime;

    /**
     * ImageView fields give access to setImageResource and similar calls; this class never sets an
     * image itself, so what they show comes from the layout until a caller changes it.
     */
    @NonNull
    public final ImageView imgDate;

    @NonNull
    public final ImageView imgService;

    @NonNull
    public final ImageView imgTime;

    /**
     * Container fields are either LinearLayout or RelativeLayout, matching the casts in bind.
     * Layout parameters given to a child added at runtime must match its container's class.
     */
    @NonNull
    public final LinearLayout layBottom;

    /**
     * layCall is a RelativeLayout while its neighbours layBottom and layCost are LinearLayout; the
     * declared type here has to agree with the element in the layout or the cast in bind fails.
     */
    @NonNull
    public final RelativeLayout layCall;

    @NonNull
    public final RelativeLayout layCancelAns;

    @NonNull
    public final LinearLayout layCost;

    @NonNull
    public final RelativeLayout layDateTime;

    @NonNull
    public final RelativeLayout layDetails;

    /**
     * The layIs fields mostly come in pairs with a Complete twin, each its own LinearLayout. The
     * class keeps no link between the two, so showing one and hiding the other is entirely the
     * caller's job.
     */
    @NonNull
    public final LinearLayout layIsAns;

    @NonNull
    public final LinearLayout layIsAnsComplete;

    @NonNull
    public final LinearLayout layIsCall;

    @NonNull
    public final LinearLayout layIsCallComplete;

    @NonNull
    public final LinearLayout layIsCost;

    @NonNull
    public final LinearLayout layIsCostComplete;

    @NonNull
    public final LinearLayout layIsDateTime;

    @NonNull
    public final LinearLayout layIsDateTimeComplete;

    @NonNull
    public final LinearLayout layIsMaterialsCost;

    @NonNull
    public final LinearLayout layIsMaterialsCostComplete;

    @NonNull
    public final LinearLayout layIsMaterialsCostInvoice;

    @NonNull
    public final LinearLayout layIsMaterialsCostInvoiceComplete;

    /**
     * layIsNo and its Second and Complete variants make four distinct LinearLayouts, each bound to
     * its own ID.
     */
    @NonNull
    public final LinearLayout layIsNo;

    @NonNull
    public final LinearLayout layIsNoComplete;

    @NonNull
    public final LinearLayout layIsNoCompleteSecond;

    @NonNull
    public final LinearLayout layIsNoSecond;

    /**
     * layIsOrderDone has no Complete twin, unlike the layIs fields around it.
     */
    @NonNull
    public final LinearLayout layIsOrderDone;

    @NonNull
    public final LinearLayout layIsService;

    @NonNull
    public final LinearLayout layIsServiceComplete;

    @NonNull
    public final RelativeLayout layMaterialsCost;

    @NonNull
    public final RelativeLayout layMaterialsCostInvoice;

    /**
     * layNo and layNoSecond are separate containers from layIsNo and layIsNoSecond, each found
     * under its own ID.
     */
    @NonNull
    public final LinearLayout layNo;

    @NonNull
    public final LinearLayout layNoSecond;

    @NonNull
    public final RelativeLayout layNotAns;

    @NonNull
    public final RelativeLayout layOrderDone;

    @NonNull
    public final LinearLayout layQue1;

    @NonNull
    public final LinearLayout laySteps;

    @NonNull
    public final LinearLayout layoutOtherReason;

    @NonNull
    public final LinearLayout layoutOtherReasonSecond;

    @NonNull
    public final LinearLayout layoutSelectImage;

    @NonNull
    public final LinearLayout layoutSelectImageSecond;

    @NonNull
    public final LinearLayout layoutSubcategory;

    /**
     * layoutmain is found among the root's descendants, so it is a different view from rootView
     * even though both are RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutmain;

    /**
     * Plain View fields such as line1, lineMain and space are bound with no cast, so only View
     * methods like visibility and background are available on them.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View lineMain;

    /**
     * A ProgressBar inside the layout, not a Dialog, despite its name. It is shown or hidden by
     * changing its visibility.
     */
    @NonNull
    public final ProgressBar pleaseWaitDialog;

    /**
     * The RecyclerView fields come from this class with neither an adapter nor a layout manager; a
     * RecyclerView shows no items until callers set both.
     */
    @NonNull
    public final RecyclerView recycleReason;

    @NonNull
    public final RecyclerView recycleReasonSecond;

    @NonNull
    public final RecyclerView recycleScroll;

    /**
     * Bound from R.id.recycle_scroll1, a separate view from recycleScroll.
     */
    @NonNull
    public final RecyclerView recycleScroll1;

    @NonNull
    public final RelativeLayout rlMaterialInvoice;

    @Nullable
    public final ScrollView scrollView;

    @NonNull
    public final TextView serviceRequested;

    @NonNull
    public final View space;

    /**
     * A TextView although its name mentions a button, so it accepts click listeners but not
     * Button-specific styling through this type.
     */
    @NonNull
    public final TextView submitBtn;

    @NonNull
    public final TextView textViewConfirm;

    @NonNull
    public final TextView textViewConfirmSecond;

    /**
     * This is the AppCompat Toolbar, so it can be passed to setSupportActionBar of an
     * AppCompatActivity. A platform android.widget.Toolbar in the layout would fail the cast in
     * bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvInvoice;

    @NonNull
    public final TextView txtAnsDone;

    @NonNull
    public final TextView txtCallClient;

    @NonNull
    public final TextView txtCallDone;

    /**
     * txtCallNo comes from R.id.txtCallNo, while txtCallNo1 below comes from R.id.txt_call_no.
     * They are two different views, and using one in place of the other updates the wrong text.
     */
    @NonNull
    public final TextView txtCallNo;

    @NonNull
    public final TextView txtCallNo1;

    @NonNull
    public final TextView txtClientAnswer;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDateTime;

    @NonNull
    public final TextView txtDateTimeOrder;

    @NonNull
    public final TextView txtIsServiceDone;

    @NonNull
    public final TextView txtMaterialsCostDone;

    @NonNull
    public final TextView txtNoDone;

    @NonNull
    public final TextView txtNoDoneSecond;

    @NonNull
    public final TextView txtOfferBtnTxt;

    @NonNull
    public final TextView txtOrderLocation;

    @NonNull
    public final TextView txtOrderNo;

    @NonNull
    public final TextView txtPaidCostDone;

    @NonNull
    public final TextView txtSelectReason;

    @NonNull
    public final TextView txtSelectReasonSecond;

    @NonNull
    public final TextView txtServiceCost;

    @NonNull
    public final TextView txtServiceDone;

    @NonNull
    public final TextView txtServiceMaterialsCost;

    @NonNull
    public final TextView txtServiceMaterialsCostInvoice;

    /**
     * txtServiceMaterialsCostInvoice, its 1 and its 2 variant are three independent TextViews,
     * each with its own ID.
     */
    @NonNull
    public final TextView txtServiceMaterialsCostInvoice1;

    @NonNull
    public final TextView txtServiceMaterialsCostInvoice2;

    @NonNull
    public final TextView txtShadow;

    @NonNull
    public final TextView txtSubcategory;

    @NonNull
    public final TextView txtSyaahPercent;

    private ActivityReminderBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCallCancel,
            @NonNull TextView btnCallNo, @NonNull Button btnCallNow, @NonNull Button btnCalledAlready,
            @NonNull Button btnCancel, @NonNull Button btnNo, @NonNull TextView btnOrderDone,
            @NonNull Button btnServiceCancel, @NonNull Button btnServiceNo, @NonNull Button btnServiceYes,
            @NonNull LinearLayout btnViewOfferData, @NonNull Button btnYes, @NonNull ImageView dot1,
            @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull ImageView dot4, @NonNull ImageView dot5,
            @NonNull ImageView dot6, @NonNull ImageView dot7, @NonNull ImageView dotReason,
            @NonNull ImageView dotReasonSecond, @NonNull EditText edOtherReason,
            @NonNull EditText edOtherReasonSecond, @NonNull EditText etCost, @NonNull EditText etDate,
            @NonNull EditText etMaterialsCost, @NonNull EditText etTime, @NonNull ImageView imgDate,
            @NonNull ImageView imgService, @NonNull ImageView imgTime, @NonNull LinearLayout layBottom,
            @NonNull RelativeLayout layCall, @NonNull RelativeLayout layCancelAns, @NonNull LinearLayout layCost,
            @NonNull RelativeLayout layDateTime, @NonNull RelativeLayout layDetails, @NonNull LinearLayout layIsAns,
            @NonNull LinearLayout layIsAnsComplete, @NonNull LinearLayout layIsCall,
            @NonNull LinearLayout layIsCallComplete, @NonNull LinearLayout layIsCost,
            @NonNull LinearLayout layIsCostComplete, @NonNull LinearLayout layIsDateTime,
            @NonNull LinearLayout layIsDateTimeComplete, @NonNull LinearLayout layIsMaterialsCost,
            @NonNull LinearLayout layIsMaterialsCostComplete, @NonNull LinearLayout layIsMaterialsCostInvoice,
            @NonNull LinearLayout layIsMaterialsCostInvoiceComplete, @NonNull LinearLayout layIsNo,
            @NonNull LinearLayout layIsNoComplete, @NonNull LinearLayout layIsNoCompleteSecond,
            @NonNull LinearLayout layIsNoSecond, @NonNull LinearLayout layIsOrderDone,
            @NonNull LinearLayout layIsService, @NonNull LinearLayout layIsServiceComplete,
            @NonNull RelativeLayout layMaterialsCost, @NonNull RelativeLayout layMaterialsCostInvoice,
            @NonNull LinearLayout layNo, @NonNull LinearLayout layNoSecond, @NonNull RelativeLayout layNotAns,
            @NonNull RelativeLayout layOrderDone, @NonNull LinearLayout layQue1, @NonNull LinearLayout laySteps,
            @NonNull LinearLayout layoutOtherReason, @NonNull LinearLayout layoutOtherReasonSecond,
            @NonNull LinearLayout layoutSelectImage, @NonNull LinearLayout layoutSelectImageSecond,
            @NonNull LinearLayout layoutSubcategory, @NonNull RelativeLayout layoutmain, @NonNull View line1,
            @NonNull View lineMain, @NonNull ProgressBar pleaseWaitDialog, @NonNull RecyclerView recycleReason,
            @NonNull RecyclerView recycleReasonSecond, @NonNull RecyclerView recycleScroll,
            @NonNull RecyclerView recycleScroll1, @NonNull RelativeLayout rlMaterialInvoice,
            @Nullable ScrollView scrollView, @NonNull TextView serviceRequested, @NonNull View space,
            @NonNull TextView submitBtn, @NonNull TextView textViewConfirm, @NonNull TextView textViewConfirmSecond,
            @NonNull Toolbar toolbar, @NonNull TextView tvInvoice, @NonNull TextView txtAnsDone,
            @NonNull TextView txtCallClient, @NonNull TextView txtCallDone, @NonNull TextView txtCallNo,
            @NonNull TextView txtCallNo1, @NonNull TextView txtClientAnswer, @NonNull TextView txtDate,
            @NonNull TextView txtDateTime, @NonNull TextView txtDateTimeOrder, @NonNull TextView txtIsServiceDone,
            @NonNull TextView txtMaterialsCostDone, @NonNull TextView txtNoDone,
            @NonNull TextView txtNoDoneSecond, @NonNull TextView txtOfferBtnTxt,
            @NonNull TextView txtOrderLocation, @NonNull TextView txtOrderNo, @NonNull TextView txtPaidCostDone,
            @NonNull TextView txtSelectReason, @NonNull TextView txtSelectReasonSecond,
            @NonNull TextView txtServiceCost, @NonNull TextView txtServiceDone,
            @NonNull TextView txtServiceMaterialsCost, @NonNull TextView txtServiceMaterialsCostInvoice,
            @NonNull TextView txtServiceMaterialsCostInvoice1,
            @NonNull TextView txtServiceMaterialsCostInvoice2, @NonNull TextView txtShadow,
            @NonNull TextView txtSubcategory, @NonNull TextView txtSyaahPercent) {
        // Each line only stores a reference. The constructor does no lookup or validation of its
        // own and relies on bind for both.
        this.rootView = rootView;
        this.btnCallCancel = btnCallCancel;
        this.btnCallNo = btnCallNo;
        this.btnCallNow = btnCallNow;
        this.btnCalledAlready = btnCalledAlready;
        this.btnCancel = btnCancel;
        this.btnNo = btnNo;
        this.btnOrderDone = btnOrderDone;
        this.btnServiceCancel = btnServiceCancel;
        this.btnServiceNo = btnServiceNo;
        this.btnServiceYes = btnServiceYes;
        this.btnViewOfferData = btnViewOfferData;
        this.btnYes = btnYes;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.dot5 = dot5;
        this.dot6 = dot6;
        this.dot7 = dot7;
        this.dotReason = dotReason;
        this.dotReasonSecond = dotReasonSecond;
        this.edOtherReason = edOtherReason;
        this.edOtherReasonSecond = edOtherReasonSecond;
        this.etCost = etCost;
        this.etDate = etDate;
        this.etMaterialsCost = etMaterialsCost;
        this.etTime = etTime;
        this.imgDate = imgDate;
        this.imgService = imgService;
        this.imgTime = imgTime;
        this.layBottom = layBottom;
        this.layCall = layCall;
        this.layCancelAns = layCancelAns;
        this.layCost = layCost;
        this.layDateTime = layDateTime;
        this.layDetails = layDetails;
        this.layIsAns = layIsAns;
        this.layIsAnsComplete = layIsAnsComplete;
        this.layIsCall = layIsCall;
        this.layIsCallComplete = layIsCallComplete;
        this.layIsCost = layIsCost;
        this.layIsCostComplete = layIsCostComplete;
        this.layIsDateTime = layIsDateTime;
        this.layIsDateTimeComplete = layIsDateTimeComplete;
        this.layIsMaterialsCost = layIsMaterialsCost;
        this.layIsMaterialsCostComplete = layIsMaterialsCostComplete;
        this.layIsMaterialsCostInvoice = layIsMaterialsCostInvoice;
        this.layIsMaterialsCostInvoiceComplete = layIsMaterialsCostInvoiceComplete;
        this.layIsNo = layIsNo;
        this.layIsNoComplete = layIsNoComplete;
        this.layIsNoCompleteSecond = layIsNoCompleteSecond;
        this.layIsNoSecond = layIsNoSecond;
        this.layIsOrderDone = layIsOrderDone;
        this.layIsService = layIsService;
        this.layIsServiceComplete = layIsServiceComplete;
        this.layMaterialsCost = layMaterialsCost;
        this.layMaterialsCostInvoice = layMaterialsCostInvoice;
        this.layNo = layNo;
        this.layNoSecond = layNoSecond;
        this.layNotAns = layNotAns;
        this.layOrderDone = layOrderDone;
        this.layQue1 = layQue1;
        this.laySteps = laySteps;
        this.layoutOtherReason = layoutOtherReason;
        this.layoutOtherReasonSecond = layoutOtherReasonSecond;
        this.layoutSelectImage = layoutSelectImage;
        this.layoutSelectImageSecond = layoutSelectImageSecond;
        this.layoutSubcategory = layoutSubcategory;
        this.layoutmain = layoutmain;
        this.line1 = line1;
        this.lineMain = lineMain;
        this.pleaseWaitDialog = pleaseWaitDialog;
        this.recycleReason = recycleReason;
        this.recycleReasonSecond = recycleReasonSecond;
        this.recycleScroll = recycleScroll;
        this.recycleScroll1 = recycleScroll1;
        this.rlMaterialInvoice = rlMaterialInvoice;
        // The one assignment that may store null, matching the @Nullable on the field and
        // parameter.
        this.scrollView = scrollView;
        this.serviceRequested = serviceRequested;
        this.space = space;
        this.submitBtn = submitBtn;
        this.textViewConfirm = textViewConfirm;
        this.textViewConfirmSecond = textViewConfirmSecond;
        this.toolbar = toolbar;
        this.tvInvoice = tvInvoice;
        this.txtAnsDone = txtAnsDone;
        this.txtCallClient = txtCallClient;
        this.txtCallDone = txtCallDone;
        this.txtCallNo = txtCallNo;
        this.txtCallNo1 = txtCallNo1;
        this.txtClientAnswer = txtClientAnswer;
        this.txtDate = txtDate;
        this.txtDateTime = txtDateTime;
        this.txtDateTimeOrder = txtDateTimeOrder;
        this.txtIsServiceDone = txtIsServiceDone;
        this.txtMaterialsCostDone = txtMaterialsCostDone;
        this.txtNoDone = txtNoDone;
        this.txtNoDoneSecond = txtNoDoneSecond;
        this.txtOfferBtnTxt = txtOfferBtnTxt;
        this.txtOrderLocation = txtOrderLocation;
        this.txtOrderNo = txtOrderNo;
        this.txtPaidCostDone = txtPaidCostDone;
        this.txtSelectReason = txtSelectReason;
        this.txtSelectReasonSecond = txtSelectReasonSecond;
        this.txtServiceCost = txtServiceCost;
        this.txtServiceDone = txtServiceDone;
        this.txtServiceMaterialsCost = txtServiceMaterialsCost;
        this.txtServiceMaterialsCostInvoice = txtServiceMaterialsCostInvoice;
        this.txtServiceMaterialsCostInvoice1 = txtServiceMaterialsCostInvoice1;
        this.txtServiceMaterialsCostInvoice2 = txtServiceMaterialsCostInvoice2;
        this.txtShadow = txtShadow;
        this.txtSubcategory = txtSubcategory;
        this.txtSyaahPercent = txtSyaahPercent;
    }

    /**
     * Meets the ViewBinding contract with the narrower RelativeLayout return type, which Java
     * allows for an override. The value is the same view that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach. The root's own layout_ attributes then have no container
        // to resolve against, which suits setContentView because it supplies its own layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attachToRoot on every call. With true, LayoutInflater.inflate returns
        // the parent rather than the layout's root, and bind needs the root. The parent still lets
        // the inflater build the root's layout parameters from its layout_ attributes.
        View root = inflater.inflate(R.layout.activity_reminder, parent, false);
        // Attaching afterwards gives the same result as inflating with attachToRoot true. parent
        // must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach. If a required view is missing, the root is already inside
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, for example one set up earlier by
     * setContentView. The lookups run top to bottom and each failure leaves the labeled block at
     * once, so the exception names only the first missing ID in this order, never all of them.
     */
    @NonNull
    public static ActivityReminderBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Each step assigns it before searching, so after
        // a break it still names the view that was not found.
        int id;
        // A labeled block used as a forward jump. break missingId leaves the block and reaches the
        // exception code below, while success returns from inside it, so the throw runs only when
        // a view is missing. This label and the String local after the block share a name but live
        // in separate Java namespaces.
        missingId: {
            id = R.id.btn_call_cancel;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing matches or when rootView is not a ViewGroup. If a view
            // with this ID exists but is not a TextView, the cast throws ClassCastException
            // instead of reaching the missing-view message.
            TextView btnCallCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCallCancel == null) {
                break missingId;
            }

            // A TextView cast also accepts a Button or any other TextView subclass under this ID,
            // but the field then exposes only TextView methods.
            id = R.id.btn_call_no;
            TextView btnCallNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCallNo == null) {
                break missingId;
            }

            // Button casts are stricter than the TextView ones. The element must be a Button or a
            // subclass, such as the AppCompatButton that AppCompat inflation usually creates,
            // otherwise ClassCastException is thrown here.
            id = R.id.btn_call_now;
            Button btnCallNow = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCallNow == null) {
                break missingId;
            }

            // Same pattern: the id assignment comes first so that a null result is reported under
            // R.id.btn_called_already.
            id = R.id.btn_called_already;
            Button btnCalledAlready = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCalledAlready == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_no;
            Button btnNo = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            // Bound as TextView to match its field, even though its neighbours here are Buttons.
            id = R.id.btn_order_done;
            TextView btnOrderDone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOrderDone == null) {
                break missingId;
            }

            id = R.id.btn_service_cancel;
            Button btnServiceCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnServiceCancel == null) {
                break missingId;
            }

            id = R.id.btn_service_no;
            Button btnServiceNo = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnServiceNo == null) {
                break missingId;
            }

            // Last of the service Button lookups; a failure at btn_service_cancel or
            // btn_service_no would already have left the block before this point.
            id = R.id.btn_service_yes;
            Button btnServiceYes = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnServiceYes == null) {
                break missingId;
            }

            // A LinearLayout cast. A button element under R.id.btnViewOfferData would fail it, so
            // this ID must stay on a LinearLayout or a subclass.
            id = R.id.btnViewOfferData;
            LinearLayout btnViewOfferData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnViewOfferData == null) {
                break missingId;
            }

            // Completes the button-style lookups. Past this point every btn field is known to be
            // present.
            id = R.id.btn_yes;
            Button btnYes = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            // The numbered dots are checked in sequence. If only dot4 were absent, dot1 to dot3
            // would pass, id would then hold R.id.dot4, and the message would name dot4.
            id = R.id.dot1;
            ImageView dot1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dot1 == null) {
                break missingId;
            }

            id = R.id.dot2;
            ImageView dot2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dot2 == null) {
                break missingId;
            }

            id = R.id.dot3;
            ImageView dot3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dot3 == null) {
                break missingId;
            }

            id = R.id.dot4;
            ImageView dot4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dot4 == null) {
                break missingId;
            }

            id = R.id.dot5;
            ImageView dot5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dot5 == null) {
                break missingId;
            }

            id = R.id.dot6;
            ImageView dot6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dot6 == null) {
                break missingId;
            }

            id = R.id.dot7;
            ImageView dot7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dot7 == null) {
                break missingId;
            }

            // Field names follow the IDs, with underscores dropped and the next letter
            // capitalized. dotReason has no underscore and keeps its ID spelling, while
            // R.id.btn_yes above became btnYes.
            id = R.id.dotReason;
            ImageView dotReason = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dotReason == null) {
                break missingId;
            }

            id = R.id.dotReasonSecond;
            ImageView dotReasonSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dotReasonSecond == null) {
                break missingId;
            }

            // R.id.ed_other_reason becomes edOtherReason, and the mixed R.id.ed_other_reasonSecond
            // below becomes edOtherReasonSecond by the same rule. Renaming an ID in the layout
            // therefore renames the field here.
            id = R.id.ed_other_reason;
            EditText edOtherReason = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edOtherReason == null) {
                break missingId;
            }

            id = R.id.ed_other_reasonSecond;
            EditText edOtherReasonSecond = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edOtherReasonSecond == null) {
                break missingId;
            }

            // EditText casts pass for AppCompatEditText, which extends EditText, so AppCompat
            // inflation does not break them.
            id = R.id.etCost;
            EditText etCost = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etCost == null) {
                break missingId;
            }

            id = R.id.etDate;
            EditText etDate = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etDate == null) {
                break missingId;
            }

            id = R.id.etMaterialsCost;
            EditText etMaterialsCost = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etMaterialsCost == null) {
                break missingId;
            }

            // Ends the EditText group. After this check all four et fields and both reason editors
            // are present.
            id = R.id.etTime;
            EditText etTime = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etTime == null) {
                break missingId;
            }

            // ImageView casts accept AppCompatImageView and other subclasses in the same way.
            id = R.id.imgDate;
            ImageView imgDate = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDate == null) {
                break missingId;
            }

            id = R.id.imgService;
            ImageView imgService = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgService == null) {
                break missingId;
            }

            id = R.id.imgTime;
            ImageView imgTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTime == null) {
                break missingId;
            }

            // First container lookup. A view with this ID that is not a LinearLayout fails the
            // cast here.
            id = R.id.layBottom;
            LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.layCall;
            RelativeLayout layCall = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layCall == null) {
                break missingId;
            }

            // R.id.lay_cancel_ans maps to layCancelAns, a RelativeLayout.
            id = R.id.lay_cancel_ans;
            RelativeLayout layCancelAns = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layCancelAns == null) {
                break missingId;
            }

            id = R.id.layCost;
            LinearLayout layCost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layCost == null) {
                break missingId;
            }

            id = R.id.layDateTime;
            RelativeLayout layDateTime = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layDateTime == null) {
                break missingId;
            }

            id = R.id.layDetails;
            RelativeLayout layDetails = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layDetails == null) {
                break missingId;
            }

            // Start of the long layIs sequence. Each lookup is independent, so a layout may order
            // these views any way it likes, and only their presence and class matter.
            id = R.id.layIsAns;
            LinearLayout layIsAns = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsAns == null) {
                break missingId;
            }

            id = R.id.layIsAnsComplete;
            LinearLayout layIsAnsComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsAnsComplete == null) {
                break missingId;
            }

            id = R.id.layIsCall;
            LinearLayout layIsCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsCall == null) {
                break missingId;
            }

            id = R.id.layIsCallComplete;
            LinearLayout layIsCallComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsCallComplete == null) {
                break missingId;
            }

            id = R.id.layIsCost;
            LinearLayout layIsCost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsCost == null) {
                break missingId;
            }

            id = R.id.layIsCostComplete;
            LinearLayout layIsCostComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsCostComplete == null) {
                break missingId;
            }

            id = R.id.layIsDateTime;
            LinearLayout layIsDateTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsDateTime == null) {
                break missingId;
            }

            id = R.id.layIsDateTimeComplete;
            LinearLayout layIsDateTimeComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsDateTimeComplete == null) {
                break missingId;
            }

            id = R.id.layIsMaterialsCost;
            LinearLayout layIsMaterialsCost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsMaterialsCost == null) {
                break missingId;
            }

            id = R.id.layIsMaterialsCostComplete;
            LinearLayout layIsMaterialsCostComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsMaterialsCostComplete == null) {
                break missingId;
            }

            id = R.id.layIsMaterialsCostInvoice;
            LinearLayout layIsMaterialsCostInvoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsMaterialsCostInvoice == null) {
                break missingId;
            }

            // Split across two lines only for length; it works exactly like the other lookups.
            id = R.id.layIsMaterialsCostInvoiceComplete;
            LinearLayout layIsMaterialsCostInvoiceComplete = (LinearLayout) ViewBindings.findChildViewById(rootView,
                    id);
            if (layIsMaterialsCostInvoiceComplete == null) {
                break missingId;
            }

            id = R.id.layIsNo;
            LinearLayout layIsNo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsNo == null) {
                break missingId;
            }

            id = R.id.layIsNoComplete;
            LinearLayout layIsNoComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsNoComplete == null) {
                break missingId;
            }

            // layIsNoCompleteSecond is checked before layIsNoSecond, so if both were missing the
            // message would name layIsNoCompleteSecond.
            id = R.id.layIsNoCompleteSecond;
            LinearLayout layIsNoCompleteSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsNoCompleteSecond == null) {
                break missingId;
            }

            id = R.id.layIsNoSecond;
            LinearLayout layIsNoSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsNoSecond == null) {
                break missingId;
            }

            // The single layIs view here without a Complete partner, checked like the rest.
            id = R.id.layIsOrderDone;
            LinearLayout layIsOrderDone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsOrderDone == null) {
                break missingId;
            }

            id = R.id.layIsService;
            LinearLayout layIsService = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsService == null) {
                break missingId;
            }

            id = R.id.layIsServiceComplete;
            LinearLayout layIsServiceComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layIsServiceComplete == null) {
                break missingId;
            }

            // Switches back to a RelativeLayout cast for layMaterialsCost, unlike the LinearLayout
            // layIs views before it.
            id = R.id.layMaterialsCost;
            RelativeLayout layMaterialsCost = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layMaterialsCost == null) {
                break missingId;
            }

            id = R.id.layMaterialsCostInvoice;
            RelativeLayout layMaterialsCostInvoice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layMaterialsCostInvoice == null) {
                break missingId;
            }

            // layNo and layNoSecond are looked up separately from the layIsNo views checked above.
            id = R.id.layNo;
            LinearLayout layNo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layNo == null) {
                break missingId;
            }

            id = R.id.layNoSecond;
            LinearLayout layNoSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layNoSecond == null) {
                break missingId;
            }

            // R.id.lay_not_ans maps to layNotAns and must be a RelativeLayout.
            id = R.id.lay_not_ans;
            RelativeLayout layNotAns = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layNotAns == null) {
                break missingId;
            }

            id = R.id.lay_order_done;
            RelativeLayout layOrderDone = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layOrderDone == null) {
                break missingId;
            }

            id = R.id.layQue1;
            LinearLayout layQue1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layQue1 == null) {
                break missingId;
            }

            // R.id.lay_steps becomes laySteps, a LinearLayout.
            id = R.id.lay_steps;
            LinearLayout laySteps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (laySteps == null) {
                break missingId;
            }

            // The underscore-style layout_ IDs map to the layout-prefixed fields, e.g.
            // layout_other_reason to layoutOtherReason.
            id = R.id.layout_other_reason;
            LinearLayout layoutOtherReason = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutOtherReason == null) {
                break missingId;
            }

            id = R.id.layout_other_reasonSecond;
            LinearLayout layoutOtherReasonSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutOtherReasonSecond == null) {
                break missingId;
            }

            id = R.id.layout_select_image;
            LinearLayout layoutSelectImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectImage == null) {
                break missingId;
            }

            id = R.id.layout_select_imageSecond;
            LinearLayout layoutSelectImageSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectImageSecond == null) {
                break missingId;
            }

            // Last of the layout_ lookups before layoutmain.
            id = R.id.layout_subcategory;
            LinearLayout layoutSubcategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSubcategory == null) {
                break missingId;
            }

            // The search covers only descendants, so this succeeds only if a child of the root
            // carries R.id.layoutmain; the root having that ID would not be enough.
            id = R.id.layoutmain;
            RelativeLayout layoutmain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutmain == null) {
                break missingId;
            }

            // No cast, because the field type is View; a view of any class with R.id.line1 is
            // accepted.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            // R.id.line_main maps to lineMain; also uncast, so any view class passes.
            id = R.id.line_main;
            View lineMain = ViewBindings.findChildViewById(rootView, id);
            if (lineMain == null) {
                break missingId;
            }

            // A ProgressBar cast; a different widget under R.id.please_wait_dialog throws
            // ClassCastException here.
            id = R.id.please_wait_dialog;
            ProgressBar pleaseWaitDialog = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pleaseWaitDialog == null) {
                break missingId;
            }

            // RecyclerView casts require the androidx RecyclerView class or a subclass under this
            // ID.
            id = R.id.recycle_reason;
            RecyclerView recycleReason = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycleReason == null) {
                break missingId;
            }

            id = R.id.recycle_reasonSecond;
            RecyclerView recycleReasonSecond = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycleReasonSecond == null) {
                break missingId;
            }

            // recycle_scroll and recycle_scroll1, checked next, are two independent RecyclerViews.
            id = R.id.recycle_scroll;
            RecyclerView recycleScroll = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycleScroll == null) {
                break missingId;
            }

            id = R.id.recycle_scroll1;
            RecyclerView recycleScroll1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycleScroll1 == null) {
                break missingId;
            }

            // Last check before the optional ScrollView; after it id still holds
            // R.id.rlMaterialInvoice until the next assignment.
            id = R.id.rlMaterialInvoice;
            RelativeLayout rlMaterialInvoice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMaterialInvoice == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);

            // id is reassigned right after the unchecked scrollView lookup, so the optional view
            // never becomes the ID in an error message.
            id = R.id.service_requested;
            TextView serviceRequested = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceRequested == null) {
                break missingId;
            }

            // Uncast like line1, so the element under R.id.space can be any view class.
            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // R.id.submit_btn is bound as TextView to match its field.
            id = R.id.submit_btn;
            TextView submitBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.textView_confirm;
            TextView textViewConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewConfirm == null) {
                break missingId;
            }

            // R.id.textView_confirmSecond keeps its inner capitals and loses the underscore,
            // giving textViewConfirmSecond.
            id = R.id.textView_confirmSecond;
            TextView textViewConfirmSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewConfirmSecond == null) {
                break missingId;
            }

            // The cast requires the androidx.appcompat Toolbar, matching the import above.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // tvInvoice is a TextView, separate from the txtServiceMaterialsCostInvoice views
            // checked later.
            id = R.id.tvInvoice;
            TextView tvInvoice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInvoice == null) {
                break missingId;
            }

            id = R.id.txtAnsDone;
            TextView txtAnsDone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAnsDone == null) {
                break missingId;
            }

            id = R.id.txtCallClient;
            TextView txtCallClient = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCallClient == null) {
                break missingId;
            }

            id = R.id.txtCallDone;
            TextView txtCallDone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCallDone == null) {
                break missingId;
            }

            // Looked up under R.id.txtCallNo. The next lookup, R.id.txt_call_no, is a different ID
            // whose view goes to txtCallNo1.
            id = R.id.txtCallNo;
            TextView txtCallNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCallNo == null) {
                break missingId;
            }

            // Stored in the variable txtCallNo1 so it does not collide with the txtCallNo variable
            // above.
            id = R.id.txt_call_no;
            TextView txtCallNo1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCallNo1 == null) {
                break missingId;
            }

            id = R.id.txtClientAnswer;
            TextView txtClientAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtClientAnswer == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtDateTime;
            TextView txtDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDateTime == null) {
                break missingId;
            }

            id = R.id.txtDateTimeOrder;
            TextView txtDateTimeOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDateTimeOrder == null) {
                break missingId;
            }

            id = R.id.txtIsServiceDone;
            TextView txtIsServiceDone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtIsServiceDone == null) {
                break missingId;
            }

            id = R.id.txtMaterialsCostDone;
            TextView txtMaterialsCostDone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMaterialsCostDone == null) {
                break missingId;
            }

            id = R.id.txtNoDone;
            TextView txtNoDone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtNoDone == null) {
                break missingId;
            }

            id = R.id.txtNoDoneSecond;
            TextView txtNoDoneSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtNoDoneSecond == null) {
                break missingId;
            }

            // R.id.txt_offer_btn_txt becomes txtOfferBtnTxt, a TextView.
            id = R.id.txt_offer_btn_txt;
            TextView txtOfferBtnTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtOfferBtnTxt == null) {
                break missingId;
            }

            // The txt-prefixed lookups from here to the end are all TextView casts checked the
            // same way.
            id = R.id.txtOrderLocation;
            TextView txtOrderLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtOrderLocation == null) {
                break missingId;
            }

            id = R.id.txtOrderNo;
            TextView txtOrderNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtOrderNo == null) {
                break missingId;
            }

            id = R.id.txtPaidCostDone;
            TextView txtPaidCostDone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPaidCostDone == null) {
                break missingId;
            }

            id = R.id.txtSelectReason;
            TextView txtSelectReason = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSelectReason == null) {
                break missingId;
            }

            id = R.id.txtSelectReasonSecond;
            TextView txtSelectReasonSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSelectReasonSecond == null) {
                break missingId;
            }

            id = R.id.txtServiceCost;
            TextView txtServiceCost = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtServiceCost == null) {
                break missingId;
            }

            id = R.id.txtServiceDone;
            TextView txtServiceDone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtServiceDone == null) {
                break missingId;
            }

            id = R.id.txtServiceMaterialsCost;
            TextView txtServiceMaterialsCost = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtServiceMaterialsCost == null) {
                break missingId;
            }

            id = R.id.txtServiceMaterialsCostInvoice;
            TextView txtServiceMaterialsCostInvoice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtServiceMaterialsCostInvoice == null) {
                break missingId;
            }

            // The Invoice1 and Invoice2 lookups add two more TextViews alongside
            // txtServiceMaterialsCostInvoice, each under its own ID.
            id = R.id.txtServiceMaterialsCostInvoice1;
            TextView txtServiceMaterialsCostInvoice1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtServiceMaterialsCostInvoice1 == null) {
                break missingId;
            }

            id = R.id.txtServiceMaterialsCostInvoice2;
            TextView txtServiceMaterialsCostInvoice2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtServiceMaterialsCostInvoice2 == null) {
                break missingId;
            }

            // txtShadow is a TextView like its neighbours; only its presence and class are
            // checked.
            id = R.id.txtShadow;
            TextView txtShadow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtShadow == null) {
                break missingId;
            }

            // R.id.txt_subcategory maps to txtSubcategory.
            id = R.id.txt_subcategory;
            TextView txtSubcategory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSubcategory == null) {
                break missingId;
            }

            // Last required lookup. Passing it means every view except the ScrollView has been
            // found.
            id = R.id.txtSyaahPercent;
            TextView txtSyaahPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSyaahPercent == null) {
                break missingId;
            }

            // Every argument here is non-null except scrollView. rootView is cast to
            // RelativeLayout only at this point, so a root of another class passes all the lookups
            // and then fails with ClassCastException.
            return new ActivityReminderBinding((RelativeLayout) rootView, btnCallCancel, btnCallNo, btnCallNow,
                    btnCalledAlready, btnCancel, btnNo, btnOrderDone, btnServiceCancel, btnServiceNo, btnServiceYes,
                    btnViewOfferData, btnYes, dot1, dot2, dot3, dot4, dot5, dot6, dot7, dotReason, dotReasonSecond,
                    edOtherReason, edOtherReasonSecond, etCost, etDate, etMaterialsCost, etTime, imgDate, imgService,
                    imgTime, layBottom, layCall, layCancelAns, layCost, layDateTime, layDetails, layIsAns,
                    layIsAnsComplete, layIsCall, layIsCallComplete, layIsCost, layIsCostComplete, layIsDateTime,
                    layIsDateTimeComplete, layIsMaterialsCost, layIsMaterialsCostComplete, layIsMaterialsCostInvoice,
                    layIsMaterialsCostInvoiceComplete, layIsNo, layIsNoComplete, layIsNoCompleteSecond, layIsNoSecond,
                    layIsOrderDone, layIsService, layIsServiceComplete, layMaterialsCost, layMaterialsCostInvoice,
                    layNo, layNoSecond, layNotAns, layOrderDone, layQue1, laySteps, layoutOtherReason,
                    layoutOtherReasonSecond, layoutSelectImage, layoutSelectImageSecond, layoutSubcategory,
                    layoutmain, line1, lineMain, pleaseWaitDialog, recycleReason, recycleReasonSecond, recycleScroll,
                    recycleScroll1, rlMaterialInvoice, scrollView, serviceRequested, space, submitBtn,
                    textViewConfirm, textViewConfirmSecond, toolbar, tvInvoice, txtAnsDone, txtCallClient,
                    txtCallDone, txtCallNo, txtCallNo1, txtClientAnswer, txtDate, txtDateTime, txtDateTimeOrder,
                    txtIsServiceDone, txtMaterialsCostDone, txtNoDone, txtNoDoneSecond, txtOfferBtnTxt,
                    txtOrderLocation, txtOrderNo, txtPaidCostDone, txtSelectReason, txtSelectReasonSecond,
                    txtServiceCost, txtServiceDone, txtServiceMaterialsCost, txtServiceMaterialsCostInvoice,
                    txtServiceMaterialsCostInvoice1, txtServiceMaterialsCostInvoice2, txtShadow, txtSubcategory,
                    txtSyaahPercent);
        }
        // Reached only through a break. getResourceName turns the numeric id held at that moment
        // into its full resource name, so the message shows a readable ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned. A layout that lacks any required view yields this
        // exception and no instance at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
