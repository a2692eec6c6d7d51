/*
 * Describes a selection of exactly one entry: b and f are fixed at 1, and d and e both return end.
 * Crossing compares end.a with end.b: below gives NOT_CROSSED, above gives CROSSED, and equal
 * gives COLLAPSED.
 */
package unnamed

class SingleSelectionLayout(
    val isStartHandle: Boolean,
    val start: ls4,
    val end: es4
) : ft4 {
    override fun a(): Boolean {
        return isStartHandle
    }

    override fun b(): Int {
        return 1
    }

    override fun c(): jw0 {
        return when {
            end.a < end.b -> jw0.NOT_CROSSED
            end.a > end.b -> jw0.CROSSED
            else -> jw0.COLLAPSED
        }
    }

    override fun d(): es4 {
        return end
    }

    override fun e(): es4 {
        return end
    }

    override fun f(): Int {
        return 1
    }

    override fun toString(): String {
        return "SingleSelectionLayout(" +
                "isStartHandle=$isStartHandle, " +
                "crossed=${c()}, " +
                "info=\n" +
                "\t$end" +
                ")"
    }

    companion object
}
