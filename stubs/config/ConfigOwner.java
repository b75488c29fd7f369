// Stand-in for a CameraX use-case config owner under another name (the same as
// cameraimpl.ConfigOwner): getSource gives its config source.
package config;

import camera.ConfigSource;

public interface ConfigOwner extends cameraimpl.ConfigOwner {
    ConfigSource getSource();
}
