/*
 * Delivery states from ChatItemResponse.getStatus. Header rows always report DELIVERED.
 */
package za.co.immedia.smartbillboards.models.enums;

public enum ChatStatus {
    PENDING,
    DELIVERED,
    ERROR
}
