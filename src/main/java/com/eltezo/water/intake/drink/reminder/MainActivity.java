package com.eltezo.water.intake.drink.reminder;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    ImageView image;
    TextView tt1;
    TextView tt2;
    DatabaseManger myDb;
    SharedPreferences sharedPreferences;
    RelativeLayout relativeLayout;
    /**
     * Preference key written as false on every onCreate.
     */
    static String FirstTime = "firsttime";
    public static final String MESSAGE_STATUS = "message_status";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Requested on every onCreate; if the service is already running it gets another start
        // request rather than a second instance.
        Intent my = new Intent(this, MyService.class);
        startService(my);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        relativeLayout = (RelativeLayout) this.findViewById(R.id.container);

        sharedPreferences = getApplicationContext().getSharedPreferences("Waterid", Context.MODE_PRIVATE);
        myDb = new DatabaseManger(this);
        // A missing key counts as the first run, so a new install shows the userdata fragment
        // once. commit stores false before returning, so later launches take the gender branch.
        boolean firstRun = sharedPreferences.getBoolean("firstrun", true);
        if (firstRun) {
            Fragment fragment = new userdata();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.container, fragment, "userdata");
            ft.commit();
            sharedPreferences.edit().putBoolean("firstrun", false).commit();
        } else {

            // Any stored gender other than "male", including "female", shows the female fragment;
            // with no key stored the default is male.
            String s = sharedPreferences.getString("genderkey", "male");
            if (s.equals("male")) {
                Fragment fragment = new male();
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.container, fragment, "male");
                ft.commit();
            } else {
                Fragment fragment = new female();
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.container, fragment, "female");
                ft.commit();
            }
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FirstTime, false);
        editor.apply();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Index 0 is the first header of the drawer, looked up here for its image and text views
        // and for the theme colour below.
        View header = navigationView.getHeaderView(0);

        image = (ImageView) header.findViewById(R.id.imageView);

        tt1 = (TextView) header.findViewById(R.id.txtname);
        tt2 = (TextView) header.findViewById(R.id.txtemail);
        // The toggle links the toolbar's menu icon to the drawer; syncState sets the icon to match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // 1 is the default; values other than 1, 2 or 3 leave toolbar and header in their layout
        // colours.
        int colorcheck = sharedPreferences.getInt("colorcheck", 1);
        if (colorcheck == 1) {
            toolbar.setBackgroundColor(getResources().
                    getColor(R.color.colorPrimaryDark));

            header.setBackgroundColor(getResources().
                    getColor(R.color.colorPrimaryDark));

        } else if (colorcheck == 2) {
            toolbar.setBackgroundColor(getResources().
                    getColor(R.color.pink));

            header.setBackgroundColor(getResources().
                    getColor(R.color.pink));

        } else if (colorcheck == 3) {
            toolbar.setBackgroundColor(getResources().
                    getColor(R.color.BLACK));

            header.setBackgroundColor(getResources().
                    getColor(R.color.BLACK));
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer shut does it show the exit
        // dialog.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            exit();
        }
    }

    private void exit() {

        // Builds a custom dialog from layout_back_screen whose three text views act as its rate,
        // yes and no buttons.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MainActivity.this);
        final View mView = getLayoutInflater().inflate(R.layout.layout_back_screen, null);
        TextView rate_exit = (TextView) mView.findViewById(R.id.rate_exit);
        TextView yes_exit = (TextView) mView.findViewById(R.id.yes_exit);
        TextView no_exit = (TextView) mView.findViewById(R.id.no_exit);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();

        no_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        yes_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity finishes this activity and those below it in the current task
                // that share its affinity.
                finishAffinity();
            }
        });

        rate_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The link comes from the RATE_APP string; when no app can open it, a toast is
                    // shown instead of a crash.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.RATE_APP))));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(MainActivity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
            }
        });


        dialog.show();
        // A transparent window background lets the inflated layout's own shape show in place of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void reset() {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MainActivity.this);
        final View mView = getLayoutInflater().inflate(R.layout.layout_resetdata, null);
        TextView yes_reset = (TextView) mView.findViewById(R.id.yes_reset);
        TextView no_reset = (TextView) mView.findViewById(R.id.no_reset);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();

        no_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        yes_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the history table, then sets the daily target back to 2900 ml, the value
                // of EditData's first branch, and leftglasses to 0. Other keys, including firstrun
                // and genderkey, stay as they are.
                myDb.clearDatabase();
                sharedPreferences.edit().putInt("totalglassml", 2900).apply();
                sharedPreferences.edit().putInt("leftglasses", 0).apply();
                sharedPreferences.edit().commit();
                // Starting a new MainActivity and finishing this one rebuilds the screen with the
                // reset values; firstrun is already false, so the gender fragment is shown.
                Intent iuo = new Intent(MainActivity.this, MainActivity.class);
                overridePendingTransition(0, 0);
                Toast.makeText(MainActivity.this, "Reset SuccessFull" , Toast.LENGTH_SHORT).show();
                startActivity(iuo);
                finish();
            }
        });


        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.

        int id = item.getItemId();

        // Each drawer item opens its own activity; contact and help both open help, and resetall
        // opens the reset dialog instead.
        if (id == R.id.boi) {
            Intent inpp = new Intent(getApplicationContext(), biodata.class);
            startActivity(inpp);
        } else if (id == R.id.addglass) {
            Intent addglass = new Intent(getApplicationContext(), glass_selection.class);
            startActivity(addglass);
        } else if (id == R.id.daily) {
            Intent ihs = new Intent(getApplicationContext(), BMI.class);
            startActivity(ihs);
        } else if (id == R.id.history) {
            Intent ih = new Intent(getApplicationContext(), history.class);
            startActivity(ih);
        } else if (id == R.id.noti) {
            Intent ih = new Intent(getApplicationContext(), Dailyintakeofwater.class);
            startActivity(ih);
        } else if (id == R.id.resetall) {
            reset();
        } else if (id == R.id.setting) {
            Intent ih = new Intent(getApplicationContext(), setting.class);
            startActivity(ih);
        } else if (id == R.id.help) {
            Intent ih = new Intent(getApplicationContext(), help.class);
            startActivity(ih);
        } else if (id == R.id.share) {
            try {
                // Shares the SHARE_APP text through a chooser; any exception while starting it is
                // ignored.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = getResources().getString(R.string.SHARE_APP);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
            }
        } else if (id == R.id.contact) {
            Intent ih = new Intent(getApplicationContext(), help.class);
            startActivity(ih);
        } else if (id == R.id.more) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.MORE_APPS))));
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(MainActivity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
            }
        }

        // The drawer closes after any item, and returning true shows the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Creates the fragment by reflection, so the class needs a public no-argument constructor;
     * replace removes whatever the container holds first.
     */
    public void replaceFragments(Class fragmentClass) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
    }
}
