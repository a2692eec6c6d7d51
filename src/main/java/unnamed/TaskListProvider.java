/*
 * Versioned source with request code 48 whose fetch wraps itself in a TaskListJob, submits it to
 * the task runner and returns the resulting future.
 */
package unnamed;

import java.util.List;

public final class TaskListProvider implements VersionedSource {
   public final SourceDatabase taskRunner;
   public final List tasks;

   public TaskListProvider(SourceDatabase taskRunner, List tasks) {
      this.taskRunner = taskRunner;
      this.tasks = tasks;
   }

   @Override
   public final int getRequestCode() {
      return 48;
   }

   @Override
   public final ListenableFuture fetch() {
      TaskListJob job = new TaskListJob(this);
      return this.taskRunner.submit(job);
   }
}
