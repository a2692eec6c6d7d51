package unnamed

/** Built by the container; no screen reads it. */
class SchedulerRepository(val api: SchedulerApi)
