package com.ralledor.plugin.default_plugin.utils;

import java.util.HashMap;

public interface EmulatorCheckCallback {
    void onResult(HashMap info);
}
