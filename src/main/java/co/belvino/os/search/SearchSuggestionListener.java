/*
 * Connects one SearchView's suggestion clicks and query text events to two outcomes. A suggestion
 * whose second text column is "resource" or "search your transaction history" prefills the query
 * and may arm a cloud search. Any other suggestion unmarshals a stored Intent and starts it. The
 * cursor position recorded on click (mPosition) is the shared state: onQueryTextChange clears it,
 * only position 4 enables submit, and onQueryTextSubmit then starts the
 * "belvino.intent.action.SEARCH_CLOUD" service while fading a progress view into the search plate.
 * An optional callback sees every change and submit first.
 */
package co.belvino.os.search;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import co.belvino.os.contentproviders.search.ParcelableUtil;

/**
 * This helper class serves only one SearchView.
 */
public final class SearchSuggestionListener implements SearchView.OnSuggestionListener, SearchView.OnQueryTextListener {
	/**
	 * Extra key under which the text after the first colon is sent to the cloud search service.
	 */
	public static final String CLOUD_SEARCH_QUEREY_TEXT = "cloudSearchQueryText";
	private Context mContext;
	private SearchView searchview;
	/**
	 * TEXT_1 of the last clicked suggestion; onQueryTextChange checks whether the typed text still
	 * contains it.
	 */
	private String mSuggestedType;
	/**
	 * Cursor position of the last prefill-type suggestion, reset to 0 once its label leaves the
	 * text; only the value 4 arms submit.
	 */
	private int mPosition;
	private Resources mResource;
    /**
     * Only its length, 12 characters, is used, as the lower bound for a submitted cloud query.
     */
    private String mSuggestedRescourceType = "Belvino.net:";
    /**
     * Last query sent to the service; it starts empty, so the first submit that reaches the
     * service counts as new text.
     */
    private String mOldText = "";
	private SuggestionListenerCallback callback;
	
	public SearchSuggestionListener(SearchView searchview) {
		this.searchview = searchview;
	}
	
	public SearchSuggestionListener(SearchView searchview, Context context) {
		this.searchview = searchview;
		mContext = context;
	}

	public SearchSuggestionListener(SearchView searchview, SuggestionListenerCallback callback) {
		this.searchview = searchview;
		this.callback = callback;
	}
	
	/**
	 * Needs a non-null context when tintSearchTextColor is true, because color is read as a color
	 * resource id through it; the edit text is found by the platform id search_src_text.
	 */
	public SearchSuggestionListener(SearchView searchview, SuggestionListenerCallback callback,Context context,boolean tintSearchTextColor,int color) {
		this.searchview = searchview;
		this.callback = callback;
		this.mContext = context;
		if(tintSearchTextColor){
			 TextView searchEditText = (TextView)searchview.findViewById(searchview.getContext().getResources()
                     .getIdentifier("android:id/search_src_text", null, null));
			 searchEditText.setTextColor(mContext.getResources().getColor(color));
		}
	}
	
