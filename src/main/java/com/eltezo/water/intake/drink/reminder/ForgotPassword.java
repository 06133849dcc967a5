package com.eltezo.water.intake.drink.reminder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ForgotPassword extends AppCompatActivity{
    private EditText forgotemail;
    private Button btnpassreset;
    SharedPreferences.Editor editor;
    RelativeLayout ds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_password);
        forgotemail = (EditText) findViewById(R.id.forgotemail);
        btnpassreset = (Button) findViewById(R.id.btnpassreset);
        ds = (RelativeLayout) this.findViewById(R.id.ds);

        SharedPreferences sharedPreferences= getApplicationContext().getSharedPreferences("Waterid",Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();

        btnpassreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes an entry of only spaces count as empty.
                if(forgotemail.getText().toString().trim().equals(""))
                    Toast.makeText(ForgotPassword.this, "Please Enter  Registered email", Toast.LENGTH_SHORT).show();

            }
        });

        // Values other than 1, 2 or 3 leave the layout's own background; 1 is also used when no
        // value is stored.
        int colorcheck = sharedPreferences.getInt("colorcheck",1);
        if(colorcheck == 1)
        {
            ds.setBackgroundResource(R.drawable.btnwhite);

        }
        else if(colorcheck==2)
        {
            ds.setBackgroundResource(R.drawable.btnpinkhalf);

        }
        else if(colorcheck==3)
        {
            ds.setBackgroundResource(R.drawable.btnblackhalf);

        }

    }
}
