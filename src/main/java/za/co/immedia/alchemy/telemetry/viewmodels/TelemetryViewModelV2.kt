package za.co.immedia.alchemy.telemetry.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The telemetry view model of the downloaded-video player, kept for the activity's lifetime by
 * ViewModelProvider.
 */
class TelemetryViewModelV2(application: Application) : AndroidViewModel(application)
