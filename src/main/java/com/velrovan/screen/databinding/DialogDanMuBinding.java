/*
 * Abstract binding for a dialog layout that exposes an edit field and holds the dan handler, which
 * the concrete subclass wires to a send click and to the field's text changes.
 */
package com.velrovan.screen.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.velrovan.screen.dlg.WBYDanMuDlg;

public abstract class DialogDanMuBinding extends ViewDataBinding {
    public final EditText edit;
    protected WBYDanMuDlg.DanHandler mDanHandler;

    protected DialogDanMuBinding(Object component, View root, EditText edit) {
        super(component, root, 0);
        this.edit = edit;
    }

    public abstract void setDanHandler(WBYDanMuDlg.DanHandler danHandler);
}
