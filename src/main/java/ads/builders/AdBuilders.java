package ads.builders;

import android.adservices.adselection.AdSelectionFromOutcomesConfig;
import android.adservices.adselection.GetAdSelectionDataRequest;
import android.adservices.adselection.PersistAdSelectionResultRequest;
import android.adservices.adselection.ReportEventRequest;

/**
 * Helpers that call newer platform APIs.
 */
public final class AdBuilders {

    /**
     * Does nothing.
     */
    public static void noOp() {
    }

    /**
     * build() fails if required fields are left unset.
     */
    public static AdSelectionFromOutcomesConfig.Builder newAdSelectionFromOutcomesConfigBuilder() {
        return new AdSelectionFromOutcomesConfig.Builder();
    }

    public static GetAdSelectionDataRequest.Builder newGetAdSelectionDataRequestBuilder() {
        return new GetAdSelectionDataRequest.Builder();
    }

    public static PersistAdSelectionResultRequest.Builder newPersistAdSelectionResultRequestBuilder() {
        return new PersistAdSelectionResultRequest.Builder();
    }

    /**
     * reportingDestinations is a set of bit flags, and seller and buyer may be combined in one
     * value.
     */
    public static ReportEventRequest.Builder newReportEventRequestBuilder(long adSelectionId,
                                                                          String eventKey,
                                                                          String eventData,
                                                                          int reportingDestinations) {
        return new ReportEventRequest.Builder(
                adSelectionId,
                eventKey,
                eventData,
                reportingDestinations
        );
    }
}
