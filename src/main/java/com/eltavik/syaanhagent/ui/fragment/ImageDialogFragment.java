/*
 * Dialog that lets the user take a photo, pick from the gallery, remove the current image or
 * close. Camera and gallery work is handed to ImageSystemUtility, which reports the chosen path
 * back through onImageChoosen. That path is then forwarded to the listener passed at construction.
 * Whether several images may be picked is set by the factory used, and is kept across recreation
 * through the saved-instance bundle.
 */
package com.eltavik.syaanhagent.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.image.ImageSystemUtility;
import com.dravemex.syannahlibrary.shared.AppUtility;

public class ImageDialogFragment extends DialogFragment implements ImageSystemUtility.ImageSystemUtilityListner {


    /**
     * Static and shared by every instance; the remove button resets it to the placeholder
     * drawable, so it must hold a view before remove is tapped.
     */
    public static ImageView imageView;
    public static boolean allowMultiple = false;
    private boolean multipleSelection = false;
    /**
     * Cap handed to openGallery, 100 unless setMaxItemsAllow changes it.
     */
    public  int maxItemsAllow = 100;

    public ImageSystemUtility imageSystemUtility;
    ImageDialogFragmentListner listner;

    public ImageDialogFragment(){ }

    public void setMaxItemsAllow(int max){
        maxItemsAllow = max;
    }

    public void uploadMultipleChoise( boolean allow){
        this.multipleSelection = allow;
    }

    public ImageDialogFragment(ImageDialogFragmentListner listner){
        this.listner = listner;

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Uses the attaching context when it is an Activity, otherwise falls back to
        // getActivity(), and builds a fresh ImageSystemUtility for each attach.
        Activity a = getActivity();
        if (context instanceof Activity){
            a = (Activity) context;
        }
        imageSystemUtility = new ImageSystemUtility(a,this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isAdded = isAdded();
        if (savedInstanceState != null) {
            // Restores the flag, defaulting to the current value when the key is absent.
            multipleSelection = savedInstanceState.getBoolean("allow_multiple", multipleSelection);
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("allow_multiple", multipleSelection);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.image_pop_up_dialog, container, false);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        view.findViewById(R.id.camera_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed and the camera opened only when the permission call
                // returns true; otherwise the dialog stays open.
                if (AppUtility.requestCameraPermission(getActivity())) {
                    dismiss();
                    imageSystemUtility.openCamera();
                }
            }
        });

        view.findViewById(R.id.gallery_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AppUtility.requestGallryPermission(getActivity())) {
                    dismiss();
                    imageSystemUtility.openGallery(multipleSelection,maxItemsAllow);

                }
            }
        });
        view.findViewById(R.id.remove_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports removal to the listener as a null path.
                listner.onImageChoosen(null);

                imageView.setImageResource(R.drawable.plush_with_bg);
                 dismiss();
            }
        });

        view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

            }
        });

        return view;
    }

    @Override
    public void onImageChoosen(String path) {
        listner.onImageChoosen(path);

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("imagedata2"+data);
        super.onActivityResult(requestCode, resultCode, data);
        if (imageSystemUtility != null){
            imageSystemUtility.handleActivityResult(requestCode,resultCode,data,getActivity());
        }else{
            onActivityResult(requestCode, resultCode, data, getActivity());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data,Activity context) {
        imageSystemUtility = new ImageSystemUtility(context,this);
        imageSystemUtility.handleActivityResult(requestCode,resultCode,data,getActivity());
    }

    public static ImageDialogFragment newInstance(final ImageDialogFragmentListner listener) {

        // newInstance enables multiple selection and newInstanceSingleImage disables it; either
        // flag can later be changed through uploadMultipleChoise.
        ImageDialogFragment f = new ImageDialogFragment(listener);
        f.multipleSelection = true;
        return f;
    }

    public static ImageDialogFragment newInstanceSingleImage(final ImageDialogFragmentListner listener) {

        ImageDialogFragment f = new ImageDialogFragment(listener);
        f.multipleSelection = false;
        return f;
    }

    public interface ImageDialogFragmentListner {

        void onImageChoosen(String path);
    }
}
