/*
 * Shows the saved history as a two-column grid, or an empty-state view when there is none.
 * onCreate reads a JSON string stored under "history_key" in the default shared preferences and
 * parses it with Gson into an ArrayList, using the type from ItemListToken. It then picks which of
 * the two views is visible and hands the list to a HistoryAdapter on the RecyclerView.
 */
package geeks.appz.noisereducer.history;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import app.media.ItemListToken;

import geeks.appz.noisereducer.BaseAppCompatActivity;
import geeks.appz.noisereducer.R;

import historyui.HistoryAdapter;

import java.util.ArrayList;

public class HistoryActivity extends BaseAppCompatActivity {

    public LinearLayoutCompat emptyView;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Any exception from the analytics call is swallowed, so the screen still opens.
        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).a(bundle, "activity_history_open");
        } catch (Exception ignored) {
        }

        emptyView = findViewById(R.id.emptyView);
        recyclerView = findViewById(R.id.recyclerView);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        ItemListToken itemListToken = new ItemListToken();
        Gson gson = new Gson();
        // With no stored value, json is null and Gson returns null, which the check below handles
        // like an empty list.
        String json = preferences.getString("history_key", null);
        ArrayList history = gson.fromJson(json, itemListToken.getType());

        if (history == null || history.isEmpty()) {
            emptyView.setVisibility(LinearLayoutCompat.VISIBLE);
            recyclerView.setVisibility(RecyclerView.INVISIBLE);
        } else {
            emptyView.setVisibility(LinearLayoutCompat.INVISIBLE);
            recyclerView.setVisibility(RecyclerView.VISIBLE);
        }

        recyclerView.setHasFixedSize(false);

        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // A span count of 2 lays the items out in two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        HistoryAdapter adapter = new HistoryAdapter(this, history);
        recyclerView.setAdapter(adapter);
    }
}
