package app.melvetra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MelveTraBinding;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import geeks.appz.noisereducer.R;

/**
 * Fragment listing the AI character projects
 */
public class MelveTraFragment extends Fragment {

    @SuppressWarnings("all")
    public MelveTraBinding binding;

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // create view model instance to be lifecycle aware
        CharacterViewModel viewModel = new ViewModelProvider(this).get(CharacterViewModel.class);
        // inflate the layout and check that its required views are present
        View view = inflater.inflate(R.layout.fragment_ai_character, container, false);
        // missingId tracks the id being checked, so the exception names the first required view
        // that is absent.
        int missingId = R.id.recycler_view_ai_character;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_ai_character);
        if (recyclerView != null) {
            missingId = R.id.text_view_ai_character_rules;
            // These two ids are only checked for presence. They are not kept in the binding.
            if (view.findViewById(R.id.text_view_ai_character_rules) != null) {
                missingId = R.id.text_view_ai_character_title;
                if (view.findViewById(R.id.text_view_ai_character_title) != null) {
                    // The layout's root view must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout root = (ConstraintLayout) view;
                    // create view binding instance for binding layout
                    binding = new MelveTraBinding(root, recyclerView);
                    // the list size may change with its content
                    recyclerView.setHasFixedSize(false);
                    this.getContext();
                    // create two-column grid layout manager to display media items
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 2);
                    binding.recyclerView.setLayoutManager(gridLayoutManager);
                    // enable nested scrolling
                    binding.recyclerView.setNestedScrollingEnabled(true);
                    // set adapter listing the saved media items
                    binding.recyclerView.setAdapter(new CharacterAdapter(this.getContext()));

                    return root;
                }
            }
        }
        // This is reached only when one of the lookups above returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Release the view binding
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped when the view is destroyed so the fragment keeps no reference to the old views.
        // Code running after this must expect null.
        binding = null;
    }

    @Override
    public final void onResume() {
        FirebaseCrashlytics.getInstance().log("melvetra");
        super.onResume();
    }
}
