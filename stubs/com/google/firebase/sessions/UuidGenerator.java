// Stand-in for Firebase Sessions' UuidGenerator: hands out the next UUID.
package com.google.firebase.sessions;

import java.util.UUID;

public interface UuidGenerator {
    UUID next();
}
