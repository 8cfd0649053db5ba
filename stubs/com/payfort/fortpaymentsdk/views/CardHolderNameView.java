// Stand-in for the PayFort SDK's CardHolderNameView (card holder name field), a plain text field.
package com.payfort.fortpaymentsdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CardHolderNameView extends EditText {

    public CardHolderNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
