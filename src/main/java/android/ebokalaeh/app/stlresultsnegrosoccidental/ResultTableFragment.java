/*
 * Shows the current results as a single-column scrolling list. It inflates the list layout and
 * binds it to an adapter over the static result list held by MainResultsActivity. That list is
 * read each time the view is created.
 */
package android.ebokalaeh.app.stlresultsnegrosoccidental;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ResultTableFragment extends Fragment {

    private static final String ARG_COLUMN_COUNT = "column-count";

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ResultTableFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);

        // Set the adapter
        Context context = view.getContext();
        // The inflated layout's root must itself be a RecyclerView, or this cast throws
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) view;
        // A grid with a span count of 1 lays items out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        recyclerView.setAdapter(new MyItemRecyclerViewAdapter(MainResultsActivity.displayResults));
        return view;
    }

}
