/*
 * Shows an explanation dialog before a runtime permission is requested, then reports the user's
 * choice to a DialogClickListner. requestNotificationPermission chains both steps for
 * notifications: on Android 13 and above, if the permission is not granted, the dialog is shown,
 * and only an OK leads to the system request. getMessageString picks the dialog text from the
 * StringConstant passed in.
 */
package com.lorlerex.utility

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Window
import androidx.core.app.ActivityCompat
import com.lorlerex.DialogClickListner
import com.lorlerex.R
import com.lorlerex.ShopCustomTextView

class BaseUtility {

    /**
     * Each constant selects the explanation text in getMessageString.
     */
    enum class StringConstant {
        PERMISSION_CAMERA, PERMISSION_GALLERY, PERMISSION_CAMERA_GALLERY, PERMISSION_LOCATION, PERMISSION_PHONE, PERMISSION_CALL,POST_NOTIFICATIONS
    }

    companion object {

        fun requestNotificationPermission(activity: Activity?) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so below
            // that nothing is shown or requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above a null activity throws here; below that it is never
                // dereferenced.
                if (ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog(activity, StringConstant.POST_NOTIFICATIONS, object : DialogClickListner {
                        override fun performButtonClick(isOk: Boolean) {
                            // ask the system for the permission once the user agreed in the dialog
                            if (isOk) {
                                // Request code 1 is the value the activity receives back in
                                // onRequestPermissionsResult.
                                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
                            }
                        }
                    })
                }
            }
        }

        @SuppressLint("CheckResult")
        fun showPermissionDialog(activity: Activity, stingConstants: StringConstant, dialogClickListner: DialogClickListner) {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back press and outside touches cannot close it, so the dialog closes through OK or
            // Cancel, and each of those reports to the listener.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_permission_fragment)
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // These casts throw if the layout's views are missing or are not ShopCustomTextView.
            val tvMessage = dialog.findViewById(R.id.tvMessage) as ShopCustomTextView
            val tvOk = dialog.findViewById(R.id.tvOk) as ShopCustomTextView
            val tvCancel = dialog.findViewById(R.id.tvCancel) as ShopCustomTextView

            tvMessage.text = getMessageString(activity, stingConstants)

            tvOk.setOnClickListener {
                // Dismissing before the callback keeps the system permission prompt or a follow-up
                // dialog from opening on top of this one.
                dialog.dismiss()
                dialogClickListner.performButtonClick(true)
            }

            tvCancel.setOnClickListener {
                dialog.dismiss()
                dialogClickListner.performButtonClick(false)
            }

            dialog.show()
        }

        fun getMessageString(activity: Activity, stingConstants: StringConstant): String {
            var message: String = ""
            // The when lists each of the seven constants, so each one maps to its own string
            // resource.
            when (stingConstants) {
                StringConstant.PERMISSION_CAMERA -> message = activity.getString(R.string.txt_permission_type_camera)
                StringConstant.PERMISSION_GALLERY -> message = activity.getString(R.string.txt_permission_type_gallery)
                StringConstant.PERMISSION_CAMERA_GALLERY -> message = activity.getString(R.string.txt_permission_type_both)
                StringConstant.PERMISSION_LOCATION -> message = activity.getString(R.string.txt_permission_type_location1)
                StringConstant.PERMISSION_PHONE -> message = activity.getString(R.string.txt_permission_type_phone)
                StringConstant.PERMISSION_CALL -> message = activity.getString(R.string.txt_permission_type_call)
                StringConstant.POST_NOTIFICATIONS -> message = activity.getString(R.string.txt_permission_type_notification)
            }
            return message
        }
    }
}
