/*
 * Abstract binding for a person-center screen: it holds a head image, a nickname text view, the
 * nested binding of an included user-info layout, and the handler that the concrete subclass wires
 * to click targets.
 */
package com.velrovan.screen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velrovan.screen.ac.WBYPersonCenter;

public abstract class ActivityPersonCenterBinding extends ViewDataBinding {
    public final ImageView head;
    public final TextView nick;
    /**
     * Nested binding whose seven edit fields belong to the included layout.
     */
    public final LayoutPersonCenterUserInfoBinding userInfo;
    protected WBYPersonCenter.PersonHandler mPersonHandler;

    protected ActivityPersonCenterBinding(Object component, View root, ImageView head, TextView nick,
                                          LayoutPersonCenterUserInfoBinding userInfo) {
        super(component, root, 0);
        this.head = head;
        this.nick = nick;
        this.userInfo = userInfo;
    }

    public abstract void setPersonHandler(WBYPersonCenter.PersonHandler personHandler);
}
