/*
 * Shows the privacy policy layout and waits for the accepted button. A tap stores priv=accepted in
 * the private "myPref" preferences, starts Splash and finishes this activity, so Back does not
 * return here.
 */
package com.dalnelio.khaleej;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class PrivacyPolicy extends AppCompatActivity {

    Button accepted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        accepted = findViewById(R.id.accepted);
        accepted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("myPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("priv","accepted" );
                // apply writes to disk in the background, while the in-memory preferences already
                // hold the value for later reads in this process.
                editor.apply();


                Intent intent = new Intent(PrivacyPolicy.this,Splash.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
