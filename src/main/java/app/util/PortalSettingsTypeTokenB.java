package app.util;

import com.google.gson.reflect.TypeToken;
import com.oblavia.fleetroot.model.PortalSettings;

/**
 * This captures the same PortalSettings type as PortalSettingsTypeToken.
 */
public class PortalSettingsTypeTokenB extends TypeToken<PortalSettings> {
}
