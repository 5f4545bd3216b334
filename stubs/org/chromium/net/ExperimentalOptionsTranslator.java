// Stand-in for Cronet's ExperimentalOptionsTranslator: JsonPatch, a change applied to the experimental options JSON.
package org.chromium.net;

import org.json.JSONObject;

public final class ExperimentalOptionsTranslator {
    private ExperimentalOptionsTranslator() {
    }

    public interface JsonPatch {
        void applyTo(JSONObject options);
    }
}
