package za.co.immedia.alchemy.models.enums;

/** The kind of app a request comes from; its name is sent with captcha checks. */
public enum TenantAppType {
    Android
}
