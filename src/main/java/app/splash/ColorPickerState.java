package app.splash;

import app.language.LanguageDialogFragment;

import geeks.appz.noisereducer.splash.SplashActivity;

/**
 * The splash screen as the language dialog's host: where the choice is saved and navigation
 * starts.
 */
public final class ColorPickerState implements LanguageDialogFragment.SplashHost {
    public final SplashActivity activity;

    public ColorPickerState(SplashActivity activity) {
        this.activity = activity;
    }
}
