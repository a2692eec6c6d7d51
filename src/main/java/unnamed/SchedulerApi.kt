package unnamed

/** Built by the container for SchedulerRepository; no screen calls an endpoint of it. */
interface SchedulerApi
