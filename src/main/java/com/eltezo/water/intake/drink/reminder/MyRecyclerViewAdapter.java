/*
 * Shows a scrolling list of drink sizes built from three parallel arrays: names, millilitre
 * amounts and image resource ids. Each row is inflated from the glassrow layout and filled by its
 * position. Tapping a row opens addwateryoudrink with that row's image, name and amount as extras.
 * The name array alone sets the row count, so the other two must be at least as long.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private String[] name;
    private String[] number;
    Context mcontext;
    private int [] images;

    // data is passed into the constructor
    MyRecyclerViewAdapter(Context context, String[] data1,String[] data2,int[] data3) {
        this.mInflater = LayoutInflater.from(context);
        this.name = data1;
        this.number=data2;
        this.mcontext=context;
        this.images=data3;


    }
    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.glassrow, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull MyRecyclerViewAdapter.ViewHolder holder, final int position) {
        holder.nametxt.setText(name[position]);
        // The amount gets a unit suffix, so "250" displays as "250ml".
        holder.num.setText(number[position]+"ml");
        holder.img.setImageResource(images[position]);

    }

    // total number of rows
    @Override
    public int getItemCount() {
        // A number or image array shorter than the name array throws when its missing row is
        // bound.
        return name.length;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView nametxt;
        TextView num;
        ImageView img;
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;
LinearLayout gbgg;
        ViewHolder(View itemView) {
            super(itemView);
            nametxt = itemView.findViewById(R.id.waterglasstxt);
            num = itemView.findViewById(R.id.waterglassnum);
            img=itemView.findViewById(R.id.img1);
            gbgg=itemView.findViewById(R.id.gbgg);
            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            Intent intent=new Intent(mcontext,addwateryoudrink.class);
            intent.putExtra("image",images[getLayoutPosition()]);
            intent.putExtra("name",name[getLayoutPosition()]);
            intent.putExtra("number",number[getLayoutPosition()]);
            mcontext.startActivity(intent);


        }
    }
}
