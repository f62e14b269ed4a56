package za.co.immedia.alchemy.network.interfaces;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

import za.co.immedia.alchemy.models.reports.GlobalLabsReport;

/**
 * Global Labs calls that carry the user's Global Labs token (added by the adapter's request
 * interceptor): the signed-in user's patient reports.
 */
public interface GlobalLabsAuthorizedGateway {

    /** The user's reports, newest first. */
    @GET("/api/reports")
    Observable<List<GlobalLabsReport>> getReports();

    /** One report with its departments and tests. */
    @GET("/api/reports/{id}")
    Observable<GlobalLabsReport> getReport(@Path("id") String reportId);

    /** The reports of one patient, newest first. */
    @GET("/api/patients/{patientId}/reports")
    Observable<List<GlobalLabsReport>> getPatientReports(@Path("patientId") String patientId);
}
