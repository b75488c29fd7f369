/*
 * Click handler for one entry of the quality list. For the UHD entry it may send the user to
 * billing instead. Otherwise it closes the list and, when the entry differs from the current one,
 * moves the row highlight, shows the new label and rebinds the camera. The fragment's qualityIndex
 * names the highlighted row and is the state it updates.
 */
package capture;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;
import app.media.AppNavigator;
import androidx.lifecycle.LifecycleOwnerKt;

import common.ConfigStore;

import geeks.appz.noisereducer.fragments.CaptureFragment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import commands.CommandRunner;

import views.CaptureBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SelectorClickListener implements View.OnClickListener {
    public final int position;
    public final CaptureFragment fragment;
    public final List selectorStrings;
    public final RecyclerView recyclerView;

    public SelectorClickListener(List list, int i, RecyclerView recyclerView, CaptureFragment captureFragment) {
        this.selectorStrings = list;
        this.position = i;
        this.recyclerView = recyclerView;
        this.fragment = captureFragment;
    }

    @Override
    public final void onClick(View view) {
        List list = this.selectorStrings;
        Intrinsics.checkNotNullParameter(list, "$selectorStrings");
        View v = this.recyclerView;
        Intrinsics.checkNotNullParameter(v, "$this_apply");
        CaptureFragment captureFragment = this.fragment;
        Intrinsics.checkNotNullParameter(captureFragment, "this$0");

        boolean z = false;
        // The UHD gate applies only while billingSequence is not 1; when it is 1, every entry, UHD
        // included, goes straight to the selection logic below.
        int sequenceValue = BillingManager.billingSequence.get();
        int i = this.position;
        if (sequenceValue != 1) {
            quality.VideoQuality format = quality.Qualities.UHD;
            Intrinsics.checkNotNullExpressionValue(format, "UHD");

            // Compares the clicked entry's text with the name CommandRunner gives UHD, so the list
            // strings must be built from the same names or the gate never matches.
            if (((String) list.get(i)).equals(CommandRunner.qualityName(format))) {
                z = true;
            }
            if (true == z) {
                // Sets the shared entryPoint to 8 before opening billing; returning here leaves
                // the list open and qualityIndex unchanged.
                ConfigStore.entryPoint = 8;
                Context context = v.getContext();
                v.getContext().getApplicationContext();
                AppNavigator.openBilling(context);
                return;
            }
        }

        CaptureBinding binding = captureFragment.binding;
        Intrinsics.checkNotNull(binding);
        View controls = binding.hintText;
        // The hint is shown whenever selection goes ahead, even when the entry clicked is already
        // the current one.
        if (controls != null) {
            controls.setVisibility(View.VISIBLE);
        }

        CaptureBinding binding2 = captureFragment.binding;
        Intrinsics.checkNotNull(binding2);
        RecyclerView recycler = binding2.qualitySelection;
        // INVISIBLE, so the list keeps its layout space.
        recycler.setVisibility(View.INVISIBLE);

        // Clicking the current entry only closes the list, with no rebind. Example: qualityIndex 2
        // and a click on position 2 hides the list and nothing else.
        if (captureFragment.qualityIndex != i) {
            CaptureBinding binding3 = captureFragment.binding;
            Intrinsics.checkNotNull(binding3);

//          recyclerview
            int position = captureFragment.qualityIndex;

            // A row that is scrolled off or recycled has no holder, so only the new row's state
            // changes.
            RecyclerView.ViewHolder qualityItemHolder = binding3.qualitySelection.findViewHolderForAdapterPosition(position);
            View view3 = qualityItemHolder != null ? qualityItemHolder.itemView : null;
            if (view3 != null) {
                view3.setSelected(false);
            }

            // qualityIndex is updated before the label is set, so the label reads the newly chosen
            // entry.
            view.setSelected(true);
            captureFragment.qualityIndex = i;

//          text view
            TextView label = binding3.hintText;
            if (label != null) {
                label.setText((CharSequence) list.get(captureFragment.qualityIndex));
            }

//          restart
            captureFragment.setControlsEnabled(false);

            // Controls were just disabled; the rebind is launched in the view lifecycle's scope,
            // so it is cancelled if the view is destroyed, and onClick returns without waiting for
            // it.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(captureFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new RebindCameraBlock(captureFragment, null));
        }
    }
}
