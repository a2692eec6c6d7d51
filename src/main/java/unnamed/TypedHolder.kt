package unnamed

/** [LockFreeQueue] specialised for [QueueElement] values. */
class TypedHolder : LockFreeQueue<QueueElement>()
