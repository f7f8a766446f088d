/*
 * Stand-in for the camera vendor's shop web page (cloud storage plans): fetches nothing and shows
 * which shop host and service it was opened for. Declare it in the manifest to start it.
 */
package com.mnopenkit.services;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.mnopenkit.key.Parameter;

public class ShopWebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setGravity(Gravity.CENTER);
        page.setText("Camera shop\n" + getIntent().getStringExtra(Parameter.STR_H5_HOST)
                + "\nservice " + getIntent().getIntExtra(Parameter.INT_SERVICE_TYPE, 0));
        setContentView(page);
    }
}
