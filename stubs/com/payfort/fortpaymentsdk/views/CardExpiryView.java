// Stand-in for the PayFort SDK's CardExpiryView (card expiry date field), a plain text field.
package com.payfort.fortpaymentsdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CardExpiryView extends EditText {

    public CardExpiryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
