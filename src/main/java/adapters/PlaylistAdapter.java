package adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A song list of the Import tab: its rows and the one playing (-1 for none).
 */
public abstract class PlaylistAdapter extends RecyclerView.Adapter {
    public ArrayList<?> items = new ArrayList<>();
    public int playingPosition = -1;
}
