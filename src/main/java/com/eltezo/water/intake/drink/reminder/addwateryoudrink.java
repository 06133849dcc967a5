/*
 * Lets the user log a drink of a chosen container size. It shows the container's name, image and
 * ml size from the launching intent, and colours the background from a stored theme value. One
 * button opens a per-container activity picked by name. The add button works out the ml added from
 * the container name and the checked radio button, then updates two running totals in
 * SharedPreferences and the SQLite row for today's date. It posts a notification once the consumed
 * total reaches 2900 ml, then returns to MainActivity.
 */
package com.eltezo.water.intake.drink.reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class addwateryoudrink extends AppCompatActivity {
    TextView txt1, txt2;
    ImageView img;
    /**
     * image holds the drawable resource id taken from the "image" extra. result holds the ml size
     * parsed from the number extra.
     */
    int image, result, open;

    RadioButton radio1, radio2, radio3, radio4;
    RadioGroup radioGroup;
    Button addbtn, btn;
    private AdView mAdView;
    /**
     * Name of the private SharedPreferences file that holds the colour choice and both running ml
     * totals.
     */
    public static final String MyPREFERENCES = "Waterid" ;
    public static final String Addglass = "nameKey";
    SharedPreferences sharedPreferences;
    SimpleDateFormat dateFormat;
    DatabaseManger myDb;
    /**
     * Created once with the activity, so every save made from this screen is filed under the day
     * the screen was opened, formatted as dd/MM/yyyy.
     */
    Date date=new Date();
    /**
     * True when the database already has a row for today's date. It is refreshed from the database
     * on each add tap and decides between update and insert.
     */
    boolean check=true;
    /**
     * Consumed ml after the current tap. It is written to the "leftglasses" preference and to the
     * database row, and compared against 2900 for the notification.
     */
    int completeglases;


    String name;
    String number;
    RelativeLayout addwtrdrinkbg;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addwateryoudrink);
        Bundle extras = getIntent().getExtras();


        txt1 = (TextView) findViewById(R.id.listname);
        txt2 = (TextView) findViewById(R.id.listml);
        img = (ImageView) findViewById(R.id.listimg);
        radioGroup=(RadioGroup)findViewById(R.id.radiogroup);
        radio1=(RadioButton)findViewById(R.id.radio1);
        radio2=(RadioButton)findViewById(R.id.radio2);
        radio3=(RadioButton)findViewById(R.id.radio3);
        radio4=(RadioButton)findViewById(R.id.radio4);
        addbtn=(Button)findViewById(R.id.addbtn);
        addwtrdrinkbg=findViewById(R.id.addwtrdrinkbg);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        myDb = new DatabaseManger(this);
        sharedPreferences = getApplicationContext().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        btn = (Button) findViewById(R.id.btnportion);

        // Theme index shared with other screens through the same preferences file. It defaults to
        // 1 when unset; values other than 1, 2 or 3 leave the layout's own background in place.
        int colorCheck=sharedPreferences.getInt("colorcheck", 1);


        if (colorCheck==1){
            addwtrdrinkbg.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }else if (colorCheck==2){
            addwtrdrinkbg.setBackgroundColor(getResources().getColor(R.color.pink));
        }
        else if (colorCheck==3){
            addwtrdrinkbg.setBackgroundColor(getResources().getColor(R.color.BLACK));
        }





        // name, image and number are only set when extras exist. getString with a default yields
        // "200" when the "number" key is absent or holds null.
        if (extras != null) {
            name = extras.getString("name");
            txt1.setText(name);
            image = extras.getInt("image");
            img.setImageResource(image);
            number = extras.getString("number", "200");
            txt2.setText(number + "ml");

        }
        // Routes to a container-specific activity chosen by the displayed name and closes this
        // screen. A name that matches none of the cases does nothing.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String switch matching is exact and case-sensitive. The labels must match the
                // launching screen's "name" extra character for character, including the
                // lower-case "large Water bottle".
                switch (name) {
                    case ("Water Glass"):
                        Intent intent = new Intent(getApplicationContext(), glass1.class);
                        startActivity(intent);
                        finish();
                        break;

                    case ("Small Water Bottle"):
                        Intent intent2 = new Intent(getApplicationContext(), glass2.class);
                        startActivity(intent2);
                        finish();
                        break;
                    case ("Medium small bottle"):
                        Intent intent3 = new Intent(getApplicationContext(), glass3.class);
                        startActivity(intent3);
                        finish();
                        break;
                    case ("large Water bottle"):
                        Intent intent4 = new Intent(getApplicationContext(), glass4.class);
                        startActivity(intent4);
                        finish();
                        break;

                    case ("Beer Mug"):
                        Intent intent7 = new Intent(getApplicationContext(), glass7.class);
                        startActivity(intent7);
                        finish();
                        break;

                    case ("Wine Glass"):
                        Intent intent8 = new Intent(getApplicationContext(), glass8.class);
                        startActivity(intent8);
                        finish();
                        break;
                    case ("Mug"):
                        Intent intent9 = new Intent(getApplicationContext(), glass9.class);
                        startActivity(intent9);
                        finish();
                        break;

                }

            }
        });

        // number must be plain decimal integer text such as "200". Integer.parseInt throws
        // NumberFormatException otherwise.
        result = Integer.parseInt(number);


        addbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every putInt below is followed by its own apply(), which commits to memory at
                // once and writes to disk in the background.
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // Returns -1 when no radio button is checked. None of the branches below then
                // match, the preferences are left untouched, and completeglases keeps the value it
                // held before.
                int radioid=radioGroup.getCheckedRadioButtonId();

                // Looks up a row keyed by today's date in dd/MM/yyyy form. This result picks the
                // reset below and the update-versus-insert step at the end.
                check = myDb.CheckIsDataAlreadyInDBorNot(dateFormat.format(date)) ;

                // "leftglasses" stores the ml already drunk and "totalglassml" the ml still
                // remaining. Both default to 0 when never written.
                int leftglases = sharedPreferences.getInt("leftglasses", 0);
                int totalglases = sharedPreferences.getInt("totalglassml", 0);

                // no entry for today yet: start again from the full 2900 ml target
                if (check==false){
                    totalglases=2900;
                    leftglases=0;
                }


                // The checked button acts as a portion count: radio1 to radio4 multiply the
                // container's base size by 1 to 4. The base sizes are Water Glass 200, Small Water
                // Bottle 300, Medium small bottle 500, large Water bottle 1000, Beer Mug 500, Wine
                // Glass 350 and Mug 300.
                if(radioid==R.id.radio1){
                    // Single portion. Example with no row for today: Water Glass gives remaining
                    // 2900 - 200 = 2700 and consumed 0 + 200 = 200. A name matching no case writes
                    // nothing.
                    switch (name){
                        case ("Water Glass"):
                            totalglases = totalglases - 200;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+200;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;

                        case ("Small Water Bottle"):
                            totalglases = totalglases - 300;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+300;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;

                        case ("Medium small bottle"):
                            totalglases = totalglases - 500;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+500;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;
                        case ("large Water bottle"):
                            totalglases = totalglases - 1000;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+1000;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;
                        case ("Beer Mug"):
                            totalglases = totalglases - 500;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+500;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;
                        case ("Wine Glass"):
                            totalglases = totalglases - 350;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+350;
                            editor.putInt("leftglasses", completeglases).apply();
                        break;
                        case ("Mug"):
                            totalglases = totalglases - 300;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+300;
                            editor.putInt("leftglasses", completeglases).apply();
                        break;
                    }
                }else if(radioid==R.id.radio2){
                    switch (name){
                        case ("Water Glass"):
                            totalglases = totalglases - 400;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+400;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;

                        case ("Small Water Bottle"):
                            totalglases = totalglases - 600;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+600;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;

                        case ("Medium small bottle"):
                            totalglases = totalglases - 1000;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+1000;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;
                        case ("large Water bottle"):
                            totalglases = totalglases - 2000;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+2000;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;
                        case ("Beer Mug"):
                            totalglases = totalglases - 1000;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+1000;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;
                        case ("Wine Glass"):
                            totalglases = totalglases - 700;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+700;
                            editor.putInt("leftglasses", completeglases).apply();
                        break;
                        case ("Mug"):
                            totalglases = totalglases - 600;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+600;
                            editor.putInt("leftglasses", completeglases).apply();
                        break;
                    }
                }else if(radioid==R.id.radio3){
                    switch (name){
                        case ("Water Glass"):
                            totalglases = totalglases - 600;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+600;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;

                        case ("Small Water Bottle"):
                            totalglases = totalglases - 900;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+900;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;

                        case ("Medium small bottle"):
                            totalglases = totalglases - 1500;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+1500;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;
                        case ("large Water bottle"):
                            totalglases = totalglases - 3000;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+3000;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;
                        case ("Beer Mug"):
                            totalglases = totalglases - 1500;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+1500;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;
                        case ("Wine Glass"):
                            totalglases = totalglases - 1050;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+1050;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;
                        case ("Mug"):
                            totalglases = totalglases - 900;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+900;
                            editor.putInt("leftglasses", completeglases).apply();
                        break;
                    }
                }else if(radioid==R.id.radio4){
                    switch (name){
                        case ("Water Glass"):
                            totalglases = totalglases - 800;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+800;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;

                        case ("Small Water Bottle"):
                            totalglases = totalglases - 1200;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+1200;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;

                        case ("Medium small bottle"):
                            totalglases = totalglases - 2000;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+2000;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;
                        case ("large Water bottle"):
                            totalglases = totalglases - 4000;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+4000;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;
                        case ("Beer Mug"):
                            totalglases = totalglases - 2000;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+2000;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;

                        case ("Wine Glass"):
                            totalglases = totalglases - 1400;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+1400;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;
                        case ("Mug"):
                            totalglases = totalglases - 1200;
                            editor.putInt("totalglassml", totalglases).apply();
                            completeglases = leftglases+1200;
                            editor.putInt("leftglasses", completeglases).apply();
                            break;

                    }
                }
                // An existing row for today gets the new consumed total passed as a String, while
                // a new row is inserted with the int. Only the insert path shows a toast, and only
                // when insertData reports success.
                if (check == true){

                    myDb.updatedata(dateFormat.format(date), ""+completeglases);

                } else if (check==false ){
                    boolean isInserted = myDb.insertData(dateFormat.format(date), completeglases);
                    if (isInserted == true)
                        Toast.makeText(addwateryoudrink.this, "Added Glass", Toast.LENGTH_SHORT).show();
                } if( completeglases >= 2900){
                    Intent intent20=new Intent(addwateryoudrink.this, CongratulationActivity.class);
                  showNotification("Congratulation ","You Have Completed Target",intent20);
                }
                // Runs on every add tap, whether or not the target was hit, so the user always
                // lands back on MainActivity and this screen leaves the back stack.
                Intent in = new Intent(addwateryoudrink.this, MainActivity.class);
                startActivity(in);
                finish();

            }
        });
    }
    /**
     * Posts a notification that opens the given intent when tapped, creating its channel first on
     * Android O and later. It is built through NotificationCompat so that the channel id is
     * ignored on older releases.
     */
    public void showNotification(String title,String message,Intent intent) {
        // Request code 1 is fixed, so FLAG_UPDATE_CURRENT reuses any earlier PendingIntent with
        // the same code and replaces its extras with those of this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Recreating a channel whose id is already registered
        // does not change the importance, lights or vibration the system stored the first time.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel("my_channel_id_01", "My Notifications", importance);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // The pattern is off 0 ms, vibrate 1000 ms, pause 500 ms, vibrate 1000 ms.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }


        // The channel id must equal the one registered above, or Android O and later drop the
        // notification. setAutoCancel removes it from the shade once tapped.
        NotificationCompat.Builder  builder = new NotificationCompat.Builder(this, "my_channel_id_01")
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.ic_notification));


        Notification notification = builder.build();
        // Notification id 1 is fixed, so a new congratulation replaces the earlier one in the
        // shade instead of adding another.
        notificationManager.notify(1, notification);
    }


}
