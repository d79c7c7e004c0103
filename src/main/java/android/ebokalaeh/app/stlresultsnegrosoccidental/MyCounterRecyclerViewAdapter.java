/*
 * Binds a list of number counters to rows of two text views, the number and its count. Position 0
 * gets bold header styling; later rows are coloured by how often the number was drawn, over an
 * alternating grey band. The list is used as given, so its first entry must be the header that
 * insertCounterHeader adds.
 */
package android.ebokalaeh.app.stlresultsnegrosoccidental;

import android.ebokalaeh.app.stlresultsnegrosoccidental.pojo.STLResultCounter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows how often each number was drawn; row 0 is the header.
 */
public class MyCounterRecyclerViewAdapter extends RecyclerView.Adapter<MyCounterRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference; the adapter only reads it and never copies or changes it.
     */
    private final List<STLResultCounter> mValues;

    public MyCounterRecyclerViewAdapter(List<STLResultCounter> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_counter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // Every style is set again on each bind because a recycled view keeps the colours and
        // typeface of the row it last showed.
        int currentcolor = Color.WHITE;
        if ( position == 0 ){
            //Header
            holder.mNumber.setTypeface(null, Typeface.BOLD);
            holder.mNumber.setBackgroundColor(currentcolor);
            holder.mNumber.setTextColor(Color.parseColor("#303F9F"));
            holder.mCounter.setTypeface(null, Typeface.BOLD);
            holder.mCounter.setBackgroundColor(currentcolor);
            holder.mCounter.setTextColor(Color.parseColor("#303F9F"));
        } else {
            //Results
            if (position % 2 == 1) { currentcolor = Color.parseColor("#DCDCDC"); }

            // Counts are parsed only in this branch, so the header's non-numeric "Value" is never
            // parsed.
            if ( Integer.parseInt(holder.mItem.getCount()) == 3 ){
                currentcolor = Color.MAGENTA;
            } else if ( Integer.parseInt(holder.mItem.getCount()) == 4 ){
                currentcolor = Color.YELLOW;
            } else if ( Integer.parseInt(holder.mItem.getCount()) == 5 ){
                currentcolor = Color.GREEN;
            } else if ( Integer.parseInt(holder.mItem.getCount()) > 5 ){
                currentcolor = Color.CYAN;
            }

            holder.mNumber.setTypeface(null, Typeface.NORMAL);
            holder.mNumber.setBackgroundColor(currentcolor);
            holder.mNumber.setTextColor(Color.BLACK);
            holder.mCounter.setTypeface(null, Typeface.NORMAL);
            holder.mCounter.setBackgroundColor(currentcolor);
            holder.mCounter.setTextColor(Color.BLACK);
        }
        holder.mNumber.setText(holder.mItem.getNumber());
        holder.mCounter.setText(holder.mItem.getCount());
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mNumber;
        public final TextView mCounter;
        public STLResultCounter mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mNumber = view.findViewById(R.id.number);
            mCounter = view.findViewById(R.id.counterValue);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mNumber.getText()
                    + "' '" + mCounter.getText() + "'";
        }
    }
}
