/*
 * Supplies a new ServiceBundle on every get call, built from ten injected sources. The constructor
 * stores each source in the field with the same number. get pulls one value from each source and
 * casts it to the bundle parameter type at that position. The sources must therefore be passed in
 * the bundle's argument order.
 */
package unnamed;

public final class ServiceFactory2 implements Provider2 {

    public final Source2 componentProvider0;

    /**
     * These fields are declared as Provider3 while the constructor takes Source2, which compiles
     * only because Source2 is assignable to Provider3.
     */
    public final Provider3 componentProvider2;
    public final Provider3 componentProvider4;
    public final Provider3 componentProvider6;
    public final Provider3 componentProvider7;
    public final Provider3 componentProvider8;

    public final Source2 componentProvider1;
    public final Source2 componentProvider5;
    public final Source2 componentProvider9;
    public final Source2 componentProvider3;


    public ServiceFactory2(
            Source2 componentProvider0,
            Source2 componentProvider1,
            Source2 componentProvider2,
            Source2 componentProvider3,
            Source2 componentProvider4,
            Source2 componentProvider5,
            Source2 componentProvider6,
            Source2 componentProvider7,
            Source2 componentProvider8,
            Source2 componentProvider9) {
        this.componentProvider0 = componentProvider0;
        this.componentProvider1 = componentProvider1;
        this.componentProvider2 = componentProvider2;
        this.componentProvider3 = componentProvider3;
        this.componentProvider4 = componentProvider4;
        this.componentProvider5 = componentProvider5;
        this.componentProvider6 = componentProvider6;
        this.componentProvider7 = componentProvider7;
        this.componentProvider8 = componentProvider8;
        this.componentProvider9 = componentProvider9;
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so sources 0 through 9 are each queried once, in
        // that order. A source returning the wrong type fails here with ClassCastException.
        return new ServiceBundle(
                (ServiceConfig) componentProvider0.get(),
                (ServiceState) componentProvider1.get(),
                (ServiceClient) componentProvider2.get(),
                (ServiceCache) componentProvider3.get(),
                (ServiceLogger) componentProvider4.get(),
                (ServiceScheduler) componentProvider5.get(),
                (ServiceMonitor) componentProvider6.get(),
                (ServiceSettings) componentProvider7.get(),
                (ServiceReporter) componentProvider8.get(),
                (ServiceStore) componentProvider9.get());
    }

}
