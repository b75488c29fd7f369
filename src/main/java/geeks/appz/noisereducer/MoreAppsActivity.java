/*
 * Shows a two-column grid filled by AppListAdapter, set up once in onCreate after the base class's
 * setup.
 */
package geeks.appz.noisereducer;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppListAdapter;

public class MoreAppsActivity extends BaseAppCompatActivity {

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_more_apps);

        recyclerView = findViewById(R.id.appListRecyclerView);
        // With false, the list's own size may change as the adapter's content changes.
        recyclerView.setHasFixedSize(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        AppListAdapter adapter = new AppListAdapter(this);
        recyclerView.setAdapter(adapter);

    }

}
