/*
 * Abstract binding that carries an InputHandler; the subclass stores it in mInputHandler and
 * attaches its callbacks to views when bindings run.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velrovan.screen.ac.WBYInputCommentActivity;

public abstract class ActivityInputCommentBinding extends ViewDataBinding {
    protected WBYInputCommentActivity.InputHandler mInputHandler;

    protected ActivityInputCommentBinding(Object component, View root) {
        super(component, root, 0);
    }

    public abstract void setInputHandler(WBYInputCommentActivity.InputHandler inputHandler);
}
