/*
 * Binds draw results to rows of four text views: the draw date and three ball values. Position 0
 * is styled as a bold header and its date is formatted as month name and year. Other rows use a
 * weekday and numeric date on an alternating white and grey background. The list is used as given,
 * so callers place the header row at index 0, as insertResultsHeader does.
 */
package android.ebokalaeh.app.stlresultsnegrosoccidental;

import android.ebokalaeh.app.stlresultsnegrosoccidental.pojo.STLResult;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Shows the draw results; row 0 is the header.
 */
public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference; the adapter only reads it.
     */
    private final List<STLResult> mValues;

    public MyItemRecyclerViewAdapter(List<STLResult> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        int currentcolor = Color.WHITE;
        // A new formatter is made for each bind, with the result-row pattern by default and the
        // header pattern swapped in for position 0.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MM-dd-yyyy");
        if ( position == 0 ){
            //Header
            sdf = new SimpleDateFormat("MMMM yyyy");
            holder.mdrawDateView.setTypeface(null, Typeface.BOLD);
            holder.mdrawDateView.setBackgroundColor(currentcolor);
            holder.mdrawDateView.setTextColor(Color.parseColor("#303F9F"));
            holder.mfirstBallView.setTypeface(null, Typeface.BOLD);
            holder.mfirstBallView.setBackgroundColor(currentcolor);
            holder.mfirstBallView.setTextColor(Color.parseColor("#303F9F"));
            holder.msecondBallView.setTypeface(null, Typeface.BOLD);
            holder.msecondBallView.setBackgroundColor(currentcolor);
            holder.msecondBallView.setTextColor(Color.parseColor("#303F9F"));
            holder.mthirdBallView.setTypeface(null, Typeface.BOLD);
            holder.mthirdBallView.setBackgroundColor(currentcolor);
            holder.mthirdBallView.setTextColor(Color.parseColor("#303F9F"));
        } else {
            //Results
            if (position % 2 == 1) { currentcolor = Color.parseColor("#DCDCDC"); }

            // Every style property is set for result rows too, since a recycled view may last have
            // shown the bold blue header.
            holder.mdrawDateView.setTypeface(null, Typeface.NORMAL);
            holder.mdrawDateView.setBackgroundColor(currentcolor);
            holder.mdrawDateView.setTextColor(Color.BLACK);
            holder.mfirstBallView.setTypeface(null, Typeface.NORMAL);
            holder.mfirstBallView.setBackgroundColor(currentcolor);
            holder.mfirstBallView.setTextColor(Color.BLACK);
            holder.msecondBallView.setTypeface(null, Typeface.NORMAL);
            holder.msecondBallView.setBackgroundColor(currentcolor);
            holder.msecondBallView.setTextColor(Color.BLACK);
            holder.mthirdBallView.setTypeface(null, Typeface.NORMAL);
            holder.mthirdBallView.setBackgroundColor(currentcolor);
            holder.mthirdBallView.setTextColor(Color.BLACK);
        }
        // Ball values are shown exactly as stored, such as a pair written like "05*12".
        holder.mdrawDateView.setText(sdf.format(holder.mItem.getDrawDate()));
        holder.mfirstBallView.setText(holder.mItem.getFirstBall());
        holder.msecondBallView.setText(holder.mItem.getSecondBall());
        holder.mthirdBallView.setText(holder.mItem.getThirdBall());
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the four text views once per inflated row so later binds reuse them without
     * searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mdrawDateView;
        public final TextView mfirstBallView;
        public final TextView msecondBallView;
        public final TextView mthirdBallView;
        public STLResult mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mdrawDateView = view.findViewById(R.id.drawDate);
            mfirstBallView = view.findViewById(R.id.firstBall);
            msecondBallView = view.findViewById(R.id.secondBall);
            mthirdBallView = view.findViewById(R.id.thirdBall);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mdrawDateView.getText() + "'" + " '" + mfirstBallView.getText()
                    + "' '" + msecondBallView.getText()
                    + "' '" + mthirdBallView.getText() + "'";
        }
    }
}
