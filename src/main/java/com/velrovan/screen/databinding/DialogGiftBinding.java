/*
 * Abstract binding for a dialog layout that exposes one text view, found by id in the concrete
 * subclass.
 */
package com.velrovan.screen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogGiftBinding extends ViewDataBinding {
    public final TextView giftText;

    protected DialogGiftBinding(Object component, View root, TextView giftText) {
        super(component, root, 0);
        this.giftText = giftText;
    }
}
