package za.co.immedia.alchemy.ui.reports

import androidx.appcompat.app.AppCompatActivity
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailView

/**
 * The screen of one report's detail (GlobalLabs reports, off for this tenant). It exists for
 * AlchemyGloballabsModule's constructor that takes it as context and view, and shows nothing yet.
 */
class ReportDetailActivity : AppCompatActivity(), ReportDetailView
