package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the My projects tab (layout fragment_ai_character).
 */
public final class MelveTraBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public MelveTraBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
