package app.melvetra;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.files.FileDeleter;
import app.media.AppNavigator;
import app.media.ClickThrottle;
import app.media.DialogCallback;
import app.project.VideoProject;
import geeks.appz.noisereducer.R;

import java.io.File;

/**
 * Handle on click delete media listener
 */
public final class DeleteClickListener implements View.OnClickListener {

    @NonNull
    public final CharacterAdapter adapter;
    @NonNull
    public final VideoProject item;
    public final int position;

    public DeleteClickListener(@NonNull CharacterAdapter adapter, @NonNull VideoProject item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(@NonNull View view) {
        // Disables the button for 1000 ms so repeated taps don't stack confirmation dialogs.
        ClickThrottle.disableViewBriefly(view, 1000);
        // Deletion happens only on the positive choice. The negative choice leaves everything
        // untouched.
        AppNavigator.showChoiceDialog(adapter.context,
                adapter.context.getString(R.string.delete_project_title),
                adapter.context.getString(R.string.delete_project_message),
                adapter.context.getString(R.string.yes),
                adapter.context.getString(R.string.no),
                false,
                1,
                new DialogCallback() {
                    @Override
                    public void onPositive() {
                        try {
                            FileDeleter.delete(new File(item.getInternalFolderPath()));
                            // The item leaves the list only if the folder delete returned without
                            // throwing; otherwise the row stays and an error toast shows. The
                            // position was captured at bind time, so it must still match the list
                            // here.
                            adapter.items.remove(position);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.getMessage();
                            Toast.makeText(adapter.context, adapter.context.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNegative() {
                    }
                });
    }
}
