/*
 * Three license tiers, declared in the order Lite, Pro, Premium, holding no data.
 */
package app.feature;

public enum LicenseTier {
    Lite, Pro, Premium
}
