/*
 * Job subtype that marks both cancel overloads as ApolloExperimental.
 */
package unnamed

import kotlinx.coroutines.Job

interface Cancellable  : Job {
  @ApolloExperimental
  override fun cancel()

  @ApolloExperimental
  override fun cancel(cause: Throwable?): Boolean
}
