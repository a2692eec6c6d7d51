package unnamed

internal class ArgBoundFunction<R>(private val action: Function2<Int, Any?, R>, val args: Array<Any?>) :
  Function1<Any?, R> {
  override operator fun invoke(spec: Any?): R {
    // spec must be a Number; toInt truncates, so 2.9 selects index 2, and an index outside args
    // throws.
    val groupId = (spec as Number).toInt()
    val argument = args[groupId]
    // The index goes first, then the element stored at that index.
    return action(groupId, argument)
  }
}
