/*
 * Feeds the language picker list. The first adapter built fills the shared LanguageRepository
 * list; each adapter then keeps two lists of its own. The first, languages, is what rows show and
 * what filter() rewrites; the second, allLanguages, is a full copy kept in the original order as
 * the source for matching. Binding a row loads a flag image from the app assets using the entry's
 * country, colours the row by selectedPosition and attaches an ItemClickListener. That listener
 * updates selectedPosition and hands the chosen entry to the dialog through the listener field.
 */
package app.language;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import geeks.appz.noisereducer.R;

/**
 * Shows languages as rows with a flag and a display name; filtering rewrites this adapter's copy
 * of the shared list in LanguageRepository.
 */
public final class LanguageAdapter extends RecyclerView.Adapter {
   /**
    * Used to open the assets that hold the flag images and to resolve the row colours.
    */
   public final Context context;
   /**
    * Row positions index into this list, and filter() replaces its contents in place.
    */
   public final ArrayList<Language> languages;
   /**
    * Filled once in the constructor and only read afterwards, so each search starts from the full
    * set.
    */
   public final ArrayList<Language> allLanguages;
   /**
    * Set from the constructor's SelectionHandler argument; ItemClickListener casts it back to that
    * type.
    */
   public final SelectionListener listener;
   /**
    * -1 means no row is selected. It is an index into the list as it was shown at the moment of
    * the click, and filter() leaves it unchanged.
    */
   public int selectedPosition = -1;

