/*
 * Reads and writes default SharedPreferences entries for the minutes quota, download id, quota
 * start date, codec choice and a songs version number. Most readers fall back to a default when
 * the read throws, and every writer uses commit and ignores failures. consumeMinutes lowers
 * TOTAL_MINUTES_LEFT, shouldRedownload checks it and the stored DOWNLOAD_ID against a caller's id,
 * and getDaysSinceQuotaStart counts days from the date that resetQuotaStartDate stores.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.billing.BillingManager;
import app.core.AppConfig;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

/**
 * QuotaPrefs — quota, codec, songs version, last-download-date preference access.
 */
public final class QuotaPrefs {

    public static float getSongsVersion(Activity activity){
        try{
            return PreferenceManager.getDefaultSharedPreferences(activity).getFloat("SONGS_VERSION",17.0F);
        }catch (Exception e){
            return 17.0F;
        }
    }

    /**
     * Returns an empty string when the key is unset or unreadable; CodecToggleListener writes
     * either "hevc" or "" under this key.
     */
    public static String getVideoCodec(Context context){
        try{
            return PreferenceManager.getDefaultSharedPreferences(context).getString("VIDEO_NOT_SHOWING_CODEC_1","");
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Stores the id that consumeMinutes and shouldRedownload compare against.
     */
    public static void setDownloadId(Context context,String downloadId){
        try{
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("DOWNLOAD_ID",downloadId).commit();
        }catch (Exception e){}
    }

    /**
     * True only when billingSequence isn't 1, a non-empty DOWNLOAD_ID is stored that differs from
     * myDownlodId, and TOTAL_MINUTES_LEFT (default AppConfig.delayMs) is zero or less.
     */
    public static boolean shouldRedownload(Context context,String myDownlodId){
        String downloadId = null;
        try{
            downloadId = PreferenceManager.getDefaultSharedPreferences(context).getString("DOWNLOAD_ID",null);
        }catch (Exception e){}

        LocalDate today = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
        String lastDownloadDateStr = "";
        try{
            lastDownloadDateStr = PreferenceManager.getDefaultSharedPreferences(context).getString("LAST_DOWNLOAD_DATE","");
        }catch (Exception e){}
        if (lastDownloadDateStr != null && !lastDownloadDateStr.isEmpty()) {
            LocalDate lastDownloadDate = LocalDate.parse(lastDownloadDateStr, formatter);
            long daysSinceLastDownload = ChronoUnit.DAYS.between(lastDownloadDate, today);
        }

        if(BillingManager.billingSequence.get()==1){
            return false;
        }
        int TOTAL_MINUTES_LEFT = PreferenceManager.getDefaultSharedPreferences(context).getInt("TOTAL_MINUTES_LEFT", AppConfig.delayMs);
        if(downloadId!=null && !downloadId.isEmpty() && !downloadId.equals(myDownlodId) && TOTAL_MINUTES_LEFT<=0){
            return true;
        }
        else{
            return false;
        }
    }

    public static void saveLastDownloadDate(Context context){
        try{
            LocalDate today = LocalDate.now();
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("LAST_DOWNLOAD_DATE",today.toString()).commit();
        }catch (Exception e){}
    }

    /**
     * Whole days from START_QUOTA_DATE to today, or 0 when none is stored. A start date ten days
     * back gives 10, and a date later than today gives a negative count. The stored value comes
     * from LocalDate.toString, which is the yyyy-MM-dd form this pattern parses.
     */
    public static int getDaysSinceQuotaStart(Context context){
        LocalDate today = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
        String startQuotaDateStr = "";
        try{
            startQuotaDateStr = PreferenceManager.getDefaultSharedPreferences(context).getString("START_QUOTA_DATE","");
        }catch (Exception e){}

        if (startQuotaDateStr == null || startQuotaDateStr.isEmpty()) {
            return 0;
        }else{
            LocalDate startQuotaDate = LocalDate.parse(startQuotaDateStr, formatter);
            return (int) ChronoUnit.DAYS.between(startQuotaDate, today);
        }
    }

    public static void resetQuotaStartDate(Context context){
        try{
            LocalDate today = LocalDate.now();
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("START_QUOTA_DATE",today.toString()).commit();
            today.toString();
        }catch (Exception e){}
    }

    public static void consumeMinutes(long ms,Context context,String downloadId){//subtract the used minutes, rounded up
        try {
            SharedPreferences preferences = PreferenceManager. getDefaultSharedPreferences(context);
            String myDownloadId = null;
            try{myDownloadId = PreferenceManager.getDefaultSharedPreferences(context).getString("DOWNLOAD_ID",null); }catch (Exception e){}
            // A null downloadId, or no stored id, never matches, so in those cases the minutes are
            // charged.
            if(myDownloadId!=null && downloadId!=null && myDownloadId.equals(downloadId)){//same download id, nothing to subtract
                return;
            }

            int MINUTES_LEFT = preferences.getInt("TOTAL_MINUTES_LEFT", AppConfig.delayMs);
            int oneMinuteMs = 60_000;
            // Rounds up to whole minutes: 60_000 ms costs 1, 60_001 ms costs 2 and 0 ms costs 0.
            // The sum is done in long before the cast, and Math.max keeps the stored total from
            // going below 0.
            int minutes = (int) ((ms + 59_999) / oneMinuteMs);
            MINUTES_LEFT = Math.max(0,MINUTES_LEFT-minutes);
            preferences.edit().putInt("TOTAL_MINUTES_LEFT",MINUTES_LEFT).commit();
        } catch (Exception e) {

        }
    }
}
