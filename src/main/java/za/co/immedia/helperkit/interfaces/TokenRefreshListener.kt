package za.co.immedia.helperkit.interfaces

/**
 * Handed to HelperKitViewModel by whoever asks it to refresh the tokens.
 */
interface TokenRefreshListener