    @Override
    public boolean onSuggestionClick (int position){
    	// The click position indexes the suggestions adapter, whose item is the cursor moved to
    	// that row.
    	CursorAdapter cursorAdapter = searchview.getSuggestionsAdapter();
    	Cursor cursor = (Cursor)cursorAdapter.getItem(position);
    	mSuggestedType = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));    	
    	if ("resource".equals(cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2))) 
        		|| "search your transaction history".equals(cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2)))) {
    		// Prefilling "label: " puts the query in the form that the submit path later splits at
    		// the first colon.
    		searchview.setQuery(mSuggestedType + ": ", false);
    		mPosition = cursor.getPosition();
    		// For example, clicking the row at position 4 enables submit, while any other prefill
    		// row disables it and hides the progress view.
    		setSubmitButton(mPosition == 4);
    	} else {
	        byte[] intentDataByteArray = cursor.getBlob(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA));
	        Log.d("SearchSuggestionListener", "End user selected a search result.");
	        // A row without an intent data blob starts nothing but is still reported as handled.
	        if (intentDataByteArray != null) {
	            Intent intent = ParcelableUtil.unmarshall(intentDataByteArray, Intent.CREATOR);
	            Log.d("SearchSuggestionListener", "starting activity for intent: " + intent.getAction());
	            // REORDER_TO_FRONT brings an existing instance of the target activity forward
	            // instead of stacking a new one.
	            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
	            try {
	                searchview.getContext().startActivity(intent);
	            } catch (ActivityNotFoundException e) {
	                Log.e("SearchSuggestionsListener", "Activity not found to handle search result", e);
	            }
	        }
    	}
        // Returning true tells SearchView the click is consumed, so it skips its own default
        // handling of the suggestion.
        return true;
    }

    @Override
    public boolean onSuggestionSelect (int position){
        return true;
    }
    
	@Override
	public boolean onQueryTextSubmit (String query){
        // The callback runs on every submit, whether or not the cloud path is armed.
        if (callback != null) {
            callback.onQueryTextSubmit(query);
        }

		// The cloud path runs only while position 4 is armed, and the length test needs at least
		// 14 characters, since the prefix field is 12 long; "Wine: merlot" (12) therefore shows
		// the toast.
		if ((mPosition == 4) && mContext != null) {
			// The query must be longer than the 10-character prefix plus one. So "Belvino.net: a"
			// (12 characters) passes and "Belvino.net:a" (11) shows the toast.
			if (query != null && !query.trim().equals("") && (query.length() > mSuggestedRescourceType.length() + 1)) {
				//query text (after resource type) should be more than one character.
				boolean isSameQueryText = mOldText.equals(query);
				// Resubmitting identical text skips the progress animation, and the service learns
				// this through the isSameQueryText extra.
				if (!isSameQueryText) {
					showProgressBar(searchview, mContext);
				}
				Intent intent = new Intent();
				intent.setAction("belvino.intent.action.SEARCH_CLOUD");
				// Keeps the trimmed text after the first colon, so "Wines: merlot red" gives
				// "merlot red"; with no colon, indexOf returns -1 and the whole query is kept.
				String queryText = query.substring(query.indexOf(":") + 1).trim();
				intent.putExtra(CLOUD_SEARCH_QUEREY_TEXT, queryText);
				intent.putExtra("isSameQueryText", isSameQueryText);
				mContext.startService(intent);
				// Stored after the service start, so the next submit is compared against this one.
				mOldText = query;
			} else {
				mResource = mContext.getResources();
				Toast.makeText(mContext, mResource.getString(co.belvino.os.sdk.R.string.error_fill_missing_field), Toast.LENGTH_LONG).show();
			}
		}
		// Always true, so SearchView never runs its own submit action on the query.
		return true;
	}

    private void setSubmitButton (boolean enabled){
        searchview.setSubmitButtonEnabled(enabled);
        // Disabling submit also fades out the progress view, so it does not linger without a
        // button.
        if (!enabled) hideProgressBar();
    }
    
    public boolean onQueryTextChange (String newText){
        if (callback != null) {
            callback.onQueryTextChange(newText);
        }

		// Once the text no longer contains the clicked label, the armed position is dropped;
		// deleting "Wines" from "Wines: merlot" resets mPosition to 0.
		if ((mSuggestedType != null) && !newText.contains(mSuggestedType)) {
			mPosition = 0;
		}
		setSubmitButton(mPosition == 4 && newText != null && !newText.trim().equals(""));
		// Returning false lets SearchView carry on with its default handling of the change, such
		// as refreshing suggestions.
		return false;
    }
    
	private void showProgressBar(SearchView searchView2, Context context) {
		if(searchView2 != null){
			int searchPlateId = searchView2.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
			// The progress view is inflated once into the plate at index 1; after that it is only
			// faded to full opacity over 200 ms.
			if (searchView2.findViewById(searchPlateId).findViewById(co.belvino.os.sdk.R.id.search_progress_bar) != null) {
				searchView2.findViewById(searchPlateId).findViewById(co.belvino.os.sdk.R.id.search_progress_bar).animate().setDuration(200).alpha(1f).start();
			} else {
				//add the progress view at position 1.
				View frameLayout = LayoutInflater.from(context).inflate(co.belvino.os.sdk.R.layout.belvino_search_loading_layout, null);
				((ViewGroup)searchView2.findViewById(searchPlateId)).addView(frameLayout, 1);
			}
		}
	}

	/**
	 * Fades the progress view to transparent over 200 ms but leaves it in the plate for
	 * showProgressBar to reuse; nothing happens if it was never added.
	 */
	public void hideProgressBar() {
		if(searchview != null){
			int searchPlateId = searchview.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
			if (searchview.findViewById(searchPlateId).findViewById(co.belvino.os.sdk.R.id.search_progress_bar) != null) {
				searchview.findViewById(searchPlateId).findViewById(co.belvino.os.sdk.R.id.search_progress_bar).animate().setDuration(200).alpha(0f).start();
			}
		}
	}

    /**
     * Hooks that receive every text change and submit before this listener applies its own logic.
     */
    public interface SuggestionListenerCallback {
         void onQueryTextChange(String newText);

         void onQueryTextSubmit(String query);
    }
}
