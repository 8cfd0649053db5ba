/*
 * Fragment that inflates its custom-order layout on the first onCreateView call and returns that
 * same cached view on every later call. Its image-chosen callback and unread-count update do
 * nothing.
 */
package com.eltavik.syaanhagent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.ui.BaseFragment;

public class CustomOrderFragment extends BaseFragment implements ImageDialogFragment.ImageDialogFragmentListner, ActivityCompat.OnRequestPermissionsResultCallback {
    public ImageDialogFragment imageDialog;
    View view;
    boolean isAddImageClick = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view field survives view destruction, so re-creating the fragment view reuses the
        // first inflated layout and its state instead of inflating again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_new_custom_new, container, false);
        }
        return view;
    }


    @Override
    public void updateUnreadCount(String count) {

    }

    public interface ShowAddImageDialog {
        void showAddImageDialog();
        void totalCount();
    }

    @Override
    public void onImageChoosen(String path) {


    }

}
