/*
 * Declares the editor activity with no members beyond its base class.
 */
package geeks.appz.noisereducer.video;

import geeks.appz.noisereducer.BaseAppCompatActivity;

public class VideoEditorActivity extends BaseAppCompatActivity {
}
