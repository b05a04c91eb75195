/*
 * Subclassing captures PortalSettings as a generic type that Gson can read.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.oblavia.fleetroot.model.PortalSettings;

public class PortalSettingsTypeToken extends TypeToken<PortalSettings> {
}
