/*
 * Handles a tap on one language row. It briefly disables the row, stores the row index as the
 * adapter's selection and redraws the list so the highlight moves. It then passes the chosen
 * language to the dialog and turns the dialog's confirm button purple.
 */
package app.language;

import android.view.View;

import app.media.ClickThrottle;

import geeks.appz.noisereducer.R;

public final class ItemClickListener implements View.OnClickListener {
   public final LanguageAdapter adapter;
   public final int position;

   public ItemClickListener(LanguageAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      ClickThrottle.disableViewBriefly(view, 500);
      this.adapter.selectedPosition = this.position;

      try {
         this.adapter.notifyDataSetChanged();
      } catch (Exception ignored) {
      }

      SelectionListener listener = this.adapter.listener;
      if (listener != null) {
         Language language = this.adapter.languages.get(this.position);
         // This cast holds because the adapter's constructor only accepts a SelectionHandler as
         // its listener.
         LanguageDialogFragment.SelectionHandler handler = (LanguageDialogFragment.SelectionHandler)listener;
         handler.outer.selectedLanguage = language;
         handler.outer.hasSelection = true;
         handler.outer.confirmButton.setBackgroundResource(R.drawable.round_rect_purple);
      }

   }
}
