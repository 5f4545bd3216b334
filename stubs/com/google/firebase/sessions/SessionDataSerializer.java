// Stand-in for Firebase Sessions' SessionDataSerializer: holds the generator (a) that makes fresh session details.
package com.google.firebase.sessions;

public final class SessionDataSerializer {
    public final Generator a;

    public SessionDataSerializer(Generator generator) {
        this.a = generator;
    }

    public static final class Generator {
        private final UuidGenerator uuidGenerator;

        public Generator(UuidGenerator uuidGenerator) {
            this.uuidGenerator = uuidGenerator;
        }

        /**
         * The session after current (null: the first): a new id from the UUID generator, the first
         * session's id, and an index one past current's.
         */
        public Object a(Object current) {
            Session previous = (Session) current;
            String id = uuidGenerator.next().toString().replace("-", "");
            return previous == null ? new Session(id, id, 0) : new Session(id, previous.firstSessionId, previous.sessionIndex + 1);
        }
    }

    public static final class Session {
        public final String sessionId;
        public final String firstSessionId;
        public final int sessionIndex;

        public Session(String sessionId, String firstSessionId, int sessionIndex) {
            this.sessionId = sessionId;
            this.firstSessionId = firstSessionId;
            this.sessionIndex = sessionIndex;
        }
    }
}
