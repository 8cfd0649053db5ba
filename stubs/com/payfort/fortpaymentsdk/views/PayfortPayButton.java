// Stand-in for the PayFort SDK's PayfortPayButton, a plain button.
package com.payfort.fortpaymentsdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PayfortPayButton extends Button {

    public PayfortPayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
