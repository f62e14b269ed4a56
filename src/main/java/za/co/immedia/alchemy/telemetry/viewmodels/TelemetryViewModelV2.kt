package za.co.immedia.alchemy.telemetry.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The telemetry view model that the downloaded-video player obtains for its screen; the player
 * calls nothing on it yet.
 */
class TelemetryViewModelV2 : ViewModel()
