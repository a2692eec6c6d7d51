package unnamed

/**
 * Scrolls the deposit list back to its first item.
 */
internal fun depositListScrollLambda(listState: ScrollableListState): suspend LaunchScope.() -> Unit = {
    listState.scrollToItem(0)
}
