package za.co.immedia.alchemy.network;

import java.util.List;

import rx.Observable;

import za.co.immedia.alchemy.models.reports.GlobalLabsReport;

import za.co.immedia.alchemy.models.reports.GlobalLabsUser;
import za.co.immedia.alchemy.models.reports.GlobalLabsUserResponse;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsGateway;

/**
 * Entry to the Global Labs (patient reports) API. Like NetworkManager, each method returns the
 * gateway's cold Observable, so the request starts when the caller subscribes.
 */
public class GlobalLabsNetworkManager {

    private final GlobalLabsGateway mGlobalLabsGateway;
    /**
     * For the signed-in Global Labs calls (the patient reports); createUser does not need it.
     */
    private final GlobalLabsAuthorizedGateway mGlobalLabsAuthorizedGateway;

    public GlobalLabsNetworkManager(GlobalLabsGateway globalLabsGateway, GlobalLabsAuthorizedGateway globalLabsAuthorizedGateway) {
        mGlobalLabsGateway = globalLabsGateway;
        mGlobalLabsAuthorizedGateway = globalLabsAuthorizedGateway;
    }

    public Observable<GlobalLabsUserResponse> createUser(GlobalLabsUser globalLabsUser) {
        return mGlobalLabsGateway.createUser(globalLabsUser);
    }

    public Observable<List<GlobalLabsReport>> getReports() {
        return mGlobalLabsAuthorizedGateway.getReports();
    }

    public Observable<GlobalLabsReport> getReport(String reportId) {
        return mGlobalLabsAuthorizedGateway.getReport(reportId);
    }

    public Observable<List<GlobalLabsReport>> getPatientReports(String patientId) {
        return mGlobalLabsAuthorizedGateway.getPatientReports(patientId);
    }
}
