/*
 * Package tiers, each declared with an integer code that runs from 0 for None to 14 for
 * SchoolOnly, matching declaration order.
 */
package app.feature;

public enum PackageTier {
    None(0), Lite(1), Pro(2), SchoolPro(3), Premium(4), SchoolLite(5), SchoolPremium(6), FMSLite(7), FMSPro(8), FMSPremium(9), DeliveryLite(10), DeliveryPro(11), DeliveryPremium(12), DeliveryOnly(13), SchoolOnly(14);

    PackageTier(int value) {
    }
}
