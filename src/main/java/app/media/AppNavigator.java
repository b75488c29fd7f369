/*
 * Static launchers for the app's billing, login, main and split screens, the system file pickers,
 * and viewers or share sheets for local files exposed through FileProvider content URIs, plus
 * display and trial-label helpers. Screen launchers carry the file and its settings as extras
 * keyed by string resources, so the receiving activities must read the same keys:
 * intent_string_two holds the media type and intent_string_three the install flag in every
 * launcher. Most launchers catch and drop any start failure. The pickers fall back to
 * showChoiceDialog, whose buttons and dismissal report to an optional DialogCallback, and the play
 * and open helpers show a toast.
 */
package app.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import app.billing.BillingManager;
import app.core.AppConfig;
import app.project.VideoProject;

import com.google.firebase.analytics.FirebaseAnalytics;

import geeks.appz.noisereducer.BaseAppCompatActivity;
import geeks.appz.noisereducer.MainActivity2;
import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.billing.BillingActivity;
import geeks.appz.noisereducer.login.LoginActivity;
import geeks.appz.noisereducer.split.SplitActivity;

import java.io.File;

/**
 * AppNavigator — static utility for launching other apps/activities:
 * Login, Billing, Split, Main, file pickers, share and play, plus the
 * standard choice dialog.
 */
public final class AppNavigator {

    // ═══════════════════════════════════════════════════════════════
    // BILLING & LOGIN
    // ═══════════════════════════════════════════════════════════════

