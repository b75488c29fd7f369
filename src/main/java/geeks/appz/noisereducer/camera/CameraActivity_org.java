/*
 * An empty activity subclass with no members of its own.
 */
package geeks.appz.noisereducer.camera;

import geeks.appz.noisereducer.BaseAppCompatActivity;

public class CameraActivity_org extends BaseAppCompatActivity {
}
