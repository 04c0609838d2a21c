/*
 * Sets up two constraint layouts for the customer display. In one, the ad and basket views are
 * attached to the root's start edge; in the other, they are attached to the g_customer_display
 * view's start. The base class can then switch between the two layouts.
 */
package com.garvavan.antroshell.sunmi;

import android.content.Context;
import android.view.Display;

import androidx.constraintlayout.widget.ConstraintSet;

import com.garvavan.antroshell.customer_display.BaseCustomerDisplay;
import com.garvavan.pos.R;

public class SunmiCustomerDisplay extends BaseCustomerDisplay {

    public SunmiCustomerDisplay(Context context, Display display) {
        super(context, display);
    }

    @Override
    protected void prepareAnimations() {
        // Both sets begin as copies of the current root constraints, so only the four connections
        // below make them differ.
        hideCart.clone(root);
        showCart.clone(root);

        // The basket's end is tied to the root's start, which places the basket before the root's
        // start edge while the ad begins at that edge.
        hideCart.connect(R.id.ad_view, ConstraintSet.START, root.getId(), ConstraintSet.START);
        hideCart.connect(R.id.wv_basket, ConstraintSet.END, root.getId(), ConstraintSet.START);

        showCart.connect(R.id.ad_view, ConstraintSet.START, R.id.g_customer_display, ConstraintSet.START);
        showCart.connect(R.id.wv_basket, ConstraintSet.END, R.id.g_customer_display, ConstraintSet.START);
    }
}