    public static void openBilling(Context context) {
        // A start failure is caught here and not passed on to the caller.
        try {
            Intent billingIntent = new Intent(context, BillingActivity.class);
            context.startActivity(billingIntent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The shared file (or null), its media type and flag go along; once the user is signed in, the
     * login screen hands them on to openMainWithUri.
     */
    public static void openLogin(Context context, Uri uri, boolean isInstall, int mediaType) {
        try {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            // The file travels as the intent's data here, while openMainWithUri sends it as a
            // string extra and the split launchers send it as a Uri extra; a null uri leaves the
            // data unset.
            loginIntent.setData(uri);
            loginIntent.putExtra(context.getString(R.string.intent_string_two), mediaType);
            loginIntent.putExtra(context.getString(R.string.intent_string_three), isInstall);
            context.startActivity(loginIntent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // SPLIT & MAIN
    // ═══════════════════════════════════════════════════════════════

    public static void openMainWithUri(Context context, Uri uri, boolean isInstall, int mediaType) {
        try {
            Intent mainIntent = new Intent(context, MainActivity2.class);
            // With a null uri none of the three extras are added, so mediaType and isInstall are
            // dropped and the main screen starts without a file.
            if (uri != null) {
                mainIntent.putExtra(context.getString(R.string.intent_string_one), uri.toString());
                mainIntent.putExtra(context.getString(R.string.intent_string_two), mediaType);
                mainIntent.putExtra(context.getString(R.string.intent_string_three), isInstall);
            }
            context.startActivity(mainIntent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Always sends false as the install flag, and also adds the project under the project_config
     * key.
     */
    public static void openSplit(Activity activity, Uri uri, int mediaType, VideoProject project) {
        try {
            Intent split = new Intent(activity, SplitActivity.class);
            split.putExtra(activity.getString(R.string.input_file), uri);
            split.putExtra(activity.getString(R.string.intent_string_three), false);
            split.putExtra(activity.getString(R.string.project_config), project);
            // -1 marks an unknown type, which FileCopier.getMediaType then works out from the uri
            // before it is stored; any other value is passed on as given.
            if (mediaType == -1) {
                mediaType = FileCopier.getMediaType(activity, uri);
            }
            split.putExtra(activity.getString(R.string.intent_string_two), mediaType);
            activity.startActivity(split);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Same as openSplit without the project extra, and the caller's isInstall goes through instead
     * of a fixed false.
     */
    public static void openSplitNoCallback(Activity activity, Uri uri, boolean isInstall, int mediaType) {
        try {
            Intent split = new Intent(activity, SplitActivity.class);
            split.putExtra(activity.getString(R.string.input_file), uri);
            split.putExtra(activity.getString(R.string.intent_string_three), isInstall);
            if (mediaType == -1) {
                mediaType = FileCopier.getMediaType(activity, uri);
            }
            split.putExtra(activity.getString(R.string.intent_string_two), mediaType);
            activity.startActivity(split);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * A null activity returns at once. If starting more_apps_market throws, for example when no
     * app handles that URI, the catch retries with more_apps_play, and an exception from that
     * second start reaches the caller.
     */
    public static void openStoreLink(BaseAppCompatActivity activity) {
        if (activity == null) return;
        try {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.more_apps_market)));
            activity.startActivity(viewIntent);
        } catch (Exception e) {
            Intent viewIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.more_apps_play)));
            activity.startActivity(viewIntent2);
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // FILE PICKERS
    // ═══════════════════════════════════════════════════════════════

    public static void pickVideoFile(Activity activity) {
        try {
            Intent picker = new Intent(Intent.ACTION_GET_CONTENT);
            picker.setType("video/*");
            picker.addCategory(Intent.CATEGORY_OPENABLE);
            // The result arrives in the activity's onActivityResult under request code 7000, while
            // audio uses 8000, so handlers tell the two pickers apart by these codes.
            activity.startActivityForResult(picker, 7000);
        } catch (Exception e) {
            // Each fallback step has its own try, so a failure while logging the analytics event
            // with an empty bundle still lets the notice dialog show.
            try {
                Bundle b = new Bundle(); FirebaseAnalytics.getInstance(activity).a(b, "aavidselnotsup");
            } catch (Exception f) { f.getMessage(); }
            try {
                // A null second label hides the negative button, and with a null callback the
                // dialog only closes on OK.
                showChoiceDialog(activity, activity.getString(R.string.no_video_picker_title), activity.getString(R.string.no_video_picker_message), activity.getString(R.string.ok),
                        null, true, 0, null);
            } catch (Exception ee) {}
        }
    }

    /**
     * Tries three steps in order: the openable audio content picker, then ACTION_PICK over the
     * external MediaStore audio collection, both under request code 8000, and finally the
     * analytics event and notice dialog.
     */
    public static void pickAudioFile(Activity activity) {
        try {
            Intent picker = new Intent(Intent.ACTION_GET_CONTENT);
            picker.setType("audio/*");
            picker.addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(picker, 8000);
        } catch (Exception e) {
            try {
                Intent picker = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(picker, 8000);
            } catch (Exception ee) {
                try {
                    Bundle b = new Bundle(); FirebaseAnalytics.getInstance(activity).a(b, "aaaudselnotsup");
                } catch (Exception f) { f.getMessage(); }
                try {
                    showChoiceDialog(activity, activity.getString(R.string.no_audio_picker_title), activity.getString(R.string.no_audio_picker_message), activity.getString(R.string.ok),
                            null, true, 0, null);
                } catch (Exception eee) {}
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // SHARE
    // ═══════════════════════════════════════════════════════════════

    public static void shareAudio(Context context, String filePath) {
        // There is no try here, so an IllegalArgumentException from getUriForFile for a file
        // outside the provider's configured paths reaches the caller. The authority is a fixed
        // string, while the play and open helpers build it from the package name.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/*");
        File audio = new File(filePath);
        Uri uri = FileProvider.getUriForFile(context, "geeks.appz.noisereducer.provider", audio);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // The extra text is the created_with string, a colon and a space, then app_name.
        share.putExtra(Intent.EXTRA_TEXT,
                context.getString(R.string.created_with) + ": " + context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(share, "Share audio"));
    }

    public static void shareVideo(Context context, String filePath) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        File video = new File(filePath);
        Uri uri = FileProvider.getUriForFile(context, "geeks.appz.noisereducer.provider", video);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT,
                context.getString(R.string.created_with) + ": " + context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(share, "Share video"));
    }

    // ═══════════════════════════════════════════════════════════════
    // PLAY
    // ═══════════════════════════════════════════════════════════════

    public static void playAudio(Context context, String filePath) {
        try {
            // The authority is the package name plus ".provider", so it must match the
            // FileProvider declared for this app.
            String authority = context.getPackageName() + ".provider";
            File audioFile = new File(filePath);
            Uri uri = FileProvider.getUriForFile(context, authority, audioFile);
            Intent audioIntent = new Intent(Intent.ACTION_VIEW);
            audioIntent.setDataAndType(uri, "audio/*");
            // Grants the chosen viewer read access to the content URI, which it needs to open the
            // file.
            audioIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(audioIntent);
        } catch (Exception ex) {
            // Any failure, from a missing player to getUriForFile rejecting the path, shows a
            // short toast with the exception message.
            Toast.makeText(context, "No application found to play the audio. " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void playVideo(Context context, String filePath) {
        try {
            String authority = context.getPackageName() + ".provider";
            File videoFile = new File(filePath);
            Uri uri = FileProvider.getUriForFile(context, authority, videoFile);
            Intent videoIntent = new Intent(Intent.ACTION_VIEW);
            videoIntent.setDataAndType(uri, "video/*");
            videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(videoIntent);
        } catch (Exception ex) {
            Toast.makeText(context, "No application found to play the video. " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens any file in a viewer, or shares it; its MIME type comes from its extension. */
    public static void openFile(Context context, String filePath) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(filePath)), mimeType(filePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(context, "No application found to open the file. " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareFile(Context context, String filePath) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(mimeType(filePath));
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "geeks.appz.noisereducer.provider", new File(filePath)));
        share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.created_with) + ": " + context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(share, "Share file"));
    }

    private static String mimeType(String filePath) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase());
        return type != null ? type : "*/*";
    }

    // ═══════════════════════════════════════════════════════════════
    // RESULT FOR BILLING
    // ═══════════════════════════════════════════════════════════════

    public static void openBillingForResult(BaseAppCompatActivity activity, int requestCode) {
        // The result comes back to the activity's onActivityResult with the given requestCode.
        try {
            Intent bill = new Intent(activity, BillingActivity.class);
            activity.startActivityForResult(bill, requestCode);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // DPI HELPER
    // ═══════════════════════════════════════════════════════════════

    public static int dpToPx(Context context, float dp) {
        // densityDpi divided by 160 is the dp-to-pixel scale: at 480 dpi, 16 dp gives 3.0 × 16 =
        // 48 px. The cast truncates, so a scale of 1.5 × 3.5 dp = 5.25 becomes 5.
        return (int) (context.getResources().getDisplayMetrics().densityDpi / 160f * dp);
    }

    public static boolean supportsArm64() {
        try {
            // True as soon as any listed ABI equals "arm64-v8a" exactly; an empty list or an
            // exception gives false.
            String[] supportedAbis = Build.SUPPORTED_ABIS;
            if(supportedAbis != null && supportedAbis.length > 0) {
                for(String abi : supportedAbis) {
                    if (abi.equals("arm64-v8a")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }


    // ═══════════════════════════════════════════════════════════════
    // TRIAL TEXT
    // ═══════════════════════════════════════════════════════════════
    public static boolean updateTrialText(Context context,AppCompatTextView ac_time_available){
        // Returns false without touching the view when either argument is null or
        // BillingManager.billingSequence holds 1. Returns true only after both text and color are
        // set; any later exception also yields false.
        if(ac_time_available==null || context==null || BillingManager.billingSequence.get()==1){
            return false;
        }
        try{
            String template = context.getString(R.string.minutes_days_left);
            int TOTAL_MINUTES_LEFT;
            try{
                // Falls back to AppConfig.delayMs when the key is unset or the read throws.
                TOTAL_MINUTES_LEFT = PreferenceManager.getDefaultSharedPreferences(context).getInt("TOTAL_MINUTES_LEFT", AppConfig.delayMs);
            }catch (Exception e){
                TOTAL_MINUTES_LEFT = AppConfig.delayMs;
            }

            // The template's "111" becomes the minutes left and "222" becomes 30 minus the days
            // since the quota start: 12 days in shows 18, and no start date shows 30. Nothing
            // clamps the value, so day 33 shows -3.
            String result = template
                    .replace("111", String.valueOf(TOTAL_MINUTES_LEFT))
                    .replace("222", String.valueOf(30-QuotaPrefs.getDaysSinceQuotaStart(context)));

            ac_time_available.setText(result);

            // Red when the minutes left are under half of AppConfig.delayMs, blue otherwise;
            // exactly half stays blue.
            boolean min30percent = ((float) TOTAL_MINUTES_LEFT / AppConfig.delayMs) < 0.5f;
            int textColor = min30percent ? R.color.trial_time_left_red : R.color.trial_time_left_blue;
            ac_time_available.setTextColor(context.getColor(textColor));
            return true;
        }catch (Exception e){
            return false;
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // SHOWCHOICEDIALOG
    // ═══════════════════════════════════════════════════════════════

    /** Show the standard "choice" dialog. The callback may be null.
     *
     * @param positiveSystemTtsStyle button background style: 0, 1 or 2
     */
    public static void showChoiceDialog(Context context, String title, String message,
                                        String btn1Label, String btn2Label,
                                        boolean isCancelable, int positiveSystemTtsStyle,
                                        DialogCallback callback) {
        // A one-element array lets the anonymous listeners below change a captured local. It
        // records that a button closed the dialog, so the dismiss listener won't also report
        // onDismissed.
        final boolean[] isClickDone = {false};

        AlertDialog systemTTsDialog = new AlertDialog.Builder(context).create();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_with_rounded_corner,null);
        AppCompatTextView dialog_title = dialogView.findViewById(R.id.dialog_title);
        dialog_title.setText(title);
        AppCompatTextView dialog_message = dialogView.findViewById(R.id.dialog_message);
        dialog_message.setText(message);
        AppCompatButton btn_pos = dialogView.findViewById(R.id.btn_pos);
        btn_pos.setText(btn1Label);
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss so that the dismiss listener, which runs for that dismissal,
                // sees the click and skips onDismissed.
                isClickDone[0] = true;
                if(systemTTsDialog!=null){
                    try{
                        systemTTsDialog.dismiss();
                    }catch (Exception ex){}
                    if (callback != null) callback.onPositive();
                }
            }
        });

        AppCompatButton btn_neg = dialogView.findViewById(R.id.btn_neg);
        if(btn2Label!=null){
            btn_neg.setText(btn2Label);
            btn_neg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isClickDone[0] = true;
                    if(systemTTsDialog!=null){
                        try{
                            systemTTsDialog.dismiss();
                        }catch (Exception exxx){}
                        if (callback != null) callback.onNegative();
                    }
                }
            });
        }else{
            btn_neg.setVisibility(View.INVISIBLE);
        }

        // Style 0 makes the positive button green and the negative blue, 1 swaps them, and 2 makes
        // the negative green and the positive gray; any other value keeps the layout's own
        // backgrounds. The hidden negative button is restyled too.
        if(positiveSystemTtsStyle==0) {
            btn_pos.setBackgroundResource(R.drawable.round_rect_green_with_black_border);
            btn_neg.setBackgroundResource(R.drawable.round_rect_blue_with_black_border);
        }else if(positiveSystemTtsStyle==1){
            btn_neg.setBackgroundResource(R.drawable.round_rect_green_with_black_border);
            btn_pos.setBackgroundResource(R.drawable.round_rect_blue_with_black_border);
        }else if(positiveSystemTtsStyle==2){
            btn_neg.setBackgroundResource(R.drawable.round_rect_green_with_black_border);
            btn_pos.setBackgroundResource(R.drawable.round_rect_gray_with_black_border);
        }
        systemTTsDialog.setView(dialogView);
        // When cancelable, the back key closes the dialog without a button click, which ends in
        // onDismissed.
        if(isCancelable){
            systemTTsDialog.setCancelable(true);
        }else{
            systemTTsDialog.setCancelable(false);
        }
        systemTTsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Fires onDismissed only for closings not caused by either button, such as back or
                // a dismiss from other code.
                if(!isClickDone[0]){//dismissed without a button click
                    if (callback != null) callback.onDismissed();
                }
            }
        });
        // If show throws, the exception is dropped and none of the callback methods will run.
        try{
            systemTTsDialog.show();
        }catch (Exception e){

        }
    }
}
