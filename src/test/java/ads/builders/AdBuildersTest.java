package ads.builders;

import static org.junit.Assert.*;

import android.adservices.adselection.ReportEventRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBuildersTest {
    // The argument-free builders can only be of the wrong type, which the compiler already checks.
    @Test
    public void reportEventKeepsItsFieldsAndMayGoToSellerAndBuyerAtOnce() {
        int both = ReportEventRequest.FLAG_REPORTING_DESTINATION_SELLER
                | ReportEventRequest.FLAG_REPORTING_DESTINATION_BUYER;
        ReportEventRequest request = AdBuilders.newReportEventRequestBuilder(5L, "click", "{}", both).build();
        assertEquals(5L, request.getAdSelectionId());
        assertEquals("click", request.getKey());
        assertEquals("{}", request.getData());
        assertEquals(both, request.getReportingDestinations());
    }
}
