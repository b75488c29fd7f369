/*
 * Handles a tap on an app row. A choice dialog titled with the entry's title asks whether to rate
 * the app, and the positive choice opens a view intent for the entry's appId.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.media.AppNavigator;
import app.media.ClickThrottle;
import app.media.DialogCallback;

import geeks.appz.noisereducer.R;

public final class RateClickListener implements View.OnClickListener {

    public final AppListAdapter adapter;
    public final AppEntry entry;

    public RateClickListener(AppListAdapter adapter, AppEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        ClickThrottle.disableViewBriefly(view, 1000);
        AppListAdapter adapter = this.adapter;
        Context context = adapter.context;
        String title = this.entry.title;

        String message = adapter.context.getString(R.string.text_like_it_rate);
        String positiveLabel = this.adapter.context.getString(R.string.text_ok_rate);
        String negativeLabel = this.adapter.context.getString(R.string.text_no_thanks);
        int icon = 0;
        AppEntry appEntry = entry;

            AppNavigator.showChoiceDialog(context, title, message, positiveLabel, negativeLabel, false, icon, new DialogCallback() {
                @Override
                public void onPositive() {
                    // This cast requires the adapter to have been built with an Activity context.
                    Activity activity = (Activity) adapter.context;
                    String pkg = appEntry.appId;
                    if (activity != null) {
                        try {
                            // appId is appended to the first URL prefix. If starting that intent
                            // throws, for example when no app can handle it, the second prefix is
                            // tried, and a failure there is not caught.
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.string_first_part_play_url) + pkg)));
                        } catch (Exception ex) {
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.string_second_part_play_url) + pkg)));
                        }
                    }
                }
            });
    }
}
