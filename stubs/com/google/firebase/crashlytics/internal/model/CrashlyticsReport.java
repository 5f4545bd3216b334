// Stand-in for Crashlytics' CrashlyticsReport: a session event, its application and execution, with their builders.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    /** Profiling details recorded with an execution. */
    public static final class ProfilingManagerInfo {
    }

    public abstract static class Session {
        /**
         * Unlike the library's event, which also carries its timestamp, type and device, this one
         * holds only its application, so h() followed by a() keeps nothing else.
         */
        public static final class Event {
            public final Event.Application app;

            public Event(Event.Application app) {
                this.app = app;
            }

            /** The application. */
            public Event.Application b() {
                return app;
            }

            /** A builder starting from this event. */
            public Builder h() {
                return new Builder(app);
            }

            public static final class Builder {
                private Event.Application app;

                Builder(Event.Application app) {
                    this.app = app;
                }

                /** Builds the event. */
                public Event a() {
                    // This builds even with a null application, whereas the library's generated
                    // builder throws because the application is required.
                    return new Event(app);
                }

                /** Sets the application. */
                public Builder b(Event.Application application) {
                    this.app = application;
                    return this;
                }
            }

            /**
             * This holds only the execution; the library's application also carries its background
             * state and UI orientation.
             */
            public static final class Application {
                public final Execution execution;

                public Application(Execution execution) {
                    this.execution = execution;
                }

                /** The execution. */
                public Execution f() {
                    return execution;
                }

                /** A builder starting from this application. */
                public Builder i() {
                    return new Builder(execution);
                }

                public static final class Builder {
                    private Execution execution;

                    Builder(Execution execution) {
                        this.execution = execution;
                    }

                    /** Builds the application. */
                    public Application a() {
                        return new Application(execution);
                    }

                    /** Sets the execution. */
                    public Builder f(Execution newExecution) {
                        this.execution = newExecution;
                        return this;
                    }
                }

                public static final class Execution {
                    public final ProfilingManagerInfo profilingManagerInfo;

                    public Execution(ProfilingManagerInfo profilingManagerInfo) {
                        this.profilingManagerInfo = profilingManagerInfo;
                    }

                    /** A builder starting from this execution. */
                    public Builder h() {
                        return new Builder(profilingManagerInfo);
                    }

                    public static final class Builder {
                        private ProfilingManagerInfo profilingManagerInfo;

                        Builder(ProfilingManagerInfo profilingManagerInfo) {
                            this.profilingManagerInfo = profilingManagerInfo;
                        }

                        /** Builds the execution. */
                        public Execution a() {
                            return new Execution(profilingManagerInfo);
                        }

                        /** Sets the profiling info. */
                        public Builder e(ProfilingManagerInfo info) {
                            this.profilingManagerInfo = info;
                            return this;
                        }
                    }
                }
            }
        }
    }
}
