/*
 * A JsonPatch that writes one options object into a JSONObject. It passes both to the
 * CronetEngine.Builder static method that matches the options type.
 */
package org.chromium.net;

import org.json.JSONObject;

// JsonPatch shared by the QUIC (mode 0), connection migration (mode 1) and DNS (other modes) options
public final class c implements ExperimentalOptionsTranslator.JsonPatch {
    public final int a;
    public final Object b;

    public c(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final void applyTo(JSONObject jsonObject) {
        // The target is cast by mode, so a mismatched object throws ClassCastException; every mode
        // except 0 and 1 treats the target as DnsOptions.
        switch (this.a) {
            case 0:
                CronetEngine.Builder.b((QuicOptions) this.b, jsonObject);
		break;
            case 1:
                CronetEngine.Builder.c((ConnectionMigrationOptions) this.b, jsonObject);
		break;
            default:
                CronetEngine.Builder.a((DnsOptions) this.b, jsonObject);
		break;
        }
    }

}
