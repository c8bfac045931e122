/*
 * Abstract binding for a login screen layout: it holds the check-box image view and the login
 * handler that the concrete subclass wires to click targets.
 */
package com.velrovan.screen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.velrovan.screen.ac.WBYLogin;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final ImageView checkBox;
    protected WBYLogin.LoginHandler mLoginHandler;

    protected ActivityLoginBinding(Object component, View root, ImageView checkBox) {
        super(component, root, 0);
        this.checkBox = checkBox;
    }

    public abstract void setLoginHandler(WBYLogin.LoginHandler loginHandler);
}
