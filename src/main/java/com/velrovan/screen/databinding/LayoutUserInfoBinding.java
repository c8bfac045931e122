/*
 * Abstract binding holding five label TextViews that the subclass looks up and passes in; the
 * references never change afterwards.
 */
package com.velrovan.screen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutUserInfoBinding extends ViewDataBinding {
    public final TextView height;
    public final TextView home;
    public final TextView education;
    public final TextView job;
    public final TextView socialWill;

    protected LayoutUserInfoBinding(Object component, View root, TextView height, TextView home, TextView education, TextView job, TextView socialWill) {
        // The 0 declares no observed local fields, so no field-change callbacks are set up.
        super(component, root, 0);
        this.height = height;
        this.home = home;
        this.education = education;
        this.job = job;
        this.socialWill = socialWill;
    }
}
