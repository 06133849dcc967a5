/*
 * Login screen that reads a username and password, links to ForgotPassword and signup, and routes
 * the back key through an exit dialog. Pressing btn1 copies the two fields' text into username1
 * and password1. A Timer started in onCreate posts to the main-thread handler on a fixed period
 * until onDestroy cancels it.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class login extends AppCompatActivity {
    int RC_SIGN_IN = 0;
    EditText username,password;
    String username1,password1;
    private login lg;
    SharedPreferences.Editor editor;
    private TextView text;
    private SharedPreferences sharedPreferences;
    Date x;
    long []time;
    Member member;
    SQLiteDatabase db ;

    Button btn1;
    TextView btn2;
    Cursor cursor;
    SQLiteOpenHelper OpenHelper;

    /**
     * Used as the Timer period in milliseconds, so the task runs every 30 ms after a start delay
     * of 0.
     */
    private static final long Interval = 30;
    /**
     * Created on the main thread, so runnables posted from the Timer's background thread run on
     * the UI thread.
     */
    private Handler handler = new Handler();
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        member=new Member();
        text = (TextView) findViewById(R.id.forgot);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(login.this,ForgotPassword.class);
                startActivity(intent);
            }
        });


        sharedPreferences = getSharedPreferences("Waterid", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }, 0, Interval);



        username=(EditText) findViewById(R.id.loginusernametxt);
        password=(EditText) findViewById(R.id.loginuserpassword);
        btn1=(Button)findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, so the values reflect whatever is in the fields when btn1 is
                // pressed.
                username1=username.getText().toString();
                password1=password.getText().toString();

            }
        });
        btn2 = (TextView)findViewById(R.id.btn2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),signup.class);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the Timer thread. Without it the thread keeps firing after the activity
        // is gone and keeps the handler and the anonymous task alive.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Builds the custom back-screen dialog. "No" dismisses it, "yes" finishes with no transition
     * animation, and "rate" opens the RATE_APP URI.
     */
    private void exit() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_back_screen, null);
        TextView rate_exit = (TextView) dialogView.findViewById(R.id.rate_exit);
        TextView yes_exit = (TextView) dialogView.findViewById(R.id.yes_exit);
        TextView no_exit = (TextView) dialogView.findViewById(R.id.no_exit);

        dialog.setView(dialogView);

        // Declared final so the three click listeners can capture the dialog.
        final AlertDialog b = dialog.create();

        no_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                b.cancel();
            }
        });
        yes_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overridePendingTransition(0, 0);
                finish();
            }
        });

        rate_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.RATE_APP))));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(login.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
            }
        });
        b.show();

        // Making the window background transparent leaves only the inflated layout's own
        // background visible.
        b.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    @Override
    public void onBackPressed() {
        exit();
    }

}
