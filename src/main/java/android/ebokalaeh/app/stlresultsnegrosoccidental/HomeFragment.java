/*
 * Shows the HTML text passed in the "result" argument and turns two typed numbers into a search.
 * onCreateView renders that text and wires the button. A click runs searchList, which reads both
 * fields from the fragment's current view, checks them and calls searchResults on the hosting
 * MainResultsActivity, so this fragment only works inside that activity.
 */
package android.ebokalaeh.app.stlresultsnegrosoccidental;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Home screen showing the latest result and a search form for numbers.
 */
public class HomeFragment extends Fragment {


    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Arguments must be set before the fragment is shown; MainResultsActivity.initHomeFragment
        // does this, and a null "result" (an empty file or a read error) leaves the text view as
        // the layout defines it.
        Bundle data = getArguments();

        TextView textView = rootView.findViewById(R.id.txtResults);
        String results = data.getString("result");
        if ( results != null ){
            textView.setText(Html.fromHtml(results, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        }

        Button btnSubmit = rootView.findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                searchList();
            }
        });

        return rootView;
    }

    private void searchList(){
        // getView is usable here because this only runs from the button click, after onCreateView
        // has returned the root view.
        EditText editSearch1 = getView().findViewById(R.id.editSearch1);
        EditText editSearch2 = getView().findViewById(R.id.editSearch2);
        final String searchValue1 = editSearch1.getText().toString();
        final String searchValue2 = editSearch2.getText().toString();

        // At least one field must be filled; either may be left blank to search by one number.
        // Values above max_number are rejected before any search.
        final int maxNumber = Integer.parseInt(getString(R.string.max_number));
        if ( searchValue1.isEmpty() && searchValue2.isEmpty() ) {
            Toast.makeText(getView().getContext(), R.string.msg_empty_search, Toast.LENGTH_SHORT).show();
        } else if ( (!searchValue1.isEmpty() && Integer.parseInt(searchValue1) > maxNumber)
                || (!searchValue2.isEmpty() && Integer.parseInt(searchValue2) > maxNumber)){
            Toast.makeText(getView().getContext(), R.string.msg_max_number_exceeded, Toast.LENGTH_SHORT).show();
        } else {
            // Single digits are padded so they match the two-digit form of stored draws, e.g. "7"
            // becomes "07" and can then match "07*12"; a blank field stays blank so searchFound
            // treats it as not given.
            final String formattedSearch1 = ( !searchValue1.isEmpty() && searchValue1.length() == 1 ) ? "0"+searchValue1 : searchValue1;
            final String formattedSearch2 = ( !searchValue2.isEmpty() && searchValue2.length() == 1 ) ? "0"+searchValue2 : searchValue2;

            ((MainResultsActivity) getActivity()).searchResults(formattedSearch1, formattedSearch2);
        }
    }

}
