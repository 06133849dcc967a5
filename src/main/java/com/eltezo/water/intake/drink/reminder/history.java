/*
 * Shows water-intake records as a bar chart. onCreate fills the chart from every row of
 * DatabaseManger.getAllData, then makes the labels t1, t2 and t3 reload it from the cursors of
 * Weeklydate, Monthlydate and yearlydate. Each load uses column 0 of a row as the bar's x value
 * and column 2 as its height, both parsed from strings. The shared barEntries list is cleared and
 * refilled by each label's handler, so the chart only ever holds the last loaded set.
 * createRandomBarGraph builds bars from per-day totals kept in the Waterid preferences under date
 * keys made by getList and getDate.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.PointsGraphSeries;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class history extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    DatabaseManger myDb;
    private AdView mAdView;
    BarChart barChart;
    /**
     * Filled in onCreate, cleared and refilled by each label handler, and replaced with a new list
     * by createRandomBarGraph.
     */
    ArrayList<BarEntry> barEntries;
    GraphView bar_Graph;
    ArrayList<String> dates;
    /**
     * Overwritten in onCreate by the "a" preference, which falls back to 0 when the key is absent,
     * so the initial 1 only holds before onCreate runs.
     */
    int savedValue = 1;
    /**
     * Holds the last per-day total read in createRandomBarGraph's loop.
     */
    int dayml;
    TextView t1, t2, t3;
    PointsGraphSeries<DataPoint> series;

    TableLayout tableLayout, tableLayout1, tableLayout2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        t1 = (TextView) findViewById(R.id.txt1);
        t2 = (TextView) findViewById(R.id.txt2);
        t3 = (TextView) findViewById(R.id.txt3);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdsManager.getInstance().Showads();

        myDb = new DatabaseManger(this);
        barEntries = new ArrayList<>();


        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("HH:MM:SS");
        String formattedDate = df.format(c.getTime());

        TextView startDateget = (TextView) findViewById(R.id.txtdisp);

        // The FULL style gives the locale's longest date form, including the weekday, for the
        // txtdisp header.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL);

        Calendar calendar = Calendar.getInstance();

        String currentDate = dateFormat.format(calendar.getTime());


        // The same "Waterid" file is read by male and written by setting and login, so any key
        // used here must match theirs.
        sharedPreferences = getApplicationContext().getSharedPreferences("Waterid", MODE_PRIVATE);
        startDateget.setText(currentDate);


        savedValue = sharedPreferences.getInt("a", 0);
        barChart = (BarChart) findViewById(R.id.graphexercise);


        barChart.setDrawBarShadow(false);

        barChart.setDrawValueAboveBar(true);
        // When more than 50 entries are visible, the chart stops drawing the value labels above
        // the bars.
        barChart.setMaxVisibleValueCount(50);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(true);


        Cursor res = myDb.getAllData();
        // Returning here also skips the three setOnClickListener calls below, so with an empty
        // table the labels do nothing for this activity instance.
        if (res.getCount() == 0) {
            res.close();
            return;
        }

        while (res.moveToNext()) {

            // A non-numeric value in column 0 or 2 makes parseInt throw NumberFormatException. For
            // example, a row with "3" in column 0 and "250" in column 2 becomes a bar at x = 3
            // with height 250.
            int id = Integer.parseInt(res.getString(0));
            int drunkml = Integer.parseInt(res.getString(2));

            barEntries.add(new BarEntry(id, drunkml));
        }
        res.close();


        BarDataSet bars = new BarDataSet(barEntries, "Water History");
        bars.setColors(ColorTemplate.COLORFUL_COLORS);
        BarData data = new BarData(bars);
        // Each bar takes half of one x unit, so bars for consecutive ids are separated by gaps of
        // equal width.
        data.setBarWidth(0.50f);
        barChart.setData(data);


        // Loads the yearlydate rows. It marks t3 with the circl background and gives t1 and t2 the
        // other two backgrounds.
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                t2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                t1.setBackgroundResource(R.drawable.circlred);
                t3.setBackgroundResource(R.drawable.circl);
                t2.setBackgroundResource(R.drawable.circlyellow);


                Cursor res = myDb.yearlydate();
                // An empty result empties the chart but leaves barEntries holding the previous
                // set.
                if (res.getCount() == 0) {
                    res.close();
                    barChart.clear();
                    return;
                }
                // Clearing first keeps bars from the previously chosen label from piling up with
                // the new ones.
                barEntries.clear();
                while (res.moveToNext()) {

                    int id = Integer.parseInt(res.getString(0));
                    int drunkml = Integer.parseInt(res.getString(2));
                    barEntries.add(new BarEntry(id, drunkml));
                }
                res.close();


                BarDataSet bars = new BarDataSet(barEntries, "Water History");
                bars.setColors(ColorTemplate.COLORFUL_COLORS);
                BarData data = new BarData(bars);
                data.setBarWidth(0.50f);
                barChart.removeAllViews();
                barChart.setData(data);


            }
        });


        // Same steps as the t3 handler, using the Monthlydate cursor and marking t2 as selected.
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                t3.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                t1.setBackgroundResource(R.drawable.circlred);
                t2.setBackgroundResource(R.drawable.circl);
                t3.setBackgroundResource(R.drawable.circlyellow);


                Cursor res = myDb.Monthlydate();
                if (res.getCount() == 0) {
                    res.close();
                    barChart.clear();
                    return;
                }
                barEntries.clear();
                while (res.moveToNext()) {

                    int id = Integer.parseInt(res.getString(0));
                    int drunkml = Integer.parseInt(res.getString(2));
                    barEntries.add(new BarEntry(id, drunkml));
                }
                res.close();


                BarDataSet bars = new BarDataSet(barEntries, "Water History");
                bars.setColors(ColorTemplate.COLORFUL_COLORS);
                BarData data = new BarData(bars);
                data.setBarWidth(0.50f);
                barChart.removeAllViews();
                barChart.setData(data);


            }
        });

        // Same steps as the t3 handler, using the Weeklydate cursor and marking t1 as selected. It
        // also logs each height under the tag "tavor".
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t3.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                t2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                t2.setBackgroundResource(R.drawable.circlred);
                t1.setBackgroundResource(R.drawable.circl);
                t3.setBackgroundResource(R.drawable.circlyellow);


                Cursor res = myDb.Weeklydate();
                if (res.getCount() == 0) {
                    res.close();
                    barChart.clear();
                    return;
                }
                barEntries.clear();
                while (res.moveToNext()) {

                    int id = Integer.parseInt(res.getString(0));
                    int drunkml = Integer.parseInt(res.getString(2));
                    barEntries.add(new BarEntry(id, drunkml));
                    Log.d("tavor", "" + drunkml);
                }
                res.close();


                BarDataSet bars = new BarDataSet(barEntries, "Water History");
                bars.setColors(ColorTemplate.COLORFUL_COLORS);
                BarData data = new BarData(bars);
                data.setBarWidth(0.50f);
                barChart.removeAllViews();
                barChart.setData(data);

            }
        });


    }


    /**
     * Shows tableLayout when number is true. A false value leaves its visibility as it was, and a
     * null Boolean throws when it is unboxed.
     */
    private void setdata(Boolean number) {
        if (number) {
            tableLayout.setVisibility(View.VISIBLE);

        } else {
            number = true;

        }
    }


    private void setdata2(Boolean number2) {
        if (number2) {

            tableLayout1.setVisibility(View.VISIBLE);

        } else {
            number2 = true;


        }
    }

    /**
     * On true it shows tableLayout2; on false it disables the t3 label instead.
     */
    private void setdata3(Boolean number3) {
        if (number3) {
            tableLayout2.setVisibility(View.VISIBLE);

        } else {
            t3.setEnabled(false);
            number3 = true;

        }


    }


    private DataPoint[] getData() {
        String[] columnNames = {"xvalues", "yvalues"};

        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Cursor cursor = (Cursor) sharedPreferences;

        DataPoint[] dp = new DataPoint[cursor.getCount()];
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToNext();
            dp[i] = new DataPoint(cursor.getInt(0), cursor.getInt(1));
        }
        return dp;

    }

    /**
     * Both strings must match yyyy/MM/dd. A ParseException is printed and returns before the chart
     * is touched. The method relies on onCreate having set sharedPreferences and barChart. Each
     * day from start to end, inclusive, is looked up by its date key, with 0 for a missing key,
     * and placed at x = its index. A three-day range gives bars at x 0, 1 and 2.
     */
    public void createRandomBarGraph(String startDate, String endDate) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

        try {
            Date date1 = dateFormat.parse(startDate);
            Date date2 = dateFormat.parse(endDate);

            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();

            startCalendar.clear();
            endCalendar.clear();

            startCalendar.setTime(date1);
            endCalendar.setTime(date2);

            dates = new ArrayList<String>();
            dates = getList(startCalendar, endCalendar);

            barEntries = new ArrayList<>();
            for (int k = 0; k < dates.size(); k++) {

                dayml = sharedPreferences.getInt(dates.get(k), 0);

                barEntries.add(new BarEntry(k, dayml));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, "Dates");
        BarData theData = new BarData(barDataSet);
        barChart.setData(theData);

        // White text on both axes, the x axis, the legend and the value labels.
        barChart.getAxisLeft().setTextColor(Color.WHITE);
        barChart.getAxisRight().setTextColor(Color.WHITE);
        barChart.getXAxis().setTextColor(Color.WHITE);
        barChart.getLegend().setTextColor(Color.WHITE);
        theData.setValueTextColor(Color.WHITE);

    }

    /**
     * The range is inclusive at both ends and moves startDate forward past endDate, so callers
     * must not reuse that Calendar. A start after the end gives an empty list, and a start equal
     * to the end gives one entry.
     */
    public ArrayList<String> getList(Calendar startDate, Calendar endDate) {

        ArrayList<String> list = new ArrayList<String>();

        while (startDate.compareTo(endDate) <= 0) {
            list.add(getDate(startDate));
            startDate.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * The first string is not padded, so month index 0 and day 5 give "…/1/5". Parsing it and
     * formatting it again pads month and day to "…/01/05". SimpleDateFormat only shortens the year
     * for exactly two pattern letters, so "yyy" still prints the full year. If parsing fails, the
     * unpadded string is returned.
     */
    public String getDate(Calendar cld) {

        String curDate = cld.get(Calendar.YEAR) + "/" + (cld.get(Calendar.MONTH) + 1) + "/"
                + cld.get(Calendar.DAY_OF_MONTH);
        try {
            Date date = new SimpleDateFormat("yyyy/MM/dd").parse(curDate);
            curDate = new SimpleDateFormat("yyy/MM/dd").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return curDate;

    }


}
