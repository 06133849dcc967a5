/*
 * Registration form that trims its four fields, copies them into a Member and then checks them in
 * a fixed order. Each click shows at most one error, on the field of the first failed check: empty
 * username, empty or malformed email, empty or short password, and empty confirmation.
 */
package com.eltezo.water.intake.drink.reminder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class signup extends AppCompatActivity {
   TextView s;
    Typeface typeface;
   CheckBox checkitemid;
    EditText signupusertxt, signupemailtxt, signuppasstxt, signupconformtxt;
    Button registerbtn;
    Member member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        signupusertxt=(EditText) findViewById(R.id.signupusertxt);
        signupemailtxt=(EditText) findViewById(R.id.signupemailtxt);
        signuppasstxt=(EditText) findViewById(R.id.signuppasstxt);
        signupconformtxt=(EditText) findViewById(R.id.signupconformtxt);
        registerbtn=(Button) findViewById(R.id.registerbtn);
        checkitemid=(CheckBox)findViewById(R.id.checkitemid);
        member=new Member();
        s=(TextView)findViewById(R.id.s);

        // createFromAsset throws a RuntimeException if this font file is not in the app's assets.
        typeface=Typeface.createFromAsset(getAssets(),"fonts/alt_matey_v2_black.otf");
        s.setTypeface(typeface);

        registerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String signgetuser = signupusertxt.getText().toString().trim();
                String signgetemail = signupemailtxt.getText().toString().trim();
                String signgetpass = signuppasstxt.getText().toString().trim();
                String signgetconform = signupconformtxt.getText().toString().trim();
                // Member is filled before any check, so it also receives input that is then
                // rejected.
                member.setSignupusername(signgetuser);
                member.setSignupemail(signgetemail);
                member.setSignuppassword(signgetpass);
                member.setSignupconfirm(signgetconform);



                if(signgetuser.isEmpty())
                {

                    signupusertxt.setError("Enter your userName");

                }

                else if(signgetemail.isEmpty())
                {

                    signupemailtxt.setError("Enter Your Email");

                }
                else if(!Patterns.EMAIL_ADDRESS.matcher(signgetemail).matches())
                {

                    signupemailtxt.setError("Enter correct Email");

                }

                else if(signgetpass.isEmpty())
                {

                    signuppasstxt.setError("Enter your Password");

                }
                else if(signgetpass.length()<8)
                {

                    signuppasstxt.setError("Minimum 8 Characters Required");

                }

                else if(signgetconform.isEmpty())
                {

                    signupconformtxt.setError("Enter Password");

                }
            }
        });
    }
}
