/*
 * Shows a full-width input box at the bottom of the screen and passes the trimmed text to a
 * listener registered through OpenInputComment. OpenInputComment stores the listener in a static
 * field before starting the activity, so whichever listener was set last receives the text. The
 * data-bound InputHandler keeps comment current; on send, it calls the listener and finishes.
 */
package com.velrovan.screen.ac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.velrovan.screen.R;
import com.velrovan.screen.databinding.ActivityInputCommentBinding;
import com.velrovan.screen.my_interface.InputCommentListener;

public class WBYInputCommentActivity extends Activity {
    private String comment = "";
    /**
     * Static, so it is set before the activity exists and is shared by every instance; each
     * OpenInputComment call replaces it.
     */
    private static InputCommentListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInputCommentBinding commentBinding = DataBindingUtil.setContentView(WBYInputCommentActivity.this, R.layout.activity_input_comment);
        commentBinding.setInputHandler(new InputHandler());
        // Set after the content view: full width, with height following the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public static void OpenInputComment(Context context, InputCommentListener listener) {
        Intent intent = new Intent(context, WBYInputCommentActivity.class);
        mListener = listener;
        context.startActivity(intent);
    }

    public class InputHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.send:
                    if ("".equals(comment)) {
                        Toast.makeText(getBaseContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // With no listener registered, send does nothing and the screen stays open.
                    if (mListener != null) {
                        mListener.onSendClick(comment);
                        WBYInputCommentActivity.this.finish();
                    }
                    break;
            }
        }

        public void onAfterTextChanged(Editable editable) {
            // Trimming makes whitespace-only input count as empty, so the send check rejects it.
            comment = editable.toString().trim();
        }
    }
}