   public LanguageAdapter(Context context, LanguageDialogFragment.SelectionHandler listener) {
      this.context = context;
      this.listener = listener;
      // The shared list is built once; display names follow the device language.
      if (LanguageRepository.languages == null || LanguageRepository.languages.isEmpty()) {
         // The field is public, so it may be null; an empty list also triggers a rebuild.
         if (LanguageRepository.languages == null) {
            LanguageRepository.languages = new ArrayList<>();
         }

         LanguageRepository.languages.clear();
         // Only the language part of the default locale is kept, so names are shown in the
         // device's language without a region. For example, a default of fr-CA gives "fr", and
         // "en-US" is then shown as "anglais (États-Unis)".
         Locale locale = Locale.forLanguageTag(Locale.getDefault().getLanguage());
         // Arguments are name, country, code, localeTag and displayName. The country string names
         // the flag file ("United States" gives flags/flag_united_states.png), and localeTag is
         // what the dialog saves once the user confirms.
         LanguageRepository.languages.add(new Language("English (United States)", "United States", "en", "en-US", Locale.forLanguageTag("en-US").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Chinese, Mandarin (Simplified, China)", "China", "zh", "cmn-Hans-CN", Locale.forLanguageTag("cmn-Hans-CN").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("German (Germany)", "Germany", "de", "de-DE", Locale.forLanguageTag("de-DE").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Spanish (Spain)", "Spain", "es", "es-ES", Locale.forLanguageTag("es-ES").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Russian (Russia)", "Russia", "ru", "ru-RU", Locale.forLanguageTag("ru-RU").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Korean (South Korea)", "South Korea", "ko", "ko-KR", Locale.forLanguageTag("ko-KR").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("French (France)", "France", "fr", "fr-FR", Locale.forLanguageTag("fr-FR").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Japanese (Japan)", "Japan", "ja", "ja-JP", Locale.forLanguageTag("ja-JP").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Portuguese (Brazil)", "Brazil", "pt", "pt-BR", Locale.forLanguageTag("pt-BR").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Turkish (Turkey)", "Turkey", "tr", "tr-TR", Locale.forLanguageTag("tr-TR").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Polish (Poland)", "Poland", "pl", "pl-PL", Locale.forLanguageTag("pl-PL").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Catalan (Spain)", "Spain", "ca", "ca-ES", Locale.forLanguageTag("ca-ES").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Dutch (Netherlands)", "Netherlands", "nl", "nl-NL", Locale.forLanguageTag("nl-NL").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Arabic (United Arab Emirates)", "United Arab Emirates", "ar", "ar-AE", Locale.forLanguageTag("ar-AE").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Swedish (Sweden)", "Sweden", "sv", "sv-SE", Locale.forLanguageTag("sv-SE").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Italian (Italy)", "Italy", "it", "it-IT", Locale.forLanguageTag("it-IT").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Indonesian (Indonesia)", "Indonesia", "id", "id-ID", Locale.forLanguageTag("id-ID").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Hindi (India)", "India", "hi", "hi-IN", Locale.forLanguageTag("hi-IN").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Finnish (Finland)", "Finland", "fi", "fi-FI", Locale.forLanguageTag("fi-FI").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Vietnamese (Vietnam)", "Vietnam", "vi", "vi-VN", Locale.forLanguageTag("vi-VN").getDisplayName(locale)));
         // Here localeTag ("iw-IL") and code ("he") differ; the dialog saves the tag, not the
         // code.
         LanguageRepository.languages.add(new Language("Hebrew (Israel)", "Israel", "he", "iw-IL", Locale.forLanguageTag("iw-IL").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Ukrainian (Ukraine)", "Ukraine", "uk", "uk-UA", Locale.forLanguageTag("uk-UA").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Greek (Greece)", "Greece", "el", "el-GR", Locale.forLanguageTag("el-GR").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Malay (Malaysia)", "Malaysia", "ms", "ms-MY", Locale.forLanguageTag("ms-MY").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Malayalam (India)", "India", "ml", "ml-IN", Locale.forLanguageTag("ml-IN").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Czech (Czech Republic)", "Czech Republic", "cs", "cs-CZ", Locale.forLanguageTag("cs-CZ").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Romanian (Romania)", "Romania", "ro", "ro-RO", Locale.forLanguageTag("ro-RO").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Danish (Denmark)", "Denmark", "da", "da-DK", Locale.forLanguageTag("da-DK").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Hungarian (Hungary)", "Hungary", "hu", "hu-HU", Locale.forLanguageTag("hu-HU").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Tamil (India)", "India", "ta", "ta-IN", Locale.forLanguageTag("ta-IN").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Norwegian Bokmål (Norway)", "Norway", "no", "no-NO", Locale.forLanguageTag("no-NO").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Thai (Thailand)", "Thailand", "th", "th-TH", Locale.forLanguageTag("th-TH").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Urdu (India)", "India", "ur", "ur-IN", Locale.forLanguageTag("ur-IN").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Croatian (Croatia)", "Croatia", "hr", "hr-HR", Locale.forLanguageTag("hr-HR").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Bulgarian (Bulgaria)", "Bulgaria", "bg", "bg-BG", Locale.forLanguageTag("bg-BG").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Lithuanian (Lithuania)", "Lithuania", "lt", "lt-LT", Locale.forLanguageTag("lt-LT").getDisplayName(locale)));
         // The display name shown here is the one produced for the es-MX tag, and the flag is
         // looked up as flags/flag_latic_countries.png.
         LanguageRepository.languages.add(new Language("Latin", "Latic Countries", "la", "es-MX", Locale.forLanguageTag("es-MX").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Slovak (Slovakia)", "Slovakia", "sk", "sk-SK", Locale.forLanguageTag("sk-SK").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Telugu (India)", "India", "te", "te-IN", Locale.forLanguageTag("te-IN").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Persian (Iran)", "Iran", "fa", "fa-IR", Locale.forLanguageTag("fa-IR").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Latvian (Latvia)", "Latvia", "lv", "lv-LV", Locale.forLanguageTag("lv-LV").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Bengali (Bangladesh)", "Bangladesh", "bn", "bn-BD", Locale.forLanguageTag("bn-BD").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Serbian (Serbia)", "Serbia", "sr", "sr-RS", Locale.forLanguageTag("sr-RS").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Azerbaijani (Azerbaijan)", "Azerbaijan", "az", "az-AZ", Locale.forLanguageTag("az-AZ").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Slovenian (Slovenia)", "Slovenia", "sl", "sl-SI", Locale.forLanguageTag("sl-SI").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Kannada (India)", "India", "kn", "kn-IN", Locale.forLanguageTag("kn-IN").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Estonian (Estonia)", "Estonia", "et", "et-EE", Locale.forLanguageTag("et-EE").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Macedonian (North Macedonia)", "North Macedonia", "mk", "mk-MK", Locale.forLanguageTag("mk-MK").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Basque (Spain)", "Spain", "eu", "eu-ES", Locale.forLanguageTag("eu-ES").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Icelandic (Iceland)", "Iceland", "is", "is-IS", Locale.forLanguageTag("is-IS").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Armenian (Armenia)", "Armenia", "hy", "hy-AM", Locale.forLanguageTag("hy-AM").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Nepali (Nepal)", "Nepal", "ne", "ne-NP", Locale.forLanguageTag("ne-NP").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Mongolian (Mongolia)", "Mongolia", "mn", "mn-MN", Locale.forLanguageTag("mn-MN").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Bosnian (Bosnia and Herzegovina)", "Bosnia and Herzegovina", "bs", "bs-BA", Locale.forLanguageTag("bs-BA").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Kazakh (Kazakhstan)", "Kazakhstan", "kk", "kk-KZ", Locale.forLanguageTag("kk-KZ").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Albanian (Albania)", "Albania", "sq", "sq-AL", Locale.forLanguageTag("sq-AL").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Swahili (Kenya)", "Kenya", "sw", "sw-KE", Locale.forLanguageTag("sw-KE").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Marathi (India)", "India", "mr", "mr-IN", Locale.forLanguageTag("mr-IN").getDisplayName(locale)));
         // This tag carries a script subtag, so the display name built for it includes the script.
         LanguageRepository.languages.add(new Language("Punjabi (Gurmukhi India)", "India", "pa", "pa-Guru-IN", Locale.forLanguageTag("pa-Guru-IN").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Sinhala (Sri Lanka)", "Sri Lanka", "si", "si-LK", Locale.forLanguageTag("si-LK").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Khmer (Cambodia)", "Cambodia", "km", "km-KH", Locale.forLanguageTag("km-KH").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Afrikaans (South Africa)", "South Africa", "af", "af-ZA", Locale.forLanguageTag("af-ZA").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Georgian (Georgia)", "Georgia", "ka", "ka-GE", Locale.forLanguageTag("ka-GE").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Gujarati (India)", "India", "gu", "gu-IN", Locale.forLanguageTag("gu-IN").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Amharic (Ethiopia)", "Ethiopia", "am", "am-ET", Locale.forLanguageTag("am-ET").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Lao (Laos)", "Laos", "lo", "lo-LA", Locale.forLanguageTag("lo-LA").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Uzbek (Uzbekistan)", "Uzbekistan", "uz", "uz-UZ", Locale.forLanguageTag("uz-UZ").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Burmese (Myanmar)", "Myanmar", "my", "my-MM", Locale.forLanguageTag("my-MM").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Javanese (Indonesia)", "Indonesia", "jv", "jv-ID", Locale.forLanguageTag("jv-ID").getDisplayName(locale)));
         LanguageRepository.languages.add(new Language("Sundanese (Indonesia)", "Indonesia", "su", "su-ID", Locale.forLanguageTag("su-ID").getDisplayName(locale)));
      }

      // A copy of the shared list, so filter() leaves the shared list whole for a later adapter.
      this.languages = new ArrayList<>(LanguageRepository.languages);
      // This list is filled below with a fresh Language object for each entry, in the same order.
      this.allLanguages = new ArrayList<>();

      // Keep an untouched copy to filter from
      for(int i = 0; i < this.languages.size(); ++i) {
         // Builds new Language objects from the same five fields, so neither list shares entry
         // objects with the shared repository list.
         this.allLanguages.add(new Language(this.languages.get(i).name, this.languages.get(i).country, this.languages.get(i).code, this.languages.get(i).localeTag, this.languages.get(i).displayName));
      }

   }

   @Override
   public final int getItemCount() {
      // An empty list gives 0, so a search with no matches shows no rows.
      return (this.languages == null || this.languages.isEmpty()) ? 0 : this.languages.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      LanguageViewHolder holder = (LanguageViewHolder)viewHolder;
      // The text, the flag and the click listener are keyed on the holder's adapter position,
      // while the highlight test below uses the position argument.
      int adapterPosition = holder.getAdapterPosition();
      holder.nameText.setText(this.languages.get(adapterPosition).displayName);
      AssetManager assets = this.context.getAssets();
      InputStream stream = null;

      try {
         // Spaces become underscores and the name is lower-cased with Locale.ROOT, so device
         // locale rules (such as the Turkish dotless i) can't change the file name. For example,
         // "South Korea" gives flags/flag_south_korea.png. A missing file throws here, which
         // leaves stream null.
         stream = assets.open("flags/flag_" + this.languages.get(adapterPosition).country.replace(" ", "_").toLowerCase(Locale.ROOT) + ".png");
      } catch (Exception ignored) {
      }

      // Highlight the selected row
      int color = this.context.getColor(this.selectedPosition != -1 && position == this.selectedPosition ? R.color.app_purple_shiny : R.color.app_black);
      View container = holder.container;
      container.setBackgroundColor(color);
      AppCompatImageView flagView = holder.flagView;
      if (stream != null) {
         // The stream is closed after decoding, and any error on close is ignored.
         flagView.setImageBitmap(BitmapFactory.decodeStream(stream));
         try {
            stream.close();
         } catch (Exception ignored) {
         }
      } else {
         Objects.toString(this.languages.get(adapterPosition));
         // Clearing the image stops a recycled row from keeping another country's flag when this
         // entry has no flag file.
         flagView.setImageBitmap(null);
      }

      // A new listener is made on every bind, carrying the index this row view holds now, so a tap
      // on a recycled view reports its current entry.
      container.setOnClickListener(new ItemClickListener(this, adapterPosition));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Passing false for attachToRoot leaves adding the view to the RecyclerView itself; the
      // parent is still used for the layout params.
      return new LanguageViewHolder(inflater.inflate(R.layout.item_language_picker, parent, false));
   }

   /**
    * Matches on display names, ignoring case: both sides are lower-cased with Locale.ROOT and
    * tested with contains. An empty query matches every entry, so clearing the search brings all
    * rows back, now sorted by display name instead of in the original order. On an English device,
    * "span" matches "Spanish (Spain)". A null query throws inside the loop, which is outside the
    * try.
    */
   public final void filter(String query) {
      if (this.allLanguages != null) {
         // Matches come from allLanguages, because languages is cleared below.
         ArrayList<Language> matches = new ArrayList<>();

         for(int i = 0; i < this.allLanguages.size(); ++i) {
            if (this.allLanguages.get(i).displayName.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
               matches.add(this.allLanguages.get(i));
            }
         }

         try {
            // Clearing and refilling in place keeps the same list object that getItemCount and
            // onBindViewHolder read.
            this.languages.clear();
            this.languages.addAll(matches);
            // Sorts with String.compareTo on displayName, so the order is by UTF-16 code unit and
            // upper case sorts before lower case.
            Collections.sort(this.languages, new LanguageNameComparator());
            // Redraws every row, because the contents and order may both have changed.
            this.notifyDataSetChanged();
         } catch (Exception ignored) {
         }
      }

   }

   /**
    * Holds the three views of one item_language_picker row, looked up once so binding doesn't
    * search the view tree again.
    */
   public final class LanguageViewHolder extends RecyclerView.ViewHolder {
       public final AppCompatTextView nameText;
       public final AppCompatImageView flagView;
       public final ConstraintLayout container;

      public LanguageViewHolder(View view) {
         super(view);
         // The casts require these ids to be an AppCompatTextView, an AppCompatImageView and a
         // ConstraintLayout in the row layout.
         this.nameText = (AppCompatTextView)view.findViewById(R.id.country_name);
         this.flagView = (AppCompatImageView)view.findViewById(R.id.country_flag);
         this.container = (ConstraintLayout)view.findViewById(R.id.language_picker_row);
      }
   }
}
