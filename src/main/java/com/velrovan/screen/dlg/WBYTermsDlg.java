/*
 * Dialog for the user agreement that cannot be cancelled and passes the choice to its listener as
 * an int: 0 for disagree, 1 for agree. It never dismisses itself, so after a press it stays open
 * unless the listener closes it.
 */
package com.velrovan.screen.dlg;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.velrovan.screen.R;

public class WBYTermsDlg extends Dialog {
    private OnItemClickListener listener;

    public WBYTermsDlg(Activity activity) {
        super(activity);
        setTitle("用户协议和隐私政策");
        setContentView(R.layout.dialog_terms);
        setCancelable(false);
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(0);
            }
        });
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(1);
            }
        });
    }

    private void report(int item) {
        // A press before any listener is set is ignored.
        if (listener != null) {
            listener.onClick(item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int item);
    }
}
