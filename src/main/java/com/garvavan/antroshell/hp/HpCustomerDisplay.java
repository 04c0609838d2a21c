/*
 * Builds two ConstraintSet end states for the customer display, hiding or showing the basket web
 * view by moving the ad view and basket edges against root.
 */
package com.garvavan.antroshell.hp;

import android.content.Context;
import android.view.Display;

import androidx.constraintlayout.widget.ConstraintSet;

import com.garvavan.antroshell.customer_display.BaseCustomerDisplay;
import com.garvavan.pos.R;

public class HpCustomerDisplay extends BaseCustomerDisplay {

    public HpCustomerDisplay(Context context, Display display) {
        super(context, display);
    }

    @Override
    protected void prepareAnimations() {
        // Copying root first keeps every other constraint unchanged in both sets.
        hideCart.clone(root);
        showCart.clone(root);

        // The basket ends at root's left edge, so it sits off to the left.
        hideCart.connect(R.id.ad_view, ConstraintSet.START, root.getId(), ConstraintSet.START);
        hideCart.connect(R.id.wv_basket, ConstraintSet.END, root.getId(), ConstraintSet.START);

        showCart.connect(R.id.ad_view, ConstraintSet.START, root.getId(), ConstraintSet.END);
        showCart.connect(R.id.wv_basket, ConstraintSet.END, root.getId(), ConstraintSet.END);
    }
}
