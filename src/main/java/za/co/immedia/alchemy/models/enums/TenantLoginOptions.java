package za.co.immedia.alchemy.models.enums;

/**
 * Login screens a tenant can offer. TenantConfig holds the chosen one by name, so renaming a
 * constant breaks the match with the tenant resources.
 */
public enum TenantLoginOptions {
    Phone,
    ThirdParty,
    PhoneThirdParty,
    GoogleOnly,
    AppleOnly
}
