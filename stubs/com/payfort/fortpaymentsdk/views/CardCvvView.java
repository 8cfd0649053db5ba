// Stand-in for the PayFort SDK's CardCvvView (card CVV field), a plain text field.
package com.payfort.fortpaymentsdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CardCvvView extends EditText {

    public CardCvvView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
