/*
 * Declares the component that DaggerReportsComponent implements. Its builder needs the GlobalLabs
 * module, the core module and an AlchemyComponent before build() succeeds.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.reports.PatientReportHistoryActivity;
import za.co.immedia.alchemy.ui.reports.ReportDetailActivity;
import za.co.immedia.alchemy.ui.reports.ReportListingFragment;

/** The GlobalLabs report screens: the list, a patient's history and a report's detail. */
@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {AlchemyGloballabsModule.class, AlchemyModule.class})
public interface ReportsComponent {
    // Fills the fragment's base-class fields plus its reports adapter and presenter. A fragment
    // passed as a supertype would match no overload here.
    void inject(ReportListingFragment reportListingFragment);

    void inject(PatientReportHistoryActivity patientReportHistoryActivity);

    void inject(ReportDetailActivity reportDetailActivity);
}
