/*
 * Shows one of two fixed texts under the title passed in the title extra; the back view finishes
 * the activity.
 */
package com.velrovan.screen.ac;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrovan.screen.R;

public class WBYTermsText extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_text);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText("隐私政策".equals(title) ? R.string.privacy_text : R.string.agreement_text);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WBYTermsText.this.finish();
            }
        });
    }
}
