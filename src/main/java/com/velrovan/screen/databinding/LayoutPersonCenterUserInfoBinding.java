/*
 * Abstract binding for an included user-info layout with seven edit fields, from age to
 * socialWill, each assigned once by the concrete subclass; ActivityPersonCenterBinding reaches it
 * through its userInfo field. It declares no variables and observes no fields, so reading or
 * writing the fields' text is left to the code that holds the binding.
 */
package com.velrovan.screen.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutPersonCenterUserInfoBinding extends ViewDataBinding {
    public final EditText age;
    public final EditText height;
    public final EditText job;
    public final EditText education;
    public final EditText city;
    public final EditText home;
    public final EditText socialWill;

    protected LayoutPersonCenterUserInfoBinding(Object component, View root, EditText age, EditText height, EditText job,
                                                EditText education, EditText city, EditText home, EditText socialWill) {
        super(component, root, 0);
        this.age = age;
        this.height = height;
        this.job = job;
        this.education = education;
        this.city = city;
        this.home = home;
        this.socialWill = socialWill;
    }
}
