/*
 * Shows a form with name, email and id fields and opens the login screen when the button is
 * tapped. The typed text is never read or saved by this class.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class editprofile extends AppCompatActivity {
    Button btn;
    ImageView image;
    EditText t1,t2,t3 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editprofile);
        btn=(Button) findViewById(R.id.rgbtn);
        image=(ImageView) findViewById(R.id.imageView);
        t1=(EditText) findViewById(R.id.textname);
        t2=(EditText) findViewById(R.id.textemail);
        t3=(EditText) findViewById(R.id.textid);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() is not called, so pressing back on the login screen returns to this
                // form.
                Intent b = new Intent(editprofile.this, login.class);
                startActivity(b);

            }
        });
    }
}
