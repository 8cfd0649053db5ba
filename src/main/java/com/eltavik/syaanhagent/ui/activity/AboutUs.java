/*
 * Shows an about screen with a back button and two rows that start a phone call to a number from
 * resources or send an email. A call request stores the number in temoraryMobileNumber. If both
 * CALL_PHONE and READ_PHONE_STATE are granted, the call is placed at once. Otherwise the code
 * opens the dialer or shows a dialog that leads to a runtime permission request.
 * onRequestPermissionsResult resumes the flow with the stored number. The field is cleared
 * whenever the number is handed to an intent, so a later callback cannot reuse it.
 */
package com.eltavik.syaanhagent.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.lorlerex.DialogClickListner;
import com.lorlerex.utility.BaseUtility;
import com.eltavik.syaanhagent.R;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dravemex.syannahlibrary.shared.AppUtility;

public class AboutUs extends AppCompatActivity implements	View.OnClickListener
{
	private	Button back;
	private TextView position_txt;
	private RelativeLayout callUs, emailUs;
    /**
     * Carries the number from requestCallPermission to the permission-result callback; null means
     * no call is pending.
     */
    String temoraryMobileNumber = null;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    public static	int MY_PERMISSIONS_REQUEST_CALL_PERMISSION = 100;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(AppUtility.getBaseContext(newBase));
	}

    public void requestCallPermission(String mobileNumber) {

        temoraryMobileNumber = mobileNumber;

        // Call directly if permitted; otherwise open the dialer or ask for the permission
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            // When a rationale is due for CALL_PHONE, the code does not ask again. It opens the
            // dialer with the number prefilled, which needs no permission.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + temoraryMobileNumber));
                temoraryMobileNumber = null;
                startActivity(intent);
            } else {
                // If the user declines in this dialog, nothing is requested and
                // temoraryMobileNumber keeps the number.
                BaseUtility.Companion.showPermissionDialog(this, BaseUtility.StringConstant.PERMISSION_CALL, new DialogClickListner() {
                    @Override
                    public void performButtonClick(boolean isAccept) {
                        if (isAccept) {
                            // Both permissions are requested together, matching the two-part grant
                            // check above.
                            ActivityCompat.requestPermissions(AboutUs.this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_CALL_PERMISSION);
                        }
                    }
                });
            }

        } else if (temoraryMobileNumber != null && !temoraryMobileNumber.isEmpty()) {
            // The field is copied and cleared before the call starts, so a later re-entry cannot
            // place the same call twice.
            String mobileNo = temoraryMobileNumber;
            temoraryMobileNumber = null;
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobileNo));
            startActivity(intent);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PERMISSION) {
            if (AppUtility.gotPermission(grantResults)) {
                // Re-enters requestCallPermission with the stored number; with the grants in place
                // the check passes and the ACTION_CALL branch places the call.
                requestCallPermission(temoraryMobileNumber);
            } else if (temoraryMobileNumber != null && !temoraryMobileNumber.isEmpty()) {
                // Without the permission, the dialer opens with the number prefilled instead.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + temoraryMobileNumber));
                temoraryMobileNumber = null;
                startActivity(intent);
            }
        }

    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		
		back=(Button)findViewById(R.id.back);

        position_txt=(TextView)findViewById(R.id.position_txt);
        position_txt.setText(getString(R.string.about_us_title));
		back.setOnClickListener(this);
		
		callUs=(RelativeLayout)findViewById(R.id.call_us_text);
		emailUs=(RelativeLayout)findViewById(R.id.email_us_text);
		
		callUs.setOnClickListener(this);
		emailUs.setOnClickListener(this);
				
	}

	/**
	 * Fetches the messaging token asynchronously. On failure it only logs and returns. On success
	 * the listener copies the token to the clipboard as plain text and shows a toast.
	 */
	private void copyFcmTokenToClipboard(View v) {
		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(task -> {
					if (!task.isSuccessful()) {
						Log.w("TAG", "Fetching FCM registration token failed", task.getException());
						return;
					}
					String token = task.getResult();

					ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					ClipData clip = ClipData.newPlainText("TOKEN", token);
					clipboard.setPrimaryClip(clip);

					Toast.makeText(AboutUs.this, "Copied!", Toast.LENGTH_SHORT).show();
				});
	}

	@Override
	public void onClick(View v)
	{
		// Views are compared by reference with the fields set in onCreate; clicks from any other
		// view do nothing.
		if (v == back){
			finish();
		}else if (v == callUs) {
            String mobileNo = getString(R.string.txt_about_us_phone);
            requestCallPermission(mobileNo);
		}else if (v == emailUs) {
            // Composing and sending the email is left entirely to AppUtility.
            AppUtility.sendEmail(AboutUs.this);
		}
	}
}
