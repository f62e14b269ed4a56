package za.co.immedia.alchemy.telemetry.viewmodels

import androidx.lifecycle.ViewModel

/** The video player's telemetry view model; the player holds it for its lifetime. */
class TelemetryViewModelV2 : ViewModel()
