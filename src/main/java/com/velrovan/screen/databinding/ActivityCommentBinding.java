/*
 * Abstract binding that exposes the close and comment text views and the commentRCV list as public
 * final fields. They are set once from the subclass constructor, and no variables are declared.
 */
package com.velrovan.screen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCommentBinding extends ViewDataBinding {
    public final TextView close;
    public final TextView comment;
    public final RecyclerView commentRCV;

    protected ActivityCommentBinding(Object component, View root, TextView close, TextView comment, RecyclerView commentRCV) {
        super(component, root, 0);
        this.close = close;
        this.comment = comment;
        this.commentRCV = commentRCV;
    }
}
