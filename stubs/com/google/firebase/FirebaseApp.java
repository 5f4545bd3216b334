// Stand-in for Firebase's FirebaseApp: a named app with the options it was initialized with.
package com.google.firebase;

public class FirebaseApp {
    private final String name;
    private final Object options;

    public FirebaseApp(String name, Object options) {
        this.name = name;
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public Object getOptions() {
        return options;
    }
}
