package com.garvavan.antroshell.customer_display;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;

/**
 * Base of the customer-screen presentations: a Presentation on the given display whose log tag is
 * the concrete class's simple name.
 */
public class BasePresentation extends Presentation {

    /**
     * Evaluated per instance through getClass(), so each subclass logs under its own name, not
     * under BasePresentation.
     */
    protected final String TAG = getClass().getSimpleName();

    public BasePresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }
}
